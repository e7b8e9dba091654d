/*
 * Checked exception whose public status and code fields are assigned directly. It declares no
 * constructor, so its message is null.
 */
package ru.sytetor.android.network.response.errors;

public class ApiTestException extends Exception {
    public String status;
    public int code;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }
}
