/*
 * Lets an interceptor declare its sort position; lower values come first.
 */
package ru.sytetor.android.network.interceptors;

public interface OrderedInterceptor {
   int getOrder();
}
