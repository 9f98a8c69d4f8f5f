/*
 * Binds the dialog_draw_result layout, whose root is a LinearLayout, to typed fields for eight
 * required children: two image views, a nested LinearLayout and five text views. inflate creates
 * the tree and passes it to bind. bind resolves each id in turn and throws, naming the first id it
 * cannot find. Otherwise it returns a fully populated instance whose references never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

public final class DialogDrawResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBoxPic;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The only child typed as a container; it is a LinearLayout, so LinearLayout methods are
   * available on it without a cast.
   */
  @NonNull
  public final LinearLayout llCollectionAddTip;

  @NonNull
  public final AppCompatTextView tvCollectionTotal;

  @NonNull
  public final AppCompatTextView tvSelectHandleType;

  @NonNull
  public final AppCompatTextView tvSelectLeft;

  @NonNull
  public final AppCompatTextView tvSelectRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogDrawResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBoxPic, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llCollectionAddTip, @NonNull AppCompatTextView tvCollectionTotal,
      @NonNull AppCompatTextView tvSelectHandleType, @NonNull AppCompatTextView tvSelectLeft,
      @NonNull AppCompatTextView tvSelectRight, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBoxPic = ivBoxPic;
    this.ivClose = ivClose;
    this.llCollectionAddTip = llCollectionAddTip;
    this.tvCollectionTotal = tvCollectionTotal;
    this.tvSelectHandleType = tvSelectHandleType;
    this.tvSelectLeft = tvSelectLeft;
    this.tvSelectRight = tvSelectRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored root typed as LinearLayout instead of plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left unattached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflater returns the new root, not the parent. The parent,
    // if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_draw_result, parent, false);
    // True needs a non-null parent, since addView is called on it directly; the root is then added
    // as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under a matching id but of another class fails the assignment to its local with
   * ClassCastException, and never reaches the missing-view path.
   */
  @NonNull
  public static DialogDrawResultBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it holding exactly the id that came back
      // null.
      id = R.id.iv_box_pic;
      AppCompatImageView ivBoxPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxPic == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_collection_add_tip;
      LinearLayout llCollectionAddTip = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionAddTip == null) {
        break missingId;
      }

      id = R.id.tv_collection_total;
      AppCompatTextView tvCollectionTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTotal == null) {
        break missingId;
      }

      id = R.id.tv_select_handle_type;
      AppCompatTextView tvSelectHandleType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHandleType == null) {
        break missingId;
      }

      id = R.id.tv_select_left;
      AppCompatTextView tvSelectLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLeft == null) {
        break missingId;
      }

      id = R.id.tv_select_right;
      AppCompatTextView tvSelectRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all eight children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogDrawResultBinding((LinearLayout) rootView, ivBoxPic, ivClose,
          llCollectionAddTip, tvCollectionTotal, tvSelectHandleType, tvSelectLeft, tvSelectRight,
          tvTitle);
    }
    // For example, "com.quadatro.blessedgoods:id/iv_close" if that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
