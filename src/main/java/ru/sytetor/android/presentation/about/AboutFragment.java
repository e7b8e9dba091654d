/*
 * Shows the about screen. The base fragment inflates FragmentAboutBinding through
 * AboutFragmentInflater, then onViewCreated fills in the version text and wires up the website
 * button and the toolbar back arrow. User actions go to the AboutPresenter that Moxy injects,
 * which handles navigation and error reporting, and toolbarItem supplies this screen's title.
 */
package ru.sytetor.android.presentation.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import moxy.MvpView;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.FragmentAboutBinding;

import unnamed.BaseBindingFragment;
import unnamed.MapStateListener;
import unnamed.TopBarIcon;
import unnamed.ToolbarItem;

public final class AboutFragment extends BaseBindingFragment<FragmentAboutBinding> implements MapStateListener, MvpView {

    @InjectPresenter
    public AboutPresenter presenter;

    public AboutFragment() {
        super(AboutFragmentInflater.INSTANCE);
    }

    @ProvidePresenter
    public final AboutPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Never taken; lets the catch below stay valid for the checked exception
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            // The leaf_code format string gets the fixed version name and number. Any
            // NameNotFoundException is reported through the presenter and printed, not rethrown.
            getBinding().versionText.setText(getString(R.string.leaf_code, "6.8.1", 9105));
        } catch (PackageManager.NameNotFoundException unlikely) {
            getPresenter().reportError("PackageManager Name not found");
            unlikely.printStackTrace();
        }

        // The URI opened on click is whatever text the button holds at click time.
        getBinding().visitWebsiteButton.setOnClickListener(v -> openWebsite(v));
        getBinding().materialToolbar.setNavigationOnClickListener(v -> onBackClick(v));
    }

    /**
     * Returns the injected presenter. If the field is still null, the Kotlin intrinsic throws
     * UninitializedPropertyAccessException, so the return after it is never reached.
     */
    public final AboutPresenter getPresenter() {
        AboutPresenter aboutPresenter = this.presenter;
        if (aboutPresenter != null) {
            return aboutPresenter;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    private void openWebsite(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // If no installed app can handle the parsed URI, startActivity throws
        // ActivityNotFoundException.
        intent.setData(Uri.parse(getBinding().visitWebsiteButton.getText().toString()));
        startActivity(intent);
    }

    private void onBackClick(View view) {
        getPresenter().goBack();
    }

    @Override
    public ToolbarItem toolbarItem() {
        String string = getString(R.string.about);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The title comes from R.string.about, and the check throws if getString gave null. The
        // last two constructor arguments are null.
        return new ToolbarItem(string, TopBarIcon.HIDE, null, null);
    }
}
