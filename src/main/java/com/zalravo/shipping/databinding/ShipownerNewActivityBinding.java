/*
 * Binds the shipowner_new_activity layout, rooted in a LinearLayout, to twelve typed children: the
 * toolbar, a Button, three InputViewEdit fields, an ImageView, a nested LinearLayout, a
 * RecyclerView, two TextViews and two RxTimeCountView counters. inflate builds the tree and calls
 * bind, which resolves the twelve ids one after another and passes them to the private
 * constructor. If any id is missing, bind throws with that id's resource name and returns nothing.
 * If the root is not a LinearLayout, the cast fails. Every field is final, so the binding holds
 * the same view references for its whole life.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.shipping.R;

public final class ShipownerNewActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final Button btOk;

    /**
     * etName, etPhone and etVerifyCode share the InputViewEdit type, so the layout must declare
     * each of the three ids with that class.
     */
    @NonNull
    public final InputViewEdit etName;

    @NonNull
    public final InputViewEdit etPhone;

    @NonNull
    public final InputViewEdit etVerifyCode;

    @NonNull
    public final ImageView ivSelectAll;

    /**
     * A LinearLayout nested inside the LinearLayout root, bound from R.id.lyVoice.
     */
    @NonNull
    public final LinearLayout lyVoice;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvAll;

    /**
     * tvSendCode and tvVoiceTime are both RxTimeCountView, bound from R.id.tv_send_code and
     * R.id.tvVoiceTime, whose naming styles differ.
     */
    @NonNull
    public final RxTimeCountView tvSendCode;

    @NonNull
    public final RxTimeCountView tvVoiceTime;

    /**
     * Takes the root and the twelve child views in the same order bind finds them. It is private,
     * so every instance comes from bind.
     */
    private ShipownerNewActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AppToolber appToolber, @NonNull Button btOk, @NonNull InputViewEdit etName,
            @NonNull InputViewEdit etPhone, @NonNull InputViewEdit etVerifyCode,
            @NonNull ImageView ivSelectAll, @NonNull LinearLayout lyVoice,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView,
            @NonNull TextView tvAll, @NonNull RxTimeCountView tvSendCode,
            @NonNull RxTimeCountView tvVoiceTime) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.btOk = btOk;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etVerifyCode = etVerifyCode;
        this.ivSelectAll = ivSelectAll;
        this.lyVoice = lyVoice;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.tvAll = tvAll;
        this.tvSendCode = tvSendCode;
        this.tvVoiceTime = tvVoiceTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShipownerNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, and no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShipownerNewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. attachToRoot false keeps the
        // returned view as the layout root, which bind needs to search.
        View root = inflater.inflate(R.layout.shipowner_new_activity, parent, false);
        // When true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShipownerNewActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // The ids mix styles (appToolber, btOk, et_name, lyVoice, tv_send_code), so each
            // lookup uses the exact R.id name. A layout that renames one, say et_phone, breaks at
            // that step with id left at R.id.et_phone.
            id = R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, R.id.appToolber);
            if (appToolber == null) {
                break missingId;
            }

            id = R.id.btOk;
            Button btOk = ViewBindings.findChildViewById(rootView, R.id.btOk);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.et_name;
            InputViewEdit etName = ViewBindings.findChildViewById(rootView, R.id.et_name);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            InputViewEdit etPhone = ViewBindings.findChildViewById(rootView, R.id.et_phone);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_verify_code;
            InputViewEdit etVerifyCode = ViewBindings.findChildViewById(rootView, R.id.et_verify_code);
            if (etVerifyCode == null) {
                break missingId;
            }

            id = R.id.iv_select_all;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, R.id.iv_select_all);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.lyVoice;
            LinearLayout lyVoice = ViewBindings.findChildViewById(rootView, R.id.lyVoice);
            if (lyVoice == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tv_all);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            RxTimeCountView tvSendCode = ViewBindings.findChildViewById(rootView, R.id.tv_send_code);
            if (tvSendCode == null) {
                break missingId;
            }

            id = R.id.tvVoiceTime;
            RxTimeCountView tvVoiceTime = ViewBindings.findChildViewById(rootView, R.id.tvVoiceTime);
            if (tvVoiceTime == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, matching the rootView field and getRoot.
            return new ShipownerNewActivityBinding((LinearLayout) rootView, appToolber, btOk, etName,
                    etPhone, etVerifyCode, ivSelectAll, lyVoice, recyclerView, textView, tvAll,
                    tvSendCode, tvVoiceTime);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
