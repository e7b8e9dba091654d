/*
 * Lifecycle observer that relays window insets. On ON_START it installs a listener on rootView,
 * and each pass of insets from the view system reaches dispatchInsets, which notifies the activity
 * first and then the matching fragments; ON_STOP removes the listener. lastWindowInsets is the
 * only mutable state: it is written at the end of each dispatch and read by the next one to skip
 * fragments that already applied equal insets. On API 35 and above the skip is disabled, and
 * observeWindowInsets also requests a fresh insets pass.
 */
package ru.sytetor.android.presentation;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BaseBindingFragment;
import kotlin.collections.CollectionsKt;
import unnamed.InsetsUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MviFragment;
import unnamed.WindowInsetsObserver;

/**
 * While the activity is started, passes window insets from rootView to the activity and to its
 * BaseBindingFragment and MviFragment children.
 */
public final class BaseActivityWindowInsetsObserver implements WindowInsetsObserver {
    /**
     * Null before the first dispatch. Since the insets passed in are never null, the first
     * comparison always counts as changed.
     */
    private WindowInsets lastWindowInsets;
    private final BaseActivity<?> activity;
    private final View rootView;
    private final FragmentManager fragmentManager;

    /**
     * Only stores references. No listener exists until observeWindowInsets runs, so nothing
     * happens unless this object is registered with a lifecycle.
     */
    public BaseActivityWindowInsetsObserver(BaseActivity<?> baseActivity, View rootView, FragmentManager fragmentManager) {
        Intrinsics.f(baseActivity, "activity");
        Intrinsics.f(rootView, "rootView");
        Intrinsics.f(fragmentManager, "fragmentManager");
        this.activity = baseActivity;
        this.rootView = rootView;
        this.fragmentManager = fragmentManager;
    }

    /**
     * The activity is notified on every call, before any fragment and without the skip test.
     */
    private final void dispatchInsets(WindowInsets insets) {
        boolean shouldForceApplyInsets;
        this.activity.onWindowInsetsChanged(insets);
        // When this flag is set, every eligible fragment receives the insets on every dispatch,
        // whatever it applied before.
        if (Build.VERSION.SDK_INT >= 35) {
            shouldForceApplyInsets = true;
        } else {
            shouldForceApplyInsets = false;
        }
        boolean shouldForceApplyInsets2 = shouldForceApplyInsets;
        List<Fragment> fragments = this.fragmentManager.getFragments();
        Intrinsics.e(fragments, "getFragments(...)");
        Iterable iterable = CollectionsKt.filterIsInstance((Iterable) fragments, BaseBindingFragment.class);
        // Fragments that already applied the same insets are skipped, unless re-dispatch is forced on API 35+
        Collection pending = new ArrayList();
        for (Object element : iterable) {
            BaseBindingFragment fragment = (BaseBindingFragment) element;
            // A fragment is selected when forcing is on, when the insets differ from the previous
            // dispatch, or when isInsetsApplied returns false. Example on API 34: the same insets
            // arrive twice, so the second dispatch skips a fragment reporting true and still
            // selects one reporting false.
            if ((shouldForceApplyInsets2 || !Intrinsics.areEqual(this.lastWindowInsets, insets)) || !fragment.isInsetsApplied()) {
                pending.add(element);
            }
        }
        Collection collection = (List) pending;
        Collection attached = new ArrayList();
        Iterator pendingIterator = collection.iterator();
        while (true) {
            if (!pendingIterator.hasNext()) {
                break;
            }
            Object element = pendingIterator.next();
            BaseBindingFragment fragment = (BaseBindingFragment) element;
            // Only detached fragments are dropped here; the MviFragment pass below also requires a
            // created view.
            if (!fragment.isDetached()) {
                attached.add(element);
            }
        }
        Iterator attachedIterator = ((List) attached).iterator();
        while (attachedIterator.hasNext()) {
            BaseBindingFragment fragment = (BaseBindingFragment) attachedIterator.next();
            fragment.applyWindowInsets(insets);
        }
        // A fragment that is both a BaseBindingFragment and an MviFragment passes both filters,
        // so applyWindowInsets runs on it twice.
        List<Fragment> fragments2 = this.fragmentManager.getFragments();
        Intrinsics.e(fragments2, "getFragments(...)");
        Iterable iterable2 = CollectionsKt.filterIsInstance((Iterable) fragments2, MviFragment.class);
        Collection pending2 = new ArrayList();
        for (Object element : iterable2) {
            MviFragment fragment = (MviFragment) element;
            if ((shouldForceApplyInsets2 || !Intrinsics.areEqual(this.lastWindowInsets, insets)) || !fragment.isInsetsApplied()) {
                pending2.add(element);
            }
        }
        Collection collection2 = (List) pending2;
        Collection attached2 = new ArrayList();
        Iterator pendingIterator2 = collection2.iterator();
        while (true) {
            if (!pendingIterator2.hasNext()) {
                break;
            }
            Object element = pendingIterator2.next();
            MviFragment fragment = (MviFragment) element;
            // The fragment must be attached and have a non-null view, so one whose view does not
            // exist yet is skipped on this dispatch.
            if (!fragment.isDetached() && fragment.getView() != null) {
                attached2.add(element);
            }
        }
        Iterator attachedIterator2 = ((List) attached2).iterator();
        while (attachedIterator2.hasNext()) {
            MviFragment fragment = (MviFragment) attachedIterator2.next();
            fragment.applyWindowInsets(insets);
        }
        // Recorded only after both passes, so every comparison in this call sees the previous
        // dispatch's insets.
        this.lastWindowInsets = insets;
    }

    /**
     * Listener body. It dispatches and then returns the insets unchanged, without consuming them.
     */
    private static final WindowInsets handleApplyInsets(BaseActivityWindowInsetsObserver baseActivityWindowInsetsObserver, View view, WindowInsets insets) {
        Intrinsics.f(baseActivityWindowInsetsObserver, "this$0");
        Intrinsics.f(view, "<anonymous parameter 0>");
        Intrinsics.f(insets, "insets");
        baseActivityWindowInsetsObserver.dispatchInsets(insets);
        return insets;
    }

    /**
     * Runs from a posted message on API 35 and above, asking rootView to send insets again through
     * the listener installed just before.
     */
    private static final void requestApplyInsets(BaseActivityWindowInsetsObserver baseActivityWindowInsetsObserver) {
        Intrinsics.f(baseActivityWindowInsetsObserver, "this$0");
        baseActivityWindowInsetsObserver.rootView.requestApplyInsets();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void cancelObservingWindowInsets() {
        // Stops dispatches while the activity is stopped. lastWindowInsets is kept, so after the
        // next start, below API 35, unchanged insets still skip fragments that report them
        // applied.
        this.rootView.setOnApplyWindowInsetsListener(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void observeWindowInsets() {
        BaseActivityWindowInsetsObserver observer = this;
        this.rootView.setOnApplyWindowInsetsListener((view, insets) -> handleApplyInsets(observer, view, insets));
        InsetsUtils.prepareForInsets(this.rootView);
        // Below API 35 no pass is requested, and the listener waits for the next insets the view
        // system delivers on its own.
        if (Build.VERSION.SDK_INT >= 35) {
            this.rootView.post(() -> requestApplyInsets(observer));
        }
    }
}
