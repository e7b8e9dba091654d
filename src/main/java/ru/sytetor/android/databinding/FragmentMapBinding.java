/*
 * Binds the map screen layout to typed view references. inflate loads R.layout.fragment_map and
 * hands the root to bind. bind looks up each required child by id in a fixed order and either
 * builds one immutable holder or throws. Four included layouts come back as nested bindings rather
 * than raw views, and the root is exposed both through getRoot and through the container field.
 * Callers may also call bind directly on a view inflated elsewhere, as long as that view is a
 * ConstraintLayout and contains every listed id.
 */
package ru.sytetor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.sytetor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once by the private constructor, so an instance always points
 * at views from the single hierarchy that was passed to bind.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * This is the same object as container; it is kept private and reached through getRoot to
   * satisfy the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by handing the view with id block_banner to BlockBannerBinding.bind;
   * debtCard, tooltip and zoomOut follow the same pattern.
   */
  @NonNull
  public final BlockBannerBinding blockBanner;

  @NonNull
  public final ShimmerFrameLayout blockRent;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerInterface;

  @NonNull
  public final Barrier containerInterfaceLeft;

  @NonNull
  public final Guideline containerInterfaceTopGuide;

  @NonNull
  public final DebtCardBinding debtCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageButton refreshBtn;

  @NonNull
  public final AppCompatImageButton replenishBtn;

  @NonNull
  public final AppCompatImageButton scanBtn;

  @NonNull
  public final CoordinatorLayout standFragmentContainer;

  @NonNull
  public final CoordinatorLayout switchFragmentContainer;

  @NonNull
  public final FragmentContainerView tabFragmentContainer;

  @NonNull
  public final NotificationBonusMapBinding tooltip;

  @NonNull
  public final RecyclerView vpTab;

  @NonNull
  public final ImageView zoomIn;

  @NonNull
  public final AppCompatImageView zoomInIcon;

  @NonNull
  public final TextView zoomInText;

  /**
   * Holds a SwitchTakeReturnBinding built from the view with id zoom_out, not that view itself, so
   * its child views are reached through this nested object.
   */
  @NonNull
  public final SwitchTakeReturnBinding zoomOut;

  @NonNull
  public final View zoomOutBackground;

  @NonNull
  public final Barrier zoomOutBarrier;

  /**
   * A ConstraintLayout Group; changing its visibility or elevation applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group zoomOutGroup;

  @NonNull
  public final AppCompatImageView zoomOutIcon;

  @NonNull
  public final TextView zoomOutText;

  @NonNull
  public final AppCompatImageView zoomOutTextArrow;

  /**
   * Holds the ViewStub found at bind time; once the stub is inflated it is replaced in the
   * hierarchy, and this reference does not update to the inflated view.
   */
  @NonNull
  public final ViewStub zoomOutViewstub;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument before construction.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockBannerBinding blockBanner, @NonNull ShimmerFrameLayout blockRent, @NonNull
      ConstraintLayout container, @NonNull LinearLayout containerInterface, @NonNull Barrier
      containerInterfaceLeft, @NonNull Guideline containerInterfaceTopGuide, @NonNull
      DebtCardBinding debtCard, @NonNull ProgressBar progressBar, @NonNull AppCompatImageButton
      refreshBtn, @NonNull AppCompatImageButton replenishBtn, @NonNull AppCompatImageButton scanBtn,
      @NonNull CoordinatorLayout standFragmentContainer, @NonNull CoordinatorLayout
      switchFragmentContainer, @NonNull FragmentContainerView tabFragmentContainer, @NonNull
      NotificationBonusMapBinding tooltip, @NonNull RecyclerView vpTab, @NonNull ImageView zoomIn,
      @NonNull AppCompatImageView zoomInIcon, @NonNull TextView zoomInText, @NonNull
      SwitchTakeReturnBinding zoomOut, @NonNull View zoomOutBackground, @NonNull Barrier
      zoomOutBarrier, @NonNull Group zoomOutGroup, @NonNull AppCompatImageView zoomOutIcon,
      @NonNull TextView zoomOutText, @NonNull AppCompatImageView zoomOutTextArrow, @NonNull
      ViewStub zoomOutViewstub) {
    this.rootView = rootView;
    this.blockBanner = blockBanner;
    this.blockRent = blockRent;
    this.container = container;
    this.containerInterface = containerInterface;
    this.containerInterfaceLeft = containerInterfaceLeft;
    this.containerInterfaceTopGuide = containerInterfaceTopGuide;
    this.debtCard = debtCard;
    this.progressBar = progressBar;
    this.refreshBtn = refreshBtn;
    this.replenishBtn = replenishBtn;
    this.scanBtn = scanBtn;
    this.standFragmentContainer = standFragmentContainer;
    this.switchFragmentContainer = switchFragmentContainer;
    this.tabFragmentContainer = tabFragmentContainer;
    this.tooltip = tooltip;
    this.vpTab = vpTab;
    this.zoomIn = zoomIn;
    this.zoomInIcon = zoomInIcon;
    this.zoomInText = zoomInText;
    this.zoomOut = zoomOut;
    this.zoomOutBackground = zoomOutBackground;
    this.zoomOutBarrier = zoomOutBarrier;
    this.zoomOutGroup = zoomOutGroup;
    this.zoomOutIcon = zoomOutIcon;
    this.zoomOutText = zoomOutText;
    this.zoomOutTextArrow = zoomOutTextArrow;
    this.zoomOutViewstub = zoomOutViewstub;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind; the same reference is also stored in
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the layout's root element are not
   * applied and nothing is attached.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. When a parent is given it only supplies layout parameters; attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking any required id fails right after
    // inflation rather than on first use.
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when a lookup fails this variable still names the
    // view that was not found.
    int id;
    // Breaking out of this labelled block skips construction and falls through to the exception
    // below; the only normal exit is the return at the end of the block.
    missingId: {
      id = R.id.block_banner;
      View blockBanner = ViewBindings.findChildViewById(rootView, id);
      if (blockBanner == null) {
        break missingId;
      }
      // The included layout is bound at once, before the remaining ids are checked, so any failure
      // inside the nested bind surfaces ahead of later lookups.
      BlockBannerBinding binding_blockBanner = BlockBannerBinding.bind(blockBanner);

      id = R.id.block_rent;
      ShimmerFrameLayout blockRent = ViewBindings.findChildViewById(rootView, id);
      if (blockRent == null) {
        break missingId;
      }

      // The root itself is the container and is cast without a lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, but only after block_banner and
      // block_rent were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.container_interface;
      LinearLayout containerInterface = ViewBindings.findChildViewById(rootView, id);
      if (containerInterface == null) {
        break missingId;
      }

      id = R.id.container_interface_left;
      Barrier containerInterfaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerInterfaceLeft == null) {
        break missingId;
      }

      id = R.id.container_interface_top_guide;
      Guideline containerInterfaceTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (containerInterfaceTopGuide == null) {
        break missingId;
      }

      id = R.id.debt_card;
      View debtCard = ViewBindings.findChildViewById(rootView, id);
      if (debtCard == null) {
        break missingId;
      }
      DebtCardBinding binding_debtCard = DebtCardBinding.bind(debtCard);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      AppCompatImageButton refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.replenish_btn;
      AppCompatImageButton replenishBtn = ViewBindings.findChildViewById(rootView, id);
      if (replenishBtn == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      AppCompatImageButton scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.standFragmentContainer;
      CoordinatorLayout standFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (standFragmentContainer == null) {
        break missingId;
      }

      id = R.id.switchFragmentContainer;
      CoordinatorLayout switchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabFragmentContainer;
      FragmentContainerView tabFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tooltip;
      View tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }
      NotificationBonusMapBinding binding_tooltip = NotificationBonusMapBinding.bind(tooltip);

      id = R.id.vpTab;
      RecyclerView vpTab = ViewBindings.findChildViewById(rootView, id);
      if (vpTab == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      ImageView zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_in_icon;
      AppCompatImageView zoomInIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoomInIcon == null) {
        break missingId;
      }

      id = R.id.zoom_in_text;
      TextView zoomInText = ViewBindings.findChildViewById(rootView, id);
      if (zoomInText == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      View zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }
      SwitchTakeReturnBinding binding_zoomOut = SwitchTakeReturnBinding.bind(zoomOut);

      id = R.id.zoom_out_background;
      View zoomOutBackground = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutBackground == null) {
        break missingId;
      }

      id = R.id.zoom_out_barrier;
      Barrier zoomOutBarrier = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutBarrier == null) {
        break missingId;
      }

      id = R.id.zoom_out_group;
      Group zoomOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutGroup == null) {
        break missingId;
      }

      id = R.id.zoom_out_icon;
      AppCompatImageView zoomOutIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutIcon == null) {
        break missingId;
      }

      id = R.id.zoom_out_text;
      TextView zoomOutText = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutText == null) {
        break missingId;
      }

      id = R.id.zoom_out_text_arrow;
      AppCompatImageView zoomOutTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutTextArrow == null) {
        break missingId;
      }

      id = R.id.zoom_out_viewstub;
      // The stub is expected in the tree as a ViewStub; because inflating a ViewStub removes it
      // from its parent, bind is meant for the hierarchy before that happens.
      ViewStub zoomOutViewstub = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutViewstub == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as the private
      // root and once as container.
      return new FragmentMapBinding((ConstraintLayout) rootView, binding_blockBanner, blockRent,
          container, containerInterface, containerInterfaceLeft, containerInterfaceTopGuide,
          binding_debtCard, progressBar, refreshBtn, replenishBtn, scanBtn, standFragmentContainer,
          switchFragmentContainer, tabFragmentContainer, binding_tooltip, vpTab, zoomIn,
          zoomInIcon, zoomInText, binding_zoomOut, zoomOutBackground, zoomOutBarrier, zoomOutGroup,
          zoomOutIcon, zoomOutText, zoomOutTextArrow, zoomOutViewstub);
    }
    // Turns the integer id into its full resource name for the message. For example, if
    // progressBar was found but refresh_btn was not, id still holds R.id.refresh_btn and the
    // message ends with refresh_btn's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
