/*
 * Wraps an inflated activity_income_list_detail layout in an object whose fields point straight at
 * its month text, filter text, list and refresh container. Either inflate overload builds the view
 * tree and hands the root to bind. bind looks up each required view by id in a fixed order and
 * creates the binding only when all of them are found; otherwise it throws, naming the first id
 * that has no view.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quadatro.blessedgoods.R;

/**
 * Binding for R.layout.activity_income_list_detail: the month title, the filter text and the
 * refreshable list of one month's income.
 */
public final class ActivityIncomeListDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so the root is reached only through that typed getter.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvSelect;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already passed a null check.
   */
  private ActivityIncomeListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDetail, @NonNull SmartRefreshLayout srl,
      @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvSelect) {
    this.rootView = rootView;
    this.rvDetail = rvDetail;
    this.srl = srl;
    this.tvMonth = tvMonth;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent supplies only layout params and attaching
    // happens below through addView. Passing attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_income_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeListDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_detail;
      // The cast to RecyclerView happens on assignment, so a view with this id but of another type
      // throws ClassCastException rather than the missing-view error.
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new ActivityIncomeListDetailBinding((LinearLayout) rootView, rvDetail, srl, tvMonth,
          tvSelect);
    }
    // getResourceName gives the full name. For example, if rv_detail and srl are found but
    // tv_month is not, the message ends in com.quadatro.blessedgoods:id/tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
