/*
 * Timeout error record that adds time_passed and timeout as longs to the inherited code. Both stay
 * 0 until assigned.
 */
package ru.sytetor.android.network.response.errors;

public class ApiTimeoutError extends ApiError {
    public long time_passed;
    public long timeout;

    public ApiTimeoutError(int code) {
        super(code);
    }

    @Override
    public String toString() {
        return "ApiTimeoutError{" +
                "time_passed=" + time_passed +
                ", timeout=" + timeout +
                ", code='" + code + '\'' +
                '}';
    }
}
