/*
 * Gives typed access to the views of the manage_ship_auditing_activity layout: a toolbar, radio
 * buttons and their groups, image and click input rows, proof image views, an editable note field
 * and several text views. A caller gets an instance by inflating the layout through either inflate
 * overload or by passing an already inflated root to bind. Every path ends in bind, which resolves
 * each ID beneath the root in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Fields are final and set only by the private constructor, so
 * once an instance exists its views are all present and fixed.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.certificate.shipmanage.wight.ShipUpImageFiveView;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewImage;

/**
 * Every view held here is required: no field is nullable, so a layout variant that omits any of
 * these IDs cannot be bound and bind throws instead.
 */
public final class ManageShipAuditingActivityBinding implements ViewBinding {

    /**
     * Root LinearLayout of the inflated layout; getRoot hands it back so it can be placed in an
     * activity or container.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final AppToolber appToolber;

    /**
     * The ll-prefixed LinearLayouts and noteLayout are containers bound only by ID; this class
     * shows or hides nothing itself, so any visibility switching between them is left to the code
     * that owns the binding.
     */
    @NonNull public final LinearLayout llNotOwner;

    @NonNull public final LinearLayout llOwnerAgree;

    @NonNull public final LinearLayout llProveMaterial;

    @NonNull public final LinearLayout llUploadProveStuff;

    @NonNull public final LinearLayout noteLayout;

    /**
     * noteTv is bound as an EditText, so it accepts typed input, unlike the TextView fields
     * further down.
     */
    @NonNull public final EditText noteTv;

    /**
     * Radio buttons are found by their own IDs anywhere under the root, independent of the
     * RadioGroup that holds them in the layout, so moving a button between groups does not affect
     * binding as long as its ID and type stay the same.
     */
    @NonNull public final RadioButton rbIsNotOwn;

    @NonNull public final RadioButton rbIsNotOwnQins;

    @NonNull public final RadioButton rbIsOwn;

    @NonNull public final RadioButton rbIsOwnQins;

    @NonNull public final RadioButton rbRelation1;

    @NonNull public final RadioButton rbRelation2;

    @NonNull public final RadioButton rbRelation3;

    /**
     * The RadioGroup fields expose the group objects themselves, so a screen can read the checked
     * ID or attach a change listener without going through the individual buttons.
     */
    @NonNull public final RadioGroup rgIsOwn;

    @NonNull public final RadioGroup rgIsOwnQins;

    @NonNull public final RadioGroup rlBelong;

    /**
     * InputViewImage, InputViewClick and ShipUpImageFiveView are app widgets; this class only
     * locates them and checks they are present, so their behaviour lives in those classes.
     */
    @NonNull public final InputViewImage shipAirworthinessCertificate;

    @NonNull public final InputViewImage shipAisPic;

    @NonNull public final InputViewImage shipAnnualReviewCertificate;

    @NonNull public final InputViewImage shipCarPic;

    @NonNull public final InputViewImage shipCompetencyCertificate;

    @NonNull public final InputViewImage shipFrontPic;

    @NonNull public final InputViewClick shipMimis;

    @NonNull public final InputViewClick shipName;

    @NonNull public final InputViewImage shipOperationPic;

    @NonNull public final InputViewClick shipOwner;

    @NonNull public final ShipUpImageFiveView shipProof1;

    @NonNull public final ShipUpImageFiveView shipProof1Qins;

    @NonNull public final ShipUpImageFiveView shipProof2;

    @NonNull public final ShipUpImageFiveView shipProof3;

    @NonNull public final InputViewImage shipSizePic;

    @NonNull public final InputViewImage shipTestCertificate;

    /**
     * Plain TextView fields; tvNext is the last ID bind resolves, so it is reached only after
     * every other view has been found.
     */
    @NonNull public final TextView sizeTv;

    @NonNull public final TextView tvBelong;

    @NonNull public final TextView tvComporowner;

    @NonNull public final TextView tvComporownerQins;

    @NonNull public final TextView tvNext;

