/*
 * Two data-free outcomes, Fail and Success, each a single shared INSTANCE behind a private
 * constructor, so callers compare by identity or instanceof.
 */
package ru.sytetor.android.payments;

public interface AddCardOldPost3dsResult {
    public static final class Fail implements AddCardOldPost3dsResult {

        public static final Fail INSTANCE = new Fail();

        private Fail() {
        }
    }

    public static final class Success implements AddCardOldPost3dsResult {

        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
