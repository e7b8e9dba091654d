/*
 * Clickable text span that, when tapped, sends a LinkClickEvent with its link id and text to the
 * owner fragment's view model, and draws the link in a resource color without underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import spay.sdk.R;

public final class LinkClickableSpan extends ClickableSpan {

    public final HostFragment owner;
    public final int linkId;
    public final String linkText;

    public LinkClickableSpan(HostFragment owner, int linkId, String linkText) {
        this.owner = owner;
        this.linkId = linkId;
        this.linkText = linkText;
    }

    /**
     * The view model is cast to IncomeViewModel, so an owner with a view model of another type
     * makes a click throw ClassCastException.
     */
    @Override
    public final void onClick(View widget) {
        Checks.checkNotNullParameter(widget, "widget");

        ((IncomeViewModel) owner.getViewModel()).handle(
                new LinkClickEvent(linkId, linkText)
        );
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Checks.checkNotNullParameter(ds, "ds");
        Checks.checkNotNullParameter(owner, "<this>");

        ds.setColor(
                ResourceColors.getColor(
                        owner.getResources(),
                        R.color.spay_main_bank_green_color,
                        null
                )
        );

        ds.setUnderlineText(
                false
        );
    }
}
