/*
 * Result states for an MVI flow, all typed as ResultState and so as MviIntent. States without data
 * are singletons reached through INSTANCE behind private constructors, so they compare by
 * identity; HttpError and QRWritingError carry a value, are built with of(), and get value
 * equality, hashing and text from static helpers that take the wrapped value directly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public interface ResultState extends MviIntent {
    /**
     * Only one instance exists, so == and equals agree for this and the other data-free states.
     */
    final class EmptyState implements ResultState {public static final EmptyState INSTANCE=new EmptyState();private EmptyState(){}}
    final class IdleStateAlt implements ResultState { public static final IdleStateAlt INSTANCE = new IdleStateAlt(); private  IdleStateAlt() {}}

    final class IdleState implements ResultState {
        private IdleState() {}    

        public static final IdleState INSTANCE = new IdleState();


    }
    final class LoadingState implements ResultState {private LoadingState(){}; public static final LoadingState INSTANCE=new LoadingState();}

    final class StartedState implements ResultState { private StartedState(){}; public static final StartedState INSTANCE = new StartedState();}

    final class CancelledState implements ResultState {private  CancelledState() {}; public static final CancelledState INSTANCE = new CancelledState();}
    /**
     * Wraps an error message; two instances are equal exactly when their messages are equal.
     */
    final class HttpError implements ResultState {

        private final String message;

        private HttpError(String message) {
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        /**
         * Builds a new instance on every call, so results must be compared with equals rather than
         * ==.
         */
        public static final HttpError of(String message) {
            return new HttpError(message);
        }

        /**
         * Returns its argument unchanged once Kotlin's non-null check has passed.
         */
        public static String checkMessage(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return message;
        }

        public boolean equals(Object other) {
            return HttpError.equalsImpl(this.message, other);
        }

        /**
         * Intrinsics.areEqual compares with equals and counts two nulls as equal; e.g.
         * of("timeout") equals of("timeout") but not an HttpError with message "404".
         */
        public static boolean equalsImpl(String message, Object other) {
            if (!(other instanceof HttpError)) {
                return false;
            } else {
                HttpError  httpError =  ((HttpError)other);
                if (!Intrinsics.areEqual(message, httpError.getMessage())) {
                    return false;
                }
                return true;
            }
        }

        public int hashCode() {
            return HttpError.hashCodeImpl(this.message);
        }

        /**
         * Uses the String hash, so equal messages hash alike, matching equalsImpl.
         */
        public static int hashCodeImpl(String message) {
            return message.hashCode();
        }

        public String toString() {
            return HttpError.toStringImpl(this.message);
        }

        /**
         * e.g. message "timeout" gives "HttpError(message=timeout)".
         */
        public static String toStringImpl(String message) {
            return "HttpError(message=" + message + ")";
        }
    }

    /**
     * Ошибка на стороне qr
     **/
    final class QRWritingError implements ResultState {

        /**
         * Equality goes through the exception's own equals, which for Throwable is identity unless
         * a subclass overrides it: two errors wrapping the same exception object are equal, two
         * wrapping distinct exceptions with the same text are not.
         */
        private final Exception exception;

        private QRWritingError(Exception exception) {
            this.exception = exception;

        }
        public final Exception getException() {
            return exception;
        }

        public static final QRWritingError of(Exception exception) {
            return new QRWritingError(exception);
        }
        public static Exception checkException(Exception exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            return exception;
        }

        public boolean equals(Object other) {
            return equalsImpl(exception, other);
        }

        public static boolean equalsImpl(Exception exception, Object other) {
            if (!(other instanceof QRWritingError)) {
                return false;
            } else {
                QRWritingError  httpError =  ((QRWritingError)other);
                if (!Intrinsics.areEqual(exception, httpError.getException())) {
                    return false;
                }
                return true;
            }
        }

        public int hashCode() {
            return QRWritingError.hashCodeImpl(this.exception);
        }

        public static int hashCodeImpl(Exception exception) {
            return exception.hashCode();
        }

        public String toString() {
            return QRWritingError.toStringImpl(this.exception);
        }

        public static String toStringImpl(Exception exception) {
            return "QRWritingError(exception=" + exception + ")";
        }
    }
    final class ClosedState implements ResultState {
        public static final ClosedState INSTANCE = new ClosedState();
        private  ClosedState() {}
    }
}
