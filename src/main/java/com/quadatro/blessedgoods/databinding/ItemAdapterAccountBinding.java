/*
 * Binds the item_adapter_account layout: inflate builds it and bind checks for two child text
 * views, tv_account and tv_btn, before constructing the binding. The root must be a
 * ConstraintLayout and is exposed twice, as getRoot() and as clContainer; a missing child ends in
 * a NullPointerException naming its id.
 */
package com.quadatro.blessedgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadatro.blessedgoods.R;

/**
 * Returned from the binding factory method.
 */
public final class ItemAdapterAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child view: bind stores the root here, so clContainer and getRoot() are the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final AppCompatTextView tvAccount;

    @NonNull
    public final AppCompatTextView tvBtn;

    private ItemAdapterAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull AppCompatTextView tvAccount,
            @NonNull AppCompatTextView tvBtn) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.tvAccount = tvAccount;
        this.tvBtn = tvBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params; attachment is done by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_adapter_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterAccountBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even if both children exist.
        ConstraintLayout clContainer = (ConstraintLayout) rootView;

        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // tv_account is checked first, so if both text views are missing the error names
            // tv_account.
            id = R.id.tv_account;
            AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            return new ItemAdapterAccountBinding((ConstraintLayout) rootView, clContainer,
                    tvAccount, tvBtn);
        }
        // Reached only through a break, with id holding the missing view's id, e.g.
        // com.quadatro.blessedgoods:id/tv_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
