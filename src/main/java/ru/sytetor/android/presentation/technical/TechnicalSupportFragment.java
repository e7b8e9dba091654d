/*
 * Fragment for the maintenance screen that inflates its binding through BindingInflater and shows
 * the commands sent by TechicalPresenter. onCreateView keeps the binding, onViewCreated sets up a
 * debounced click on the support button, and onDestroyView drops the binding again. The presenter
 * pushes the support bot URLs through setSupportBotUrls, which stores them and shows the button. A
 * click on the button opens a fixed link through a VIEW intent.
 */
package ru.sytetor.android.presentation.technical;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sytetor.android.databinding.FragmentTechnicalSupportBinding;

import unnamed.UiUtils;
import unnamed.ColorResolver;
import unnamed.TechnicalView;
import unnamed.OnDebouncedClickKt;
import unnamed.MapStateListener;
import androidx.viewbinding.ViewBinding;
import unnamed.ToolbarItem;
import unnamed.BaseBindingFragment;
import unnamed.TopBarIcon;
import kotlin.jvm.internal.Intrinsics;

public final class TechnicalSupportFragment extends BaseBindingFragment<FragmentTechnicalSupportBinding> implements TechnicalView, MapStateListener {

    @InjectPresenter
    public TechicalPresenter presenter;

    private ViewBinding binding;
    private String telegramSupportBotUrl = "";
    private String whatsAppSupportBotUrl = "";

    public TechnicalSupportFragment() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Returns the injected presenter; if Moxy has not yet assigned it,
     * UninitializedPropertyAccessException is thrown instead of returning null.
     */
    public final TechicalPresenter getPresenter() {
        TechicalPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            return null;
        }
    }

    /**
     * Moxy's binder calls this to obtain the presenter, and it returns whatever the field already
     * holds.
     */
    @ProvidePresenter
    public final TechicalPresenter providePresenter() {
        return getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is copied here because setupSupportButton reads this field, and
        // onViewCreated runs after this method.
        this.binding = getBinding();

        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // BaseBindingFragment applies the system insets
        this.setupSupportButton();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed; after this,
        // setupSupportButton would throw if called.
        this.binding = null;
    }

    /**
     * Both URLs must be non-null, so a null from remote config throws here; each call makes the
     * button visible rather than invisible.
     */
    @Override
    public void setSupportBotUrls(String telegramSupportBotUrl, String whatsAppSupportBotUrl) {
        Intrinsics.checkNotNullParameter(telegramSupportBotUrl, "telegramSupportBotUrl");
        Intrinsics.checkNotNullParameter(whatsAppSupportBotUrl, "whatsAppSupportBotUrl");
        this.telegramSupportBotUrl = telegramSupportBotUrl;
        this.whatsAppSupportBotUrl = whatsAppSupportBotUrl;
        UiUtils.setVisibleOrInvisible(getBinding().btGoYandex, true);
    }

    @Override
    public void showError(String errorMessage, Integer errorCode) {
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    /**
     * An empty title and a hidden top bar icon.
     */
    @Override
    public ToolbarItem toolbarItem() {
        return new ToolbarItem("", TopBarIcon.HIDE, null, null);
    }

    /**
     * Throws when no binding is held, so it must run between onCreateView and onDestroyView; the
     * click handler is attached only when the binding has the expected type.
     */
    private void setupSupportButton() {
        ViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            viewBinding = null;
        }

        FragmentTechnicalSupportBinding binding;
        if (viewBinding instanceof FragmentTechnicalSupportBinding) {
            binding = (FragmentTechnicalSupportBinding) viewBinding;
        } else {
            binding = null;
        }

        if (binding != null) {
            MaterialButton button = binding.btGoYandex;
            Intrinsics.checkNotNullExpressionValue(button, "btGoYandex");

            OnDebouncedClickKt.onDebouncedClick(button, () -> {
                this.openUrl("https://yandex.go.link/chargers?adj_t=1t87k2bt_1tynm3xq");
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Opens the URL in whichever app handles a VIEW intent, starting it through
     * startActivitySafely with the fragment's context; requireContext throws if the fragment is
     * not attached to a context.
     */
    public void openUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        ColorResolver resolver = ColorResolver.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        resolver.startActivitySafely(requireContext, intent);
    }
}
