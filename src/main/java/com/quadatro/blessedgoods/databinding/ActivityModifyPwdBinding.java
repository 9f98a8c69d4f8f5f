/*
 * Looks up the phone, picture-code and message-code input fields of the modify-password layout
 * together with the controls around them: the back and picture-code images and the next and
 * send-code texts. inflate builds the tree from activity_modify_pwd and passes its root to bind.
 * bind searches for each id from et_msg_code through tv_send_code, recording the id it is
 * currently on. If a search comes back empty, binding stops and a NullPointerException is thrown
 * with that id's resource name; only a complete set of views produces an instance.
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

/**
 * Binding for R.layout.activity_modify_pwd: three edit texts, two images and two text views, all
 * required under a LinearLayout root.
 */
public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etMsgCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPicCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPicCode;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvSendCode;

  /**
   * Takes every view as a separate argument. bind is the only caller and passes them only after
   * all seven null checks succeed.
   */
  private ActivityModifyPwdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etMsgCode, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etPicCode, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivPicCode, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvSendCode) {
    this.rootView = rootView;
    this.etMsgCode = etMsgCode;
    this.etPhone = etPhone;
    this.etPicCode = etPicCode;
    this.ivBack = ivBack;
    this.ivPicCode = ivPicCode;
    this.tvNext = tvNext;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false; the
    // root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToRoot false keeps the inflater from
    // attaching, which is left to the check below.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.et_msg_code;
      // The cast to AppCompatEditText is applied on assignment, so an et_msg_code view of another
      // type throws ClassCastException before the null check is reached.
      AppCompatEditText etMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (etMsgCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pic_code;
      AppCompatEditText etPicCode = ViewBindings.findChildViewById(rootView, id);
      if (etPicCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ivPicCode is looked up after ivBack, so if both are absent the error names iv_back.
      id = R.id.iv_pic_code;
      AppCompatImageView ivPicCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPicCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // tv_send_code is the last lookup, so it is reported only when the other six views were all
      // found.
      id = R.id.tv_send_code;
      AppCompatTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new ActivityModifyPwdBinding((LinearLayout) rootView, etMsgCode, etPhone, etPicCode,
          ivBack, ivPicCode, tvNext, tvSendCode);
    }
    // For example, with et_msg_code and et_phone present but et_pic_code absent, the break leaves
    // id at R.id.et_pic_code, and the message ends with a full name of the form
    // package:id/et_pic_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
