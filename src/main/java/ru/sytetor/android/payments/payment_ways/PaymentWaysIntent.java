/*
 * Four user actions the payment-ways screen can send, one for each clickable choice plus retry.
 * Each is a stateless singleton with a private constructor, so senders reuse INSTANCE and handlers
 * match with instanceof or ==.
 */
package ru.sytetor.android.payments.payment_ways;

public sealed interface PaymentWaysIntent {
    final class SbpPayClicked implements PaymentWaysIntent {
        public static final PaymentWaysIntent.SbpPayClicked INSTANCE = new PaymentWaysIntent.SbpPayClicked();

        private SbpPayClicked() {}
    }

    final class SberPayClicked implements PaymentWaysIntent {
        public static final PaymentWaysIntent.SberPayClicked INSTANCE = new PaymentWaysIntent.SberPayClicked();

        private SberPayClicked() {}
    }

    final class BankCardClicked implements PaymentWaysIntent {
        public static final PaymentWaysIntent.BankCardClicked INSTANCE = new PaymentWaysIntent.BankCardClicked();

        private BankCardClicked() {}
    }

    final class RetryClicked implements PaymentWaysIntent {
        public static final PaymentWaysIntent.RetryClicked INSTANCE = new PaymentWaysIntent.RetryClicked();

        private RetryClicked() {}
    }
}
