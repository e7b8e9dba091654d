/*
 * Receives Firebase Cloud Messaging callbacks and hands them to injected managers. Incoming
 * messages go to FcmManager. Each new push token goes to PushTokenManager, and the Single it
 * returns is subscribed so the outcome is logged by TokenLogger or ErrorLogger. Injector.inject
 * must fill the fields before any callback uses them. The token subscription is held in one field
 * and disposed in onUnbind.
 */
package ru.sytetor.android.fcm;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;

import unnamed.FcmManager;
import unnamed.Injector;
import unnamed.PushTokenManager;

public final class SytetorFireBaseMessagingService extends FirebaseMessagingService implements HasAndroidInjector {

    public PushTokenManager pushTokenManager;

    public FcmManager fcmManager;

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    private Disposable disposable;

    @Override
    public void onCreate() {
        // Fields are injected before super.onCreate(); the getters below throw if a callback reads
        // a field that is still null.
        Injector.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        getFcmManager().handleMessage(remoteMessage);

    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        Single<Unit> singleToken = getPushTokenManager().onPushTokenReceived(newToken);

        // On success TokenLogger logs the token, and on failure ErrorLogger passes the Throwable
        // to Timber.e. The Disposable is kept so onUnbind can dispose it.
        disposable = singleToken
                .subscribe(
                        new TokenLogger(newToken)::invoke,
                        ErrorLogger.instance::invoke
                );
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if(disposable != null) {
            disposable.dispose();
        }

        // Reset even when it was already null, so after onUnbind the service holds no
        // subscription.
        disposable = null;
        return super.onUnbind(intent);
    }

    /**
     * Returns the injected manager or throws UninitializedPropertyAccessException if injection has
     * not set it; the other two getters follow the same rule.
     */
    public PushTokenManager getPushTokenManager() {
        if (pushTokenManager != null) {
            return pushTokenManager;
        } else {
            throw new UninitializedPropertyAccessException("lateinit property pushTokenManager has not been initialized");
        }
    }


    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.getDispatchingAndroidInjector();
    }

    public DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        } else {
            throw new UninitializedPropertyAccessException("lateinit property dispatchingAndroidInjector has not been initialized");
        }
    }

    public FcmManager getFcmManager() {
        if (fcmManager != null) {
            return fcmManager;
        } else {
            throw new UninitializedPropertyAccessException("lateinit property fcmManager has not been initialized");
        }
    }

}
