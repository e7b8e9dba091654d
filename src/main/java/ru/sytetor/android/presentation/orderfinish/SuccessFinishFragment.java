/*
 * Shows the screen seen after an order finishes successfully and acts as the Moxy view of
 * SuccessFinishPresenter. On view creation it clears the activity-scoped OrderSharedViewModel,
 * asks the presenter to load additional chargers and sets up the toolbar. The presenter then
 * drives the screen through the show and set methods, which swap illustrations, toggle layouts and
 * wire buttons. Every click handler reports back to the presenter, and some also open an external
 * page or the market page. The presenter, utils and menu fields must be set before use, since
 * their getters throw while they are empty.
 */
package ru.sytetor.android.presentation.orderfinish;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sytetor.android.R;
import ru.sytetor.android.databinding.FragmentSuccessFinishBinding;

import unnamed.AppUtils;
import unnamed.AppVariant;
import unnamed.BaseBindingFragment;
import unnamed.OnDebouncedClickKt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import unnamed.ViewAnimator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MapStateListener;
import unnamed.SuccessFinishView;
import unnamed.OrderSharedViewModel;
import kotlin.jvm.internal.Reflection;
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment;
import unnamed.TopBarIcon;
import unnamed.ToolbarItem;
import unnamed.ViewUtils;

public final class SuccessFinishFragment extends BaseBindingFragment<FragmentSuccessFinishBinding> implements SuccessFinishView, MapStateListener {
    /**
     * Created on the first getValue. The store, extras and factory all come from the host
     * activity, so any fragment of that activity that asks for OrderSharedViewModel the same way
     * receives this same instance.
     */
    private final Lazy viewModel$delegate;
    /**
     * Holds the toolbar menu, which is captured in onViewCreated; getMenu throws until then.
     */
    public Menu menu;
    /**
     * Filled by the presenter binder through Moxy; getPresenter throws while it is null.
     */
    @InjectPresenter
    public SuccessFinishPresenter presenter;
    /**
     * Never assigned here. It must be set from outside before the yes-review button is tapped,
     * since getUtils throws when it is null.
     */
    public AppUtils utils;

    public SuccessFinishFragment() {
        super(SuccessFinishFragmentInflater.INSTANCE);
        // The null passed to the extras helper makes it always fall back to the activity's default
        // creation extras.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OrderSharedViewModel.class), new SuccessFinishFragment$ActivityViewModelStore(this), new SuccessFinishFragment$ActivityCreationExtras(null, this), new SuccessFinishFragment$ActivityViewModelFactory(this));
    }

    private final OrderSharedViewModel getViewModel() {
        return (OrderSharedViewModel) this.viewModel$delegate.getValue();
    }

    public final SuccessFinishPresenter getPresenter() {
        SuccessFinishPresenter successFinishPresenter = this.presenter;
        if (successFinishPresenter != null) {
            return successFinishPresenter;
        }
        // Always throws, so the return null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final AppUtils getUtils() {
        AppUtils appUtils = this.utils;
        if (appUtils != null) {
            return appUtils;
        }
        Intrinsics.throwUninitializedPropertyAccessException("utils");
        return null;
    }

    /**
     * Moxy calls this through the binder to obtain the presenter, so it hands back the field that
     * is already set instead of building a new one.
     */
    @ProvidePresenter
    public final SuccessFinishPresenter providePresenter() {
        return getPresenter();
    }

    public final Menu getMenu() {
        Menu menu = this.menu;
        if (menu != null) {
            return menu;
        }
        Intrinsics.throwUninitializedPropertyAccessException("menu");
        return null;
    }

