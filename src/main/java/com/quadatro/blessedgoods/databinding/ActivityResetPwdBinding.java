/*
 * Gives typed access to the views of the activity_reset_pwd layout, whose root is a
 * ConstraintLayout. The inflate overloads produce the tree and call bind. bind looks up the two
 * edit texts, the back image and the two text views by ID, then passes them to the private
 * constructor. Any missing view makes bind throw instead of returning.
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

public final class ActivityResetPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etFirstPwd;

    @NonNull
    public final AppCompatEditText etSecondPwd;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvSubmit;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Reached only from bind, after every one of the five lookups has returned non-null.
     */
    private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etFirstPwd,
            @NonNull AppCompatEditText etSecondPwd, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.etFirstPwd = etFirstPwd;
        this.etSecondPwd = etSecondPwd;
        this.ivBack = ivBack;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached anywhere, so the caller must add it or set it
        // as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached. parent only informs the root's layout parameters, and attaching
        // happens on the next line when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPwdBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break from this block skips the return. id then holds the first ID whose lookup
        // returned null, since each step assigns id before looking up the view.
        missingId: {
            id = R.id.et_first_pwd;
            AppCompatEditText etFirstPwd = ViewBindings.findChildViewById(rootView, id);
            if (etFirstPwd == null) {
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

            // The cast requires the inflated root to be a ConstraintLayout. Otherwise
            // ClassCastException is thrown, even after all five children were found.
            return new ActivityResetPwdBinding((ConstraintLayout) rootView, etFirstPwd, etSecondPwd, ivBack, tvSubmit,
                    tvTitle);
        }
        // Gives a name like "com.quadatro.blessedgoods:id/et_second_pwd" rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
