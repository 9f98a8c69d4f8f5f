/*
 * Binds the activity_draw_history layout, whose ConstraintLayout root holds a back image, a
 * RecyclerView, a SmartRefreshLayout, a title text and a header view. inflate builds the tree and
 * passes it to bind. bind checks the five ids in order and creates the object only when each is
 * found; otherwise it throws a NullPointerException carrying the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quadatro.blessedgoods.R;

public final class ActivityDrawHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because of the cast in bind, the layout root must be a ConstraintLayout,
   * or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvDrawHistory;

  @NonNull
  public final SmartRefreshLayout sfl;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewHeader;

  private ActivityDrawHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvDrawHistory,
      @NonNull SmartRefreshLayout sfl, @NonNull AppCompatTextView tvTitle, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvDrawHistory = rvDrawHistory;
    this.sfl = sfl;
    this.tvTitle = tvTitle;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent here only supplies layout params.
    // Attaching happens through addView when the flag is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_draw_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawHistoryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its id.
    int id;
    // The order is iv_back, rv_draw_history, sfl, tv_title, view_header. If rv_draw_history and
    // view_header are both missing, the message names rv_draw_history.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_draw_history;
      RecyclerView rvDrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawHistory == null) {
        break missingId;
      }

      id = R.id.sfl;
      SmartRefreshLayout sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point, so every field of the new binding is
      // non-null.
      return new ActivityDrawHistoryBinding((ConstraintLayout) rootView, ivBack, rvDrawHistory, sfl,
          tvTitle, viewHeader);
    }
    // id still holds the value set just before the failed lookup, since no break changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
