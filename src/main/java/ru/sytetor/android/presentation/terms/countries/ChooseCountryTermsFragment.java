/*
 * Shows the countries and their terms in a RecyclerView and passes user actions upward. Each row
 * pushes its clicks into the subject it is given, and the back button asks the presenter to emit a
 * back signal. The fragment sits inside the terms card container, so window insets are left to
 * that parent.
 */
package ru.sytetor.android.presentation.terms.countries;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.xwray.groupie.GroupieAdapter;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.databinding.FragmentChoosingCountryTermsBinding;

import unnamed.BaseBindingFragment;
import unnamed.CountyTerm;
import unnamed.CountyTermsAdapter;
import unnamed.TermClickEvent;

public final class ChooseCountryTermsFragment extends BaseBindingFragment<FragmentChoosingCountryTermsBinding>
        implements ChooseCountryView {

    @InjectPresenter
    public ChooseCountryTermsPresenter presenter;

    public ChooseCountryTermsFragment() {
        super(BindingInflater.INSTANCE);
    }

    public boolean handlesWindowInsets() {
        // Reports that this fragment does not handle insets, because the hosting TermsCardFragment
        // already pads the container it lives in.
        return false;
    }

    @Override
    public void showCountries(List<CountyTerm> models, PublishSubject<TermClickEvent> onTermClickSubject) {
        RecyclerView recyclerCountries = getBinding().recyclerCountries;
        // A new adapter is built on every call and replaces any earlier list. An empty models list
        // gives an empty recycler.
        GroupieAdapter adapter = new GroupieAdapter();
        for (CountyTerm term : models) {
            // Every row shares the same subject, so a click on any country reaches subscribers of
            // the bus's event subject, such as TermsCardPresenter.
            adapter.add(new CountyTermsAdapter(term, onTermClickSubject));
        }
        recyclerCountries.setAdapter(adapter);
    }

    public final ChooseCountryTermsPresenter getPresenter() {
        return presenter;
    }

    @ProvidePresenter
    public final ChooseCountryTermsPresenter providePresenter() {
        return getPresenter();
    }

    @Override
    public void showErrorApi(String message, Integer code) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageButton btnBack = getBinding().buttonBack;
        // Errors from the click stream go to a lambda that ignores them. Each tap calls
        // emitBackClick, and the card presenter turns that signal into a router reset.
        safeSubscribe(RxView.clicks(btnBack), () -> Unit.INSTANCE, error -> Unit.INSTANCE, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                getPresenter().emitBackClick();
                return Unit.INSTANCE;
            }
        });
    }

    @Skip
    public void showError(String message) {
        ChooseCountryView.DefaultImpls.showError(this, message);
    }

    @AddToEndSingle
    public void showResultError(String message, Integer code, String resultCode) {
        ChooseCountryView.DefaultImpls.showResultError(this, message, code, resultCode);
    }
}
