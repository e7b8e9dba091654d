/*
 * View holder for one section of the BNPL payment graph. bind casts the item to BnplGraphSection
 * and shows one of two drawables in the bound image view, depending on whether that section is the
 * current payment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatImageView;

import payment.spay.FrameImageBinding;

import spay.sdk.R;

/**
 * Viewholder для блока чертика графика
 *
 * @property viewBinding is viewBinging for holder
 */
public final class BnplSectionViewHolder extends BindingViewHolder {
    public final FrameImageBinding viewBinding;

    public BnplSectionViewHolder(FrameImageBinding viewBinding) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        super(viewBinding);
        this.viewBinding = viewBinding;
    }

    @Override
    public final void bind(Object o) {
        // Passing any other type fails here with ClassCastException before the null check runs.
        BnplGraphSection item = (BnplGraphSection) o;
        Intrinsics.checkNotNullParameter(item, "item");
        FrameImageBinding $this$with = this.viewBinding;
        // Current-payment sections get the highlighted drawable and every other section gets the
        // plain one, so a recycled holder is always reset.
        if (item.isCurrentPayment) {
            AppCompatImageView spaySribgsSection = $this$with.imageView;
            Intrinsics.checkNotNullExpressionValue(spaySribgsSection, "spaySribgsSection");
            ImageLoader.setDrawable(spaySribgsSection, R.drawable.spay_ic_bnpl_payment_current_section);
        } else {
            AppCompatImageView spaySribgsSection = $this$with.imageView;
            Intrinsics.checkNotNullExpressionValue(spaySribgsSection, "spaySribgsSection");
            ImageLoader.setDrawable(spaySribgsSection, R.drawable.spay_ic_bnpl_payment_section);
        }
    }
}