    public final void setMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "<set-?>");
        this.menu = menu;
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    private static final void onViewCreated$lambda$0(SuccessFinishFragment successFinishFragment, View view) {
        Intrinsics.checkNotNullParameter(successFinishFragment, "this$0");
        successFinishFragment.getPresenter().onReturnToMapClick();
    }

    /**
     * Refresh asks the presenter to update the view; every item, refresh or not, reports the click
     * as handled by returning true.
     */
    private static final boolean onViewCreated$lambda$1(SuccessFinishFragment successFinishFragment, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(successFinishFragment, "this$0");
        if (menuItem.getItemId() == R.id.refresh) {
            successFinishFragment.getPresenter().updateView();
            return true;
        }
        return true;
    }

    private static final void setupListeners$lambda$2(SuccessFinishFragment successFinishFragment, View view) {
        Intrinsics.checkNotNullParameter(successFinishFragment, "this$0");
        successFinishFragment.getPresenter().onReturnToMapClick();
    }

    private static final void setupListeners$lambda$3(SuccessFinishFragment successFinishFragment, View view) {
        Intrinsics.checkNotNullParameter(successFinishFragment, "this$0");
        successFinishFragment.getPresenter().onTakeMoreClick();
    }

    /**
     * Tapping the content layout, which showBonusThanks makes visible, tells the presenter that
     * the bonus thanks were seen.
     */
    private static final void setupListeners$lambda$4(SuccessFinishFragment successFinishFragment, View view) {
        Intrinsics.checkNotNullParameter(successFinishFragment, "this$0");
        successFinishFragment.getPresenter().onBonusThanksShown();
    }

    private static final void showSuccess$lambda$6(SuccessFinishFragment successFinishFragment, View view) {
        Intrinsics.checkNotNullParameter(successFinishFragment, "this$0");
        successFinishFragment.getPresenter().onReturnToMapClick();
    }

    private static final void showSuccess$lambda$7(SuccessFinishFragment successFinishFragment, View view) {
        Intrinsics.checkNotNullParameter(successFinishFragment, "this$0");
        // The presenter is told before the page opens, so the tap is reported even if openUrl then
        // throws.
        successFinishFragment.getPresenter().onGoAppRedirectTap();
        successFinishFragment.openUrl("https://go.yandex/chargers");
    }

    public final void openUrl(String url) {
        // This is an implicit view intent; startActivity throws ActivityNotFoundException when no
        // installed app can handle the address.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Only wires click handlers. The first button goes back to the map, take-new asks for more,
     * the content layout confirms the bonus thanks, and the two review buttons get debounced
     * handlers. Calling it again replaces the plain listeners set with setOnClickListener.
     */
    @Override
    public void showFinishBannerLoading() {
        FragmentSuccessFinishBinding binding = getBinding();
        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SuccessFinishFragment.setupListeners$lambda$2(SuccessFinishFragment.this, view);
            }
        });
        binding.btTakeNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SuccessFinishFragment.setupListeners$lambda$3(SuccessFinishFragment.this, view);
            }
        });
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SuccessFinishFragment.setupListeners$lambda$4(SuccessFinishFragment.this, view);
            }
        });
        AppCompatButton appCompatButton = binding.reviewItem.btNoReview;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "btNoReview");
        // Both review buttons first run showRatingDialog, then report the chosen rating as
        // the string "no" or "yes".
        final class NoReviewClick extends Lambda implements Function1 {
            NoReviewClick() {
                super(1);
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                SuccessFinishFragment.this.showRatingDialog();
                SuccessFinishFragment.this.getPresenter().onRatingChosen("no");
            }

            @Override
            public Object invoke(Object view) {
                invoke((View) view);
                return Unit.INSTANCE;
            }
        }
        // The debounced callback receives no view, so the button itself is handed to invoke, where
        // it is only null-checked.
        OnDebouncedClickKt.onDebouncedClick(appCompatButton, () -> { new NoReviewClick().invoke(appCompatButton); return Unit.INSTANCE; });
        AppCompatButton appCompatButton2 = binding.reviewItem.btYesReview;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "btYesReview");
        final class YesReviewClick extends Lambda implements Function1 {
            YesReviewClick() {
                super(1);
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                SuccessFinishFragment.this.showRatingDialog();
                SuccessFinishFragment.this.getPresenter().onRatingChosen("yes");
                AppUtils utils = SuccessFinishFragment.this.getUtils();
                Context requireContext = SuccessFinishFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // Runs after the rating is already reported, so a missing utils field makes
                // getUtils throw only after onRatingChosen has been called.
                utils.openMarketPage(requireContext);
            }

            @Override
            public Object invoke(Object view) {
                invoke((View) view);
                return Unit.INSTANCE;
            }
        }
        OnDebouncedClickKt.onDebouncedClick(appCompatButton2, () -> { new YesReviewClick().invoke(appCompatButton2); return Unit.INSTANCE; });
    }

    /**
     * Switches to the success illustration and subtitle, hides the left layout and shows the right
     * one. Its second button returns to the map, and its fourth button reports the redirect and
     * opens the external page.
     */
    @Override
    public void showAdditionalChargersPrompt() {
        FragmentSuccessFinishBinding binding = getBinding();
        binding.statusImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_illustration_successful));
        binding.subtitleText.setText(getText(R.string.order_succes_subtitle));
        binding.leftLayout.setVisibility(View.GONE);
        binding.rightLayout.setVisibility(View.VISIBLE);
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SuccessFinishFragment.showSuccess$lambda$6(SuccessFinishFragment.this, view);
            }
        });
        binding.fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SuccessFinishFragment.showSuccess$lambda$7(SuccessFinishFragment.this, view);
            }
        });
    }

    /**
     * Only shows the layout; its tap handler is attached in showFinishBannerLoading.
     */
    @Override
    public void showBonusThanks() {
        getBinding().contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Clears the activity-wide OrderSharedViewModel each time this view is created, which
        // affects every fragment sharing that instance.
        getViewModel().clear();
        getPresenter().loadAdditionalChargers();
        // Clearing before capturing and inflating means getItem(0) below is the first item of
        // map_toolbar_menu, not a leftover from an earlier view.
        getBinding().toolbar.getMenu().clear();
        Menu menu = getBinding().toolbar.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
        setMenu(menu);
        // Makes the menu show item icons through its hidden setter
        try {
            Method declaredMethod = getMenu().getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
            Intrinsics.checkNotNullExpressionValue(declaredMethod, "getDeclaredMethod(...)");
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(getMenu(), Boolean.TRUE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toolbar's navigation button returns to the map, like the first button does.
        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                SuccessFinishFragment.onViewCreated$lambda$0(SuccessFinishFragment.this, view2);
            }
        });
        getBinding().toolbar.inflateMenu(R.menu.map_toolbar_menu);
        // Hides the first item of the inflated menu; an empty menu resource would make getItem
        // throw.
        getMenu().getItem(0).setVisible(false);
        getBinding().toolbar.setOnMenuItemClickListener(menuItem -> SuccessFinishFragment.onViewCreated$lambda$1(SuccessFinishFragment.this, menuItem));
        ViewUtils.prepare(getBinding().btTakeNew);
    }

    /**
     * Shows the support bottom sheet on the child fragment manager with no tag.
     */
    @Override
    public void showSupport() {
        SupportBottomDialogFragment.Companion.newInstance().show(getChildFragmentManager(), null);
    }

    @Override
    public void showErrorApi(String message, Integer code) {
    }

    /**
     * Uses an empty title and the HIDE icon; the last two values are left null.
     */
    @Override
    public ToolbarItem toolbarItem() {
        return new ToolbarItem("", TopBarIcon.HIDE, null, null);
    }

    /**
     * Only the two app variants named in the check show the review panel, hiding the left layout
     * in its place; any other variant leaves both layouts untouched. The review buttons call this
     * again, which only repeats the same visibility changes.
     */
    @Override
    public void showRatingDialog() {
        AppVariant appVariant = AppUtils.Companion.getAppFlavor();
        if (appVariant == AppVariant.SYTETOR_APP_GALLERY || appVariant == AppVariant.SYTETOR) {
            getBinding().reviewItem.getRoot().setVisibility(View.VISIBLE);
            getBinding().leftLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the take-new button through ViewAnimator, passing false in both cases.
     */
    @Override
    public void setAdditionalChargersVisible(boolean visible) {
        if (visible) {
            AppCompatButton appCompatButton = getBinding().btTakeNew;
            Intrinsics.checkNotNullExpressionValue(appCompatButton, "btTakeNew");
            ViewAnimator.INSTANCE.show(appCompatButton, false);
            return;
        }
        AppCompatButton appCompatButton2 = getBinding().btTakeNew;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "btTakeNew");
        ViewAnimator.INSTANCE.hide(appCompatButton2, false);
    }
}
