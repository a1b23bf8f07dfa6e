/*
 * Binds the user_register_include_view layout, a LinearLayout root with two text views, tvPhone
 * and tvWt. bind looks up tv_phone and then tv_wt under the root and returns the binding only if
 * both exist; otherwise it throws naming the missing id.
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

public final class UserRegisterIncludeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvWt;

    private UserRegisterIncludeViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPhone, @NonNull TextView tvWt) {
        this.rootView = rootView;
        this.tvPhone = tvPhone;
        this.tvWt = tvWt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserRegisterIncludeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserRegisterIncludeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is attached only by the addView
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.user_register_include_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRegisterIncludeViewBinding bind(@NonNull View rootView) {
        int id;
        // If tv_phone is missing, the block breaks with id still at R.id.tv_phone, so tv_wt is
        // never looked up.
        missingId: {
            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_wt;
            TextView tvWt = ViewBindings.findChildViewById(rootView, id);
            if (tvWt == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new UserRegisterIncludeViewBinding((LinearLayout) rootView, tvPhone, tvWt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
