/*
 * Compile-time constant, inlined at use sites; changing it needs callers recompiled.
 */
package ru.sytetor.android.payments;

public final class ModelsKt {

    public static final String PLATFORM = "Android";
}
