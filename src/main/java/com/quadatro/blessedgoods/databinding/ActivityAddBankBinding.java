/*
 * Holds typed references to the views of the add-bank layout: a ConstraintLayout root with eight
 * text inputs, two image views, a spinner, a LinearLayout, three text views and a header view.
 * Both inflate methods create the layout and pass its root to bind. bind resolves all sixteen
 * children by id in the same order as the constructor's parameters and builds an instance only
 * when each one is present. Otherwise it throws NullPointerException naming the first id it could
 * not find.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

/**
 * A view binding for the layout R.layout.activity_add_bank. Use this class to access
 * widgets defined in the layout in a type-safe manner.
 */
public final class ActivityAddBankBinding implements ViewBinding {
  /**
   * Root passed to bind. It is private and final, so callers can only read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, so it always refers to the
   * view found when bind ran.
   */
  @NonNull
  public final AppCompatEditText etBankAddress;

  @NonNull
  public final AppCompatEditText etBankName;

  @NonNull
  public final AppCompatEditText etCardNumber;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etIdNumber;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatEditText etPicCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPicCode;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * The only spinner in this layout; its items and selection come from outside this class.
   */
  @NonNull
  public final AppCompatSpinner spinnerBankType;

  @NonNull
  public final AppCompatTextView tvDel;

  @NonNull
  public final AppCompatTextView tvSendCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewHead;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all
   * sixteen views have been found non-null.
   */
  private ActivityAddBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etBankAddress, @NonNull AppCompatEditText etBankName,
      @NonNull AppCompatEditText etCardNumber, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etIdNumber, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatEditText etPicCode,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPicCode,
      @NonNull LinearLayout llConfirm, @NonNull AppCompatSpinner spinnerBankType,
      @NonNull AppCompatTextView tvDel, @NonNull AppCompatTextView tvSendCode,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewHead) {
    this.rootView = rootView;
    this.etBankAddress = etBankAddress;
    this.etBankName = etBankName;
    this.etCardNumber = etCardNumber;
    this.etCode = etCode;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etPicCode = etPicCode;
    this.ivBack = ivBack;
    this.ivPicCode = ivPicCode;
    this.llConfirm = llConfirm;
    this.spinnerBankType = spinnerBankType;
    this.tvDel = tvDel;
    this.tvSendCode = tvSendCode;
    this.tvTitle = tvTitle;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params until
    // a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so that inflate returns the layout's own root rather than the
    // parent. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_add_bank, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned root the same whether or not it is attached. A null
      // parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in field order, and each break jumps to the throw with id holding the failed
    // lookup. Example: if et_code is missing, the three edit texts before it are found, id is
    // R.id.et_code at the break, and only that id is reported even if later views are also
    // missing.
    missingId: {
      id = R.id.et_bank_address;
      AppCompatEditText etBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBankAddress == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      AppCompatEditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      AppCompatEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      AppCompatEditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_pic_code;
      AppCompatEditText etPicCode = ViewBindings.findChildViewById(rootView, id);
      if (etPicCode == null) {
        break missingId;
      }

      // iv_back, tv_title and view_head also appear in the other bindings, but each lookup
      // searches only under this rootView, so sharing id names across layouts does not cause a
      // clash.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic_code;
      AppCompatImageView ivPicCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPicCode == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.spinner_bank_type;
      AppCompatSpinner spinnerBankType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankType == null) {
        break missingId;
      }

      id = R.id.tv_del;
      AppCompatTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      AppCompatTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type fails here
      // with ClassCastException.
      return new ActivityAddBankBinding((ConstraintLayout) rootView, etBankAddress, etBankName,
          etCardNumber, etCode, etIdNumber, etName, etPhoneNumber, etPicCode, ivBack, ivPicCode,
          llConfirm, spinnerBankType, tvDel, tvSendCode, tvTitle, viewHead);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
