/*
 * Binds the home screen's layout, rooted at a NestedScrollView, to typed fields covering a banner,
 * three lists, three clickable rows, three text views, an image and a nested ConstraintLayout.
 * Callers inflate through one of the two static inflate methods or pass an existing tree to bind.
 * bind resolves all twelve children in a fixed order, and only a full set reaches the private
 * constructor. A missing child ends the process with an exception carrying that child's resource
 * name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.quadatro.blessedgoods.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Held privately and narrowed to NestedScrollView through getRoot, so the scrolling container is
   * the single entry point to the whole tree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clHomeProduct;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final AppCompatImageView ivHomeTitle;

  @NonNull
  public final LinearLayout llAllOrders;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final RecyclerView rvHomeBox;

  @NonNull
  public final RecyclerView rvHomeGoods;

  @NonNull
  public final RecyclerView rvHomeJifen;

  @NonNull
  public final AppCompatTextView tvExchangeGoods;

  @NonNull
  public final AppCompatTextView tvExchangeJifen;

  @NonNull
  public final AppCompatTextView tvHomeGetBox;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clHomeProduct, @NonNull Banner homeBanner,
      @NonNull AppCompatImageView ivHomeTitle, @NonNull LinearLayout llAllOrders,
      @NonNull LinearLayout llInvite, @NonNull LinearLayout llKefu, @NonNull RecyclerView rvHomeBox,
      @NonNull RecyclerView rvHomeGoods, @NonNull RecyclerView rvHomeJifen,
      @NonNull AppCompatTextView tvExchangeGoods, @NonNull AppCompatTextView tvExchangeJifen,
      @NonNull AppCompatTextView tvHomeGetBox) {
    this.rootView = rootView;
    this.clHomeProduct = clHomeProduct;
    this.homeBanner = homeBanner;
    this.ivHomeTitle = ivHomeTitle;
    this.llAllOrders = llAllOrders;
    this.llInvite = llInvite;
    this.llKefu = llKefu;
    this.rvHomeBox = rvHomeBox;
    this.rvHomeGoods = rvHomeGoods;
    this.rvHomeJifen = rvHomeJifen;
    this.tvExchangeGoods = tvExchangeGoods;
    this.tvExchangeJifen = tvExchangeJifen;
    this.tvHomeGetBox = tvHomeGetBox;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Same object bind received, cast once; returning it does not create or search for any view.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which avoids the null dereference the three-argument
    // form would hit if asked to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; the parent, if any, only shapes
    // the layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Adding the view manually after inflation keeps root pointing at the layout's top view, which
    // bind requires; attaching inside inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception.
    int id;
    // The labeled block replaces nested ifs: any null lookup jumps past the constructor call
    // straight to the error path with id set to the failing resource.
    missingId: {
      // The order of these lookups fixes which id is reported when more than one view is missing;
      // cl_home_product is checked first.
      id = R.id.cl_home_product;
      ConstraintLayout clHomeProduct = ViewBindings.findChildViewById(rootView, id);
      if (clHomeProduct == null) {
        break missingId;
      }

      id = R.id.home_banner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.iv_home_title;
      AppCompatImageView ivHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTitle == null) {
        break missingId;
      }

      id = R.id.ll_all_orders;
      LinearLayout llAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (llAllOrders == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.rv_home_box;
      RecyclerView rvHomeBox = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeBox == null) {
        break missingId;
      }

      id = R.id.rv_home_goods;
      RecyclerView rvHomeGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeGoods == null) {
        break missingId;
      }

      id = R.id.rv_home_jifen;
      RecyclerView rvHomeJifen = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeJifen == null) {
        break missingId;
      }

      id = R.id.tv_exchange_goods;
      AppCompatTextView tvExchangeGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGoods == null) {
        break missingId;
      }

      id = R.id.tv_exchange_jifen;
      AppCompatTextView tvExchangeJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeJifen == null) {
        break missingId;
      }

      id = R.id.tv_home_get_box;
      AppCompatTextView tvHomeGetBox = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGetBox == null) {
        break missingId;
      }

      // If the layout's root is not a NestedScrollView, this cast throws ClassCastException rather
      // than the missing-view error.
      return new FragmentHomeBinding((NestedScrollView) rootView, clHomeProduct, homeBanner,
          ivHomeTitle, llAllOrders, llInvite, llKefu, rvHomeBox, rvHomeGoods, rvHomeJifen,
          tvExchangeGoods, tvExchangeJifen, tvHomeGetBox);
    }
    // For example, if ll_kefu is absent, the lookups before it succeed, id is left at
    // R.id.ll_kefu, and getResourceName turns it into its package:id/ll_kefu form.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException names the view whose lookup failed, rather than coming from
    // a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
