package ru.sytetor.android.presentation.deeplink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.databinding.ActivityDeeplinkBinding;
import ru.sytetor.android.presentation.main.DrawerMainActivity;

import unnamed.BaseBindingActivity;
import unnamed.cx5;
import unnamed.ex5;
import unnamed.ff3;
import unnamed.BlankArgs;
import unnamed.ToolbarItem;
import unnamed.AppDeepLinkDelegate;
import unnamed.qx2;
import unnamed.EventTracker;

/**
 * Screen with no UI of its own: it hands the incoming link to the dispatcher and closes, falling
 * back to the main screen on failure.
 */
public final class DeepLinkActivity extends BaseBindingActivity<ActivityDeeplinkBinding> implements DeepLinkView {

    @InjectPresenter
    public DeeplinkPresenter presenter;

    public EventTracker analyticsManager;

    private BroadcastReceiver deepLinkReceiver;

    public DeepLinkActivity() {
        super(ActivityBindingInflater.INSTANCE);
    }

    /**
     * Goes through the presenter, which reports at most once until reset.
     */
    private final void reportDeeplinkError() {
        getPresenter().reportDeeplinkError();
    }

    // Called from the broadcast receiver when deeplink dispatch reports an error
    public static final void handleDeeplinkError(DeepLinkActivity activity) {
        activity.reportDeeplinkError();
    }

    /**
     * Must run before dispatch so that errors broadcast during dispatch reach this activity.
     */
    private final void registerErrorReceiver() {
        this.deepLinkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent or a missing or empty message is ignored; only a real error text
                // counts as a failure.
                CharSequence error = intent != null ? intent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE") : null;
                if (error != null && error.length() != 0) {
                    DeepLinkActivity.handleDeeplinkError(DeepLinkActivity.this);
                }
            }
        };
        ff3 localManager = ff3.b(this);
        BroadcastReceiver broadcastReceiver = this.deepLinkReceiver;
        qx2.c(broadcastReceiver);
        IntentFilter intentFilter = new IntentFilter("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION");
        localManager.c(broadcastReceiver, intentFilter);
    }

    private final void startMainActivity() {
        Intent intent = new Intent(this, DrawerMainActivity.class);
        intent.addFlags(268468224);
        startActivity(intent);
    }

    @Override
    protected void onFragmentChanged(Fragment f) {
        qx2.f(f, "f");
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void setToolbar(ToolbarItem toolbarData) {
        qx2.f(toolbarData, "toolbarData");
    }

    @Override
    protected void showProgress(boolean show) {
    }

    @Override
    public void setRegion(String regionLabel, Integer regionImgResId) {
    }

    @Override
    public void openMainScreen() {
        startMainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object result;
        super.onCreate(savedInstanceState);
        // Skipped when the activity is recreated from saved state, so one launch is tracked once.
        if (savedInstanceState == null) {
            getAnalyticsManager().trackAppOpen(this);
        }
        // Each fresh creation may report one error again.
        getPresenter().resetErrorState();
        // Dispatch the deeplink; any failure falls back to the main screen
        try {
            cx5.a companion = cx5.b;
            registerErrorReceiver();
            BaseDeepLinkDelegate.i(new AppDeepLinkDelegate(new BlankArgs()), this, null, 2, null);
            // The activity closes after dispatch whether or not a target was found; errors arrive
            // through the receiver.
            finish();
            result = cx5.c(Unit.INSTANCE);
        } catch (Throwable throwable) {
            cx5.a companion = cx5.b;
            result = cx5.c(ex5.a(throwable));
        }
        // Set only when registration or dispatch threw.
        Throwable error = cx5.l(result);
        if (error != null) {
            reportDeeplinkError();
            startMainActivity();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            getAnalyticsManager().trackNewIntent(intent);
        }
    }

    /**
     * An unregister failure is logged and recorded rather than thrown, so stopping always
     * completes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (this.deepLinkReceiver != null) {
            try {
                unregisterReceiver(this.deepLinkReceiver);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * The field is assigned after construction; before that, qx2.x is reached.
     */
    public final EventTracker getAnalyticsManager() {
        EventTracker eventTracker = this.analyticsManager;
        if (eventTracker != null) {
            return eventTracker;
        }
        qx2.x("analyticsManager");
        return null;
    }

    public final DeeplinkPresenter getPresenter() {
        DeeplinkPresenter deeplinkPresenter = this.presenter;
        if (deeplinkPresenter != null) {
            return deeplinkPresenter;
        }
        qx2.x("presenter");
        return null;
    }

    @Override
    @Skip
    public void showMessage(String message) {
        DeepLinkView.DeepLinkViewKt.showMessage(this, message);
    }

    @ProvidePresenter
    public final DeeplinkPresenter providePresenter() {
        return getPresenter();
    }

    @Override
    @AddToEndSingle
    public void showResultMessage(String subtitle, Integer drawable, String resultCode) {
        DeepLinkView.DeepLinkViewKt.showResultMessage(this, subtitle, drawable, resultCode);
    }
}
