/*
 * Charge outcomes: Fail and Success are single shared objects with private constructors, and
 * Show3ds carries a TransactionOld and derives its equality, hash and text from it. The static
 * helpers ending in _impl apply those same rules to a transaction outside any wrapper.
 */
package ru.sytetor.android.payments;

import kotlin.jvm.internal.Intrinsics;

public interface ChargePaymentResult {
    public static final class Fail implements ChargePaymentResult {

        public static final Fail INSTANCE = new Fail();

        private Fail() {
        }
    }

    public static final class Show3ds implements ChargePaymentResult {

        private final TransactionOld transaction;

        public Show3ds(TransactionOld transaction) {
            this.transaction = transaction;
        }

        /**
         * Creates a fresh wrapper on each call.
         */
        public static final Show3ds box_impl(TransactionOld transaction) {
            return new Show3ds(transaction);
        }

        /**
         * Returns the transaction itself after the null check, throwing NullPointerException for
         * null; it builds no Show3ds.
         */
        public static TransactionOld constructor_impl(TransactionOld transaction) {
            Intrinsics.checkNotNullParameter(transaction, "transaction");
            return transaction;
        }

        /**
         * Returns false for any object that is not a Show3ds, even a TransactionOld equal to the
         * wrapped one.
         */
        public static boolean equals_impl(TransactionOld transaction, Object other) {
            if (!(other instanceof Show3ds) || !Intrinsics.areEqual(transaction, ((Show3ds) other).unbox_impl())) {
                return false;
            }
            return true;
        }

        public static final boolean equals_impl0(TransactionOld transaction, TransactionOld transaction2) {
            return Intrinsics.areEqual(transaction, transaction2);
        }

        /**
         * Delegates to TransactionOld.hashCode, so equal transactions give equal hashes, as the
         * equals contract requires; a null transaction throws here.
         */
        public static int hashCode_impl(TransactionOld transaction) {
            return transaction.hashCode();
        }

        public static String toString_impl(TransactionOld transaction) {
            return "Show3ds(transaction=" + transaction + ')';
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            return equals_impl(this.transaction, other);
        }

        public final TransactionOld getTransaction() {
            return this.transaction;
        }

        @Override
        public int hashCode() {
            return hashCode_impl(this.transaction);
        }

        @Override
        public String toString() {
            return toString_impl(this.transaction);
        }

        /**
         * Same value as getTransaction.
         */
        public final TransactionOld unbox_impl() {
            return this.transaction;
        }
    }

    public static final class Success implements ChargePaymentResult {

        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
