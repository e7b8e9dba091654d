/*
 * A Function0 that forwards to onCloseButtonClick on the ReviewPresenter given to its constructor
 * and returns Unit. A receiver of any other type fails the cast when the function is invoked.
 */
package ru.sytetor.android.presentation.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;
final class CloseButtonHandler extends FunctionReferenceImpl implements Function0 {
    CloseButtonHandler(Object presenter) {
        super(0, presenter, ReviewPresenter.class, "onCloseButtonClick", "onCloseButtonClick()V", 0);
    }

    @Override
    public Object invoke() {
        onCloseButtonClick();
        return Unit.INSTANCE;
    }

    public final void onCloseButtonClick() {
        ((ReviewPresenter) this.receiver).onCloseButtonClick();
    }
}
