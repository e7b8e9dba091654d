/*
 * Receives strings from a flow and writes each one into the text view of its host's screen
 * binding.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import payment.spay.BindingErrors;
import payment.spay.TextBinding;

public final class TextCollector implements FlowCollector {
    public final ScreenBinding host;

    public TextCollector(ScreenBinding baseFragment) {
        this.host = baseFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any value that is not a String throws ClassCastException here; an unset binding throws
        // the BindingErrors constant instead.
        String text = (String) value;
        BaseFragment baseFragment = this.host;
        int i = ScreenBinding.screenId;
        ScreenViewBinding viewBinding = baseFragment.binding;
        if (viewBinding == null) {
            throw BindingErrors.NOT_INITIALIZED;
        }
        ((TextBinding) viewBinding).textView.setText(text);
        return Unit.INSTANCE;
    }
}
