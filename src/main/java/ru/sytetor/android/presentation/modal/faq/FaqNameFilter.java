/*
 * Predicate that keeps a FAQ record only when its attribute name equals the name captured at
 * construction.
 */
package ru.sytetor.android.presentation.modal.faq;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.DataX;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class FaqNameFilter extends Lambda<Boolean> implements Function1<DataX, Boolean> {
    final String name;

    FaqNameFilter(String name) {
        super(1);
        this.name = name;
    }

    @Override
    public final Boolean invoke(DataX it) {
        // areEqual is null-safe, so a null name matches only a record whose name is also null.
        return Intrinsics.areEqual(it.getAttributes().getName(), name);
    }
}
