/*
 * Two singleton outcomes, NoCard and Success, each reachable only through its INSTANCE field since
 * the constructors are private.
 */
package ru.sytetor.android.payments;

public interface CreateOrderOldResult {
    public static final class NoCard implements CreateOrderOldResult {

        public static final NoCard INSTANCE = new NoCard();

        private NoCard() {
        }
    }

    public static final class Success implements CreateOrderOldResult {

        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
