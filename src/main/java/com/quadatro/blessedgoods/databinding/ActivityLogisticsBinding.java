/*
 * Gives the logistics screen typed access to its back image, list and two delivery text views,
 * looking each one up once when the layout is bound. Inflation and binding are split: inflate only
 * creates the view tree and optionally attaches it, while bind checks iv_back, rv_list,
 * tv_delivery_man and tv_delivery_phone in that order. The first absent id aborts binding with a
 * NullPointerException that names it; a complete set yields a holder whose fields cannot be
 * reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

/**
 * Holds the four required child views of R.layout.activity_logistics under a LinearLayout root.
 */
public final class ActivityLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvDeliveryMan;

  @NonNull
  public final AppCompatTextView tvDeliveryPhone;

  /**
   * All five references are assigned once here and the fields are final, so a binding never points
   * at a different view later.
   */
  private ActivityLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvDeliveryMan, @NonNull AppCompatTextView tvDeliveryPhone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvDeliveryMan = tvDeliveryMan;
    this.tvDeliveryPhone = tvDeliveryPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logistics, parent, false);
    // The inflate call above never attaches, so this is the only place the root joins the parent.
    // With a null parent and attachToParent true, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // A view found under rv_list that is not a RecyclerView fails the implicit cast with
      // ClassCastException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_delivery_man;
      AppCompatTextView tvDeliveryMan = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMan == null) {
        break missingId;
      }

      id = R.id.tv_delivery_phone;
      AppCompatTextView tvDeliveryPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPhone == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new ActivityLogisticsBinding((LinearLayout) rootView, ivBack, rvList, tvDeliveryMan,
          tvDeliveryPhone);
    }
    // Runs only after a break. For example, if iv_back and rv_list exist but tv_delivery_man does
    // not, id is R.id.tv_delivery_man and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
