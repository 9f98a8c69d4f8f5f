/*
 * Binds the product picture, the selection image, and the name and price text views of the
 * adapter_goods_collection layout to final fields. inflate turns the layout into a view tree and
 * passes its root to bind. bind finds the four children in order and returns a binding only if
 * each one exists; otherwise it throws with the id of the first one missing.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

public final class AdapterGoodsCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoodsPic;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvPrice;

  private AdapterGoodsCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoodsPic, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.ivSelect = ivSelect;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static AdapterGoodsCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed. Attaching, when asked for, is done by addView below, so bind always
    // gets the layout's root rather than parent.
    View root = inflater.inflate(R.layout.adapter_goods_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw below; when every lookup
    // succeeds, the return inside ends the method.
    missingId: {
      id = R.id.iv_goods_pic;
      AppCompatImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast to ConstraintLayout holds only if the layout's root element is one; a different
      // root type throws ClassCastException.
      return new AdapterGoodsCollectionBinding((ConstraintLayout) rootView, ivGoodsPic, ivSelect,
          tvGoodsName, tvPrice);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, such as
    // com.quadatro.blessedgoods:id/tv_price, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException at bind time, rather than as a null
    // field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
