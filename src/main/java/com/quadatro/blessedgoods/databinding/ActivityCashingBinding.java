/*
 * Binds the activity_cashing layout to seventeen typed child views plus its ConstraintLayout root.
 * inflate creates the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * finds each child by id in a fixed order and stores it in a final public field. The first missing
 * id stops bind with a NullPointerException naming that id, so a returned binding has every field
 * set. Callers use getRoot as the content view and reach the edit text, spinner, cards and other
 * children through the fields.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quadatro.blessedgoods.R;

public final class ActivityCashingBinding implements ViewBinding {
  /**
   * The layout root, kept apart from cardView even though both are ConstraintLayouts; only getRoot
   * exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by card_view, so it is a descendant and not the root view itself.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final AppCompatEditText etCashNumber;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBankLogo;

  @NonNull
  public final LinearLayout llAccountManage;

  @NonNull
  public final LinearLayout llAddBank;

  @NonNull
  public final MaterialCardView mcvBankList;

  @NonNull
  public final MaterialCardView mcvInput;

  /**
   * Typed AppCompatSpinner, so the view at R.id.spinner must be that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView tvAccountDetail;

  @NonNull
  public final AppCompatTextView tvCashTip;

  @NonNull
  public final AppCompatTextView tvRmb;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTypeTitle;

  /**
   * viewDivide and viewHead are plain Views, so any view class with these ids passes the lookup.
   */
  @NonNull
  public final View viewDivide;

  @NonNull
  public final View viewHead;

  /**
   * Private: bind is the only path that builds a binding, and only after checking each view.
   */
  private ActivityCashingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull AppCompatEditText etCashNumber,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBankLogo,
      @NonNull LinearLayout llAccountManage, @NonNull LinearLayout llAddBank,
      @NonNull MaterialCardView mcvBankList, @NonNull MaterialCardView mcvInput,
      @NonNull AppCompatSpinner spinner, @NonNull AppCompatTextView tvAccountDetail,
      @NonNull AppCompatTextView tvCashTip, @NonNull AppCompatTextView tvRmb,
      @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTypeTitle, @NonNull View viewDivide, @NonNull View viewHead) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etCashNumber = etCashNumber;
    this.ivBack = ivBack;
    this.ivBankLogo = ivBankLogo;
    this.llAccountManage = llAccountManage;
    this.llAddBank = llAddBank;
    this.mcvBankList = mcvBankList;
    this.mcvInput = mcvInput;
    this.spinner = spinner;
    this.tvAccountDetail = tvAccountDetail;
    this.tvCashTip = tvCashTip;
    this.tvRmb = tvRmb;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.viewDivide = viewDivide;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root then lacks parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root, so the call returns the root; the parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_cashing, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Seventeen lookups run in field order. Each success moves on, and any null breaks to the
    // exception code with id set to that lookup.
    missingId: {
      id = R.id.card_view;
      // Each findChildViewById result is cast to the local's type, so a wrong view class throws
      // ClassCastException instead of breaking out.
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_cash_number;
      AppCompatEditText etCashNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCashNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bank_logo;
      AppCompatImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.ll_account_manage;
      LinearLayout llAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (llAccountManage == null) {
        break missingId;
      }

      id = R.id.ll_add_bank;
      LinearLayout llAddBank = ViewBindings.findChildViewById(rootView, id);
      if (llAddBank == null) {
        break missingId;
      }

      id = R.id.mcv_bank_list;
      MaterialCardView mcvBankList = ViewBindings.findChildViewById(rootView, id);
      if (mcvBankList == null) {
        break missingId;
      }

      id = R.id.mcv_input;
      MaterialCardView mcvInput = ViewBindings.findChildViewById(rootView, id);
      if (mcvInput == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_account_detail;
      AppCompatTextView tvAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetail == null) {
        break missingId;
      }

      id = R.id.tv_cash_tip;
      AppCompatTextView tvCashTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCashTip == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      AppCompatTextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      AppCompatTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.view_head;
      // viewHead is the last lookup; only when it resolves does control reach the constructor.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now; a root of another class throws
      // ClassCastException.
      return new ActivityCashingBinding((ConstraintLayout) rootView, cardView, etCashNumber, ivBack,
          ivBankLogo, llAccountManage, llAddBank, mcvBankList, mcvInput, spinner, tvAccountDetail,
          tvCashTip, tvRmb, tvSubmit, tvTitle, tvTypeTitle, viewDivide, viewHead);
    }
    // id still holds the failed lookup. For example, if every view up to tv_rmb exists but
    // tv_submit does not, the message is the fixed prefix followed by the resource name of
    // tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
