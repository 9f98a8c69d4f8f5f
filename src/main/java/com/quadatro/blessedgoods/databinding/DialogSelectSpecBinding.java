/*
 * Gives typed access to the fourteen child views of the dialog_select_spec layout so callers avoid
 * repeated findViewById calls. Both inflate overloads create the layout and pass its root to bind,
 * and a caller holding an already inflated root can call bind directly. bind resolves every child
 * in a fixed order and builds the holder only when all of them exist. The holder's fields are
 * final, and getRoot returns the ConstraintLayout root.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

public final class DialogSelectSpecBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to ConstraintLayout, and callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditAdd;

  @NonNull
  public final AppCompatImageView ivEditSubtract;

  @NonNull
  public final AppCompatImageView ivSpec;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvAddCart;

  @NonNull
  public final AppCompatTextView tvBuy;

  /**
   * This field is declared as a plain TextView rather than AppCompatTextView, so bind accepts any
   * TextView subclass carrying the tv_edit_buy_number ID.
   */
  @NonNull
  public final TextView tvEditBuyNumber;

  @NonNull
  public final AppCompatTextView tvNumTitle;

  @NonNull
  public final AppCompatTextView tvSpecNum;

  @NonNull
  public final AppCompatTextView tvSpecPrice;

  @NonNull
  public final AppCompatTextView tvTipsTitle;

  @NonNull
  public final AppCompatTextView tvTitleSpec;

  /**
   * The constructor is private, so an instance can only come from bind, which passes in non-null
   * views only.
   */
  private DialogSelectSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEditAdd, @NonNull AppCompatImageView ivEditSubtract,
      @NonNull AppCompatImageView ivSpec, @NonNull LinearLayout llBtns,
      @NonNull LinearLayout llNum, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvAddCart, @NonNull AppCompatTextView tvBuy,
      @NonNull TextView tvEditBuyNumber, @NonNull AppCompatTextView tvNumTitle,
      @NonNull AppCompatTextView tvSpecNum, @NonNull AppCompatTextView tvSpecPrice,
      @NonNull AppCompatTextView tvTipsTitle, @NonNull AppCompatTextView tvTitleSpec) {
    this.rootView = rootView;
    this.ivEditAdd = ivEditAdd;
    this.ivEditSubtract = ivEditSubtract;
    this.ivSpec = ivSpec;
    this.llBtns = llBtns;
    this.llNum = llNum;
    this.rvList = rvList;
    this.tvAddCart = tvAddCart;
    this.tvBuy = tvBuy;
    this.tvEditBuyNumber = tvEditBuyNumber;
    this.tvNumTitle = tvNumTitle;
    this.tvSpecNum = tvSpecNum;
    this.tvSpecPrice = tvSpecPrice;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTitleSpec = tvTitleSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent, so layout_ attributes on the root element produce no
   * layout params and the view is not attached. The caller must place getRoot into a hierarchy.
   */
  @NonNull
  public static DialogSelectSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can build layout params from parent
    // without adding the view to it. The returned view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.dialog_select_spec, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of dialog_select_spec, and the children are
   * searched for beneath it. A root of any other class fails the final cast with
   * ClassCastException.
   */
  @NonNull
  public static DialogSelectSpecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id naming the child
    // that failed. For example, if iv_edit_add and iv_edit_subtract are found but iv_spec is not,
    // id equals R.id.iv_spec at the throw below.
    missingId: {
      id = R.id.iv_edit_add;
      // A null result means no descendant has this ID. A view that has the ID but is of another
      // class fails this assignment with ClassCastException instead of breaking out.
      AppCompatImageView ivEditAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAdd == null) {
        break missingId;
      }

      id = R.id.iv_edit_subtract;
      AppCompatImageView ivEditSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivEditSubtract == null) {
        break missingId;
      }

      id = R.id.iv_spec;
      AppCompatImageView ivSpec = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      AppCompatTextView tvAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_edit_buy_number;
      TextView tvEditBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      AppCompatTextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_spec_num;
      AppCompatTextView tvSpecNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecNum == null) {
        break missingId;
      }

      id = R.id.tv_spec_price;
      AppCompatTextView tvSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      AppCompatTextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_spec;
      AppCompatTextView tvTitleSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpec == null) {
        break missingId;
      }

      return new DialogSelectSpecBinding((ConstraintLayout) rootView, ivEditAdd, ivEditSubtract,
          ivSpec, llBtns, llNum, rvList, tvAddCart, tvBuy, tvEditBuyNumber, tvNumTitle, tvSpecNum,
          tvSpecPrice, tvTipsTitle, tvTitleSpec);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, so a
    // layout missing a child fails at binding time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
