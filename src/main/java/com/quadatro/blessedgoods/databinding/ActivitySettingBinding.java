/*
 * Gives typed references to the views of the activity_setting layout, all under a ConstraintLayout
 * root: a back image, six LinearLayout children, three text views and a header View. inflate
 * creates the tree from the layout resource and passes it to bind. bind looks up the eleven
 * children by ID in order, stopping at the first one absent, and then builds the instance through
 * the private constructor. Because construction happens only after every lookup succeeds, callers
 * can use any public field without a null check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

/**
 * Every field is final and assigned once, so a binding keeps pointing at the same view objects for
 * its whole life.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * The ll fields are typed LinearLayout, so methods specific to that class need no cast.
     */
    @NonNull
    public final LinearLayout llAboutUs;

    @NonNull
    public final LinearLayout llCheckUpgrade;

    @NonNull
    public final LinearLayout llEditPwd;

    @NonNull
    public final LinearLayout llPrivacyPolicy;

    @NonNull
    public final LinearLayout llUserAgreement;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final AppCompatTextView tvLogout;

    @NonNull
    public final AppCompatTextView tvSwitchAccount;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewHead;

    /**
     * Called only from bind. The argument order must match the order used in bind's return,
     * because six parameters share the LinearLayout type and Java would accept a swap among them.
     */
    private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llCheckUpgrade, @NonNull LinearLayout llEditPwd,
            @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llUserAgreement,
            @NonNull LinearLayout llUserInfo, @NonNull AppCompatTextView tvLogout,
            @NonNull AppCompatTextView tvSwitchAccount, @NonNull AppCompatTextView tvTitle, @NonNull View viewHead) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llAboutUs = llAboutUs;
        this.llCheckUpgrade = llCheckUpgrade;
        this.llEditPwd = llEditPwd;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llUserAgreement = llUserAgreement;
        this.llUserInfo = llUserInfo;
        this.tvLogout = tvLogout;
        this.tvSwitchAccount = tvSwitchAccount;
        this.tvTitle = tvTitle;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout narrowed from the View that ViewBinding declares, so
        // callers can use layout-specific methods on it directly.
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching. The parent, when given, only shapes the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // A true flag with a null parent fails on addView before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block turns every failed lookup into one exit path. After a break, id holds
        // the ID that was being looked up when the null appeared.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Children are checked in alphabetical field order, so if ll_about_us and ll_user_info
            // are both absent, the error names ll_about_us only.
            id = R.id.ll_about_us;
            LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (llAboutUs == null) {
                break missingId;
            }

            id = R.id.ll_check_upgrade;
            LinearLayout llCheckUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (llCheckUpgrade == null) {
                break missingId;
            }

            id = R.id.ll_edit_pwd;
            LinearLayout llEditPwd = ViewBindings.findChildViewById(rootView, id);
            if (llEditPwd == null) {
                break missingId;
            }

            id = R.id.ll_privacy_policy;
            LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.ll_user_agreement;
            LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llUserAgreement == null) {
                break missingId;
            }

            id = R.id.ll_user_info;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_switch_account;
            AppCompatTextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchAccount == null) {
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

            // Argument order mirrors the constructor. llAboutUs through llUserInfo are all
            // LinearLayout, so reordering them here would silently bind the wrong view to a field.
            return new ActivitySettingBinding((ConstraintLayout) rootView, ivBack, llAboutUs, llCheckUpgrade, llEditPwd,
                    llPrivacyPolicy, llUserAgreement, llUserInfo, tvLogout, tvSwitchAccount, tvTitle, viewHead);
        }
        // The name reads package:type/entry, e.g. "com.quadatro.blessedgoods:id/ll_about_us" when
        // that row is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so that bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
