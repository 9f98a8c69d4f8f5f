/*
 * Binds the activity_exchange_goods layout: a ConstraintLayout root with two edit fields, two
 * images, a LinearLayout and several text and plain views. A caller either inflates the layout
 * through inflate or already has a view tree, and in both cases it ends in bind. bind resolves the
 * ten children in order and passes them to the private constructor. A single missing child aborts
 * the whole binding with a NullPointerException naming its id, so either every field is usable or
 * no object exists.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

public final class ActivityExchangeGoodsBinding implements ViewBinding {
  /**
   * The top view returned by getRoot. bind casts to ConstraintLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both edit fields are plain references; the binding keeps no text of its own, and input is read
   * from the views by whoever holds the binding.
   */
  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final LinearLayout llSelectPic;

  @NonNull
  public final AppCompatTextView tvContactTitle;

  @NonNull
  public final AppCompatTextView tvDescTip;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewHead;

  /**
   * Callers cannot reach this constructor, which leaves bind as the only path and keeps the
   * non-null guarantee on all ten fields.
   */
  private ActivityExchangeGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etReason,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPic,
      @NonNull LinearLayout llSelectPic, @NonNull AppCompatTextView tvContactTitle,
      @NonNull AppCompatTextView tvDescTip, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewHead) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etReason = etReason;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.llSelectPic = llSelectPic;
    this.tvContactTitle = tvContactTitle;
    this.tvDescTip = tvDescTip;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, nothing is attached, and no layout params come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater itself never attaches; parent only informs the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_exchange_goods, parent, false);
    if (attachToParent) {
      // This is the only place the root joins parent. A true flag with a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeGoodsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its id.
    int id;
    // et_phone is checked first, so a layout missing both et_phone and tv_submit reports et_phone.
    missingId: {
      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_reason;
      AppCompatEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_select_pic;
      LinearLayout llSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPic == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      AppCompatTextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_tip;
      AppCompatTextView tvDescTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTip == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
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

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even after
      // all ten lookups succeed.
      return new ActivityExchangeGoodsBinding((ConstraintLayout) rootView, etPhone, etReason,
          ivBack, ivPic, llSelectPic, tvContactTitle, tvDescTip, tvSubmit, tvTitle, viewHead);
    }
    // getResourceName yields the full name for the message, such as
    // "com.quadatro.blessedgoods:id/et_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
