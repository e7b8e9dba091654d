/*
 * Base error type with a public, mutable numeric code. Every subclass sets it through super(code)
 * and includes it in its toString.
 */
package ru.sytetor.android.network.response.errors;

public class ApiError {
    public int code;

    public ApiError(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ApiError{" +
                        "code='" + code + '\'' +
        '}';
    }
}
