/*
 * Holds one private constant, ORDER_INDEX, set to 1 and visible only here.
 */
package ru.sytetor.android.network.interceptors;

public final class SytetorTokenInterceptorKt {
   private static final int ORDER_INDEX = 1;
}
