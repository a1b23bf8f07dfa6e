/*
 * Binds the user_register_dialogs layout, a LinearLayout root holding four text views:
 * tvDescription, tvInfo, tvOk and tvReject. Each inflate overload creates the root and passes it
 * to bind. bind finds each text view under the root and either returns the filled binding or
 * throws when one is absent.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

/**
 * Every public field is final and non-null once constructed, because the constructor runs only
 * after all four lookups succeed.
 */
public final class UserRegisterDialogsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvReject;

    private UserRegisterDialogsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDescription, @NonNull TextView tvInfo, @NonNull TextView tvOk,
            @NonNull TextView tvReject) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvInfo = tvInfo;
        this.tvOk = tvOk;
        this.tvReject = tvReject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserRegisterDialogsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserRegisterDialogsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only shapes the root's layout params. Attaching
        // happens only through the addView below, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.user_register_dialogs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRegisterDialogsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and id is updated before each one, so the first text view not
        // found is the one reported.
        missingId: {
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // tv_ok is taken from the comm module's R class, while the other three ids come from
            // this module's R.
            id = com.zalravo.comm.R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_reject;
            TextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new UserRegisterDialogsBinding((LinearLayout) rootView, tvDescription, tvInfo,
                    tvOk, tvReject);
        }
        // Only reached after a break; the message carries the full resource name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
