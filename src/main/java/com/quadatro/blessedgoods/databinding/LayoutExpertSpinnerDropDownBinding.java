/*
 * Binds layout_expert_spinner_drop_down, whose root is a single TextView: bind performs no child
 * lookups and exposes that same view both as getRoot() and as spinnerTitle.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadatro.blessedgoods.R;

/**
 * Returned from the binding factory method.
 */
public final class LayoutExpertSpinnerDropDownBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView; the layout has no children to find, so the title is the root
     * itself.
     */
    @NonNull
    public final TextView spinnerTitle;

    private LayoutExpertSpinnerDropDownBinding(@NonNull TextView rootView,
            @NonNull TextView spinnerTitle) {
        this.rootView = rootView;
        this.spinnerTitle = spinnerTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExpertSpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExpertSpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_expert_spinner_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExpertSpinnerDropDownBinding bind(@NonNull View rootView) {
        // With no lookups, this is the only check on the argument: null throws
        // NullPointerException with the message rootView, while a root that is not a TextView
        // fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        return new LayoutExpertSpinnerDropDownBinding((TextView) rootView, textView);
    }
}
