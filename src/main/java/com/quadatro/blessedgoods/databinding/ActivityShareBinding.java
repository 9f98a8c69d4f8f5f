/*
 * Backs the share screen with a holder for its poster container, two images and four text views.
 * inflate produces the activity_share tree and calls bind. bind looks up the seven ids one by one,
 * remembering the current id so that a failed lookup can be named in the thrown
 * NullPointerException. A successful bind casts the root to LinearLayout and stores every view in
 * a final field. No partial binding is possible, because the instance is created only at the end
 * of the labelled block.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

/**
 * Holds the seven required child views of R.layout.activity_share under a LinearLayout root.
 * clPoster is the poster area that is drawn into a bitmap when the poster is saved.
 */
public final class ActivityShareBinding implements ViewBinding {
  /**
   * Not public; the root is exposed through getRoot, which overrides the ViewBinding method with
   * the narrower LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPoster;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShareCode;

  @NonNull
  public final AppCompatTextView tvCopyLink;

  @NonNull
  public final AppCompatTextView tvDefaultLink;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvShareCode;

  /**
   * Each parameter is already non-null when bind calls this, so no checks are repeated here.
   */
  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clPoster,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShareCode,
      @NonNull AppCompatTextView tvCopyLink, @NonNull AppCompatTextView tvDefaultLink,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvShareCode) {
    this.rootView = rootView;
    this.clPoster = clPoster;
    this.ivBack = ivBack;
    this.ivShareCode = ivShareCode;
    this.tvCopyLink = tvCopyLink;
    this.tvDefaultLink = tvDefaultLink;
    this.tvSave = tvSave;
    this.tvShareCode = tvShareCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the returned root carries no layout params
    // built from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root's layout_ attributes resolve
    // against that parent while leaving the root detached.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its id.
    int id;
    // On a break, id is the first missing id in the order cl_poster, iv_back, iv_share_code,
    // tv_copy_link, tv_default_link, tv_save, tv_share_code.
    missingId: {
      id = R.id.cl_poster;
      // The assignment casts to ConstraintLayout, so a cl_poster view of another kind throws
      // ClassCastException here rather than being treated as missing.
      ConstraintLayout clPoster = ViewBindings.findChildViewById(rootView, id);
      if (clPoster == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share_code;
      // ivShareCode and tvShareCode have different ids and types, so each is checked and reported
      // on its own.
      AppCompatImageView ivShareCode = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCode == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      AppCompatTextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_default_link;
      AppCompatTextView tvDefaultLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLink == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share_code;
      AppCompatTextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new ActivityShareBinding((LinearLayout) rootView, clPoster, ivBack, ivShareCode,
          tvCopyLink, tvDefaultLink, tvSave, tvShareCode);
    }
    // The name is looked up only on the failure path. For instance, a missing tv_save after the
    // first five views are found gives a message ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
