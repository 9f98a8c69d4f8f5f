/*
 * Binds the login screen's layout: inflate turns activity_login into views, and bind collects the
 * two edit texts, the back image and the two text views into final fields. The lookups run from
 * et_account to tv_login and stop at the first id that has no view, which is thrown as a
 * NullPointerException carrying the resource name. A binding object exists only when every lookup
 * succeeded, so its fields never hold null.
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
 * Binding for R.layout.activity_login: the account and password fields, the back arrow and the
 * login and forgot-password texts, all required under a LinearLayout root.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvForget;

  @NonNull
  public final AppCompatTextView tvLogin;

  /**
   * Only bind calls this constructor, and only after each argument has been found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatEditText etPwd, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvForget, @NonNull AppCompatTextView tvLogin) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, that is, the view that was inflated or passed in.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout_
    // attributes on the root of activity_login are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.et_account;
      // findChildViewById is generic, so the assignment casts. A view with id et_account that is
      // not an AppCompatEditText throws ClassCastException here instead of being reported as
      // missing.
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      AppCompatTextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when all five views exist; a root of another type throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, etAccount, etPwd, ivBack, tvForget,
          tvLogin);
    }
    // id still holds the last value set before the break. For example, it is R.id.et_pwd when
    // et_account was found but et_pwd was not, so the message names et_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
