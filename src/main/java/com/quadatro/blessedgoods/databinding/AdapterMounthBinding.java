/*
 * Binds the adapter_mounth layout: a ConstraintLayout holding a date text view and an image view
 * found under the id tv_right. inflate builds the tree from the layout and passes the root to
 * bind. bind checks both children and stores them, or throws for the first one absent.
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

public final class AdapterMounthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Typed as AppCompatImageView, the type bind looks it up as, so it offers no text-setting
   * methods.
   */
  @NonNull
  public final AppCompatImageView tvRight;

  private AdapterMounthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatImageView tvRight) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMounthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMounthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, which bind and its cast
    // need; parent only lends layout params.
    View root = inflater.inflate(R.layout.adapter_mounth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMounthBinding bind(@NonNull View rootView) {
    int id;
    // If tv_date is missing, the block breaks before tv_right is searched, so the message names
    // tv_date.
    missingId: {
      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatImageView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new AdapterMounthBinding((ConstraintLayout) rootView, tvDate, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
