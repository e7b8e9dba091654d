/*
 * Backend error record that adds name, message and stack text to the inherited code. These fields
 * stay null until assigned, and toString then prints null for them.
 */
package ru.sytetor.android.network.response.errors;

public class ApiBackendError extends ApiError {
    public String name;
    public String message;
    public String stack;

    public ApiBackendError(int code) {
        super(code);
    }

    @Override
    public String toString() {
        return "ApiBackendError{" +
                "name='" + name + '\'' +
                ", message='" + message + '\'' +
                ", stack='" + stack + '\'' +
                ", code='" + code + '\'' +
                '}';

    }
}
