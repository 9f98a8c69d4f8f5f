/*
 * Ties the cart screen's layout to typed, non-null view references, inflating it or binding an
 * already inflated tree. Both inflate overloads end in bind, which looks up thirteen child views
 * by id in a fixed order and passes them, with the root cast to RelativeLayout, to the private
 * constructor. Because bind is the only caller of that constructor, any instance holds every view.
 * A missing view stops the lookup and raises an exception that names its resource.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the tree's top view through
   * the ViewBinding contract rather than through a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAllDelete;

  @NonNull
  public final AppCompatTextView tvAllPrice;

  @NonNull
  public final AppCompatTextView tvAllSelect;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvHj;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final RelativeLayout viewBottom;

  private FragmentCartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAllSelect,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvGoodsList, @NonNull TextView tvAddress,
      @NonNull AppCompatTextView tvAllDelete, @NonNull AppCompatTextView tvAllPrice,
      @NonNull AppCompatTextView tvAllSelect, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvHj, @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight,
      @NonNull RelativeLayout viewBottom) {
    this.rootView = rootView;
    this.ivAllSelect = ivAllSelect;
    this.llAddress = llAddress;
    this.llTitle = llTitle;
    this.rvGoodsList = rvGoodsList;
    this.tvAddress = tvAddress;
    this.tvAllDelete = tvAllDelete;
    this.tvAllPrice = tvAllPrice;
    this.tvAllSelect = tvAllSelect;
    this.tvConfirm = tvConfirm;
    this.tvHj = tvHj;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the interface's View return type to RelativeLayout, matching the cast in bind, so
    // callers need no cast of their own.
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no layout parameters from
    // a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout's own root rather than the parent; giving the
    // parent still lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same bind path resolves the views, so both inflate routes fail
    // the same way on a missing id.
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it just tried, so
    // the code after the block knows which view was missing without extra state.
    missingId: {
      // Lookups run in the order of these assignments; if several views are absent, only the first
      // in this order, here iv_all_select, is reported.
      id = R.id.iv_all_select;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_delete;
      AppCompatTextView tvAllDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDelete == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      AppCompatTextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      AppCompatTextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hj;
      AppCompatTextView tvHj = ViewBindings.findChildViewById(rootView, id);
      if (tvHj == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other type makes this cast throw a
      // ClassCastException even after all child views were found.
      return new FragmentCartBinding((RelativeLayout) rootView, ivAllSelect, llAddress, llTitle,
          rvGoodsList, tvAddress, tvAllDelete, tvAllPrice, tvAllSelect, tvConfirm, tvHj,
          tvTitleLeft, tvTitleRight, viewBottom);
    }
    // Reached only through a break. For example, if ll_address is absent, id was set to
    // R.id.ll_address just before the failed lookup, and getResourceName turns it into the full
    // package:id/ll_address form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
