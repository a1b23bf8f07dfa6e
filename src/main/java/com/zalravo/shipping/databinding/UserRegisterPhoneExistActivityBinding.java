/*
 * Binds the user_register_phone_exist_activity layout: an AppToolber, a Button btNext, an
 * ImageView iv, and three text views, tv, tv2 and tvFindPwd. An inflate overload turns the layout
 * resource into a root view and hands it to bind. bind then looks up the six children in that
 * order. It constructs the binding only when all six are present; otherwise it throws a
 * NullPointerException carrying the missing view's resource name.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

/**
 * Instances come only from bind, so code holding one can use every field without null checks.
 */
public final class UserRegisterPhoneExistActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final Button btNext;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvFindPwd;

    private UserRegisterPhoneExistActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppToolber appToolber, @NonNull Button btNext, @NonNull ImageView iv,
            @NonNull TextView tv, @NonNull TextView tv2, @NonNull TextView tvFindPwd) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.btNext = btNext;
        this.iv = iv;
        this.tv = tv;
        this.tv2 = tv2;
        this.tvFindPwd = tvFindPwd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserRegisterPhoneExistActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserRegisterPhoneExistActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView separately keeps attaching
        // optional, but attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.user_register_phone_exist_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRegisterPhoneExistActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block stands in for a chain of nested ifs. Each failed lookup breaks out of
        // it with id set to that view, so only the first missing view is reported.
        missingId: {
            // This id belongs to the libtools module's R class; the remaining ids are this
            // module's.
            id = com.zalravo.libtools.R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            id = R.id.btNext;
            Button btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // The resource id is tv_find_pwd, while the field is named tvFindPwd.
            id = R.id.tv_find_pwd;
            TextView tvFindPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvFindPwd == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root must be a ConstraintLayout for
            // the cast.
            return new UserRegisterPhoneExistActivityBinding((ConstraintLayout) rootView, appToolber,
                    btNext, iv, tv, tv2, tvFindPwd);
        }
        // getResourceName converts the leftover id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
