/*
 * Binds the activity_after_sales layout: inflate turns the layout into views and bind resolves
 * thirteen child views by id, storing each in a final public field. They are two images, two
 * LinearLayouts, two MaterialCardViews, six text views and viewHead, and the root stays private
 * behind getRoot. The lookups run in a fixed order and bind throws on the first one that finds
 * nothing, so no binding exists with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quadatro.blessedgoods.R;

public final class ActivityAfterSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGoodsPic;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llTranslateGoods;

  @NonNull
  public final MaterialCardView mcvGoods;

  @NonNull
  public final MaterialCardView mcvService;

  @NonNull
  public final AppCompatTextView tvGoodsBad;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsSpec;

  @NonNull
  public final AppCompatTextView tvGoodsTip;

  @NonNull
  public final AppCompatTextView tvPayed;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so any view class under view_head satisfies the lookup.
   */
  @NonNull
  public final View viewHead;

  private ActivityAfterSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivGoodsPic,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llTranslateGoods,
      @NonNull MaterialCardView mcvGoods, @NonNull MaterialCardView mcvService,
      @NonNull AppCompatTextView tvGoodsBad, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsSpec, @NonNull AppCompatTextView tvGoodsTip,
      @NonNull AppCompatTextView tvPayed, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewHead) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGoodsPic = ivGoodsPic;
    this.llKefu = llKefu;
    this.llTranslateGoods = llTranslateGoods;
    this.mcvGoods = mcvGoods;
    this.mcvService = mcvService;
    this.tvGoodsBad = tvGoodsBad;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvGoodsTip = tvGoodsTip;
    this.tvPayed = tvPayed;
    this.tvTitle = tvTitle;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for callers that set it as content
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false in this call so it returns the inflated root; the parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_after_sales, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so a null parent is fine unless attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSalesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends either in a return of the finished binding or in a break, so falling out of
    // it means id names the view that was not found.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns its result as the variable's type, so a view with this id but
      // another class fails with ClassCastException here rather than returning null.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      AppCompatImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_translate_goods;
      LinearLayout llTranslateGoods = ViewBindings.findChildViewById(rootView, id);
      if (llTranslateGoods == null) {
        break missingId;
      }

      id = R.id.mcv_goods;
      MaterialCardView mcvGoods = ViewBindings.findChildViewById(rootView, id);
      if (mcvGoods == null) {
        break missingId;
      }

      id = R.id.mcv_service;
      MaterialCardView mcvService = ViewBindings.findChildViewById(rootView, id);
      if (mcvService == null) {
        break missingId;
      }

      id = R.id.tv_goods_bad;
      AppCompatTextView tvGoodsBad = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsBad == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      AppCompatTextView tvGoodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_goods_tip;
      AppCompatTextView tvGoodsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTip == null) {
        break missingId;
      }

      id = R.id.tv_payed;
      AppCompatTextView tvPayed = ViewBindings.findChildViewById(rootView, id);
      if (tvPayed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ActivityAfterSalesBinding((ConstraintLayout) rootView, ivBack, ivGoodsPic, llKefu,
          llTranslateGoods, mcvGoods, mcvService, tvGoodsBad, tvGoodsName, tvGoodsSpec, tvGoodsTip,
          tvPayed, tvTitle, viewHead);
    }
    // Turns the failing id into its resource name for the message. For example, a layout lacking
    // tv_payed reports that name after the first ten lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
