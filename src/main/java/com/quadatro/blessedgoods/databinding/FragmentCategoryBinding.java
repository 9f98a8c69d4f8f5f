/*
 * Exposes the category screen's views as typed, non-null fields over a layout whose root is a
 * ConstraintLayout. The inflate overloads produce the view tree and hand it to bind. bind resolves
 * eleven children by id, including a refresh container, two lists and a banner, and then builds
 * the instance through the private constructor. The first id that cannot be found ends the lookup
 * with a NullPointerException naming that resource.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.quadatro.blessedgoods.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final LinearLayout llTopLeft;

  @NonNull
  public final LinearLayout llTopRight;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final AppCompatTextView titleLeft;

  @NonNull
  public final AppCompatTextView titleRight;

  @NonNull
  public final LinearLayout topTitle;

  @NonNull
  public final Banner viewBanner;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null once an instance
   * exists.
   */
  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View lineLeft,
      @NonNull View lineRight, @NonNull LinearLayout llTopLeft, @NonNull LinearLayout llTopRight,
      @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvTitle, @NonNull SmartRefreshLayout srl,
      @NonNull AppCompatTextView titleLeft, @NonNull AppCompatTextView titleRight,
      @NonNull LinearLayout topTitle, @NonNull Banner viewBanner) {
    this.rootView = rootView;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.llTopLeft = llTopLeft;
    this.llTopRight = llTopRight;
    this.rvGoods = rvGoods;
    this.rvTitle = rvTitle;
    this.srl = srl;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.topTitle = topTitle;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout captured in bind; callers typically hand this to whatever hosts
    // the screen.
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container, leaving attachment entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the layout's own top view
    // and bind receives exactly that.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // A true flag with a null parent fails here, so callers asking for attachment must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception.
    int id;
    // Every branch below that finds a null breaks to the code after this block; only the complete
    // path reaches the constructor call.
    missingId: {
      // Assigning id before each lookup is what makes the error message accurate, because id is
      // last written for the view that failed.
      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.ll_top_left;
      LinearLayout llTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTopLeft == null) {
        break missingId;
      }

      id = R.id.ll_top_right;
      LinearLayout llTopRight = ViewBindings.findChildViewById(rootView, id);
      if (llTopRight == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      // The lookup is generic, so the declared type of the local decides the view class; a view
      // with this id but another class would fail at this assignment, not with the missing-view
      // error.
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_left;
      AppCompatTextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.title_right;
      AppCompatTextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.top_title;
      LinearLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.view_banner;
      Banner viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // Casting here ties the binding to a layout whose top element is a ConstraintLayout; a
      // different root type throws ClassCastException.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, lineLeft, lineRight,
          llTopLeft, llTopRight, rvGoods, rvTitle, srl, titleLeft, titleRight, topTitle, viewBanner);
    }
    // For example, if rv_title is missing, the break happens right after id = R.id.rv_title, so
    // the message names that resource in its package:id/rv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
