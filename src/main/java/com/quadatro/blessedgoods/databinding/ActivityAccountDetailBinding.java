/*
 * Holds typed references to the views of the account detail layout: a ConstraintLayout root plus
 * eight children, among them two spinners, a SmartRefreshLayout and a RecyclerView. Both inflate
 * methods create the layout and pass its root to bind. bind looks up every child by id and builds
 * an instance only when all eight are found; if any is missing it throws, so no partly filled
 * binding can exist.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quadatro.blessedgoods.R;

/**
 * A view binding for the layout R.layout.activity_account_detail. Use this class to access
 * widgets defined in the layout in a type-safe manner.
 */
public final class ActivityAccountDetailBinding implements ViewBinding {
  /**
   * Root passed to bind. It is private and final, so callers can only read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llDateSelect;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final AppCompatSpinner spinnerMonth;

  @NonNull
  public final AppCompatSpinner spinnerYear;

  @NonNull
  public final SmartRefreshLayout srlDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewHead;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after each view
   * has been found non-null.
   */
  private ActivityAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llDateSelect,
      @NonNull RecyclerView rvDetail, @NonNull AppCompatSpinner spinnerMonth,
      @NonNull AppCompatSpinner spinnerYear, @NonNull SmartRefreshLayout srlDetail,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewHead) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDateSelect = llDateSelect;
    this.rvDetail = rvDetail;
    this.spinnerMonth = spinnerMonth;
    this.spinnerYear = spinnerYear;
    this.srlDetail = srlDetail;
    this.tvTitle = tvTitle;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attachment is
    // forced off because attaching here would make inflate return the parent instead of the
    // layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each break skips the return and drops to the throw with id still set to the lookup that
    // failed. Example: if rv_detail is absent, the first two lookups succeed, id is R.id.rv_detail
    // at the break, and the message names that view.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_date_select;
      LinearLayout llDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (llDateSelect == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.spinner_month;
      AppCompatSpinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      AppCompatSpinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.srl_detail;
      SmartRefreshLayout srlDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlDetail == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException even after all children are found.
      return new ActivityAccountDetailBinding((ConstraintLayout) rootView, ivBack, llDateSelect,
          rvDetail, spinnerMonth, spinnerYear, srlDetail, tvTitle, viewHead);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
