/*
 * Binds the wallet screen's layout to typed view fields. Both inflate overloads inflate
 * R.layout.activity_wallet without attaching it, add it to a parent on request, then pass the root
 * to bind. bind looks up each child id in a fixed order and builds the binding only when every
 * lookup returns a view; otherwise it throws, naming the first missing id. The private constructor
 * is reached only from bind, so each binding holds views found under one root, which getRoot
 * returns for setContentView or a container.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.activity_wallet. All ten child views are required, so a layout variant
 * lacking any of them fails in bind rather than at first use.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the found view to this CircleImageView type, so a view of another class under
   * iv_avatar fails there with ClassCastException rather than at first use.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * These three rows are typed as LinearLayout, so the layout must keep them as that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final LinearLayout llBankManager;

  @NonNull
  public final LinearLayout llDrawMoney;

  @NonNull
  public final LinearLayout llIncomeHistory;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBoxCoupon;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvJifen;

  @NonNull
  public final AppCompatTextView tvPhone;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llBankManager,
      @NonNull LinearLayout llDrawMoney, @NonNull LinearLayout llIncomeHistory,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvBoxCoupon,
      @NonNull AppCompatTextView tvCoupon, @NonNull AppCompatTextView tvJifen,
      @NonNull AppCompatTextView tvPhone) {
    // Only bind calls this, after all ten lookups returned non-null views.
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llBankManager = llBankManager;
    this.llDrawMoney = llDrawMoney;
    this.llIncomeHistory = llIncomeHistory;
    this.tvBalance = tvBalance;
    this.tvBoxCoupon = tvBoxCoupon;
    this.tvCoupon = tvCoupon;
    this.tvJifen = tvJifen;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no container to apply to, which suits
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root, not the parent, goes to bind().
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      // addView places the root as parent's last child, using the layout params inflate built
      // against parent.
      parent.addView(root);
    }
    // Routing through bind applies the same required-view check to freshly inflated layouts as to
    // trees bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its id.
    int id;
    // Only the first missing id in this order is reported, even if later views are also absent.
    missingId: {
      // If tv_coupon and tv_phone are both absent, the exception names tv_coupon, since its lookup
      // is eighth and breaks out before the tenth.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bank_manager;
      LinearLayout llBankManager = ViewBindings.findChildViewById(rootView, id);
      if (llBankManager == null) {
        break missingId;
      }

      id = R.id.ll_draw_money;
      LinearLayout llDrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (llDrawMoney == null) {
        break missingId;
      }

      id = R.id.ll_income_history;
      LinearLayout llIncomeHistory = ViewBindings.findChildViewById(rootView, id);
      if (llIncomeHistory == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_box_coupon;
      AppCompatTextView tvBoxCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      AppCompatTextView tvJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvJifen == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new ActivityWalletBinding((LinearLayout) rootView, ivAvatar, ivBack, llBankManager,
          llDrawMoney, llIncomeHistory, tvBalance, tvBoxCoupon, tvCoupon, tvJifen, tvPhone);
    }
    // getResourceName gives the package:type/entry form, so the message ends with a name like
    // com.quadatro.blessedgoods:id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
