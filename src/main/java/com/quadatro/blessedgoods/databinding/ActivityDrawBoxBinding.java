/*
 * Wraps the views of the activity_draw_box layout in one object whose public fields give typed
 * access to each child, with the NestedScrollView root returned by getRoot. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up every required child by id in a fixed
 * order and calls the private constructor only after all seventeen are found. The first lookup
 * that returns null ends the search, and bind throws a NullPointerException naming that id, so a
 * caller never receives a binding with a null field. Every field is final and set exactly once, so
 * nothing changes after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;
import com.quadatro.blessedgoods.widgets.BoxView;

public final class ActivityDrawBoxBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as NestedScrollView because bind
   * casts the supplied root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public view field here, this is set once by the constructor to a view that bind has
   * already checked for null, so callers can use it without a null test.
   */
  @NonNull
  public final BoxView boxView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llLastNum;

  @NonNull
  public final RecyclerView rvBoxProduct;

  @NonNull
  public final AppCompatTextView tvCollectionNum;

  @NonNull
  public final AppCompatTextView tvCountDesc;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvDrawBox;

  @NonNull
  public final AppCompatTextView tvDrawHistory;

  @NonNull
  public final AppCompatTextView tvGoodsTitle;

  @NonNull
  public final AppCompatTextView tvLastBoxNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTodayNum;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBgDrawBtn;

  @NonNull
  public final View viewDrawBox;

  @NonNull
  public final View viewHead;

  /**
   * Private so that instances come only from bind, which guarantees that each argument is
   * non-null; the constructor stores them without checking.
   */
  private ActivityDrawBoxBinding(@NonNull NestedScrollView rootView, @NonNull BoxView boxView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llLastNum,
      @NonNull RecyclerView rvBoxProduct, @NonNull AppCompatTextView tvCollectionNum,
      @NonNull AppCompatTextView tvCountDesc, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvDrawBox, @NonNull AppCompatTextView tvDrawHistory,
      @NonNull AppCompatTextView tvGoodsTitle, @NonNull AppCompatTextView tvLastBoxNum,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTodayNum, @NonNull View viewBg,
      @NonNull View viewBgDrawBtn, @NonNull View viewDrawBox, @NonNull View viewHead) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.ivBack = ivBack;
    this.llLastNum = llLastNum;
    this.rvBoxProduct = rvBoxProduct;
    this.tvCollectionNum = tvCollectionNum;
    this.tvCountDesc = tvCountDesc;
    this.tvCountDown = tvCountDown;
    this.tvDrawBox = tvDrawBox;
    this.tvDrawHistory = tvDrawHistory;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvLastBoxNum = tvLastBoxNum;
    this.tvTitle = tvTitle;
    this.tvTodayNum = tvTodayNum;
    this.viewBg = viewBg;
    this.viewBgDrawBtn = viewBgDrawBtn;
    this.viewDrawBox = viewDrawBox;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and gets no layout params from a
    // container; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets the inflater build layout params from it, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_draw_box, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly; with a null
    // parent this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDrawBoxBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      // The checks run in alphabetical order of id. If both tv_title and view_head are absent,
      // only tv_title is named, because the break happens there first.
      id = R.id.box_view;
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // assignment to id just before it is what the error path reads later.
      BoxView boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_last_num;
      LinearLayout llLastNum = ViewBindings.findChildViewById(rootView, id);
      if (llLastNum == null) {
        break missingId;
      }

      id = R.id.rv_box_product;
      RecyclerView rvBoxProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvBoxProduct == null) {
        break missingId;
      }

      id = R.id.tv_collection_num;
      AppCompatTextView tvCollectionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionNum == null) {
        break missingId;
      }

      id = R.id.tv_count_desc;
      AppCompatTextView tvCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_draw_box;
      AppCompatTextView tvDrawBox = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawBox == null) {
        break missingId;
      }

      id = R.id.tv_draw_history;
      AppCompatTextView tvDrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawHistory == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      AppCompatTextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_box_num;
      AppCompatTextView tvLastBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBoxNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_num;
      AppCompatTextView tvTodayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNum == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_draw_btn;
      View viewBgDrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBgDrawBtn == null) {
        break missingId;
      }

      id = R.id.view_draw_box;
      View viewDrawBox = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawBox == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a NestedScrollView,
      // even when all seventeen children are present.
      return new ActivityDrawBoxBinding((NestedScrollView) rootView, boxView, ivBack, llLastNum,
          rvBoxProduct, tvCollectionNum, tvCountDesc, tvCountDown, tvDrawBox, tvDrawHistory,
          tvGoodsTitle, tvLastBoxNum, tvTitle, tvTodayNum, viewBg, viewBgDrawBtn, viewDrawBox,
          viewHead);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.quadatro.blessedgoods:id/box_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the first id whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
