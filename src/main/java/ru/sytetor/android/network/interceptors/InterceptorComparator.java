/*
 * Turns a set of interceptors into a list sorted by ascending getOrder, with interceptors that do
 * not implement OrderedInterceptor counted as order 0. Example: orders 5, none and -1 come out as
 * -1, none, 5.
 */
package ru.sytetor.android.network.interceptors;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import okhttp3.Interceptor;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
public final class InterceptorComparator {
   public static final InterceptorComparator INSTANCE = new InterceptorComparator();

   private InterceptorComparator() {
   }

   public static final List<Interceptor> sorted(Set<? extends Interceptor> interceptors) {
      Intrinsics.checkNotNullParameter(interceptors, "interceptors");
      // sortedWith returns a new list and its sort is stable, so interceptors with equal order
      // keep the set's iteration order.
      return CollectionsKt.sortedWith((Iterable)interceptors, (Comparator)(new Comparator() {
         @Override
         public final int compare(Object t1, Object t2) {
            // interceptors without an explicit order count as order 0
            Interceptor first = (Interceptor)t1;
            OrderedInterceptor firstOrdered;
            if (first instanceof OrderedInterceptor) {
               firstOrdered = (OrderedInterceptor)first;
            } else {
               firstOrdered = null;
            }

            Integer firstOrder = firstOrdered != null ? firstOrdered.getOrder() : 0;

            Interceptor second = (Interceptor)t2;
            OrderedInterceptor secondOrdered = null;
            if (second instanceof OrderedInterceptor) {
               secondOrdered = (OrderedInterceptor)second;
            }

            // compareValues gives a negative, zero or positive result, so lower orders sort first.
            return ComparisonsKt.compareValues(firstOrder, secondOrdered != null ? secondOrdered.getOrder() : 0);
         }
      }));
   }
}
