/*
 * Gives typed access to the five text views of the adapter_friends layout, under a
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate overloads or
 * hand an existing row view to bind. Both routes end in bind, which resolves each child by id and
 * builds the binding only when all five are found.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

public final class AdapterFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBlessed;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Unlike the other four text fields, this one is a plain TextView, matching the type bind looks
   * it up as.
   */
  @NonNull
  public final TextView tvFriendCount;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvState;

  private AdapterFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBlessed, @NonNull AppCompatTextView tvDate,
      @NonNull TextView tvFriendCount, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.tvBlessed = tvBlessed;
    this.tvDate = tvDate;
    this.tvFriendCount = tvFriendCount;
    this.tvPhone = tvPhone;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_friends, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, since parent is used
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If tv_date and tv_state are both
    // absent, id holds R.id.tv_date when the block is left, so only that name reaches the message.
    missingId: {
      id = R.id.tv_blessed;
      AppCompatTextView tvBlessed = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessed == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_friend_count;
      TextView tvFriendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCount == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new AdapterFriendsBinding((ConstraintLayout) rootView, tvBlessed, tvDate,
          tvFriendCount, tvPhone, tvState);
    }
    // getResourceName turns the int id into its resource name, so the failure message points at
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
