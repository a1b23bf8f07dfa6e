/*
 * Binds the six child views of the authentication dialog layout, among them a
 * WisdomVerifyCodeView, to final fields. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind, which looks up each child by ID and only then calls the
 * private constructor, so an instance never holds a null field. A missing child aborts binding
 * with an exception that names its resource; a root that is not a ConstraintLayout fails on the
 * cast.
 */
package com.zalravo.plugin.wisdom.databinding;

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

import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.cash.authenticationdialog.WisdomVerifyCodeView;

public final class WisdomAuthenticationDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCommit;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMsgCode;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WisdomVerifyCodeView verifyCodeView;

    /**
     * Reached only from bind once all six children are found, so each field is assigned a non-null
     * view.
     */
    private WisdomAuthenticationDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCommit, @NonNull ImageView imgClose, @NonNull TextView tvMessage,
            @NonNull TextView tvMsgCode, @NonNull TextView tvTitle,
            @NonNull WisdomVerifyCodeView verifyCodeView) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.imgClose = imgClose;
        this.tvMessage = tvMessage;
        this.tvMsgCode = tvMsgCode;
        this.tvTitle = tvTitle;
        this.verifyCodeView = verifyCodeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WisdomAuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WisdomAuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from its XML
        // attributes; the optional attach follows as a separate addView call.
        View root = inflater.inflate(R.layout.wisdom_authentication_dialog, parent, false);
        // parent may be null only when attachToParent is false, because addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WisdomAuthenticationDialogBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // Every failed check breaks out of this block, skipping the return; id keeps the last ID
        // tried, which is the missing one.
        missingId: {
            id = R.id.btn_commit;
            TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_msg_code;
            TextView tvMsgCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgCode == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.verify_code_view;
            // Lookups start from the root's children, so a view carrying this ID as the root
            // itself would not be found; the assignment also fails with ClassCastException if the
            // view found is not a WisdomVerifyCodeView.
            WisdomVerifyCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeView == null) {
                break missingId;
            }

            return new WisdomAuthenticationDialogBinding((ConstraintLayout) rootView, btnCommit,
                    imgClose, tvMessage, tvMsgCode, tvTitle, verifyCodeView);
        }
        // Example: with btn_commit present and img_close absent, id is R.id.img_close when the
        // break runs, and the message ends with its full name of the form package:id/img_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
