/*
 * A single outcome, Success, exposed as one shared INSTANCE.
 */
package ru.sytetor.android.payments;

public interface CreateOrderResult {
    public static final class Success implements CreateOrderResult {

        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
