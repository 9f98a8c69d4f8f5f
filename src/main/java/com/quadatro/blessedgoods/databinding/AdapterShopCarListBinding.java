/*
 * Wraps a FrameLayout row inflated from R.layout.adapter_shop_car_list and exposes thirteen typed
 * child views: three containers, four image views and six text views. inflate creates the view
 * tree and hands it to bind. bind looks up each child by id in a fixed order and builds the
 * instance through the private constructor, or throws NullPointerException naming the first id
 * that is absent. The fields are final and set once, so one instance always points at the same
 * views for its whole life.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

/**
 * 购物车商品item
 */
public final class AdapterShopCarListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. Because bind casts it, the layout's top element must be a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view registered under R.id.frameLayout is a LinearLayoutCompat, not a FrameLayout; in this
   * binding only rootView has the FrameLayout type.
   */
  @NonNull
  public final LinearLayoutCompat frameLayout;

  /**
   * A ConstraintLayout nested below the root. bind looks it up like any leaf view, so the layout
   * must give it the item_view id, or binding fails.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final AppCompatImageView ivEditAdd;

  @NonNull
  public final AppCompatImageView ivEditSubtract;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final AppCompatTextView orderState;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Declared as TextView, so the layout may use TextView or any subclass here. By contrast, the
   * image fields above accept only AppCompatImageView or its subclasses.
   */
  @NonNull
  public final TextView tvEditBuyNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvPriceValue;

  @NonNull
  public final TextView tvScale;

  /**
   * Private; instances come only from bind. Several parameters share a type: four are
   * AppCompatImageView and three are TextView. Position alone keeps them apart, so a swapped
   * argument would still compile.
   */
  private AdapterShopCarListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat frameLayout, @NonNull ConstraintLayout itemView,
      @NonNull AppCompatImageView ivEditAdd, @NonNull AppCompatImageView ivEditSubtract,
      @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatImageView ivSelect,
      @NonNull LinearLayout llNum, @NonNull AppCompatTextView orderState,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvEditBuyNumber,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvPriceValue,
      @NonNull TextView tvScale) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.itemView = itemView;
    this.ivEditAdd = ivEditAdd;
    this.ivEditSubtract = ivEditSubtract;
    this.ivPhoto = ivPhoto;
    this.ivSelect = ivSelect;
    this.llNum = llNum;
    this.orderState = orderState;
    this.relativeLayout = relativeLayout;
    this.tvEditBuyNumber = tvEditBuyNumber;
    this.tvName = tvName;
    this.tvPriceValue = tvPriceValue;
    this.tvScale = tvScale;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then attaches with addView when requested. attachToParent
    // true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_shop_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopCarListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each check leaves this labeled block on the first missing view, skipping the later lookups.
    // Code after the block is reached only on failure, with id naming that view.
    missingId: {
      id = R.id.frameLayout;
      // findChildViewById is generic, so the result is cast to the declared local type. A view of
      // an incompatible class under this id fails with ClassCastException here rather than
      // returning null.
      LinearLayoutCompat frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.item_view;
      ConstraintLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_edit_add;
      AppCompatImageView ivEditAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAdd == null) {
        break missingId;
      }

      id = R.id.iv_edit_subtract;
      AppCompatImageView ivEditSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivEditSubtract == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.order_state;
      AppCompatTextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit_buy_number;
      TextView tvEditBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      AppCompatTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Swapping two
      // views of the same type, such as ivEditAdd and ivEditSubtract, would bind the wrong widget
      // without any error.
      return new AdapterShopCarListBinding((FrameLayout) rootView, frameLayout, itemView, ivEditAdd,
          ivEditSubtract, ivPhoto, ivSelect, llNum, orderState, relativeLayout, tvEditBuyNumber,
          tvName, tvPriceValue, tvScale);
    }
    // Turns the numeric id into its resource name so the exception message is readable, e.g. one
    // ending in ":id/tv_scale".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
