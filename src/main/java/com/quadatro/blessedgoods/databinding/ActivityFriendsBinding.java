/*
 * Binds the activity_friends layout, whose LinearLayoutCompat root holds a back image, a
 * RecyclerView, a SmartRefreshLayout, two text views and a head view. inflate creates the tree and
 * calls bind. bind checks the six ids in order and constructs the object once all are found. If
 * any is absent, bind throws a NullPointerException with that id's resource name, so a returned
 * binding has no null field.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quadatro.blessedgoods.R;

public final class ActivityFriendsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final AppCompatTextView tvFriendNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewHead;

  /**
   * Only bind calls this, after all six views have passed their null checks; the constructor
   * itself stores them as given.
   */
  private ActivityFriendsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvFriends,
      @NonNull SmartRefreshLayout srl, @NonNull AppCompatTextView tvFriendNum,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewHead) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvFriends = rvFriends;
    this.srl = srl;
    this.tvFriendNum = tvFriendNum;
    this.tvTitle = tvTitle;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step. Attaching is done by addView when the
    // flag is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its id.
    int id;
    // The order is iv_back, rv_friends, srl, tv_friend_num, tv_title, view_head. If srl and
    // tv_title are both missing, srl is the one reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_friends;
      RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFriends == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_friend_num;
      AppCompatTextView tvFriendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNum == null) {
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

      // The cast throws ClassCastException when the root is not a LinearLayoutCompat, even if all
      // six children were found.
      return new ActivityFriendsBinding((LinearLayoutCompat) rootView, ivBack, rvFriends, srl,
          tvFriendNum, tvTitle, viewHead);
    }
    // id is whichever value was assigned last before the break, which is the first id that found
    // no view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource rather than the raw integer, for example
    // "com.quadatro.blessedgoods:id/srl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
