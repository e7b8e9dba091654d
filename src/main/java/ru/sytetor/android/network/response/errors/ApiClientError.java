/*
 * Client validation error record that adds the parameter, its value and a failure reason to the
 * inherited code.
 */
package ru.sytetor.android.network.response.errors;

public class ApiClientError extends ApiError {

    public String param;
    public ValidationFailureReason reason;
    public String value;

    /**
     * The four possible validation failure reasons. A reason field left unset is null rather than
     * one of these values.
     */
    public enum ValidationFailureReason {
        REQUIRED, INVALID, INVALID_LENGTH, DUPLICATE
    }

    public ApiClientError(int code) {
        super(code);
    }

    @Override
    public String toString() {
        return "ApiClientError{" +
                "param='" + param + '\'' +
                ", reason=" + reason +
                ", value='" + value + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
