/*
 * Defines the screen states that the wrong-vending presenter hands to its view through showState.
 * Each stateless case is a singleton reached through INSTANCE and has a private constructor, so
 * identity comparison is enough for those. The two cases that carry data compare by value: their
 * equals, hashCode and toString cover every field. Two states built from the same data therefore
 * compare equal.
 */
package ru.sytetor.android.presentation.scanner.wrong_vending;

import kotlin.jvm.internal.Intrinsics;

public interface WrongVendingState {

    /**
     * No-data state; the private constructor makes INSTANCE the only object, so == and the
     * inherited equals agree.
     */
    final class ShowAddressNotFound implements WrongVendingState {
        public static final ShowAddressNotFound INSTANCE = new ShowAddressNotFound();

        private ShowAddressNotFound() {}
    }

    /**
     * Holds the address and vending id for a location search. This class accepts null for either
     * field, and both equals and hashCode handle it.
     */
    final class ShowClosestVending implements WrongVendingState {
        private final String address;
        private final String vendingId;

        public ShowClosestVending(String address, String vendingId) {
            this.address = address;
            this.vendingId = vendingId;
        }

        /**
         * Only the id has a getter; address is visible only through equals, hashCode and toString.
         */
        public final String getVendingId() {
            return this.vendingId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowClosestVending)) {
                return false;
            }
            ShowClosestVending showClosestVending = (ShowClosestVending) other;
            // Intrinsics.areEqual counts two nulls as equal and otherwise defers to String.equals.
            if (!Intrinsics.areEqual(this.address, showClosestVending.address)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vendingId, showClosestVending.vendingId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String address = this.address;
            int i = 0;
            // Computes 31 * hash(address) + hash(vendingId), using 0 for a null field. For
            // example, a null address and vendingId "7" give 0 * 31 + 55 = 55.
            int hashCode = (address != null ? address.hashCode() : 0) * 31;
            String vendingId = this.vendingId;
            if (vendingId != null) {
                i = vendingId.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "ShowClosestVending(address=" + this.address + ", vendingId=" + this.vendingId + ")";
        }
    }

    final class ShowNoVendingFound implements WrongVendingState {
        public static final ShowNoVendingFound INSTANCE = new ShowNoVendingFound();

        private ShowNoVendingFound() {}
    }

    final class ShowPermissionNeeded implements WrongVendingState {
        public static final ShowPermissionNeeded INSTANCE = new ShowPermissionNeeded();

        private ShowPermissionNeeded() {}
    }

    /**
     * Holds the address, the id and the never-ask-again flag for a non-location search; two
     * instances are equal only when all three match.
     */
    final class ShowVendingForDiffMachineType implements WrongVendingState {
        private final String address;
        private final boolean neverAskAgain;
        private final String vendingId;

        public ShowVendingForDiffMachineType(String address, String vendingId, boolean neverAskAgain) {
            this.address = address;
            this.vendingId = vendingId;
            this.neverAskAgain = neverAskAgain;
        }

        public final boolean getNeverAskAgain() {
            return this.neverAskAgain;
        }

        public final String getVendingId() {
            return this.vendingId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowVendingForDiffMachineType)) {
                return false;
            }
            ShowVendingForDiffMachineType showVendingForDiffMachineType = (ShowVendingForDiffMachineType) other;
            if (!Intrinsics.areEqual(this.address, showVendingForDiffMachineType.address)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vendingId, showVendingForDiffMachineType.vendingId)) {
                return false;
            }
            return this.neverAskAgain == showVendingForDiffMachineType.neverAskAgain;
        }

        @Override
        public int hashCode() {
            int i = 0;
            String address = this.address;
            int hashCode = (address != null ? address.hashCode() : 0) * 31;
            String vendingId = this.vendingId;
            if (vendingId != null) {
                i = vendingId.hashCode();
            }
            // Adds the flag to the two-field hash with one more multiply by 31. Boolean.hashCode
            // gives 1231 for true and 1237 for false, so both strings null with the flag true
            // gives (0 + 0) * 31 + 1231 = 1231.
            int result = (hashCode + i) * 31;
            return result + Boolean.hashCode(this.neverAskAgain);
        }

        @Override
        public String toString() {
            return "ShowVendingForDiffMachineType(address=" + this.address + ", vendingId=" + this.vendingId + ", neverAskAgain=" + this.neverAskAgain + ")";
        }
    }

    /**
     * The presenter sends this singleton from showWrongVendingDialog.
     */
    final class ShowWrongVendingDialog implements WrongVendingState {
        public static final ShowWrongVendingDialog INSTANCE = new ShowWrongVendingDialog();

        private ShowWrongVendingDialog() {}
    }
}
