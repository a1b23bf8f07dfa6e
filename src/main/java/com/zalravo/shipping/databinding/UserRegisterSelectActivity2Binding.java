/*
 * Binds the user_register_select_activity2 layout: a toolbar, three image views (iv, ivBoss and
 * ivCar) and two text views (tv and tvOutLogin). Either inflate overload builds the root from the
 * layout and passes it to bind. bind searches under that root for each child in declaration order.
 * It returns a binding with all six references or throws a NullPointerException naming the first
 * one not found.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

public final class UserRegisterSelectActivity2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivBoss;

    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvOutLogin;

    /**
     * Called only from bind, after every argument has been checked for null.
     */
    private UserRegisterSelectActivity2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppToolber appToolber, @NonNull ImageView iv, @NonNull ImageView ivBoss,
            @NonNull ImageView ivCar, @NonNull TextView tv, @NonNull TextView tvOutLogin) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.iv = iv;
        this.ivBoss = ivBoss;
        this.ivCar = ivCar;
        this.tv = tv;
        this.tvOutLogin = tvOutLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserRegisterSelectActivity2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates without a parent; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserRegisterSelectActivity2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attaching is done separately
        // by addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.user_register_select_activity2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRegisterSelectActivity2Binding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup. For example, if tv is the first missing view, the
        // block breaks with id equal to R.id.tv after appToolber, iv, ivBoss and ivCar were found.
        missingId: {
            id = com.zalravo.libtools.R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivBoss;
            ImageView ivBoss = ViewBindings.findChildViewById(rootView, id);
            if (ivBoss == null) {
                break missingId;
            }

            id = R.id.ivCar;
            ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCar == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The id is tv_out_login, matching the field tvOutLogin.
            id = R.id.tv_out_login;
            TextView tvOutLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvOutLogin == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout; another type makes this cast throw
            // ClassCastException.
            return new UserRegisterSelectActivity2Binding((ConstraintLayout) rootView, appToolber,
                    iv, ivBoss, ivCar, tv, tvOutLogin);
        }
        // Reached only through a break, so id always refers to a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
