/*
 * Binds layout_expert_spinner_default, whose LinearLayout root holds an ImageView and a TextView.
 * inflate builds the layout and hands the root to bind, which finds iv_down_arrow then
 * spinner_title and constructs the binding only when both exist; otherwise it throws a
 * NullPointerException with the missing id's full name.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

/**
 * Returned from the binding factory method.
 */
public final class LayoutExpertSpinnerDefaultBinding implements ViewBinding {
    /**
     * The LinearLayout returned by getRoot; unlike the public fields it is not looked up, it is
     * the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDownArrow;

    @NonNull
    public final TextView spinnerTitle;

    private LayoutExpertSpinnerDefaultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDownArrow, @NonNull TextView spinnerTitle) {
        this.rootView = rootView;
        this.ivDownArrow = ivDownArrow;
        this.spinnerTitle = spinnerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExpertSpinnerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExpertSpinnerDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that attachment goes through addView below; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_expert_spinner_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, but the cast happens only after both lookups pass, so a
     * missing child is reported before a wrong root type.
     */
    @NonNull
    public static LayoutExpertSpinnerDefaultBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Checked first: if both ids are absent, iv_down_arrow is the one named.
            id = R.id.iv_down_arrow;
            ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDownArrow == null) {
                break missingId;
            }

            id = R.id.spinner_title;
            TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTitle == null) {
                break missingId;
            }

            return new LayoutExpertSpinnerDefaultBinding((LinearLayout) rootView, ivDownArrow,
                    spinnerTitle);
        }
        // Builds the message from the full id name, e.g. com.quadatro.blessedgoods:id/spinner_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
