/*
 * Binds spinner_item_dropdown, a layout made of one TextView: inflate builds it, optionally adds
 * it to parent, and bind wraps the root without any child lookups, exposing it only through
 * getRoot().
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
public final class SpinnerItemDropdownBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private SpinnerItemDropdownBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater; with attachToParent true it must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.spinner_item_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemDropdownBinding bind(@NonNull View rootView) {
        // null throws NullPointerException with message rootView; a root that is not a TextView
        // fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SpinnerItemDropdownBinding((TextView) rootView);
    }
}
