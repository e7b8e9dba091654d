/*
 * Outcomes with one data-carrying case: Fail and Success are lone shared instances, while Show3ds
 * holds a TransactionOld and compares, hashes and prints through it. The static helpers take the
 * bare transaction, so the same rules apply to a wrapped or an unwrapped value.
 */
package ru.sytetor.android.payments;

import kotlin.jvm.internal.Intrinsics;

public interface AddCardOldResult {
    public static final class Fail implements AddCardOldResult {

        public static final Fail INSTANCE = new Fail();

        private Fail() {
        }
    }

    public static final class Show3ds implements AddCardOldResult {

        private final TransactionOld transaction;

        public Show3ds(TransactionOld transaction) {
            this.transaction = transaction;
        }

        /**
         * Wraps a transaction in a new Show3ds on each call; no null check happens here.
         */
        public static final Show3ds box_impl(TransactionOld transaction) {
            return new Show3ds(transaction);
        }

        public static TransactionOld constructor_impl(TransactionOld transaction) {
            Intrinsics.checkNotNullParameter(transaction, "transaction");
            return transaction;
        }

        /**
         * Equal when other is a Show3ds and Intrinsics.areEqual holds, which is true for two nulls
         * and otherwise defers to TransactionOld.equals.
         */
        public static boolean equals_impl(TransactionOld transaction, Object other) {
            if (!(other instanceof Show3ds) || !Intrinsics.areEqual(transaction, ((Show3ds) other).unbox_impl())) {
                return false;
            }
            return true;
        }

        /**
         * Compares two bare transactions with the same null-safe rule, without wrapping either.
         */
        public static final boolean equals_impl0(TransactionOld transaction, TransactionOld transaction2) {
            return Intrinsics.areEqual(transaction, transaction2);
        }

        public static int hashCode_impl(TransactionOld transaction) {
            return transaction.hashCode();
        }

        /**
         * For a transaction whose toString gives T, the result is Show3ds(transaction=T).
         */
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
         * Returns the wrapped transaction, the same value getTransaction gives.
         */
        public final TransactionOld unbox_impl() {
            return this.transaction;
        }
    }

    public static final class Success implements AddCardOldResult {

        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
