/*
 * Wraps the user-info layout so its root and five required child views are reached as typed
 * fields. Both inflate overloads inflate the layout without attaching it, optionally add the root
 * to the parent themselves, and pass it to bind. bind either returns a binding whose fields are
 * fixed once by the private constructor, or throws with the resource name of the first view it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.activity_user_info: the avatar, the nickname field and three clickable
 * views, all required under a LinearLayout root.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvUpdateAvatar;

  /**
   * Reached only from bind, after every lookup returned a non-null view, so each field holds the
   * view found under that root.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull AppCompatEditText etNickname,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvUpdateAvatar) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.etNickname = etNickname;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.tvUpdateAvatar = tvUpdateAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params here; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its id.
    int id;
    // The first lookup that finds nothing breaks out with its id still in id.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, only the earliest
      // one in the order is reported.
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      AppCompatEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_update_avatar;
      AppCompatTextView tvUpdateAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAvatar == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, civAvatar, etNickname, ivBack,
          tvSave, tvUpdateAvatar);
    }
    // getResourceName turns the numeric id into its full name, for example
    // com.quadatro.blessedgoods:id/tv_save when the save text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
