/*
 * Binds the activity_set_pwd layout to typed fields under a ConstraintLayout root: three edit
 * texts, a back image, two text views and a header of plain View type. inflate builds the tree and
 * hands it to bind. bind resolves each child by ID in field-name order and only then calls the
 * private constructor, so a returned instance never has a null field.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

public final class ActivitySetPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etFirstPwd;

    @NonNull
    public final AppCompatEditText etOldPwd;

    @NonNull
    public final AppCompatEditText etSecondPwd;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvSubmit;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Typed as View, so only View methods are available without a cast. bind still requires it to
     * exist like every other child.
     */
    @NonNull
    public final View viewHead;

    /**
     * Stores references only; the views themselves stay in the tree under rootView.
     */
    private ActivitySetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etFirstPwd,
            @NonNull AppCompatEditText etOldPwd, @NonNull AppCompatEditText etSecondPwd,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvTitle,
            @NonNull View viewHead) {
        this.rootView = rootView;
        this.etFirstPwd = etFirstPwd;
        this.etOldPwd = etOldPwd;
        this.etSecondPwd = etSecondPwd;
        this.ivBack = ivBack;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and false, so the root is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false argument keeps the inflater from attaching. With attachToParent true, the
        // caller must pass a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetPwdBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes id and then looks up the view. A null result breaks out with id naming
        // that view, so et_old_pwd is reported even if later views are also missing.
        missingId: {
            id = R.id.et_first_pwd;
            AppCompatEditText etFirstPwd = ViewBindings.findChildViewById(rootView, id);
            if (etFirstPwd == null) {
                break missingId;
            }

            id = R.id.et_old_pwd;
            AppCompatEditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
            if (etOldPwd == null) {
                break missingId;
            }

            id = R.id.et_second_pwd;
            AppCompatEditText etSecondPwd = ViewBindings.findChildViewById(rootView, id);
            if (etSecondPwd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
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

            // Reached only when all seven lookups succeeded. The cast still fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivitySetPwdBinding((ConstraintLayout) rootView, etFirstPwd, etOldPwd, etSecondPwd, ivBack,
                    tvSubmit, tvTitle, viewHead);
        }
        // Produces e.g. "com.quadatro.blessedgoods:id/et_old_pwd" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means the caller never gets a binding with unset views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
