/*
 * Wraps the inflated activity_goods_detail layout, holding its ConstraintLayout root and 33 child
 * views as final fields. The children include a Banner, a nested ConstraintLayout, a
 * NestedScrollView and a WebView. Each inflate overload ends in bind, which looks up the children
 * by R.id in declaration order and passes them all to the private constructor at once. If any is
 * absent, nothing is constructed and a NullPointerException names the first missing ID. The object
 * does nothing with its views beyond holding them.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.quadatro.blessedgoods.R;

/**
 * One instance corresponds to one bind call; calling bind twice on the same root yields two
 * objects that refer to the same views.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Banner widget from com.youth.banner; the assignment in bind casts the found view
   * to Banner, so the layout element with this ID must be that class or a subclass.
   */
  @NonNull
  public final Banner banner;

  /**
   * A second ConstraintLayout inside the tree, separate from rootView; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llSelectSpec;

  @NonNull
  public final LinearLayout llTabLeft;

  @NonNull
  public final LinearLayout llTabRight;

  /**
   * Found through R.id.nestedScrollView, the one ID here written in camel case rather than snake
   * case.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView tvAddCart;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvCart;

  @NonNull
  public final AppCompatTextView tvCartNum;

  @NonNull
  public final AppCompatTextView tvCollection;

  @NonNull
  public final AppCompatTextView tvGoodsDetail;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsType;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPicDesc;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvStore;

  @NonNull
  public final AppCompatTextView tvTabLeft;

  @NonNull
  public final AppCompatTextView tvTabRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpDate;

  /**
   * vTabLeft, vTabRight, viewLine1 and viewLine2 are held as plain View, so only View methods are
   * available on them without a further cast.
   */
  @NonNull
  public final View vTabLeft;

  @NonNull
  public final View vTabRight;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Only the reference is stored; nothing in this class loads content into the WebView or
   * configures it.
   */
  @NonNull
  public final WebView webview;

  /**
   * All 34 parameters are positional and 16 share the AppCompatTextView type, so the argument list
   * in bind must follow this order exactly; a swap between two text views compiles without
   * complaint and binds the wrong widgets.
   */
  private ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCart, @NonNull AppCompatImageView ivCollect,
      @NonNull LinearLayout llBtns, @NonNull LinearLayout llCart, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llSelectSpec, @NonNull LinearLayout llTabLeft,
      @NonNull LinearLayout llTabRight, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView tvAddCart, @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvCart, @NonNull AppCompatTextView tvCartNum,
      @NonNull AppCompatTextView tvCollection, @NonNull AppCompatTextView tvGoodsDetail,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvGoodsType,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPicDesc,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvStore,
      @NonNull AppCompatTextView tvTabLeft, @NonNull AppCompatTextView tvTabRight,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUpDate,
      @NonNull View vTabLeft, @NonNull View vTabRight, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull WebView webview) {
    // Each argument is stored unchanged; no view is modified during construction.
    this.rootView = rootView;
    this.banner = banner;
    this.clContainer = clContainer;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivCollect = ivCollect;
    this.llBtns = llBtns;
    this.llCart = llCart;
    this.llCollect = llCollect;
    this.llSelectSpec = llSelectSpec;
    this.llTabLeft = llTabLeft;
    this.llTabRight = llTabRight;
    this.nestedScrollView = nestedScrollView;
    this.tvAddCart = tvAddCart;
    this.tvBuy = tvBuy;
    this.tvCart = tvCart;
    this.tvCartNum = tvCartNum;
    this.tvCollection = tvCollection;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsType = tvGoodsType;
    this.tvName = tvName;
    this.tvPicDesc = tvPicDesc;
    this.tvPrice = tvPrice;
    this.tvStore = tvStore;
    this.tvTabLeft = tvTabLeft;
    this.tvTabRight = tvTabRight;
    this.tvTitle = tvTitle;
    this.tvUpDate = tvUpDate;
    this.vTabLeft = vTabLeft;
    this.vTabRight = vTabRight;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.webview = webview;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type; this is the
   * outermost view of the layout, not clContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams until the view is
    // later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the new root rather than parent,
    // which is what bind needs; parent is still used to create matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a missing child leaves the root already added to parent
      // when the exception escapes; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById returns a generic type, so the cast to each declared type happens at the
      // assignment; a view with the right ID but the wrong class throws ClassCastException rather
      // than reaching the missing-ID path.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_cart;
      LinearLayout llCart = ViewBindings.findChildViewById(rootView, id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_select_spec;
      LinearLayout llSelectSpec = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSpec == null) {
        break missingId;
      }

      id = R.id.ll_tab_left;
      LinearLayout llTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTabLeft == null) {
        break missingId;
      }

      id = R.id.ll_tab_right;
      LinearLayout llTabRight = ViewBindings.findChildViewById(rootView, id);
      if (llTabRight == null) {
        break missingId;
      }

      // The search covers the views below rootView, so this scroll view and anything inside it are
      // found by ID however deep they sit in the tree.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      AppCompatTextView tvAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      AppCompatTextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_num;
      AppCompatTextView tvCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCartNum == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      AppCompatTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail;
      AppCompatTextView tvGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetail == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      AppCompatTextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pic_desc;
      AppCompatTextView tvPicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPicDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_store;
      AppCompatTextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_tab_left;
      AppCompatTextView tvTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLeft == null) {
        break missingId;
      }

      id = R.id.tv_tab_right;
      AppCompatTextView tvTabRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up_date;
      AppCompatTextView tvUpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDate == null) {
        break missingId;
      }

      id = R.id.v_tab_left;
      View vTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (vTabLeft == null) {
        break missingId;
      }

      id = R.id.v_tab_right;
      View vTabRight = ViewBindings.findChildViewById(rootView, id);
      if (vTabRight == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.webview;
      // Searched last, so a missing webview is reported only when all 32 earlier lookups
      // succeeded.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null; the root is first cast to
      // ConstraintLayout here, so a root of another type fails with ClassCastException at this
      // point.
      return new ActivityGoodsDetailBinding((ConstraintLayout) rootView, banner, clContainer,
          ivBack, ivCart, ivCollect, llBtns, llCart, llCollect, llSelectSpec, llTabLeft, llTabRight,
          nestedScrollView, tvAddCart, tvBuy, tvCart, tvCartNum, tvCollection, tvGoodsDetail,
          tvGoodsName, tvGoodsType, tvName, tvPicDesc, tvPrice, tvStore, tvTabLeft, tvTabRight,
          tvTitle, tvUpDate, vTabLeft, vTabRight, viewLine1, viewLine2, webview);
    }
    // getResourceName yields the full "package:type/name" form, for example
    // "com.quadatro.blessedgoods:id/webview", which makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads return bind's result directly, so this exception also surfaces from
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
