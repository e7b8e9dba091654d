/*
 * Result type whose implementations are told apart with instanceof. The data-free cases are
 * singletons with private constructors, so each has exactly one INSTANCE and identity comparison
 * works; Fail carries an optional message and code, and PaymentLinkReceived wraps a URL with value
 * equality.
 */
package ru.sytetor.android.payments;

import kotlin.jvm.internal.Intrinsics;

public interface AddCardAndCreateOrderResult {
    public static final class AddingCardCancelled implements AddCardAndCreateOrderResult {

        public static final AddingCardCancelled INSTANCE = new AddingCardCancelled();

        private AddingCardCancelled() {
        }
    }

    public static final class CardAdded implements AddCardAndCreateOrderResult {

        public static final CardAdded INSTANCE = new CardAdded();

        private CardAdded() {
        }
    }

    public static final class Fail implements AddCardAndCreateOrderResult {

        /**
         * Boxed Integer, so null means no code; Fail keeps Object's equals, so two Fail values
         * with the same message and code are not equal.
         */
        private final Integer code;

        private final String message;

        public Fail(String message, Integer code) {
            this.message = message;
            this.code = code;
        }

        public final Integer getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }
    }

    public static final class PaymentLinkReceived implements AddCardAndCreateOrderResult {

        private final String url;

        public PaymentLinkReceived(String url) {
            this.url = url;
        }

        public static final PaymentLinkReceived box_impl(String url) {
            return new PaymentLinkReceived(url);
        }

        /**
         * Validates a URL without wrapping it: throws NullPointerException on null, otherwise
         * returns the same string. The public constructor does not call it.
         */
        public static String constructor_impl(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            return url;
        }

        /**
         * True only when other is a PaymentLinkReceived whose url matches by null-safe comparison;
         * two null urls count as equal.
         */
        public static boolean equals_impl(String url, Object other) {
            if (!(other instanceof PaymentLinkReceived) || !Intrinsics.areEqual(url, ((PaymentLinkReceived) other).unbox_impl())) {
                return false;
            }
            return true;
        }

        public static final boolean equals_impl0(String url, String otherUrl) {
            return Intrinsics.areEqual(url, otherUrl);
        }

        /**
         * Calls url.hashCode() directly, so it needs a non-null url.
         */
        public static int hashCode_impl(String url) {
            return url.hashCode();
        }

        public static String toString_impl(String url) {
            return "PaymentLinkReceived(url=" + url + ')';
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            return equals_impl(this.url, other);
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public int hashCode() {
            return hashCode_impl(this.url);
        }

        @Override
        public String toString() {
            return toString_impl(this.url);
        }

        public final String unbox_impl() {
            return this.url;
        }
    }

    public static final class Success implements AddCardAndCreateOrderResult {

        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
