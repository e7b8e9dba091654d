/*
 * A predicate that is true for strings of length one or more, used to filter deeplink values. For
 * example, "" gives false and "a" gives true.
 */
package ru.sytetor.android.presentation.bonus.edit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class NotEmptyPredicate extends Lambda<Boolean> implements Function1<String, Boolean> {
    public static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

    NotEmptyPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A null string throws at the check above instead of being treated as empty.
        return Boolean.valueOf(it.length() > 0);
    }
}
