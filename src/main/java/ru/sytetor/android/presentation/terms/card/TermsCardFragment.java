/*
 * Hosts the terms screen as a container fragment. Its child area first holds the country list, and
 * the presenter later replaces that list with an agreement document. The presenter drives it
 * through TermsCardView commands. When its view is created, the fragment pads the container with
 * the window's top and bottom insets and clears the activity toolbar. Error display goes to the
 * shared helpers in TermsCardView.DefaultImpls.
 */
package ru.sytetor.android.presentation.terms.card;

import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.FragmentActivity;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.FragmentTermsBinding;
import ru.sytetor.android.presentation.terms.countries.ChooseCountryTermsFragment;
import ru.sytetor.android.presentation.terms.documents.ReadAgreementsFragment;

import unnamed.BaseBindingFragment;
import unnamed.WindowInsetsExtKt;
import unnamed.ToolbarHost;
import unnamed.ToolbarItem;
import unnamed.TopBarIcon;

public final class TermsCardFragment extends BaseBindingFragment<FragmentTermsBinding>
        implements TermsCardView {

    @InjectPresenter
    public TermsCardPresenter presenter;

    public TermsCardFragment() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    public void applyWindowInsets(WindowInsets insets) {
        setInsetsApplied(true);

        View fragmentContainer = getBinding().fragmentContainer;
        int top = WindowInsetsExtKt.topInset(insets);
        int bottom = WindowInsetsExtKt.bottomInset(insets);
        // Only the top and bottom padding change, so the container keeps its existing left and
        // right padding.
        fragmentContainer.setPadding(fragmentContainer.getPaddingLeft(), top, fragmentContainer.getPaddingRight(), bottom);
    }

    public final TermsCardPresenter getPresenter() {
        return presenter;
    }

    @ProvidePresenter
    public final TermsCardPresenter providePresenter() {
        // Returns the field as it stands, and the generated binder calls this when Moxy needs an
        // instance.
        return getPresenter();
    }

    @Override
    public void showErrorApi(String message, Integer code) {
    }

    @Override
    public void showCountryChooser() {
        // Adds the country list only while the container is empty. A repeated call, such as a
        // replay of this AddToEndSingle command after the view is re-created, then neither stacks
        // a second list nor covers an agreement that is already open.
        if (getChildFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, new ChooseCountryTermsFragment())
                    .commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        ToolbarHost toolbarHost;
        if (activity instanceof ToolbarHost) {
            toolbarHost = (ToolbarHost) activity;
        } else {
            toolbarHost = null;
        }
        if (toolbarHost != null) {
            // Sets an empty title with a transparent icon. An activity that is not a ToolbarHost
            // is left as it is.
            toolbarHost.setToolbarItem(new ToolbarItem("", TopBarIcon.TRANSPARENT, null, null));
        }
    }

    @Override
    public void showAgreement(String partStaticUrl) {
        // Uses replace so the country list is swapped out for the document. The transaction is not
        // added to the back stack.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.document_enter, R.anim.document_exit)
                .replace(R.id.fragmentContainer, ReadAgreementsFragment.Companion.newInstance(partStaticUrl))
                .commit();
    }

    @Skip
    public void showError(String message) {
        // Forwards to the interface's static helper, which hands the message to
        // ApiErrorView.Helpers.skipMessage.
        TermsCardView.DefaultImpls.showError(this, message);
    }

    @AddToEndSingle
    public void showResultError(String message, Integer code, String resultCode) {
        TermsCardView.DefaultImpls.showResultError(this, message, code, resultCode);
    }
}
