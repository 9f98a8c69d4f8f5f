/*
 * Wraps the inflated activity_income_detail layout, holding its ConstraintLayout root and twelve
 * child views as final fields, among them the RecyclerView rvDetail and several text views. Both
 * inflate overloads lead to bind, which resolves each child by R.id in declaration order and
 * builds the object only when all twelve exist. Otherwise the first missing ID ends in a
 * NullPointerException.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

/**
 * Fields are public and final: callers read them directly but cannot replace them after bind.
 */
public final class ActivityIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceTip;

  @NonNull
  public final AppCompatTextView tvBoxCoupon;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvJifen;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * viewContent and viewHead are held as plain View, so View methods are all they offer without a
   * cast.
   */
  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewHead;

  /**
   * Order matters: seven parameters are AppCompatTextView, so bind must pass them in exactly this
   * sequence or the wrong widgets end up in the fields.
   */
  private ActivityIncomeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llAccount,
      @NonNull RecyclerView rvDetail, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvBalanceTip, @NonNull AppCompatTextView tvBoxCoupon,
      @NonNull AppCompatTextView tvCoupon, @NonNull AppCompatTextView tvJifen,
      @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewContent, @NonNull View viewHead) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAccount = llAccount;
    this.rvDetail = rvDetail;
    this.tvBalance = tvBalance;
    this.tvBalanceTip = tvBalanceTip;
    this.tvBoxCoupon = tvBoxCoupon;
    this.tvCoupon = tvCoupon;
    this.tvJifen = tvJifen;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not converted into LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects; the
    // parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_income_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, and the root is added before bind
      // runs, so a failing bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // R.id.iv_back, R.id.tv_title and R.id.view_head are the same constants the collection
      // binding uses, so only the search being limited to the views under rootView keeps these
      // lookups to this layout.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_tip;
      AppCompatTextView tvBalanceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTip == null) {
        break missingId;
      }

      id = R.id.tv_box_coupon;
      AppCompatTextView tvBoxCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      AppCompatTextView tvJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvJifen == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twelve lookups, so a root of another type
      // fails with ClassCastException instead of the missing-ID message.
      return new ActivityIncomeDetailBinding((ConstraintLayout) rootView, ivBack, llAccount,
          rvDetail, tvBalance, tvBalanceTip, tvBoxCoupon, tvCoupon, tvJifen, tvMonth, tvTitle,
          viewContent, viewHead);
    }
    // The name is in "package:id/name" form, for example "com.quadatro.blessedgoods:id/view_head".
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads return bind's result directly, so this NullPointerException
    // propagates out of inflate too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
