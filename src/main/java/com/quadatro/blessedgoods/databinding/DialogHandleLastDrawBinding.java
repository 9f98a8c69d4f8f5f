/*
 * Binds the dialog_handle_last_draw layout, rooted in a ConstraintLayout, to one image view and
 * four text views held in final public fields. Instances come only from bind, which inflate calls
 * after creating the tree. bind checks the five ids in the order image, left, right, tips, title
 * and throws on the first missing one. A caller therefore gets either every reference non-null or
 * no binding at all.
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

public final class DialogHandleLastDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBox;

  @NonNull
  public final AppCompatTextView tvSelectLeft;

  @NonNull
  public final AppCompatTextView tvSelectRight;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private DialogHandleLastDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBox, @NonNull AppCompatTextView tvSelectLeft,
      @NonNull AppCompatTextView tvSelectRight, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBox = ivBox;
    this.tvSelectLeft = tvSelectLeft;
    this.tvSelectRight = tvSelectRight;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override: the stored ConstraintLayout comes back with its own type.
    return rootView;
  }

  @NonNull
  public static DialogHandleLastDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandleLastDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so this call returns the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_handle_last_draw, parent, false);
    // A true flag here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandleLastDrawBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was null.
      id = R.id.iv_box;
      AppCompatImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.tv_select_left;
      AppCompatTextView tvSelectLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLeft == null) {
        break missingId;
      }

      id = R.id.tv_select_right;
      AppCompatTextView tvSelectRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRight == null) {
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

      // The root cast runs only after all five lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new DialogHandleLastDrawBinding((ConstraintLayout) rootView, ivBox, tvSelectLeft,
          tvSelectRight, tvTips, tvTitle);
    }
    // The message carries the full resource name, for example
    // "com.quadatro.blessedgoods:id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
