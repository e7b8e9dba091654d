/*
 * Binds the app bar drawer layout. inflate builds the view tree from R.layout.app_bar_drawer_main
 * and hands its root to bind. bind finds each required child by id, wraps the included sub-layouts
 * in their own binding types, and returns an object that holds final references to all of them.
 * Callers then read the public fields instead of searching the tree. A missing child stops bind
 * with a NullPointerException naming that id, so the layout file and this class must agree on ids
 * and view types.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarDrawerMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root to FrameLayout, so a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainFrame;

  /**
   * Wraps the included sub-layout found under small_subscription_banner. It is built by
   * SmallSubscriptionBannerBinding.bind, so a view missing inside that include throws from the
   * nested bind.
   */
  @NonNull
  public final SmallSubscriptionBannerBinding smallSubscriptionBanner;

  @NonNull
  public final LayoutToolbarSubscribeBonusBinding toolbarSubscribeBonus;

  @NonNull
  public final ContentDrawerMainBinding contentDrawerMain;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmallMapYandexBannerBinding smallMapYandexBanner;

  @NonNull
  public final BigMapYandexBannerBinding bigMapYandexBanner;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every instance has
   * passed all eight lookups.
   */
  private AppBarDrawerMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainFrame,
      @NonNull SmallSubscriptionBannerBinding smallSubscriptionBanner,
      @NonNull LayoutToolbarSubscribeBonusBinding toolbarSubscribeBonus,
      @NonNull ContentDrawerMainBinding contentDrawerMain, @NonNull ImageView image,
      @NonNull Toolbar toolbar, @NonNull SmallMapYandexBannerBinding smallMapYandexBanner,
      @NonNull BigMapYandexBannerBinding bigMapYandexBanner) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
    this.smallSubscriptionBanner = smallSubscriptionBanner;
    this.toolbarSubscribeBonus = toolbarSubscribeBonus;
    this.contentDrawerMain = contentDrawerMain;
    this.image = image;
    this.toolbar = toolbar;
    this.smallMapYandexBanner = smallMapYandexBanner;
    this.bigMapYandexBanner = bigMapYandexBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent only lets the inflater build
    // layout params that suit it, and the addView below does the attaching. If attachToParent is
    // true and parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDrawerMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches. When a view is missing and break leaves the block,
    // id still holds the id that failed, so the code after the block can name it. Lookups run in a
    // fixed order and the first miss wins: if image and toolbar are both absent, the error names
    // image.
    missingId: {
      id = R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.small_subscription_banner;
      View smallSubscriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (smallSubscriptionBanner == null) {
        break missingId;
      }
      // Sub-bindings are created as soon as their include is found. A failure inside one surfaces
      // before the later lookups here run.
      SmallSubscriptionBannerBinding binding_smallSubscriptionBanner = SmallSubscriptionBannerBinding.bind(smallSubscriptionBanner);

      id = R.id.toolbar_subscribe_bonus;
      View toolbarSubscribeBonus = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubscribeBonus == null) {
        break missingId;
      }
      LayoutToolbarSubscribeBonusBinding binding_toolbarSubscribeBonus = LayoutToolbarSubscribeBonusBinding.bind(toolbarSubscribeBonus);

      id = R.id.content_drawer_main;
      View contentDrawerMain = ViewBindings.findChildViewById(rootView, id);
      if (contentDrawerMain == null) {
        break missingId;
      }
      ContentDrawerMainBinding binding_contentDrawerMain = ContentDrawerMainBinding.bind(contentDrawerMain);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.small_map_yandex_banner;
      View smallMapYandexBanner = ViewBindings.findChildViewById(rootView, id);
      if (smallMapYandexBanner == null) {
        break missingId;
      }
      SmallMapYandexBannerBinding binding_smallMapYandexBanner = SmallMapYandexBannerBinding.bind(smallMapYandexBanner);

      id = R.id.big_map_yandex_banner;
      View bigMapYandexBanner = ViewBindings.findChildViewById(rootView, id);
      if (bigMapYandexBanner == null) {
        break missingId;
      }
      BigMapYandexBannerBinding binding_bigMapYandexBanner = BigMapYandexBannerBinding.bind(bigMapYandexBanner);

      return new AppBarDrawerMainBinding((FrameLayout) rootView, mainFrame,
          binding_smallSubscriptionBanner, binding_toolbarSubscribeBonus, binding_contentDrawerMain,
          image, toolbar, binding_smallMapYandexBanner, binding_bigMapYandexBanner);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
