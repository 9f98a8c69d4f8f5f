/*
 * Holds typed references to the two images and five text views of the adapter_address_list layout,
 * found once so callers need not search the view tree again. Both inflate methods build the view
 * tree and hand its root to bind, which checks that each required child is present before the
 * constructor stores them. Callers that already have an inflated view can call bind directly. An
 * instance never holds a null view, because a missing child ends in an exception instead.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

public final class AdapterAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final AppCompatTextView tvDefault;

  @NonNull
  public final AppCompatTextView tvDefaultState;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each field has
   * passed its null check there.
   */
  private AdapterAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgEdit, @NonNull AppCompatImageView imgSelect,
      @NonNull AppCompatTextView tvDefault, @NonNull AppCompatTextView tvDefaultState,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.imgSelect = imgSelect;
    this.tvDefault = tvDefault;
    this.tvDefaultState = tvDefaultState;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static AdapterAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root instead of the parent,
    // which bind needs. Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.adapter_address_list, parent, false);
    // Attaching happens after inflation, by addView. With attachToParent true and a null parent,
    // this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when one comes back null and breaks out, id
    // still names that view. For example, a missing tv_detail leaves id at R.id.tv_detail and
    // skips the tv_name and tv_phone lookups.
    missingId: {
      id = R.id.img_edit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_select;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_default;
      AppCompatTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_default_state;
      AppCompatTextView tvDefaultState = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultState == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AdapterAddressListBinding((RelativeLayout) rootView, imgEdit, imgSelect,
          tvDefault, tvDefaultState, tvDetail, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
