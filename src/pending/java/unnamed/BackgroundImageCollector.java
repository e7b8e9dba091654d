/*
 * Takes each emitted value as a drawable resource id and shows that drawable as the background
 * image of the owning screen. emit reads the screen's binding on every call, loads the drawable
 * through ResourcesHelper with a null theme and returns Unit.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import payment.spay.BindingErrors;
import payment.spay.ConstraintImageBinding;

public final class BackgroundImageCollector implements j62 {
    public final BackgroundScreen owner;

    public BackgroundImageCollector(BackgroundScreen screen) {
        this.owner = screen;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // The value must be a Number, or the cast throws ClassCastException.
        int drawableRes = ((Number)object).intValue();
        ImageBindingHost host = this.owner;
        int defaultInt = BackgroundScreen.DEFAULT_INT;
        ScreenBinding binding = host.binding;
        // A null binding makes emit throw NOT_ATTACHED instead of setting any image.
        if (binding != null) {
            AppCompatImageView imageView = ((ConstraintImageBinding)binding).sbssAcivBackground;
            qx2.e(imageView, "binding.sbssAcivBackground");
            qx2.f((Object)imageView, (String)"<this>");
            imageView.setImageDrawable(ResourcesHelper.getDrawable(imageView.getResources(), drawableRes, null));
            return Unit.INSTANCE;
        }
        throw BindingErrors.NOT_ATTACHED;
    }
}
