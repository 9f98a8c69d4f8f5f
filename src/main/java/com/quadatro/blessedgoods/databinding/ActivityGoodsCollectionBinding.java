/*
 * Wraps the inflated activity_goods_collection layout, holding its ConstraintLayout root and nine
 * child views as final fields. Both inflate overloads end in bind, which looks up each child by
 * its R.id in a fixed order and calls the private constructor only when all nine are found. If any
 * child is absent, a NullPointerException names the first missing ID. The fields are set once and
 * never reassigned.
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
 * Instances exist only through bind, since the constructor is private.
 */
public final class ActivityGoodsCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivControFlag;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewHead;

  /**
   * Arguments are positional and four share the AppCompatTextView type, so the call in bind must
   * keep this exact order; swapping two of them would still compile.
   */
  private ActivityGoodsCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivControFlag,
      @NonNull LinearLayout llAllSelect, @NonNull RecyclerView rvGoods,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewHead) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivControFlag = ivControFlag;
    this.llAllSelect = llAllSelect;
    this.rvGoods = rvGoods;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout_ attributes
    // on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent; the parent
    // is still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_goods_collection, parent, false);
    if (attachToParent) {
      // This runs before bind, so if bind then throws, the root is already in parent; a null
      // parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Example: if tv_cancel and tv_title are both absent, the break at tv_cancel fires first and
    // that ID is the one reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_contro_flag;
      AppCompatImageView ivControFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivControFlag == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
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

      // The cast happens only after every lookup has succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityGoodsCollectionBinding((ConstraintLayout) rootView, ivBack, ivControFlag,
          llAllSelect, rvGoods, tvCancel, tvConfirm, tvEdit, tvTitle, viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
