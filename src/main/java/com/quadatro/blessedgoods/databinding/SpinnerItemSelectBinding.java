/*
 * Binds spinner_item_select, whose whole layout is a single TextView; bind checks the root for
 * null, casts it and keeps it as the only field, read back through getRoot().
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
public final class SpinnerItemSelectBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private SpinnerItemSelectBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the addView below does, and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.spinner_item_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemSelectBinding bind(@NonNull View rootView) {
        // No child ids exist to check, so the only failures are a null root, reported with message
        // rootView, and a root that is not a TextView, which throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SpinnerItemSelectBinding((TextView) rootView);
    }
}
