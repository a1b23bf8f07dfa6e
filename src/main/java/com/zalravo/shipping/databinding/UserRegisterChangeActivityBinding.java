/*
 * Binds the user_register_change_activity layout: a toolbar whose id comes from the libtools
 * module, two image views, ivBoss and ivCar, and two text views, loginOut and tv. An inflate
 * overload creates the root view, and bind then looks up each child in that order. bind either
 * returns a binding holding all five or throws naming the first id it could not find.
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

public final class UserRegisterChangeActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final ImageView ivBoss;

    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final TextView loginOut;

    @NonNull
    public final TextView tv;

    /**
     * Private, so instances come only from bind, and only after each view was found non-null.
     */
    private UserRegisterChangeActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppToolber appToolber, @NonNull ImageView ivBoss, @NonNull ImageView ivCar,
            @NonNull TextView loginOut, @NonNull TextView tv) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.ivBoss = ivBoss;
        this.ivCar = ivCar;
        this.loginOut = loginOut;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserRegisterChangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserRegisterChangeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, but the inflater never attaches.
        // Attaching happens only through addView when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.user_register_change_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRegisterChangeActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = com.zalravo.libtools.R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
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

            // The resource id is login_out while the field is loginOut, so the layout must keep
            // the underscored id.
            id = R.id.login_out;
            TextView loginOut = ViewBindings.findChildViewById(rootView, id);
            if (loginOut == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new UserRegisterChangeActivityBinding((ConstraintLayout) rootView, appToolber,
                    ivBoss, ivCar, loginOut, tv);
        }
        // id still holds the failed lookup's id. For example, if only ivCar is absent, appToolber
        // and ivBoss pass, the break comes at R.id.ivCar, and the message names ivCar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
