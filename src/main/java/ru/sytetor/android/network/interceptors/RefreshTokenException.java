/*
 * Checked exception that adds no fields or constructors, carrying only its type.
 */
package ru.sytetor.android.network.interceptors;

public final class RefreshTokenException extends Exception {
}
