/*
 * Presenter for WebViewView that declares no members, so any logic comes from BasePresenter.
 */
package ru.sytetor.android.presentation.webview;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

@InjectViewState
public final class WebViewPresenter extends BasePresenter<WebViewView> {
}
