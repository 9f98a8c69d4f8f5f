/*
 * Wraps the dialog_send_prize layout: eight text views under a ConstraintLayout root, held in
 * final fields. Callers either inflate through one of the two overloads or hand an existing root
 * to bind. bind resolves each child by ID in declaration order, so the first missing one decides
 * the exception message.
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

public final class DialogSendPrizeBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the root passed to bind, not the parent passed to inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTip;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvModifyAddress;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is only called from bind, after every lookup has returned a non-null view.
   */
  private DialogSendPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddressTip,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvModifyAddress, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAddressTip = tvAddressTip;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvModifyAddress = tvModifyAddress;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent means root layout_ attributes yield no layout params, and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding the view happens only through the explicit addView
    // below. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search runs over rootView's descendants by ID. Passing a view that is not a
   * ConstraintLayout gets through the lookups but fails at the cast.
   */
  @NonNull
  public static DialogSendPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so on a break it holds the ID that failed. For
    // example, with tv_address, tv_address_tip, tv_content and tv_left present but
    // tv_modify_address absent, the exception names the tv_modify_address ID.
    missingId: {
      id = R.id.tv_address;
      // A view with this ID but of a type other than AppCompatTextView causes ClassCastException
      // here rather than a break.
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_tip;
      AppCompatTextView tvAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTip == null) {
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

      id = R.id.tv_modify_address;
      AppCompatTextView tvModifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyAddress == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight children have been found.
      return new DialogSendPrizeBinding((ConstraintLayout) rootView, tvAddress, tvAddressTip,
          tvContent, tvLeft, tvModifyAddress, tvRight, tvTips, tvTitle);
    }
    // The numeric ID is converted to its package:type/entry resource name so that the message
    // identifies the layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
