/*
 * Holds typed references to the views of the activity_order_confirm layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree from that layout and pass it to bind.
 * bind finds the nineteen child views by ID one at a time, then hands them with the root to the
 * private constructor. If any child is missing, bind throws before an object exists, so every
 * public field of a returned instance refers to a real view. The root must also be a
 * RelativeLayout, because bind casts it to one.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

/**
 * Instances come only from bind, because the constructor is private. A caller keeps one per
 * inflated tree and reads views from the public final fields, which are never reassigned.
 */
public final class ActivityOrderConfirmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout llList;

    @NonNull
    public final LinearLayout llTemp1;

    @NonNull
    public final RelativeLayout rlTemp1;

    @NonNull
    public final RelativeLayout rlTemp2;

    /**
     * Bound as RecyclerView rather than View, so callers can set an adapter or layout manager on
     * it without a cast.
     */
    @NonNull
    public final RecyclerView rvGoodsList;

    @NonNull
    public final AppCompatTextView tvAllPrice;

    @NonNull
    public final AppCompatTextView tvChangeAddress;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvErrorTips;

    @NonNull
    public final AppCompatTextView tvTemp;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTopAddress;

    @NonNull
    public final AppCompatTextView tvUserAddress;

    @NonNull
    public final AppCompatTextView tvUserAddressDetail;

    @NonNull
    public final AppCompatTextView tvUserName;

    @NonNull
    public final AppCompatTextView tvUserPhone;

    @NonNull
    public final RelativeLayout viewBottom;

    @NonNull
    public final LinearLayout viewTips;

    private ActivityOrderConfirmBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull LinearLayout llList, @NonNull LinearLayout llTemp1, @NonNull RelativeLayout rlTemp1,
            @NonNull RelativeLayout rlTemp2, @NonNull RecyclerView rvGoodsList, @NonNull AppCompatTextView tvAllPrice,
            @NonNull AppCompatTextView tvChangeAddress, @NonNull AppCompatTextView tvConfirm,
            @NonNull AppCompatTextView tvErrorTips, @NonNull AppCompatTextView tvTemp,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopAddress,
            @NonNull AppCompatTextView tvUserAddress, @NonNull AppCompatTextView tvUserAddressDetail,
            @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserPhone,
            @NonNull RelativeLayout viewBottom, @NonNull LinearLayout viewTips) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llList = llList;
        this.llTemp1 = llTemp1;
        this.rlTemp1 = rlTemp1;
        this.rlTemp2 = rlTemp2;
        this.rvGoodsList = rvGoodsList;
        this.tvAllPrice = tvAllPrice;
        this.tvChangeAddress = tvChangeAddress;
        this.tvConfirm = tvConfirm;
        this.tvErrorTips = tvErrorTips;
        this.tvTemp = tvTemp;
        this.tvTitle = tvTitle;
        this.tvTopAddress = tvTopAddress;
        this.tvUserAddress = tvUserAddress;
        this.tvUserAddressDetail = tvUserAddressDetail;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
        this.viewBottom = viewBottom;
        this.viewTips = viewTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and false. The root comes back detached,
     * and the caller must place it, for example with setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. parent is still
        // passed so the inflater can build the root's layout parameters from the parent's type,
        // and the attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_order_confirm, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the root itself, not parent, so the lookups search only this layout's
        // tree.
        return bind(root);
    }

    /**
     * Accepts any already inflated tree of this layout, for example one a caller inflated by other
     * means. It succeeds only if that tree holds all nineteen IDs.
     */
    @NonNull
    public static ActivityOrderConfirmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup sits inside this labeled block. A break jumps past the return to the code
        // after the block, with id still holding the ID that failed.
        missingId: {
            // id is set before each lookup so the error can name the first missing view. Lookups
            // run in field-name order and stop at the first null, so if iv_back and tv_title are
            // both absent, only iv_back is reported.
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_list;
            LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.ll_temp1;
            LinearLayout llTemp1 = ViewBindings.findChildViewById(rootView, id);
            if (llTemp1 == null) {
                break missingId;
            }

            id = R.id.rl_temp_1;
            RelativeLayout rlTemp1 = ViewBindings.findChildViewById(rootView, id);
            if (rlTemp1 == null) {
                break missingId;
            }

            id = R.id.rl_temp_2;
            RelativeLayout rlTemp2 = ViewBindings.findChildViewById(rootView, id);
            if (rlTemp2 == null) {
                break missingId;
            }

            id = R.id.rv_goods_list;
            RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (rvGoodsList == null) {
                break missingId;
            }

            id = R.id.tv_all_price;
            AppCompatTextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvAllPrice == null) {
                break missingId;
            }

            id = R.id.tv_change_address;
            AppCompatTextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeAddress == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_error_tips;
            AppCompatTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTips == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_top_address;
            AppCompatTextView tvTopAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvTopAddress == null) {
                break missingId;
            }

            id = R.id.tv_user_address;
            AppCompatTextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAddress == null) {
                break missingId;
            }

            id = R.id.tv_user_address_detail;
            AppCompatTextView tvUserAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAddressDetail == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_phone;
            AppCompatTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPhone == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_tips;
            LinearLayout viewTips = ViewBindings.findChildViewById(rootView, id);
            if (viewTips == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // all nineteen children were found.
            return new ActivityOrderConfirmBinding((RelativeLayout) rootView, ivBack, llList, llTemp1, rlTemp1,
                    rlTemp2, rvGoodsList, tvAllPrice, tvChangeAddress, tvConfirm, tvErrorTips, tvTemp, tvTitle,
                    tvTopAddress, tvUserAddress, tvUserAddressDetail, tvUserName, tvUserPhone, viewBottom, viewTips);
        }
        // The resource name has the form package:type/entry, e.g.
        // "com.quadatro.blessedgoods:id/tv_title" when tv_title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind, so callers never
        // receive a binding with some fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
