/*
 * Wraps the inflated dialog_draw_box_confirm layout in an object that holds a typed, non-null
 * reference to each of its eighteen required child views plus the ConstraintLayout root. Callers
 * either use an inflate overload, which creates the view tree and hands it to bind, or call bind
 * directly on a tree they already have. bind looks up every child by id in a fixed order and
 * throws at the first one it cannot find. Otherwise it builds the instance through the private
 * constructor, so no half-filled binding is returned.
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
 * The class is final and its constructor private, so bind is the only path to an instance. Its
 * fields are final and set once, so a binding keeps the same views for its lifetime.
 */
public final class DialogDrawBoxConfirmBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCouponCost;

  @NonNull
  public final AppCompatTextView tvCouponLast;

  @NonNull
  public final AppCompatTextView tvCouponNum;

  @NonNull
  public final AppCompatTextView tvGoDraw;

  @NonNull
  public final AppCompatTextView tvMoneyLast;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitleBalance;

  @NonNull
  public final AppCompatTextView tvTitleCoupon;

  @NonNull
  public final AppCompatTextView tvTitleLast;

  @NonNull
  public final AppCompatTextView tvTitleTotal;

  /**
   * Typed as plain View, so only View methods are available on the three line fields without a
   * cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Only stores references and does no checks of its own; it relies on bind having confirmed that
   * every argument is non-null.
   */
  private DialogDrawBoxConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvCouponCost, @NonNull AppCompatTextView tvCouponLast,
      @NonNull AppCompatTextView tvCouponNum, @NonNull AppCompatTextView tvGoDraw,
      @NonNull AppCompatTextView tvMoneyLast, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitleBalance,
      @NonNull AppCompatTextView tvTitleCoupon, @NonNull AppCompatTextView tvTitleLast,
      @NonNull AppCompatTextView tvTitleTotal, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvBalance = tvBalance;
    this.tvCouponCost = tvCouponCost;
    this.tvCouponLast = tvCouponLast;
    this.tvCouponNum = tvCouponNum;
    this.tvGoDraw = tvGoDraw;
    this.tvMoneyLast = tvMoneyLast;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.tvTitleBalance = tvTitleBalance;
    this.tvTitleCoupon = tvTitleCoupon;
    this.tvTitleLast = tvTitleLast;
    this.tvTitleTotal = tvTitleTotal;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Returns the same stored root on every call, typed as ConstraintLayout rather than the View
   * that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static DialogDrawBoxConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrawBoxConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attach is left
    // false because inflating with attach set to true returns the parent rather than the new root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_draw_box_confirm, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to the parent stays added.
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the views below rootView.
   * Each found view is assigned to a local of its declared type, so a view of the wrong class
   * under a matching id fails with ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public static DialogDrawBoxConfirmBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id whose lookup
      // just returned null.
      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coupon_cost;
      AppCompatTextView tvCouponCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCost == null) {
        break missingId;
      }

      id = R.id.tv_coupon_last;
      AppCompatTextView tvCouponLast = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLast == null) {
        break missingId;
      }

      id = R.id.tv_coupon_num;
      AppCompatTextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_go_draw;
      AppCompatTextView tvGoDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDraw == null) {
        break missingId;
      }

      id = R.id.tv_money_last;
      AppCompatTextView tvMoneyLast = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyLast == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title_balance;
      AppCompatTextView tvTitleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBalance == null) {
        break missingId;
      }

      id = R.id.tv_title_coupon;
      AppCompatTextView tvTitleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCoupon == null) {
        break missingId;
      }

      id = R.id.tv_title_last;
      AppCompatTextView tvTitleLast = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLast == null) {
        break missingId;
      }

      id = R.id.tv_title_total;
      AppCompatTextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups succeed. A root that is not a
      // ConstraintLayout then fails here with ClassCastException rather than with the missing-view
      // message.
      return new DialogDrawBoxConfirmBinding((ConstraintLayout) rootView, ivPic, tvBalance,
          tvCouponCost, tvCouponLast, tvCouponNum, tvGoDraw, tvMoneyLast, tvName, tvNum, tvPrice,
          tvTips, tvTitleBalance, tvTitleCoupon, tvTitleLast, tvTitleTotal, viewLine1, viewLine2,
          viewLine3);
    }
    // getResourceName gives the full name, for example "com.quadatro.blessedgoods:id/tv_balance".
    // The message therefore names the first missing view in lookup order, not every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the missing-view case surfaces as a NullPointerException, a caller that wants to
    // handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
