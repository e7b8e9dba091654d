/*
 * Result of a payment call, limited to three outcomes: a failure with a message and numeric code,
 * a singleton success, and a received payment link that holds a URL. Because the interface is
 * sealed, callers can match on it exhaustively. PaymentLinkReceived follows Kotlin inline-class
 * conventions: static _impl helpers work on the raw URL string, and the instance methods delegate
 * to them.
 */
package ru.sytetor.android.payments;

import kotlin.jvm.internal.Intrinsics;
public sealed interface PaymentV1Result {

    /**
     * Either field may be null. equals is not overridden, so two Fail objects are equal only when
     * they are the same object.
     */
    final class Fail implements PaymentV1Result {
        private final String message;
        private final Integer code;

        public Fail(String message, Integer code) {
            this.message = message;
            this.code = code;
        }

        public final Integer getCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }
    }

    final class Success implements PaymentV1Result {
        /**
         * The only Success instance, so a reference comparison or instanceof identifies it.
         */
        public static final PaymentV1Result.Success INSTANCE = new PaymentV1Result.Success();

        private Success() {}
    }

    final class PaymentLinkReceived implements PaymentV1Result {
        private final String url;

        public PaymentLinkReceived(String url) {
            this.url = url;
        }

        public static final PaymentV1Result.PaymentLinkReceived box_impl(String url) {
            return new PaymentV1Result.PaymentLinkReceived(url);
        }

        /**
         * Only this helper checks for a null URL. box_impl and the public constructor store
         * whatever they receive.
         */
        public static String constructor_impl(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            return url;
        }

        /**
         * Equal when other is a PaymentLinkReceived whose URL matches by Intrinsics.areEqual. That
         * comparison also treats two null URLs as equal.
         */
        public static boolean equals_impl(String url, Object other) {
            if (!(other instanceof PaymentV1Result.PaymentLinkReceived)) {
                return false;
            }
            if (!Intrinsics.areEqual(url, ((PaymentV1Result.PaymentLinkReceived) other).unbox_impl())) {
                return false;
            }
            return true;
        }

        /**
         * Compares two raw URL strings while both values are still unboxed.
         */
        public static final boolean equals_impl0(String first, String second) {
            return Intrinsics.areEqual(first, second);
        }

        public static int hashCode_impl(String url) {
            return url.hashCode();
        }

        public static String toString_impl(String url) {
            return "PaymentLinkReceived(url=" + url + ")";
        }

        @Override
        public boolean equals(Object other) {
            return equals_impl(url, other);
        }

        public final String getUrl() {
            return url;
        }

        @Override
        public int hashCode() {
            return hashCode_impl(url);
        }

        @Override
        public String toString() {
            return toString_impl(url);
        }

        public final String unbox_impl() {
            return url;
        }
    }
}
