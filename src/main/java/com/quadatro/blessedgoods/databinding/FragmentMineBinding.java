/*
 * Binds the fragment_mine layout to typed view references: inflate builds the view tree from
 * R.layout.fragment_mine and hands its root to bind, which looks up twenty-three child views by id
 * and calls the private constructor only when every one is present. The root must itself be a
 * SmartRefreshLayout; it is stored both as rootView, returned by getRoot, and as the public field
 * mineSrl. A missing child stops binding with a NullPointerException naming the first absent id,
 * so a created binding has no null field. All fields are final and set once, so a binding keeps
 * pointing at the same views for its whole life.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quadatro.blessedgoods.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Returned from the binding factory method.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the object getRoot hands back; bind fills it with the same
     * SmartRefreshLayout that mineSrl holds.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * Found under R.id.iv_avatar; like every public view field here it is final and set only from
     * a successful lookup in bind.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivMineActivity;

    /**
     * Twelve LinearLayout fields follow, from llAccountManage to llWalletJifen, each read from the
     * ll_ id spelled the same way, such as ll_colltcions for llColltcions.
     */
    @NonNull
    public final LinearLayout llAccountManage;

    @NonNull
    public final LinearLayout llAddressList;

    @NonNull
    public final LinearLayout llColltcions;

    @NonNull
    public final LinearLayout llFriends;

    @NonNull
    public final LinearLayout llInvite;

    @NonNull
    public final LinearLayout llKefu;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llOrders;

    @NonNull
    public final LinearLayout llWalletBalance;

    @NonNull
    public final LinearLayout llWalletBoxCoupon;

    @NonNull
    public final LinearLayout llWalletCoupon;

    @NonNull
    public final LinearLayout llWalletJifen;

    /**
     * Not looked up by id: bind casts the root itself into this field, so mineSrl and getRoot()
     * return the same SmartRefreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout mineSrl;

    /**
     * Nine AppCompatTextView fields follow, tvBoxCoupon through tvWalletCouponDetail, each bound
     * to the tv_ id of matching spelling.
     */
    @NonNull
    public final AppCompatTextView tvBoxCoupon;

    @NonNull
    public final AppCompatTextView tvBoxCouponDetail;

    @NonNull
    public final AppCompatTextView tvCoupon;

    @NonNull
    public final AppCompatTextView tvJifen;

    @NonNull
    public final AppCompatTextView tvJifenDetail;

    @NonNull
    public final AppCompatTextView tvPhone;

    @NonNull
    public final AppCompatTextView tvWalletBalance;

    @NonNull
    public final AppCompatTextView tvWalletCash;

    @NonNull
    public final AppCompatTextView tvWalletCouponDetail;

    /**
     * Private, so instances come only from bind, which calls it after all twenty-three lookups
     * succeed; parameters arrive in field order and are stored without further checks.
     */
    private FragmentMineBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivMineActivity,
            @NonNull LinearLayout llAccountManage, @NonNull LinearLayout llAddressList,
            @NonNull LinearLayout llColltcions, @NonNull LinearLayout llFriends,
            @NonNull LinearLayout llInvite, @NonNull LinearLayout llKefu,
            @NonNull LinearLayout llMenu, @NonNull LinearLayout llOrders,
            @NonNull LinearLayout llWalletBalance, @NonNull LinearLayout llWalletBoxCoupon,
            @NonNull LinearLayout llWalletCoupon, @NonNull LinearLayout llWalletJifen,
            @NonNull SmartRefreshLayout mineSrl, @NonNull AppCompatTextView tvBoxCoupon,
            @NonNull AppCompatTextView tvBoxCouponDetail, @NonNull AppCompatTextView tvCoupon,
            @NonNull AppCompatTextView tvJifen, @NonNull AppCompatTextView tvJifenDetail,
            @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvWalletBalance,
            @NonNull AppCompatTextView tvWalletCash,
            @NonNull AppCompatTextView tvWalletCouponDetail) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivMineActivity = ivMineActivity;
        this.llAccountManage = llAccountManage;
        this.llAddressList = llAddressList;
        this.llColltcions = llColltcions;
        this.llFriends = llFriends;
        this.llInvite = llInvite;
        this.llKefu = llKefu;
        this.llMenu = llMenu;
        this.llOrders = llOrders;
        this.llWalletBalance = llWalletBalance;
        this.llWalletBoxCoupon = llWalletBoxCoupon;
        this.llWalletCoupon = llWalletCoupon;
        this.llWalletJifen = llWalletJifen;
        // Receives the same object as rootView, since bind passes the root for both parameters.
        this.mineSrl = mineSrl;
        this.tvBoxCoupon = tvBoxCoupon;
        this.tvBoxCouponDetail = tvBoxCouponDetail;
        this.tvCoupon = tvCoupon;
        this.tvJifen = tvJifen;
        this.tvJifenDetail = tvJifenDetail;
        this.tvPhone = tvPhone;
        this.tvWalletBalance = tvWalletBalance;
        this.tvWalletCash = tvWalletCash;
        this.tvWalletCouponDetail = tvWalletCouponDetail;
    }

    /**
     * Narrows the View return type of ViewBinding to SmartRefreshLayout, so callers can reach the
     * refresh layout's own methods without a cast.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; without a parent the inflater has no ViewGroup to
     * build layout params from, so layout_ attributes on the XML root are not applied.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly; a null parent there throws NullPointerException.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so parent only supplies layout params here and
        // attachment happens, if asked, through the explicit addView below; bind then runs on the
        // root either way.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a SmartRefreshLayout, as it is cast twice, and must contain every id below;
     * lookups run in a fixed order, and that order decides which id the error names when several
     * are missing.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each step writes id before its lookup, so a break leaves id on the view that failed; if
        // tv_coupon and tv_phone were both absent, the break happens at tv_coupon and that id is
        // reported, because tv_phone is never reached.
        missingId: {
            id = R.id.iv_avatar;
            // findChildViewById searches inside rootView for the id and returns null when nothing
            // matches, which is the only case that triggers a break.
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_mine_activity;
            AppCompatImageView ivMineActivity = ViewBindings.findChildViewById(rootView, id);
            if (ivMineActivity == null) {
                break missingId;
            }

            id = R.id.ll_account_manage;
            LinearLayout llAccountManage = ViewBindings.findChildViewById(rootView, id);
            if (llAccountManage == null) {
                break missingId;
            }

            id = R.id.ll_address_list;
            LinearLayout llAddressList = ViewBindings.findChildViewById(rootView, id);
            if (llAddressList == null) {
                break missingId;
            }

            id = R.id.ll_colltcions;
            LinearLayout llColltcions = ViewBindings.findChildViewById(rootView, id);
            if (llColltcions == null) {
                break missingId;
            }

            id = R.id.ll_friends;
            LinearLayout llFriends = ViewBindings.findChildViewById(rootView, id);
            if (llFriends == null) {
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

            id = R.id.ll_menu;
            LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.ll_orders;
            LinearLayout llOrders = ViewBindings.findChildViewById(rootView, id);
            if (llOrders == null) {
                break missingId;
            }

            id = R.id.ll_wallet_balance;
            LinearLayout llWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (llWalletBalance == null) {
                break missingId;
            }

            id = R.id.ll_wallet_box_coupon;
            LinearLayout llWalletBoxCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llWalletBoxCoupon == null) {
                break missingId;
            }

            id = R.id.ll_wallet_coupon;
            LinearLayout llWalletCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llWalletCoupon == null) {
                break missingId;
            }

            id = R.id.ll_wallet_jifen;
            LinearLayout llWalletJifen = ViewBindings.findChildViewById(rootView, id);
            if (llWalletJifen == null) {
                break missingId;
            }

            // No lookup and no break: the root doubles as this field, and a root of any other type
            // fails here with ClassCastException instead of the missing-view message.
            SmartRefreshLayout mineSrl = (SmartRefreshLayout) rootView;

            id = R.id.tv_box_coupon;
            AppCompatTextView tvBoxCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxCoupon == null) {
                break missingId;
            }

            id = R.id.tv_box_coupon_detail;
            AppCompatTextView tvBoxCouponDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxCouponDetail == null) {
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

            id = R.id.tv_jifen_detail;
            AppCompatTextView tvJifenDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvJifenDetail == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_wallet_balance;
            AppCompatTextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletBalance == null) {
                break missingId;
            }

            id = R.id.tv_wallet_cash;
            AppCompatTextView tvWalletCash = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletCash == null) {
                break missingId;
            }

            id = R.id.tv_wallet_coupon_detail;
            AppCompatTextView tvWalletCouponDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletCouponDetail == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root goes in twice, once as rootView
            // and once, through mineSrl, as a public field.
            return new FragmentMineBinding((SmartRefreshLayout) rootView, ivAvatar, ivMineActivity,
                    llAccountManage, llAddressList, llColltcions, llFriends, llInvite, llKefu,
                    llMenu, llOrders, llWalletBalance, llWalletBoxCoupon, llWalletCoupon,
                    llWalletJifen, mineSrl, tvBoxCoupon, tvBoxCouponDetail, tvCoupon, tvJifen,
                    tvJifenDetail, tvPhone, tvWalletBalance, tvWalletCash, tvWalletCouponDetail);
        }
        // Reached only through a break. Turns the numeric id into its full resource name, e.g.
        // com.quadatro.blessedgoods:id/tv_phone.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, e.g. "Missing required view with ID:
        // com.quadatro.blessedgoods:id/tv_phone".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
