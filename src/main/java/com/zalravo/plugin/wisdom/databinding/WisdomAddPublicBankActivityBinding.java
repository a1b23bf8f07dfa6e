/*
 * Binds the views of the add-public-bank layout to typed, final fields so callers reach them
 * without repeated lookups. The inflate overloads turn the layout resource into a view tree and
 * hand its root to bind, which finds fourteen child views by ID and passes them with the root to
 * the private constructor. bind fails fast: if any child is absent it throws instead of returning
 * a partly filled object, so every public field is non-null once an instance exists. The root must
 * be a ConstraintLayout, since bind casts it.
 */
package com.zalravo.plugin.wisdom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.ui.AgreementView;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.home.view.WisdomBankSpaceEditText;

public final class WisdomAddPublicBankActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AgreementView agreementView;

    @NonNull
    public final AppToolber appToolber;

    @NonNull
    public final TextView bankNumWarning;

    @NonNull
    public final WisdomBankSpaceEditText etBankNumber;

    @NonNull
    public final ImageView ivBank;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llBankInfo;

    @NonNull
    public final LinearLayout llBankNumber;

    @NonNull
    public final LinearLayout llBindBankTip;

    @NonNull
    public final LinearLayout llSelectBankChanle;

    @NonNull
    public final TextView tvAddBank;

    @NonNull
    public final TextView tvBankChanle;

    @NonNull
    public final TextView tvBindBankTip;

    @NonNull
    public final TextView tvCompanyName;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument reaching here is
     * null.
     */
    private WisdomAddPublicBankActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AgreementView agreementView, @NonNull AppToolber appToolber,
            @NonNull TextView bankNumWarning, @NonNull WisdomBankSpaceEditText etBankNumber,
            @NonNull ImageView ivBank, @NonNull ImageView ivDelete, @NonNull LinearLayout llBankInfo,
            @NonNull LinearLayout llBankNumber, @NonNull LinearLayout llBindBankTip,
            @NonNull LinearLayout llSelectBankChanle, @NonNull TextView tvAddBank,
            @NonNull TextView tvBankChanle, @NonNull TextView tvBindBankTip,
            @NonNull TextView tvCompanyName) {
        this.rootView = rootView;
        this.agreementView = agreementView;
        this.appToolber = appToolber;
        this.bankNumWarning = bankNumWarning;
        this.etBankNumber = etBankNumber;
        this.ivBank = ivBank;
        this.ivDelete = ivDelete;
        this.llBankInfo = llBankInfo;
        this.llBankNumber = llBankNumber;
        this.llBindBankTip = llBindBankTip;
        this.llSelectBankChanle = llSelectBankChanle;
        this.tvAddBank = tvAddBank;
        this.tvBankChanle = tvBankChanle;
        this.tvBindBankTip = tvBindBankTip;
        this.tvCompanyName = tvCompanyName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout object that bind received, not a copy or a new view.
        return rootView;
    }

    @NonNull
    public static WisdomAddPublicBankActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into layout
        // params until the view is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WisdomAddPublicBankActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params from the root's layout
        // attributes; attaching is left to the next step, and bind runs on the same root either
        // way.
        View root = inflater.inflate(R.layout.wisdom_add_public_bank_activity, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WisdomAddPublicBankActivityBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the ID that failed; the return inside the block runs only when all fourteen
        // lookups succeed.
        missingId: {
            id = R.id.agreementView;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches or the root is not a ViewGroup.
            AgreementView agreementView = ViewBindings.findChildViewById(rootView, id);
            if (agreementView == null) {
                break missingId;
            }

            id = R.id.appToolber;
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            id = R.id.bankNumWarning;
            TextView bankNumWarning = ViewBindings.findChildViewById(rootView, id);
            if (bankNumWarning == null) {
                break missingId;
            }

            id = R.id.et_bank_number;
            // The result is typed by this assignment, so a view under et_bank_number that is not a
            // WisdomBankSpaceEditText would throw ClassCastException here rather than break to the
            // missing-ID path.
            WisdomBankSpaceEditText etBankNumber = ViewBindings.findChildViewById(rootView, id);
            if (etBankNumber == null) {
                break missingId;
            }

            id = R.id.ivBank;
            ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
            if (ivBank == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ll_bank_info;
            LinearLayout llBankInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBankInfo == null) {
                break missingId;
            }

            id = R.id.ll_bank_number;
            LinearLayout llBankNumber = ViewBindings.findChildViewById(rootView, id);
            if (llBankNumber == null) {
                break missingId;
            }

            id = R.id.ll_bind_bank_tip;
            LinearLayout llBindBankTip = ViewBindings.findChildViewById(rootView, id);
            if (llBindBankTip == null) {
                break missingId;
            }

            id = R.id.ll_select_bank_chanle;
            LinearLayout llSelectBankChanle = ViewBindings.findChildViewById(rootView, id);
            if (llSelectBankChanle == null) {
                break missingId;
            }

            id = R.id.tv_add_bank;
            TextView tvAddBank = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBank == null) {
                break missingId;
            }

            id = R.id.tv_bank_chanle;
            TextView tvBankChanle = ViewBindings.findChildViewById(rootView, id);
            if (tvBankChanle == null) {
                break missingId;
            }

            id = R.id.tv_bind_bank_tip;
            TextView tvBindBankTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBindBankTip == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout;
            // it runs only after all lookups have passed.
            return new WisdomAddPublicBankActivityBinding((ConstraintLayout) rootView, agreementView,
                    appToolber, bankNumWarning, etBankNumber, ivBank, ivDelete, llBankInfo,
                    llBankNumber, llBindBankTip, llSelectBankChanle, tvAddBank, tvBankChanle,
                    tvBindBankTip, tvCompanyName);
        }
        // Example: if tv_company_name is absent, the first thirteen checks pass, id is
        // R.id.tv_company_name at the break, and getResourceName yields a name of the form
        // package:id/tv_company_name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning with a null field, surfaces the layout mismatch at
        // bind time instead of at the field's first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
