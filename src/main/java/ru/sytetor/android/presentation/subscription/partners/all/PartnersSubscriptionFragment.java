/*
 * Shows partner subscriptions in two sections. Active subscriptions go in recyclerView under
 * textPrimary, and other subscriptions go in secondRecyclerView under textSecondary. A section is
 * hidden when its list is empty. The presenter is injected into the public field by the binder.
 * Debounced clicks on the button and dismissal of the error dialog are passed on to the presenter.
 * The layout comes from BindingInflater through the base fragment.
 */
package ru.sytetor.android.presentation.subscription.partners.all;

import ru.sytetor.android.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import timber.log.Timber;

import ru.sytetor.android.databinding.PartnersSubscriptionRatesBinding;

import unnamed.BaseBindingFragment;
import unnamed.ConfirmDialogFragment;
import unnamed.ErrorDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MapStateListener;
import unnamed.PartnerSubscription;
import unnamed.PartnersSubscriptionAdapter;
import unnamed.PartnersSubscriptionData;
import unnamed.SpacingItemDecoration;
import unnamed.ToolbarItem;
import unnamed.TopBarIcon;

public final class PartnersSubscriptionFragment extends BaseBindingFragment<PartnersSubscriptionRatesBinding> implements PartnersSubscriptionView, MapStateListener {

    /**
     * Public so the binder's bind can assign it; it stays null until then.
     */
    @InjectPresenter
    public PartnersSubscriptionPresenter presenter;

    public PartnersSubscriptionFragment() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * An empty list hides the header and the list instead of showing an empty adapter; a non-empty
     * list replaces any earlier adapter with a new one.
     */
    private void showRatesList(List<PartnerSubscription> list) {
        if (list.isEmpty()) {
            hideRatesList();
            return;
        }
        PartnersSubscriptionRatesBinding binding = getBinding();
        binding.textPrimary.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.setAdapter(new PartnersSubscriptionAdapter(list));
    }

    private void showPromoList(List<PartnerSubscription> list) {
        if (list.isEmpty()) {
            hidePromoList();
            return;
        }
        PartnersSubscriptionRatesBinding binding = getBinding();
        binding.textSecondary.setVisibility(View.VISIBLE);
        binding.secondRecyclerView.setVisibility(View.VISIBLE);
        binding.secondRecyclerView.setAdapter(new PartnersSubscriptionAdapter(list));
        // Only the second list gets spacing. The decoration is added to it only once.
        RecyclerView.ItemDecoration spacingItemDecoration =
                new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.partners_subscription_list_spacing));
        // Any decoration counts here, not only a spacing one. On a second showSubscriptions call
        // the count is already 1, so the new object built above is dropped.
        if (binding.secondRecyclerView.getItemDecorationCount() == 0) {
            binding.secondRecyclerView.addItemDecoration(spacingItemDecoration);
        }
    }

    private void hideRatesList() {
        PartnersSubscriptionRatesBinding binding = getBinding();
        // GONE rather than INVISIBLE, so hidden sections take no layout space.
        binding.textPrimary.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    private void hidePromoList() {
        PartnersSubscriptionRatesBinding binding = getBinding();
        binding.textSecondary.setVisibility(View.GONE);
        binding.secondRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showSubscriptions(PartnersSubscriptionData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Each list is handled on its own, so either section can be hidden separately. For
        // example, an empty active list with two other items leaves only the second section
        // visible.
        List<PartnerSubscription> rates = data.getActiveSubscription();
        List<PartnerSubscription> promo = data.getOtherSubscriptions();
        showRatesList(rates);
        showPromoList(promo);
    }

    @Override
    public void showProgress(boolean show) {
        setProgressShown(show);
    }

    public final PartnersSubscriptionPresenter getPresenter() {
        PartnersSubscriptionPresenter partnersSubscriptionPresenter = this.presenter;
        if (partnersSubscriptionPresenter != null) {
            return partnersSubscriptionPresenter;
        }
        // This call throws, so the null return is never reached when the field is unset.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @ProvidePresenter
    public final PartnersSubscriptionPresenter providePresenter() {
        // Goes through getPresenter, so the uninitialised-field check applies here too.
        return getPresenter();
    }

    @Override
    public void showErrorApi(String message, Integer code) {
        // A null message falls back to the generic string resource; code is passed on as it is and
        // may be null.
        if (message == null) {
            message = getString(R.string.error_something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Dismissing the error dialog calls onBackClick, so closing the error leaves the screen
        // through the presenter. The dialog is shown in the parent fragment manager, tagged with
        // the ConfirmDialogFragment class name.
        new ErrorDialogBuilder(message, code, context).buildDialog().setDismissListener(new ConfirmDialogFragment.DismissListener() {
            @Override
            public void onDialogDismissed(DialogFragment dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                getPresenter().onBackClick();
            }
        }).show(getParentFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        MaterialButton button = getBinding().button;
        Intrinsics.checkNotNullExpressionValue(button, "mBtnHowItWorks");
        // debounce emits only after 500 ms with no further click. Three taps 100 ms apart give one
        // onHowItWorksClick, 500 ms after the last tap.
        Observable<Object> debounce = RxView.clicks(button).debounce(500, TimeUnit.MILLISECONDS);
        Intrinsics.checkNotNullExpressionValue(debounce, "debounce(...)");
        // The no-argument callback does nothing, stream errors are logged at debug level through
        // Timber, and each emitted click reaches accept.
        safeSubscribe(debounce, () -> Unit.INSTANCE, error -> { Timber.d(error); return Unit.INSTANCE; }, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object unit) {accept(unit); return Unit.INSTANCE;}

            public final void accept(Object unit) {getPresenter().onHowItWorksClick();}
        });
    }

    @Override
    public boolean interceptBackPress() {
        // Always returns true, whatever the screen's state.
        return true;
    }

    @Override
    public ToolbarItem toolbarItem() {
        // Empty title with a close icon on the right; the last two arguments are null.
        return new ToolbarItem("", TopBarIcon.CLOSE_RIGHT, null, null);
    }
}
