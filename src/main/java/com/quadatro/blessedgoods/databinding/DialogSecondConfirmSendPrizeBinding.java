/*
 * Binds the dialog_second_confirm_send_prize layout, rooted in a ConstraintLayout, to six required
 * text views and nothing else. inflate builds the tree and hands it to bind. bind resolves
 * tv_address, tv_address_tips, tv_content, tv_left, tv_right and tv_title in that order and throws
 * for the first one absent. Otherwise it returns an instance whose final fields keep those same
 * views for its lifetime.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

/**
 * Every child field is an AppCompatTextView, so text can be set on any of them without a cast.
 */
public final class DialogSecondConfirmSendPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTips;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Plain assignment with no checks; bind is the only caller and supplies non-null views.
   */
  private DialogSecondConfirmSendPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddressTips,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAddressTips = tvAddressTips;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout rather than View.
    return rootView;
  }

  @NonNull
  public static DialogSecondConfirmSendPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecondConfirmSendPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_second_confirm_send_prize, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to the parent stays in it.
    return bind(root);
  }

  @NonNull
  public static DialogSecondConfirmSendPrizeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the id that failed.
      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_tips;
      AppCompatTextView tvAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTips == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed; a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new DialogSecondConfirmSendPrizeBinding((ConstraintLayout) rootView, tvAddress,
          tvAddressTips, tvContent, tvLeft, tvRight, tvTitle);
    }
    // For example, "com.quadatro.blessedgoods:id/tv_left" if that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
