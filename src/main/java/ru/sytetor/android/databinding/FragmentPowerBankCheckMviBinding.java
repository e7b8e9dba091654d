/*
 * Binds the views of the fragment_power_bank_check_mvi layout to typed public fields, so callers
 * can reach them without repeated lookups. Either inflate overload creates the view tree and hands
 * its root to bind. bind finds each required child by id and casts it to the field's type. It then
 * wraps the included attention section in its own TwoBanksCheckAttentionBinding and passes
 * everything to the private constructor. The first id that cannot be found stops binding with a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPowerBankCheckMviBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to FrameLayout, so a
   * layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Nested binding for the included attention section, built by TwoBanksCheckAttentionBinding.bind
   * from the view found under R.id.attention_include; that section's children are reached through
   * this object rather than as fields here.
   */
  @NonNull
  public final TwoBanksCheckAttentionBinding attentionInclude;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout primaryLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView tvAcceptTerms;

  /**
   * Private so instances come only from bind, which checks each view for null before calling it;
   * the constructor itself only stores the references.
   */
  private FragmentPowerBankCheckMviBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TwoBanksCheckAttentionBinding attentionInclude,
      @NonNull TextView feeText, @NonNull MaterialButton firstButton,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout infoLayout,
      @NonNull RecyclerView itemsList, @NonNull TextView noteText,
      @NonNull LinearLayout primaryLayout, @NonNull TextView priceText,
      @NonNull MaterialButton secondButton, @NonNull LinearLayout summaryLayout,
      @NonNull TextView titleText, @NonNull MaterialToolbar toolbar, @NonNull TextView totalText,
      @NonNull TextView amountText, @NonNull TextView statusText, @NonNull TextView subtitleText,
      @NonNull LinearLayout detailsLayout, @NonNull TextView tvAcceptTerms) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.attentionInclude = attentionInclude;
    this.feeText = feeText;
    this.firstButton = firstButton;
    this.footerLayout = footerLayout;
    this.infoLayout = infoLayout;
    this.itemsList = itemsList;
    this.noteText = noteText;
    this.primaryLayout = primaryLayout;
    this.priceText = priceText;
    this.secondButton = secondButton;
    this.summaryLayout = summaryLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.totalText = totalText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
    this.tvAcceptTerms = tvAcceptTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a container and is not attached; the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static FragmentPowerBankCheckMviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerBankCheckMviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so inflate returns the layout's own root rather than
    // parent; parent is still passed so the root's layout attributes become LayoutParams of
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_power_bank_check_mvi, parent, false);
    // Attaching is done here by hand; with attachToParent true the parent must not be null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order that differs from the field order, and the first missing
   * one is the one reported; if both the first button and the note text are absent, the message
   * names the first button's id because it is checked second.
   */
  @NonNull
  public static FragmentPowerBankCheckMviBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each break leaves this labeled block and skips the return, so control reaches the throw only
    // when a lookup came back null.
    missingId: {
      id = R.id.action_layout;
      // The cast fixes each field's type; a view with this id but another class makes bind fail
      // with ClassCastException rather than the missing-view message.
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.fragment_power_bank_check_mvi_first_button;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.fragment_power_bank_check_mvi_second_button;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.primary_layout;
      LinearLayout primaryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (primaryLayout == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.fragment_power_bank_check_mvi_details_layout;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fee_text;
      TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.fragment_power_bank_check_mvi_note_text;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.fragment_power_bank_check_mvi_price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.fragment_power_bank_check_mvi_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.fragment_power_bank_check_mvi_amount_text;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.fragment_power_bank_check_mvi_status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.fragment_power_bank_check_mvi_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ru.sytetor.android.R.id.tv_accept_terms;
      TextView tvAcceptTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTerms == null) {
        break missingId;
      }

      id = R.id.attention_include;
      // Looked up as a plain View because only its presence is checked here; the typed children
      // inside it are resolved by the nested bind call that follows.
      View attentionInclude = ViewBindings.findChildViewById(rootView, id);
      if (attentionInclude == null) {
        break missingId;
      }
      TwoBanksCheckAttentionBinding binding_attentionInclude = TwoBanksCheckAttentionBinding.bind(attentionInclude);

      // Reached only after all twenty lookups succeeded; the root itself is cast to FrameLayout
      // here, not found by id.
      return new FragmentPowerBankCheckMviBinding((FrameLayout) rootView, actionLayout,
          binding_attentionInclude, feeText, firstButton, footerLayout, infoLayout, itemsList,
          noteText, primaryLayout, priceText, secondButton, summaryLayout, titleText, toolbar,
          totalText, amountText, statusText, subtitleText, detailsLayout, tvAcceptTerms);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing required view at bind time, as a NullPointerException, rather than
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
