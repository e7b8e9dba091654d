/*
 * Dispatches an incoming deeplink and then closes itself. onCreate clears the presenter's error
 * flag, registers a local receiver for deeplink-dispatch error broadcasts, runs
 * AppDeepLinkDelegate on this activity and finishes. A broadcast error message or an exception
 * thrown during dispatch goes to DeeplinkPresenter.reportDeeplinkError, which can ask the view to
 * openMainScreen; that starts DrawerMainActivity in a cleared task. onStop unregisters the
 * receiver. The remaining base-class and ApiErrorView hooks are empty or only log.
 */
package ru.sytetor.android.presentation.deeplink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.databinding.ActivityDeeplinkBinding;
import ru.sytetor.android.presentation.main.DrawerMainActivity;

import timber.log.Timber;

import unnamed.AppDeepLinkDelegate;
import unnamed.AppDeepLinkModuleLoader;
import unnamed.BaseBindingActivity;
import unnamed.EventTracker;
import unnamed.ToolbarItem;

public final class DeepLinkActivity extends BaseBindingActivity<ActivityDeeplinkBinding> implements DeepLinkView {

    /**
     * Public so the generated presenter binder can assign it directly.
     */
    @InjectPresenter
    public DeeplinkPresenter presenter;

    public EventTracker analyticsManager;

    /**
     * Null until registerErrorReceiver runs; it is kept so onStop can unregister the same
     * instance.
     */
    private BroadcastReceiver deepLinkReceiver;

    public DeepLinkActivity() {
        super(ActivityBindingInflater.INSTANCE);
    }

    private final void reportDeeplinkError() {
        getPresenter().reportDeeplinkError();
    }

    // Called from the broadcast receiver when deeplink dispatch reports an error
    public static final void handleDeeplinkError(DeepLinkActivity activity) {
        activity.reportDeeplinkError();
    }

    private final void registerErrorReceiver() {
        // The anonymous receiver holds a reference to this activity until it is unregistered.
        this.deepLinkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent or a missing extra both give null, and an empty message is ignored
                // too; only a non-empty message counts as an error.
                CharSequence error = intent != null ? intent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE") : null;
                if (error != null && error.length() != 0) {
                    DeepLinkActivity.handleDeeplinkError(DeepLinkActivity.this);
                }
            }
        };
        LocalBroadcastManager localManager = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver broadcastReceiver = this.deepLinkReceiver;
        // The field was assigned just above, so this check passes unless it was changed in
        // between.
        Intrinsics.checkNotNull(broadcastReceiver);
        IntentFilter intentFilter = new IntentFilter("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION");
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        localManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private final void startMainActivity() {
        Intent intent = new Intent(this, DrawerMainActivity.class);
        // Used together, NEW_TASK and CLEAR_TASK clear the existing task, so DrawerMainActivity
        // starts as its only activity and back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onFragmentChanged(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void setToolbar(ToolbarItem toolbarData) {
        Intrinsics.checkNotNullParameter(toolbarData, "toolbarData");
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
        super.onCreate(savedInstanceState);
        // A saved state exists only when the activity is re-created, so the activity is tracked
        // once per fresh launch.
        if (savedInstanceState == null) {
            getAnalyticsManager().trackActivity(this);
        }
        // The presenter may outlive a previous creation of this activity, so a stale flag would
        // otherwise block a new error report.
        getPresenter().resetErrorState();
        // Dispatch the deeplink; any failure falls back to the main screen
        try {
            // The receiver is registered before dispatchFrom, so an error broadcast sent while
            // dispatching finds a listener.
            registerErrorReceiver();
            new AppDeepLinkDelegate(new AppDeepLinkModuleLoader()).dispatchFrom(this);
            // finish does not unregister the receiver; that waits for onStop.
            finish();
        } catch (Throwable throwable) {
            // Only when registration or dispatch threw.
            reportDeeplinkError();
            startMainActivity();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A new intent is only tracked; it is not dispatched as a deeplink.
            getAnalyticsManager().trackIntent(intent);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null when onCreate failed before registering the receiver.
        if (this.deepLinkReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.deepLinkReceiver);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * The field is assigned after construction; before that, reading it throws.
     */
    public final EventTracker getAnalyticsManager() {
        EventTracker eventTracker = this.analyticsManager;
        if (eventTracker != null) {
            return eventTracker;
        }
        // This call always throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        return null;
    }

    public final DeeplinkPresenter getPresenter() {
        DeeplinkPresenter deeplinkPresenter = this.presenter;
        if (deeplinkPresenter != null) {
            return deeplinkPresenter;
        }
        // Throws while Moxy has not yet bound the presenter.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Skip
    public void showMessage(String message) {
        DeepLinkView.DeepLinkViewKt.showMessage(this, message);
    }

    @ProvidePresenter
    public final DeeplinkPresenter providePresenter() {
        return getPresenter();
    }

    @AddToEndSingle
    public void showResultMessage(String subtitle, Integer drawable, String resultCode) {
        DeepLinkView.DeepLinkViewKt.showResultMessage(this, subtitle, drawable, resultCode);
    }

    // No UI to show API errors on: they are only logged.
    @Override
    public void showErrorApi(String message, Integer code) {
        // The code argument is ignored; only the message is logged.
        Timber.e(message);
    }

    @Override
    public void showErrorApi(String message, Integer code, String resultCode) {
        Timber.e(message);
    }

    @Override
    public void handleRegistrationForbiddenError(String message) {
        Timber.e(message);
    }
}
