/*
 * Binds the activity_card_manager layout, whose root is a NestedScrollView. inflate creates the
 * views and bind finds an image, a LinearLayout, a RecyclerView, a text view and viewHead by id,
 * holding each in a final field. getRoot hands out the scroll view for use as the screen's
 * content.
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

public final class ActivityCardManagerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llAddBank;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewHead;

  private ActivityCardManagerBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llAddBank,
      @NonNull RecyclerView rvCardList, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewHead) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAddBank = llAddBank;
    this.rvCardList = rvCardList;
    this.tvTitle = tvTitle;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params; attaching is done separately so the returned
    // view is the root.
    View root = inflater.inflate(R.layout.activity_card_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardManagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Five lookups run in field order, and a break leaves id at the missing one. For example, with
    // rv_card_list absent, iv_back and ll_add_bank resolve and the exception names rv_card_list.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add_bank;
      LinearLayout llAddBank = ViewBindings.findChildViewById(rootView, id);
      if (llAddBank == null) {
        break missingId;
      }

      id = R.id.rv_card_list;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_head;
      // viewHead is typed View, so only its absence, never its class, can stop this lookup.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after all five
      // children are found.
      return new ActivityCardManagerBinding((NestedScrollView) rootView, ivBack, llAddBank,
          rvCardList, tvTitle, viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
