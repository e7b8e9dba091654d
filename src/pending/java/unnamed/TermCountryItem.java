package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.TermCountryItemBinding;

/**
 * List row that shows a country name with its flag.
 */
public final class TermCountryItem extends ViewBindingItem<TermCountryItemBinding> {
    private final CountyTerm countryTerm;

    @Override // unnamed.ViewBindingItem
    public int getLayoutId() {
        return R.layout.term_country_item;
    }

    public TermCountryItem(CountyTerm countryTerm) {
        Intrinsics.f(countryTerm, "countryTerm");
        this.countryTerm = countryTerm;
    }

    @Override // unnamed.ViewBindingItem
    protected TermCountryItemBinding createBinding(View view) {
        Intrinsics.f(view, "view");
        TermCountryItemBinding binding = TermCountryItemBinding.bind(view);
        Intrinsics.e(binding, "bind(...)");
        return binding;
    }

    @Override // unnamed.ViewBindingItem
    public void bindItem(TermCountryItemBinding termCountryItemBinding, int i) {
        Intrinsics.f(termCountryItemBinding, "binding");
        TextView textView = termCountryItemBinding.text;
        textView.setText(this.countryTerm.getName());
        CountryFlags.Companion companion = CountryFlags.Companion;
        Context context = textView.getContext();
        Intrinsics.e(context, "getContext(...)");
        // The flag goes on the start side and the other three sides are cleared. Intrinsic bounds
        // size the drawable from the resource.
        textView.setCompoundDrawablesWithIntrinsicBounds(companion.getRoundedFlag(context, companion.getFlagResId(this.countryTerm.getCountryCode())), null, null, null);
    }
}