    /**
     * Private, so bind is the single place instances come from, and the non-null guarantee on the
     * fields rests entirely on its checks.
     */
    private ManageShipAuditingActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AppToolber appToolber, @NonNull LinearLayout llNotOwner,
            @NonNull LinearLayout llOwnerAgree, @NonNull LinearLayout llProveMaterial,
            @NonNull LinearLayout llUploadProveStuff, @NonNull LinearLayout noteLayout,
            @NonNull EditText noteTv, @NonNull RadioButton rbIsNotOwn,
            @NonNull RadioButton rbIsNotOwnQins, @NonNull RadioButton rbIsOwn,
            @NonNull RadioButton rbIsOwnQins, @NonNull RadioButton rbRelation1,
            @NonNull RadioButton rbRelation2, @NonNull RadioButton rbRelation3,
            @NonNull RadioGroup rgIsOwn, @NonNull RadioGroup rgIsOwnQins,
            @NonNull RadioGroup rlBelong,
            @NonNull InputViewImage shipAirworthinessCertificate,
            @NonNull InputViewImage shipAisPic,
            @NonNull InputViewImage shipAnnualReviewCertificate,
            @NonNull InputViewImage shipCarPic,
            @NonNull InputViewImage shipCompetencyCertificate,
            @NonNull InputViewImage shipFrontPic, @NonNull InputViewClick shipMimis,
            @NonNull InputViewClick shipName, @NonNull InputViewImage shipOperationPic,
            @NonNull InputViewClick shipOwner, @NonNull ShipUpImageFiveView shipProof1,
            @NonNull ShipUpImageFiveView shipProof1Qins,
            @NonNull ShipUpImageFiveView shipProof2, @NonNull ShipUpImageFiveView shipProof3,
            @NonNull InputViewImage shipSizePic, @NonNull InputViewImage shipTestCertificate,
            @NonNull TextView sizeTv, @NonNull TextView tvBelong,
            @NonNull TextView tvComporowner, @NonNull TextView tvComporownerQins,
            @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.llNotOwner = llNotOwner;
        this.llOwnerAgree = llOwnerAgree;
        this.llProveMaterial = llProveMaterial;
        this.llUploadProveStuff = llUploadProveStuff;
        this.noteLayout = noteLayout;
        this.noteTv = noteTv;
        this.rbIsNotOwn = rbIsNotOwn;
        this.rbIsNotOwnQins = rbIsNotOwnQins;
        this.rbIsOwn = rbIsOwn;
        this.rbIsOwnQins = rbIsOwnQins;
        this.rbRelation1 = rbRelation1;
        this.rbRelation2 = rbRelation2;
        this.rbRelation3 = rbRelation3;
        this.rgIsOwn = rgIsOwn;
        this.rgIsOwnQins = rgIsOwnQins;
        this.rlBelong = rlBelong;
        this.shipAirworthinessCertificate = shipAirworthinessCertificate;
        this.shipAisPic = shipAisPic;
        this.shipAnnualReviewCertificate = shipAnnualReviewCertificate;
        this.shipCarPic = shipCarPic;
        this.shipCompetencyCertificate = shipCompetencyCertificate;
        this.shipFrontPic = shipFrontPic;
        this.shipMimis = shipMimis;
        this.shipName = shipName;
        this.shipOperationPic = shipOperationPic;
        this.shipOwner = shipOwner;
        this.shipProof1 = shipProof1;
        this.shipProof1Qins = shipProof1Qins;
        this.shipProof2 = shipProof2;
        this.shipProof3 = shipProof3;
        this.shipSizePic = shipSizePic;
        this.shipTestCertificate = shipTestCertificate;
        this.sizeTv = sizeTv;
        this.tvBelong = tvBelong;
        this.tvComporowner = tvComporowner;
        this.tvComporownerQins = tvComporownerQins;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout object on every call; no lookup happens here.
        return rootView;
    }

    @NonNull
    public static ManageShipAuditingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout_* attributes have no
        // parent to resolve against; use the three-argument form when the target container is
        // known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManageShipAuditingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so LayoutInflater returns the inflated root, not
        // parent; that root is what bind must receive.
        View root = inflater.inflate(R.layout.manage_ship_auditing_activity, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it; the
        // add happens before bind, so if bind then throws, the view stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManageShipAuditingActivityBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; the labelled block is left early with break, so
        // after the block id names the first missing view.
        int id;
        missingId: {
            // Lookups run in this listed order, so when several IDs are missing only the earliest
            // one here appears in the exception.
            id = R.id.appToolber;
            // findChildViewById returns a generic type, so the assignment to AppToolber casts
            // implicitly and throws ClassCastException if a view with this ID exists but is of
            // another class.
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            id = R.id.ll_not_owner;
            LinearLayout llNotOwner = ViewBindings.findChildViewById(rootView, id);
            if (llNotOwner == null) {
                break missingId;
            }

            id = R.id.ll_owner_agree;
            LinearLayout llOwnerAgree = ViewBindings.findChildViewById(rootView, id);
            if (llOwnerAgree == null) {
                break missingId;
            }

            id = R.id.ll_prove_material;
            LinearLayout llProveMaterial = ViewBindings.findChildViewById(rootView, id);
            if (llProveMaterial == null) {
                break missingId;
            }

            id = R.id.ll_upload_prove_stuff;
            LinearLayout llUploadProveStuff = ViewBindings.findChildViewById(rootView, id);
            if (llUploadProveStuff == null) {
                break missingId;
            }

            id = R.id.noteLayout;
            LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }

            // The same pattern repeats for each ID: set id, look up, break on null. Leaving out
            // the id assignment for a new lookup would make the error name the previous view
            // instead.
            id = R.id.noteTv;
            EditText noteTv = ViewBindings.findChildViewById(rootView, id);
            if (noteTv == null) {
                break missingId;
            }

            id = R.id.rb_is_not_own;
            RadioButton rbIsNotOwn = ViewBindings.findChildViewById(rootView, id);
            if (rbIsNotOwn == null) {
                break missingId;
            }

            id = R.id.rb_is_not_own_qins;
            RadioButton rbIsNotOwnQins = ViewBindings.findChildViewById(rootView, id);
            if (rbIsNotOwnQins == null) {
                break missingId;
            }

            id = R.id.rb_is_own;
            RadioButton rbIsOwn = ViewBindings.findChildViewById(rootView, id);
            if (rbIsOwn == null) {
                break missingId;
            }

            id = R.id.rb_is_own_qins;
            RadioButton rbIsOwnQins = ViewBindings.findChildViewById(rootView, id);
            if (rbIsOwnQins == null) {
                break missingId;
            }

            id = R.id.rb_relation1;
            RadioButton rbRelation1 = ViewBindings.findChildViewById(rootView, id);
            if (rbRelation1 == null) {
                break missingId;
            }

            id = R.id.rb_relation2;
            RadioButton rbRelation2 = ViewBindings.findChildViewById(rootView, id);
            if (rbRelation2 == null) {
                break missingId;
            }

            id = R.id.rb_relation3;
            RadioButton rbRelation3 = ViewBindings.findChildViewById(rootView, id);
            if (rbRelation3 == null) {
                break missingId;
            }

            id = R.id.rg_is_own;
            RadioGroup rgIsOwn = ViewBindings.findChildViewById(rootView, id);
            if (rgIsOwn == null) {
                break missingId;
            }

            id = R.id.rg_is_own_qins;
            RadioGroup rgIsOwnQins = ViewBindings.findChildViewById(rootView, id);
            if (rgIsOwnQins == null) {
                break missingId;
            }

            id = R.id.rl_belong;
            RadioGroup rlBelong = ViewBindings.findChildViewById(rootView, id);
            if (rlBelong == null) {
                break missingId;
            }

            id = R.id.ship_airworthiness_certificate;
            InputViewImage shipAirworthinessCertificate = ViewBindings.findChildViewById(rootView, id);
            if (shipAirworthinessCertificate == null) {
                break missingId;
            }

            id = R.id.ship_ais_pic;
            InputViewImage shipAisPic = ViewBindings.findChildViewById(rootView, id);
            if (shipAisPic == null) {
                break missingId;
            }

            id = R.id.ship_annual_review_certificate;
            InputViewImage shipAnnualReviewCertificate = ViewBindings.findChildViewById(rootView, id);
            if (shipAnnualReviewCertificate == null) {
                break missingId;
            }

            id = R.id.ship_car_pic;
            InputViewImage shipCarPic = ViewBindings.findChildViewById(rootView, id);
            if (shipCarPic == null) {
                break missingId;
            }

            id = R.id.ship_competency_certificate;
            InputViewImage shipCompetencyCertificate = ViewBindings.findChildViewById(rootView, id);
            if (shipCompetencyCertificate == null) {
                break missingId;
            }

            id = R.id.ship_front_pic;
            InputViewImage shipFrontPic = ViewBindings.findChildViewById(rootView, id);
            if (shipFrontPic == null) {
                break missingId;
            }

            id = R.id.ship_mimis;
            InputViewClick shipMimis = ViewBindings.findChildViewById(rootView, id);
            if (shipMimis == null) {
                break missingId;
            }

            id = R.id.ship_name;
            InputViewClick shipName = ViewBindings.findChildViewById(rootView, id);
            if (shipName == null) {
                break missingId;
            }

            id = R.id.ship_operation_pic;
            InputViewImage shipOperationPic = ViewBindings.findChildViewById(rootView, id);
            if (shipOperationPic == null) {
                break missingId;
            }

            id = R.id.ship_owner;
            InputViewClick shipOwner = ViewBindings.findChildViewById(rootView, id);
            if (shipOwner == null) {
                break missingId;
            }

            id = R.id.ship_proof1;
            ShipUpImageFiveView shipProof1 = ViewBindings.findChildViewById(rootView, id);
            if (shipProof1 == null) {
                break missingId;
            }

            id = R.id.ship_proof1_qins;
            ShipUpImageFiveView shipProof1Qins = ViewBindings.findChildViewById(rootView, id);
            if (shipProof1Qins == null) {
                break missingId;
            }

            id = R.id.ship_proof2;
            ShipUpImageFiveView shipProof2 = ViewBindings.findChildViewById(rootView, id);
            if (shipProof2 == null) {
                break missingId;
            }

            id = R.id.ship_proof3;
            ShipUpImageFiveView shipProof3 = ViewBindings.findChildViewById(rootView, id);
            if (shipProof3 == null) {
                break missingId;
            }

            id = R.id.ship_size_pic;
            InputViewImage shipSizePic = ViewBindings.findChildViewById(rootView, id);
            if (shipSizePic == null) {
                break missingId;
            }

            id = R.id.ship_test_certificate;
            InputViewImage shipTestCertificate = ViewBindings.findChildViewById(rootView, id);
            if (shipTestCertificate == null) {
                break missingId;
            }

            id = R.id.sizeTv;
            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }

            id = R.id.tv_belong;
            TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
            if (tvBelong == null) {
                break missingId;
            }

            id = R.id.tv_comporowner;
            TextView tvComporowner = ViewBindings.findChildViewById(rootView, id);
            if (tvComporowner == null) {
                break missingId;
            }

            id = R.id.tv_comporowner_qins;
            TextView tvComporownerQins = ViewBindings.findChildViewById(rootView, id);
            if (tvComporownerQins == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all children are found; if the
            // layout's root is another ViewGroup type, this cast throws ClassCastException rather
            // than the missing-view exception.
            return new ManageShipAuditingActivityBinding((LinearLayout) rootView, appToolber,
                    llNotOwner, llOwnerAgree, llProveMaterial, llUploadProveStuff, noteLayout,
                    noteTv, rbIsNotOwn, rbIsNotOwnQins, rbIsOwn, rbIsOwnQins, rbRelation1,
                    rbRelation2, rbRelation3, rgIsOwn, rgIsOwnQins, rlBelong,
                    shipAirworthinessCertificate, shipAisPic, shipAnnualReviewCertificate,
                    shipCarPic, shipCompetencyCertificate, shipFrontPic, shipMimis, shipName,
                    shipOperationPic, shipOwner, shipProof1, shipProof1Qins, shipProof2,
                    shipProof3, shipSizePic, shipTestCertificate, sizeTv, tvBelong, tvComporowner,
                    tvComporownerQins, tvNext);
        }
        // Example: with appToolber and ll_not_owner present but ll_owner_agree absent, the third
        // check breaks out with id set to R.id.ll_owner_agree. getResourceName turns it into a
        // name of the form package:id/ll_owner_agree, and the message reads Missing required view
        // with ID: followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so callers are not forced to catch it
        // and a missing view surfaces as a crash at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
