/*
 * Results of adding a card, told apart with instanceof: Cancel and Success are singletons, Fail
 * holds an optional message and code, and PaymentLinkReceived holds a URL. Only
 * PaymentLinkReceived overrides equals, hashCode and toString, all keyed on the url, so Fail
 * instances compare by identity.
 */
package ru.sytetor.android.payments;

import kotlin.jvm.internal.Intrinsics;

public interface AddCardResult {
    public static final class Cancel implements AddCardResult {

        public static final Cancel INSTANCE = new Cancel();

        private Cancel() {
        }
    }

    public static final class Fail implements AddCardResult {

        /**
         * May be null, which stands for a failure with no numeric code; both fields are stored as
         * given, with no checks.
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

    public static final class PaymentLinkReceived implements AddCardResult {

        private final String url;

        /**
         * Stores url unchecked; constructor_impl is the separate helper that rejects null.
         */
        public PaymentLinkReceived(String url) {
            this.url = url;
        }

        public static final PaymentLinkReceived box_impl(String url) {
            return new PaymentLinkReceived(url);
        }

        public static String constructor_impl(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            return url;
        }

        /**
         * A PaymentLinkReceived holding an equal url matches, and so does one holding null when
         * url is null; anything else, including a plain String, does not.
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

        public static int hashCode_impl(String url) {
            return url.hashCode();
        }

        /**
         * For url x returns PaymentLinkReceived(url=x); a null url prints as null.
         */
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

    public static final class Success implements AddCardResult {

        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
