/*
 * Holds typed references for the order screen: the search field, back image, order list, its
 * refresh container and two tab rows. inflate creates the activity_order view tree, optionally
 * adds it to a parent, and defers to bind. bind resolves et_search, iv_back, rv_orders, srl,
 * tab_layout and tl_product_type one after another. It either returns an object with all six
 * fields set or throws at the first lookup that fails, with a NullPointerException naming the id
 * when its view is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quadatro.blessedgoods.R;

/**
 * Binding for R.layout.activity_order. tlProductType holds the product tabs and tabLayout the
 * order-status tabs; both take their tabs from the layout.
 */
public final class ActivityOrderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, so getRoot needs no further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Both tab rows share the TabLayout type and are told apart only by id: tab_layout for tabLayout
   * and tl_product_type for tlProductType.
   */
  @NonNull
  public final TabLayout tlProductType;

  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvOrders,
      @NonNull SmartRefreshLayout srl, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tlProductType) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvOrders = rvOrders;
    this.srl = srl;
    this.tabLayout = tabLayout;
    this.tlProductType = tlProductType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false; the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    // Attaching through addView after inflating with attachToRoot false lets this method bind the
    // inflated root itself. Attaching during inflation would instead make inflate return the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.srl;
      // The lookup goes by id across the whole tree under rootView, so it does not depend on where
      // the refresh layout sits relative to rvOrders.
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // tl_product_type is checked last; a missing view here is reported only when the other five
      // were found.
      id = R.id.tl_product_type;
      TabLayout tlProductType = ViewBindings.findChildViewById(rootView, id);
      if (tlProductType == null) {
        break missingId;
      }

      // Reached only when all six views exist; fails with ClassCastException if the layout root is
      // not a LinearLayout.
      return new ActivityOrderBinding((LinearLayout) rootView, etSearch, ivBack, rvOrders, srl,
          tabLayout, tlProductType);
    }
    // For example, if et_search through srl are found and tab_layout is missing, id is
    // R.id.tab_layout here and tl_product_type is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
