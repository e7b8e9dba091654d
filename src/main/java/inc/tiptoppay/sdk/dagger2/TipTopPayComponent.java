/*
 * Declares the inject targets the Dagger component can fill, with one overload per SDK class;
 * DaggerTipTopPayComponent supplies the implementation that sets their repository.
 */
package inc.tiptoppay.sdk.dagger2;

import inc.tiptoppay.sdk.ui.PaymentActivity;
import inc.tiptoppay.sdk.viewmodel.PaymentCardViewModel;
import inc.tiptoppay.sdk.viewmodel.PaymentFinishViewModel;
import inc.tiptoppay.sdk.viewmodel.PaymentOptionsViewModel;
import inc.tiptoppay.sdk.viewmodel.PaymentProcessViewModel;

public interface TipTopPayComponent {

    void inject(PaymentFinishViewModel paymentFinishViewModel);
    void inject(PaymentActivity paymentActivity);
    void inject(PaymentCardViewModel paymentCardViewModel);
    void inject(PaymentOptionsViewModel paymentOptionsViewModel);
    void inject(PaymentProcessViewModel paymentProcessViewModel);

}
