/*
 * Holds typed references to one image view and nine text views inside a row inflated from
 * R.layout.adapter_order, so callers can reach them without repeated lookups. Both inflate
 * overloads end in bind, which resolves every child id once. bind either returns a fully populated
 * instance or throws, naming the first id it could not find. Apart from these final references,
 * fixed at construction, the instance keeps no state.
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

/**
 * 订单列表item
 */
public final class AdapterOrderBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot. bind casts the root to
   * ConstraintLayout, so a layout whose root is another type fails with ClassCastException before
   * any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoodsPic;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsSpec;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTotalNum;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that no
   * argument is null.
   */
  private AdapterOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoodsPic, @NonNull AppCompatTextView tvCost,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsSpec, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTotalNum) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.tvCost = tvCost;
    this.tvDate = tvDate;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvLeft = tvLeft;
    this.tvNum = tvNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRight = tvRight;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // taken from one; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and addView below does the attaching. If attachToParent is true with a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every lookup breaks out of this labeled block on its first null, so the code after the block
    // runs only on failure and id still holds the view that was missing. If several are missing,
    // only the earliest in this order is reported: with tv_cost present and tv_date absent, the
    // break happens while id equals R.id.tv_date.
    missingId: {
      id = R.id.iv_goods_pic;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      AppCompatImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      AppCompatTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      AppCompatTextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      return new AdapterOrderBinding((ConstraintLayout) rootView, ivGoodsPic, tvCost, tvDate,
          tvGoodsName, tvGoodsSpec, tvLeft, tvNum, tvOrderStatus, tvRight, tvTotalNum);
    }
    // getResourceName returns the full "package:id/entry" form, so a missing tv_date produces a
    // message ending in ":id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
