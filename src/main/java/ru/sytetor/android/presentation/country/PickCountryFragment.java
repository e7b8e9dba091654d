/*
 * Shows a searchable country list and reports the chosen country to PickCountryFragmentPresenter.
 * onViewCreated builds the CountryAdapter and attaches it to the list, the presenter pushes
 * country maps through showCountries, and each tap arrives through onCountryClick and becomes
 * selectCountry. While the fragment is resumed, text typed into the search field is observed with
 * RxBinding and passed to the adapter's filter. The subscription is created in onResume and
 * disposed in onPause, so the adapter must already exist when the first text change arrives.
 */
package ru.sytetor.android.presentation.country;

import ru.sytetor.android.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sytetor.android.databinding.FragmentPickCountryBinding;

import com.jakewharton.rxbinding2.widget.RxTextView;

import unnamed.BaseBindingFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MapStateListener;
import unnamed.PickCountryView;
import unnamed.TopBarIcon;
import unnamed.ToolbarItem;
import unnamed.UiUtils;

public final class PickCountryFragment extends BaseBindingFragment<FragmentPickCountryBinding>
    implements PickCountryView, MapStateListener, CountryAdapter.OnCountryClickListener {

    /**
     * Set in onViewCreated and null before that. showCountries tolerates the null, but the filter
     * action's checkNotNull throws on it.
     */
    private CountryAdapter adapter;

    /**
     * Holds the live text-change subscription between onResume and onPause, and is null while none
     * is active.
     */
    private Disposable textChangesDisposable;

    @InjectPresenter
    public PickCountryFragmentPresenter presenter;

    // Filters the list by the typed text and shows the clear icon only while there is text
    final class CountryFilterAction extends Lambda implements Function1 {

        CountryFilterAction() {
            super(1);
        }

        public final void applyFilter(CharSequence charSequence) {
            Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            CountryAdapter adapter = PickCountryFragment.access$getAdapter$p(PickCountryFragment.this);
            Intrinsics.checkNotNull(adapter);
            // Android's Filter.filter runs the filtering asynchronously, so the list updates after
            // this call returns.
            adapter.getFilter().filter(charSequence.toString());
            // Visibility follows the field's current text rather than the emitted value. For
            // example, "ab" has length 2, so the icon is set visible, while "" has length 0, so it
            // is not.
            UiUtils.setVisibleOrInvisible(PickCountryFragment.this.getBinding().clearIcon, String.valueOf(PickCountryFragment.this.getBinding().searchInput.getText()).length() > 0);
        }

        @Override
        public Object invoke(Object text) {
            applyFilter((CharSequence) text);
            return Unit.INSTANCE;
        }
    }

    public PickCountryFragment() {
        super(BindingInflater.instance);
    }

    public static final CountryAdapter access$getAdapter$p(PickCountryFragment pickCountryFragment) {
        return pickCountryFragment.adapter;
    }

    private static final void forwardText(Function1 function1, Object text) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(text);
    }

    private static final void forwardError(Function1 function1, Object error) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(error);
    }

    private static final void handleClearClick(PickCountryFragment pickCountryFragment, View view) {
        Intrinsics.checkNotNullParameter(pickCountryFragment, "this$0");
        // While the fragment is resumed, setting empty text emits a change, so the subscription
        // refilters with an empty query and hides the clear icon.
        pickCountryFragment.getBinding().searchInput.setText("");
    }

    @Override
    public void onCountryClick(Country country) {
        Intrinsics.checkNotNullParameter(country, "country");
        getPresenter().selectCountry(country);
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    public final PickCountryFragmentPresenter getPresenter() {
        PickCountryFragmentPresenter pickCountryFragmentPresenter = this.presenter;
        if (pickCountryFragmentPresenter != null) {
            return pickCountryFragmentPresenter;
        }
        // Throws when Moxy has not injected the presenter yet; the null return after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @ProvidePresenter
    public final PickCountryFragmentPresenter createPresenter() {
        return getPresenter();
    }

    public final void setPresenter(PickCountryFragmentPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public void showCountries(LinkedHashMap<String, Country> linkedHashMap) {
        Intrinsics.checkNotNullParameter(linkedHashMap, "countries");
        CountryAdapter countryAdapter = this.adapter;
        // Country updates that arrive before onViewCreated are dropped, because no adapter exists
        // yet.
        if (countryAdapter != null) {
            countryAdapter.updateCountries(linkedHashMap);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // skip(1) drops the current text, which RxBinding emits at once on subscription, so each
        // resume does not refilter with unchanged text.
        Observable skip = RxTextView.textChanges(getBinding().searchInput).skip(1L);
        Function1 countryFilterAction = new CountryFilterAction();
        Consumer textConsumer = text -> forwardText(countryFilterAction, text);
        Function1 errorLogger = ErrorLogger.instance;
        // Errors go to ErrorLogger, which logs them through AppLogger. Without an error consumer,
        // RxJava would send them to its global error handler.
        textChangesDisposable = skip.subscribe(textConsumer, error -> forwardError(errorLogger, error));
    }

    @Override
    public void onPause() {
        if (textChangesDisposable != null) {
            // Disposing on pause stops filtering while the fragment is in the background, and
            // clearing the field makes a repeated pause do nothing.
            textChangesDisposable.dispose();
            textChangesDisposable = null;
        }
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The fragment passes itself as the click listener, so taps come back through
        // onCountryClick.
        this.adapter = new CountryAdapter(requireContext, this);
        // Orientation 1 gives a vertical list, and false means it is not reversed.
        getBinding().countryList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        getBinding().countryList.setAdapter(this.adapter);
        getBinding().clearIcon.setOnClickListener(clicked -> handleClearClick(this, clicked));
    }

    @Override
    public ToolbarItem toolbarItem() {
        String string = getString(R.string.pick_country_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return new ToolbarItem(string, TopBarIcon.BACK, null, null);
    }
}
