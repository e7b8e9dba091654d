/*
 * Groupie item that shows one CountyTerm as a single text row: the term's name, with a rounded
 * country flag drawn at the start of the TextView. Groupie inflates term_country_item, gets the
 * binding from initializeViewBinding, and passes it to bind each time the row is shown.
 */
package unnamed;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.TermCountryItemBinding;

public final class TermCountryItem extends BindableItem<TermCountryItemBinding> {
    private final CountyTerm countryTerm;

    @Override // unnamed.ViewBindingItem
    public int getLayout() {
        return R.layout.term_country_item;
    }

    public TermCountryItem(CountyTerm countryTerm) {
        Intrinsics.checkNotNullParameter(countryTerm, "countryTerm");
        this.countryTerm = countryTerm;
    }

    @Override // unnamed.ViewBindingItem
    protected TermCountryItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TermCountryItemBinding binding = TermCountryItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        return binding;
    }

    @Override // unnamed.ViewBindingItem
    public void bind(TermCountryItemBinding termCountryItemBinding, int i) {
        Intrinsics.checkNotNullParameter(termCountryItemBinding, "binding");
        TextView textView = termCountryItemBinding.text;
        textView.setText(this.countryTerm.getName());
        CountryFlags companion = CountryFlags.INSTANCE;
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The flag resource id comes from the country code and becomes a rounded drawable using
        // the view's own context. It goes in the left slot with its intrinsic bounds; the other
        // three slots are cleared with null.
        textView.setCompoundDrawablesWithIntrinsicBounds(companion.getRoundedFlag(context, companion.getFlagResId(this.countryTerm.getCountryCode())), null, null, null);
    }
}
