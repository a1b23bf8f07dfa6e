/*
 * Binds the user_register_activity layout's views to sixteen typed public fields. These are a
 * toolbar, a button, three EditTextCloseView inputs, two RxTimeCountView views, a
 * ProtocolBottomView, two LinearLayouts, four text views, an image and a plain View. Both inflate
 * overloads pass their root to bind. bind looks up each view under that root in declaration order
 * and constructs the binding only after all sixteen are found. Ids come from this module's R and
 * from the libtools and ui modules' R classes, so the layout must use exactly those ids. One
 * missing view stops binding with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.RxTimeCountView;
import com.zalravo.shipping.R;
import com.zalravo.shipping.widget.ProtocolBottomView;

/**
 * Keeps no state besides the looked-up views. The constructor is private, so bind is the only way
 * to get an instance.
 */
public final class UserRegisterActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final Button btNext;

    @NonNull
    public final EditTextCloseView etCode;

    @NonNull
    public final EditTextCloseView etInvitationCode;

    @NonNull
    public final EditTextCloseView etPhone;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LinearLayout ly2;

    @NonNull
    public final LinearLayout lyVoice;

    @NonNull
    public final ProtocolBottomView protocolView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvInvitation;

    @NonNull
    public final RxTimeCountView tvTime;

    @NonNull
    public final RxTimeCountView tvVoiceTime;

    /**
     * Typed as a plain View, so callers need a cast to use any widget-specific methods on it.
     */
    @NonNull
    public final View vLine;

    private UserRegisterActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppToolber appToolber, @NonNull Button btNext,
            @NonNull EditTextCloseView etCode, @NonNull EditTextCloseView etInvitationCode,
            @NonNull EditTextCloseView etPhone, @NonNull ImageView iv, @NonNull LinearLayout ly2,
            @NonNull LinearLayout lyVoice, @NonNull ProtocolBottomView protocolView,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView tvInvitation, @NonNull RxTimeCountView tvTime,
            @NonNull RxTimeCountView tvVoiceTime, @NonNull View vLine) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.btNext = btNext;
        this.etCode = etCode;
        this.etInvitationCode = etInvitationCode;
        this.etPhone = etPhone;
        this.iv = iv;
        this.ly2 = ly2;
        this.lyVoice = lyVoice;
        this.protocolView = protocolView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tvInvitation = tvInvitation;
        this.tvTime = tvTime;
        this.tvVoiceTime = tvVoiceTime;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent; the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is wanted, so the parent only supplies layout
        // params. The explicit addView that follows does the attaching, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.user_register_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRegisterActivityBinding bind(@NonNull View rootView) {
        int id;
        // The views are checked top to bottom and id is reassigned before each search, so a break
        // reports the earliest missing view. For example, if both etCode and etPhone are absent,
        // the loop breaks at etCode and never reaches etPhone, so the error names etCode.
        missingId: {
            // The toolbar id comes from the libtools module's R class, not this module's, so the
            // layout has to reuse that exact id.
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

            id = R.id.etCode;
            EditTextCloseView etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etInvitationCode;
            EditTextCloseView etInvitationCode = ViewBindings.findChildViewById(rootView, id);
            if (etInvitationCode == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditTextCloseView etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ly2;
            LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
            if (ly2 == null) {
                break missingId;
            }

            // lyVoice, tvTime and tvVoiceTime resolve against the ui module's R class; renaming
            // them in the layout without matching ids there makes bind throw.
            id = com.zalravo.ui.R.id.lyVoice;
            LinearLayout lyVoice = ViewBindings.findChildViewById(rootView, id);
            if (lyVoice == null) {
                break missingId;
            }

            id = R.id.protocolView;
            ProtocolBottomView protocolView = ViewBindings.findChildViewById(rootView, id);
            if (protocolView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tvInvitation;
            TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitation == null) {
                break missingId;
            }

            id = com.zalravo.ui.R.id.tvTime;
            RxTimeCountView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = com.zalravo.ui.R.id.tvVoiceTime;
            RxTimeCountView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTime == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException before a binding exists.
            return new UserRegisterActivityBinding((ConstraintLayout) rootView, appToolber, btNext,
                    etCode, etInvitationCode, etPhone, iv, ly2, lyVoice, protocolView, textView,
                    textView2, textView3, tvInvitation, tvTime, tvVoiceTime, vLine);
        }
        // Only reached through a break. getResourceName turns the failed numeric id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
