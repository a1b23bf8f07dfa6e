/*
 * Binds the form layout fill_ship_data_activity to typed, final fields, so callers reach each text
 * input, radio choice, image picker and reason panel without their own lookups. Callers either
 * inflate the layout through one of the inflate overloads, which end in bind, or hand bind an
 * already inflated root. bind looks up every required child id in a fixed sequence inside a
 * labelled block, and only when all are found does it pass them to the private constructor that
 * stores them. The first id that cannot be found stops the lookups and ends in a
 * NullPointerException naming that id, so a binding object never exists with a view missing. The
 * root itself must be a LinearLayout, and getRoot returns it unchanged.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.certificate.shipmanage.wight.ShipUpImageFiveView;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.comm.widget.inputv2.InputViewImage;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * non-null once built, so one binding always points at the same view objects. Holding a binding
 * keeps every bound view, and through them their context, reachable for as long as the binding is
 * referenced.
 */
public final class FillShipDataActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts
     * the root to that class, and that cast throws ClassCastException for any other root type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the AppToolber widget. R.id.appToolber is the first id bind checks, so a layout
     * lacking it fails with that id in the error before any other lookup runs.
     */
    @NonNull
    public final AppToolber appToolber;

    /**
     * The EditText fields, this one and etShipOwner, give direct access to editable text. Reading
     * them returns whatever the view holds at that moment, not a value captured when bind ran.
     */
    @NonNull
    public final EditText etShipName;

    @NonNull
    public final EditText etShipOwner;

    /**
     * Bound from R.id.is_qinshu_ll. The field name puts the id's words in a different order, so
     * search for the id, not the field name, when matching it in the layout.
     */
    @NonNull
    public final LinearLayout isQinshuLl;

    @NonNull
    public final ImageView ivAuditNopassTip;

    /**
     * Each ll...Reason container has a tv...Reason text view of the same stem further down, such
     * as llBackIdcardReason with tvBackIdcardReason. The binding itself sets no visibility or text
     * on either member of a pair.
     */
    @NonNull
    public final LinearLayout llBackIdcardReason;

    /**
     * Bound from R.id.ll_content and typed TextView despite the ll prefix. Code using it gets
     * TextView methods such as setText, and has no child views to add or remove.
     */
    @NonNull
    public final TextView llContent;

    @NonNull
    public final LinearLayout llFrontIdcardReason;

    /**
     * Bound from R.id.ll_is_owne, spelled exactly that way in both the id and the field.
     */
    @NonNull
    public final LinearLayout llIsOwne;

    @NonNull
    public final LinearLayout llNotOwner;

    @NonNull
    public final LinearLayout llOwnerAgree;

    @NonNull
    public final LinearLayout llPersonCarPicReason;

    @NonNull
    public final LinearLayout llProof1QinsReason;

    @NonNull
    public final LinearLayout llProof1Reason;

    @NonNull
    public final LinearLayout llProof2Reason;

    @NonNull
    public final LinearLayout llProof3Reason;

    @NonNull
    public final LinearLayout llProveMaterial;

    @NonNull
    public final LinearLayout llUploadProveStuff;

    /**
     * This group of reason containers uses ids written without underscores, such as
     * R.id.llaisPicReason, so each field name here matches its id character for character.
     */
    @NonNull
    public final LinearLayout llaisPicReason;

    @NonNull
    public final LinearLayout llchicunPicReason;

    @NonNull
    public final LinearLayout lljianyanPicReason;

    @NonNull
    public final LinearLayout llnianshenPicReason;

    @NonNull
    public final LinearLayout llshihangPicReason;

    @NonNull
    public final LinearLayout llshirenPicReason;

    @NonNull
    public final LinearLayout llyingyunPicReason;

    @NonNull
    public final LinearLayout noteLayout;

    /**
     * Bound from R.id.noteTv and typed EditText despite the Tv suffix, so its text is
     * user-editable input rather than a fixed label.
     */
    @NonNull
    public final EditText noteTv;

    /**
     * The seven RadioButton fields are stored separately from the three RadioGroup fields. The
     * binding records no link between a button and the group that contains it, so that relation
     * comes only from the layout.
     */
    @NonNull
    public final RadioButton rbIsNotOwn;

    @NonNull
    public final RadioButton rbIsNotOwnQins;

    @NonNull
    public final RadioButton rbIsOwn;

    @NonNull
    public final RadioButton rbIsOwnQins;

    @NonNull
    public final RadioButton rbRelation1;

    @NonNull
    public final RadioButton rbRelation2;

    @NonNull
    public final RadioButton rbRelation3;

    @NonNull
    public final RadioGroup rgIsOwn;

    @NonNull
    public final RadioGroup rgIsOwnQins;

    /**
     * Bound from R.id.rl_belong and typed RadioGroup despite the rl prefix. Checked-state calls
     * such as getCheckedRadioButtonId and check apply to it, and RelativeLayout rules do not.
     */
    @NonNull
    public final RadioGroup rlBelong;

    /**
     * The three RelativeLayout fields are the only containers here that are not LinearLayout. Code
     * that changes their children's layout parameters must use RelativeLayout's parameter type.
     */
    @NonNull
    public final RelativeLayout rlDriverIdcardPic;

    @NonNull
    public final RelativeLayout rlReason;

    @NonNull
    public final RelativeLayout rlTip;

    /**
     * The InputViewImage fields are typed as that widget class. bind only checks that each one
     * exists under its id and has a compatible class, and reads no state from it.
     */
    @NonNull
    public final InputViewImage shipAirworthinessCertificate;

    @NonNull
    public final InputViewImage shipAisPic;

    @NonNull
    public final InputViewImage shipAnnualReviewCertificate;

    @NonNull
    public final InputViewImage shipCarPic;

    @NonNull
    public final InputViewImage shipCompetencyCertificate;

    /**
     * shipContactNumber and shipMimis are the only two InputViewEdit fields. All other text input
     * here comes from plain EditText views.
     */
    @NonNull
    public final InputViewEdit shipContactNumber;

    @NonNull
    public final InputViewImage shipFrontPic;

    @NonNull
    public final InputViewEdit shipMimis;

    @NonNull
    public final InputViewImage shipOperationPic;

    /**
     * shipPersonIdcardBack and shipPersonIdcardFront are plain ImageView fields, unlike the
     * InputViewImage pickers above them. They expose only standard ImageView methods.
     */
    @NonNull
    public final ImageView shipPersonIdcardBack;

    @NonNull
    public final ImageView shipPersonIdcardFront;

    /**
     * The four ShipUpImageFiveView fields, shipProof1, shipProof1Qins, shipProof2 and shipProof3,
     * share one widget type. Each is bound from its own id, so they stay independent instances.
     */
    @NonNull
    public final ShipUpImageFiveView shipProof1;

    @NonNull
    public final ShipUpImageFiveView shipProof1Qins;

    @NonNull
    public final ShipUpImageFiveView shipProof2;

    @NonNull
    public final ShipUpImageFiveView shipProof3;

    @NonNull
    public final InputViewImage shipSizePic;

    @NonNull
    public final InputViewImage shipTestCertificate;

    @NonNull
    public final TextView sizeTv;

    @NonNull
    public final TextView tvBackIdcardReason;

    @NonNull
    public final TextView tvBelong;

    @NonNull
    public final TextView tvComporownerQins;

    @NonNull
    public final TextView tvFrontIdcardReason;

    /**
     * tvNext is a plain TextView. The binding attaches no click listener, so any action on it has
     * to be wired by whoever holds the binding.
     */
    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvPersonCarReason;

    @NonNull
    public final TextView tvProof1QinsReason;

    @NonNull
    public final TextView tvProof1Reason;

    @NonNull
    public final TextView tvProof2Reason;

    @NonNull
    public final TextView tvProof3Reason;

    @NonNull
    public final TextView tvShipName;

    @NonNull
    public final TextView tvShipOwner;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvViewReasons;

    @NonNull
    public final TextView tvaisPicReason;

    @NonNull
    public final TextView tvchicunPicReason;

    @NonNull
    public final TextView tvjianyanPicReason;

    @NonNull
    public final TextView tvnianshenPicReason;

    @NonNull
    public final TextView tvshihangPicReason;

    @NonNull
    public final TextView tvshirenPicReason;

    @NonNull
    public final TextView tvyingyunPicReason;

    /**
     * Bound from the id R.id.view and typed as base View, as is viewLine below. Callers need a
     * cast for any method that belongs to a subclass.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewLine;

    /**
     * warningBackIdCard and warningFrontIdCard are ImageView fields, looked up last in bind. A
     * layout missing only warningFrontIdCard fails after every other lookup has already succeeded.
     */
    @NonNull
    public final ImageView warningBackIdCard;

    @NonNull
    public final ImageView warningFrontIdCard;

    /**
     * Takes one argument per field, in the same order bind passes them. Many parameters share a
     * type, so swapping two of them would still compile. Adding or reordering a view means
     * changing the field list, this parameter list, the assignments and the call in bind together.
     */
    private FillShipDataActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AppToolber appToolber, @NonNull EditText etShipName,
            @NonNull EditText etShipOwner, @NonNull LinearLayout isQinshuLl,
            @NonNull ImageView ivAuditNopassTip, @NonNull LinearLayout llBackIdcardReason,
            @NonNull TextView llContent, @NonNull LinearLayout llFrontIdcardReason,
            @NonNull LinearLayout llIsOwne, @NonNull LinearLayout llNotOwner,
            @NonNull LinearLayout llOwnerAgree, @NonNull LinearLayout llPersonCarPicReason,
            @NonNull LinearLayout llProof1QinsReason, @NonNull LinearLayout llProof1Reason,
            @NonNull LinearLayout llProof2Reason, @NonNull LinearLayout llProof3Reason,
            @NonNull LinearLayout llProveMaterial, @NonNull LinearLayout llUploadProveStuff,
            @NonNull LinearLayout llaisPicReason, @NonNull LinearLayout llchicunPicReason,
            @NonNull LinearLayout lljianyanPicReason, @NonNull LinearLayout llnianshenPicReason,
            @NonNull LinearLayout llshihangPicReason, @NonNull LinearLayout llshirenPicReason,
            @NonNull LinearLayout llyingyunPicReason, @NonNull LinearLayout noteLayout,
            @NonNull EditText noteTv, @NonNull RadioButton rbIsNotOwn,
            @NonNull RadioButton rbIsNotOwnQins, @NonNull RadioButton rbIsOwn,
            @NonNull RadioButton rbIsOwnQins, @NonNull RadioButton rbRelation1,
            @NonNull RadioButton rbRelation2, @NonNull RadioButton rbRelation3,
            @NonNull RadioGroup rgIsOwn, @NonNull RadioGroup rgIsOwnQins, @NonNull RadioGroup rlBelong,
            @NonNull RelativeLayout rlDriverIdcardPic, @NonNull RelativeLayout rlReason,
            @NonNull RelativeLayout rlTip, @NonNull InputViewImage shipAirworthinessCertificate,
            @NonNull InputViewImage shipAisPic, @NonNull InputViewImage shipAnnualReviewCertificate,
            @NonNull InputViewImage shipCarPic, @NonNull InputViewImage shipCompetencyCertificate,
            @NonNull InputViewEdit shipContactNumber, @NonNull InputViewImage shipFrontPic,
            @NonNull InputViewEdit shipMimis, @NonNull InputViewImage shipOperationPic,
            @NonNull ImageView shipPersonIdcardBack, @NonNull ImageView shipPersonIdcardFront,
            @NonNull ShipUpImageFiveView shipProof1, @NonNull ShipUpImageFiveView shipProof1Qins,
            @NonNull ShipUpImageFiveView shipProof2, @NonNull ShipUpImageFiveView shipProof3,
            @NonNull InputViewImage shipSizePic, @NonNull InputViewImage shipTestCertificate,
            @NonNull TextView sizeTv, @NonNull TextView tvBackIdcardReason,
            @NonNull TextView tvBelong, @NonNull TextView tvComporownerQins,
            @NonNull TextView tvFrontIdcardReason, @NonNull TextView tvNext,
            @NonNull TextView tvPersonCarReason, @NonNull TextView tvProof1QinsReason,
            @NonNull TextView tvProof1Reason, @NonNull TextView tvProof2Reason,
            @NonNull TextView tvProof3Reason, @NonNull TextView tvShipName,
            @NonNull TextView tvShipOwner, @NonNull TextView tvTip, @NonNull TextView tvViewReasons,
            @NonNull TextView tvaisPicReason, @NonNull TextView tvchicunPicReason,
            @NonNull TextView tvjianyanPicReason, @NonNull TextView tvnianshenPicReason,
            @NonNull TextView tvshihangPicReason, @NonNull TextView tvshirenPicReason,
            @NonNull TextView tvyingyunPicReason, @NonNull View view, @NonNull View viewLine,
            @NonNull ImageView warningBackIdCard, @NonNull ImageView warningFrontIdCard) {
        // Plain assignments with no null checks. The @NonNull fields hold non-null values only
        // because bind tests each lookup before it calls this constructor.
        this.rootView = rootView;
        this.appToolber = appToolber;
        this.etShipName = etShipName;
        this.etShipOwner = etShipOwner;
        this.isQinshuLl = isQinshuLl;
        this.ivAuditNopassTip = ivAuditNopassTip;
        this.llBackIdcardReason = llBackIdcardReason;
        this.llContent = llContent;
        this.llFrontIdcardReason = llFrontIdcardReason;
        this.llIsOwne = llIsOwne;
        this.llNotOwner = llNotOwner;
        this.llOwnerAgree = llOwnerAgree;
        this.llPersonCarPicReason = llPersonCarPicReason;
        this.llProof1QinsReason = llProof1QinsReason;
        this.llProof1Reason = llProof1Reason;
        this.llProof2Reason = llProof2Reason;
        this.llProof3Reason = llProof3Reason;
        this.llProveMaterial = llProveMaterial;
        this.llUploadProveStuff = llUploadProveStuff;
        this.llaisPicReason = llaisPicReason;
        this.llchicunPicReason = llchicunPicReason;
        this.lljianyanPicReason = lljianyanPicReason;
        this.llnianshenPicReason = llnianshenPicReason;
        this.llshihangPicReason = llshihangPicReason;
        this.llshirenPicReason = llshirenPicReason;
        this.llyingyunPicReason = llyingyunPicReason;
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
        this.rlDriverIdcardPic = rlDriverIdcardPic;
        this.rlReason = rlReason;
        this.rlTip = rlTip;
        this.shipAirworthinessCertificate = shipAirworthinessCertificate;
        this.shipAisPic = shipAisPic;
        this.shipAnnualReviewCertificate = shipAnnualReviewCertificate;
        this.shipCarPic = shipCarPic;
        this.shipCompetencyCertificate = shipCompetencyCertificate;
        this.shipContactNumber = shipContactNumber;
        this.shipFrontPic = shipFrontPic;
        this.shipMimis = shipMimis;
        this.shipOperationPic = shipOperationPic;
        this.shipPersonIdcardBack = shipPersonIdcardBack;
        this.shipPersonIdcardFront = shipPersonIdcardFront;
        this.shipProof1 = shipProof1;
        this.shipProof1Qins = shipProof1Qins;
        this.shipProof2 = shipProof2;
        this.shipProof3 = shipProof3;
        this.shipSizePic = shipSizePic;
        this.shipTestCertificate = shipTestCertificate;
        this.sizeTv = sizeTv;
        this.tvBackIdcardReason = tvBackIdcardReason;
        this.tvBelong = tvBelong;
        this.tvComporownerQins = tvComporownerQins;
        this.tvFrontIdcardReason = tvFrontIdcardReason;
        this.tvNext = tvNext;
        this.tvPersonCarReason = tvPersonCarReason;
        this.tvProof1QinsReason = tvProof1QinsReason;
        this.tvProof1Reason = tvProof1Reason;
        this.tvProof2Reason = tvProof2Reason;
        this.tvProof3Reason = tvProof3Reason;
        this.tvShipName = tvShipName;
        this.tvShipOwner = tvShipOwner;
        this.tvTip = tvTip;
        this.tvViewReasons = tvViewReasons;
        this.tvaisPicReason = tvaisPicReason;
        this.tvchicunPicReason = tvchicunPicReason;
        this.tvjianyanPicReason = tvjianyanPicReason;
        this.tvnianshenPicReason = tvnianshenPicReason;
        this.tvshihangPicReason = tvshihangPicReason;
        this.tvshirenPicReason = tvshirenPicReason;
        this.tvyingyunPicReason = tvyingyunPicReason;
        // view and viewLine arrive as base View references and are stored as such. The constructor
        // itself never narrows their type.
        this.view = view;
        this.viewLine = viewLine;
        this.warningBackIdCard = warningBackIdCard;
        this.warningFrontIdCard = warningFrontIdCard;
    }

    /**
     * Returns the root given to bind without any lookup or copy. The return type is narrowed to
     * LinearLayout, where the ViewBinding interface declares View, so callers get LinearLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach. With a null parent, the inflater has no container from which
     * to build LayoutParams for the root's own layout_ attributes, so those attributes are not
     * applied to the root's parameters.
     */
    @NonNull
    public static FillShipDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand afterwards. The returned
     * binding's root is therefore the layout's own top view, never parent. A non-null parent still
     * lets the inflater build the root's LayoutParams.
     */
    @NonNull
    public static FillShipDataActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fill_ship_data_activity, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly. addView with one argument appends root after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching. A missing required view therefore throws only after root
        // has already been added to parent, and parent keeps that child.
        return bind(root);
    }

    /**
     * Accepts any inflated root, whether from inflate or elsewhere, provided it is a LinearLayout
     * and every required id appears under its children. findChildViewById searches the children's
     * subtrees, so an id on rootView itself would not be found. If several views share an id,
     * whichever the search reaches first is bound.
     */
    @NonNull
    public static FillShipDataActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The block ends in a return. Control therefore reaches the code after the block only
        // through one of the break statements, and only when some lookup has failed.
        missingId: {
            // id is overwritten before each lookup, so at any break it still holds the id just
            // searched. For example, if R.id.appToolber is found but R.id.et_ship_name is not, the
            // second check breaks with id equal to R.id.et_ship_name, and the error names
            // et_ship_name, not appToolber.
            id = R.id.appToolber;
            // findChildViewById is generic in its result type, so assigning the result to an
            // AppToolber variable inserts a cast. A view under this id of an unrelated class
            // throws ClassCastException on this line, not the missing-view error.
            AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
            if (appToolber == null) {
                break missingId;
            }

            id = R.id.et_ship_name;
            EditText etShipName = ViewBindings.findChildViewById(rootView, id);
            if (etShipName == null) {
                break missingId;
            }

            id = R.id.et_ship_owner;
            EditText etShipOwner = ViewBindings.findChildViewById(rootView, id);
            if (etShipOwner == null) {
                break missingId;
            }

            id = R.id.is_qinshu_ll;
            LinearLayout isQinshuLl = ViewBindings.findChildViewById(rootView, id);
            if (isQinshuLl == null) {
                break missingId;
            }

            id = R.id.iv_audit_nopass_tip;
            ImageView ivAuditNopassTip = ViewBindings.findChildViewById(rootView, id);
            if (ivAuditNopassTip == null) {
                break missingId;
            }

            id = R.id.ll_back_idcard_reason;
            LinearLayout llBackIdcardReason = ViewBindings.findChildViewById(rootView, id);
            if (llBackIdcardReason == null) {
                break missingId;
            }

            // The id ll_content is looked up into a TextView variable, matching the field's type.
            // A container under this id would fail the cast here.
            id = R.id.ll_content;
            TextView llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_front_idcard_reason;
            LinearLayout llFrontIdcardReason = ViewBindings.findChildViewById(rootView, id);
            if (llFrontIdcardReason == null) {
                break missingId;
            }

            id = R.id.ll_is_owne;
            LinearLayout llIsOwne = ViewBindings.findChildViewById(rootView, id);
            if (llIsOwne == null) {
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

            id = R.id.ll_person_car_pic_reason;
            LinearLayout llPersonCarPicReason = ViewBindings.findChildViewById(rootView, id);
            if (llPersonCarPicReason == null) {
                break missingId;
            }

            // This id and ll_proof1_Reason through ll_proof3_Reason contain an upper-case R.
            // Resource ids are case-sensitive, so the layout must use exactly this spelling.
            id = R.id.ll_proof1_qins_Reason;
            LinearLayout llProof1QinsReason = ViewBindings.findChildViewById(rootView, id);
            if (llProof1QinsReason == null) {
                break missingId;
            }

            id = R.id.ll_proof1_Reason;
            LinearLayout llProof1Reason = ViewBindings.findChildViewById(rootView, id);
            if (llProof1Reason == null) {
                break missingId;
            }

            id = R.id.ll_proof2_Reason;
            LinearLayout llProof2Reason = ViewBindings.findChildViewById(rootView, id);
            if (llProof2Reason == null) {
                break missingId;
            }

            id = R.id.ll_proof3_Reason;
            LinearLayout llProof3Reason = ViewBindings.findChildViewById(rootView, id);
            if (llProof3Reason == null) {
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

            id = R.id.llaisPicReason;
            LinearLayout llaisPicReason = ViewBindings.findChildViewById(rootView, id);
            if (llaisPicReason == null) {
                break missingId;
            }

            id = R.id.llchicunPicReason;
            LinearLayout llchicunPicReason = ViewBindings.findChildViewById(rootView, id);
            if (llchicunPicReason == null) {
                break missingId;
            }

            id = R.id.lljianyanPicReason;
            LinearLayout lljianyanPicReason = ViewBindings.findChildViewById(rootView, id);
            if (lljianyanPicReason == null) {
                break missingId;
            }

            id = R.id.llnianshenPicReason;
            LinearLayout llnianshenPicReason = ViewBindings.findChildViewById(rootView, id);
            if (llnianshenPicReason == null) {
                break missingId;
            }

            id = R.id.llshihangPicReason;
            LinearLayout llshihangPicReason = ViewBindings.findChildViewById(rootView, id);
            if (llshihangPicReason == null) {
                break missingId;
            }

            id = R.id.llshirenPicReason;
            LinearLayout llshirenPicReason = ViewBindings.findChildViewById(rootView, id);
            if (llshirenPicReason == null) {
                break missingId;
            }

            id = R.id.llyingyunPicReason;
            LinearLayout llyingyunPicReason = ViewBindings.findChildViewById(rootView, id);
            if (llyingyunPicReason == null) {
                break missingId;
            }

            id = R.id.noteLayout;
            LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }

            // noteTv is looked up as an EditText. A read-only TextView under this id would fail
            // the implicit cast, since TextView is the superclass, not a subclass, of EditText.
            id = R.id.noteTv;
            EditText noteTv = ViewBindings.findChildViewById(rootView, id);
            if (noteTv == null) {
                break missingId;
            }

            // Radio buttons are looked up before their groups, and all of them are required. The
            // layout must contain every button even if a caller later hides some of them.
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

            // rl_belong is looked up as a RadioGroup, so the layout view under this id must be a
            // RadioGroup or a subclass, whatever its prefix suggests.
            id = R.id.rl_belong;
            RadioGroup rlBelong = ViewBindings.findChildViewById(rootView, id);
            if (rlBelong == null) {
                break missingId;
            }

            id = R.id.rl_driver_idcard_pic;
            RelativeLayout rlDriverIdcardPic = ViewBindings.findChildViewById(rootView, id);
            if (rlDriverIdcardPic == null) {
                break missingId;
            }

            id = R.id.rl_reason;
            RelativeLayout rlReason = ViewBindings.findChildViewById(rootView, id);
            if (rlReason == null) {
                break missingId;
            }

            id = R.id.rl_tip;
            RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
            if (rlTip == null) {
                break missingId;
            }

            // Custom widget lookups follow the same pattern as the platform views: presence is
            // checked against null, and type is enforced only by the cast on assignment.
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

            id = R.id.ship_contact_number;
            InputViewEdit shipContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (shipContactNumber == null) {
                break missingId;
            }

            id = R.id.ship_front_pic;
            InputViewImage shipFrontPic = ViewBindings.findChildViewById(rootView, id);
            if (shipFrontPic == null) {
                break missingId;
            }

            // ship_mimis is looked up as an InputViewEdit, unlike the InputViewImage lookups
            // around it. A mismatched widget under this id fails the cast rather than the null
            // check.
            id = R.id.ship_mimis;
            InputViewEdit shipMimis = ViewBindings.findChildViewById(rootView, id);
            if (shipMimis == null) {
                break missingId;
            }

            id = R.id.ship_operation_pic;
            InputViewImage shipOperationPic = ViewBindings.findChildViewById(rootView, id);
            if (shipOperationPic == null) {
                break missingId;
            }

            id = R.id.ship_person_idcard_back;
            ImageView shipPersonIdcardBack = ViewBindings.findChildViewById(rootView, id);
            if (shipPersonIdcardBack == null) {
                break missingId;
            }

            id = R.id.ship_person_idcard_front;
            ImageView shipPersonIdcardFront = ViewBindings.findChildViewById(rootView, id);
            if (shipPersonIdcardFront == null) {
                break missingId;
            }

            // Four consecutive ShipUpImageFiveView lookups. Each must find a distinct view for the
            // four fields to refer to different widgets.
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

            id = R.id.tv_back_idcard_reason;
            TextView tvBackIdcardReason = ViewBindings.findChildViewById(rootView, id);
            if (tvBackIdcardReason == null) {
                break missingId;
            }

            id = R.id.tv_belong;
            TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
            if (tvBelong == null) {
                break missingId;
            }

            id = R.id.tv_comporowner_qins;
            TextView tvComporownerQins = ViewBindings.findChildViewById(rootView, id);
            if (tvComporownerQins == null) {
                break missingId;
            }

            id = R.id.tv_front_idcard_reason;
            TextView tvFrontIdcardReason = ViewBindings.findChildViewById(rootView, id);
            if (tvFrontIdcardReason == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_person_car_reason;
            TextView tvPersonCarReason = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonCarReason == null) {
                break missingId;
            }

            id = R.id.tv_proof1_qins_Reason;
            TextView tvProof1QinsReason = ViewBindings.findChildViewById(rootView, id);
            if (tvProof1QinsReason == null) {
                break missingId;
            }

            id = R.id.tv_proof1_Reason;
            TextView tvProof1Reason = ViewBindings.findChildViewById(rootView, id);
            if (tvProof1Reason == null) {
                break missingId;
            }

            id = R.id.tv_proof2_Reason;
            TextView tvProof2Reason = ViewBindings.findChildViewById(rootView, id);
            if (tvProof2Reason == null) {
                break missingId;
            }

            id = R.id.tv_proof3_Reason;
            TextView tvProof3Reason = ViewBindings.findChildViewById(rootView, id);
            if (tvProof3Reason == null) {
                break missingId;
            }

            id = R.id.tv_ship_name;
            TextView tvShipName = ViewBindings.findChildViewById(rootView, id);
            if (tvShipName == null) {
                break missingId;
            }

            id = R.id.tv_ship_owner;
            TextView tvShipOwner = ViewBindings.findChildViewById(rootView, id);
            if (tvShipOwner == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_view_reasons;
            TextView tvViewReasons = ViewBindings.findChildViewById(rootView, id);
            if (tvViewReasons == null) {
                break missingId;
            }

            id = R.id.tvaisPicReason;
            TextView tvaisPicReason = ViewBindings.findChildViewById(rootView, id);
            if (tvaisPicReason == null) {
                break missingId;
            }

            id = R.id.tvchicunPicReason;
            TextView tvchicunPicReason = ViewBindings.findChildViewById(rootView, id);
            if (tvchicunPicReason == null) {
                break missingId;
            }

            id = R.id.tvjianyanPicReason;
            TextView tvjianyanPicReason = ViewBindings.findChildViewById(rootView, id);
            if (tvjianyanPicReason == null) {
                break missingId;
            }

            id = R.id.tvnianshenPicReason;
            TextView tvnianshenPicReason = ViewBindings.findChildViewById(rootView, id);
            if (tvnianshenPicReason == null) {
                break missingId;
            }

            id = R.id.tvshihangPicReason;
            TextView tvshihangPicReason = ViewBindings.findChildViewById(rootView, id);
            if (tvshihangPicReason == null) {
                break missingId;
            }

            id = R.id.tvshirenPicReason;
            TextView tvshirenPicReason = ViewBindings.findChildViewById(rootView, id);
            if (tvshirenPicReason == null) {
                break missingId;
            }

            id = R.id.tvyingyunPicReason;
            TextView tvyingyunPicReason = ViewBindings.findChildViewById(rootView, id);
            if (tvyingyunPicReason == null) {
                break missingId;
            }

            // The plain id view is looked up as base View, so any view class satisfies the cast,
            // and only its absence can fail this step.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.warning_back_id_card;
            ImageView warningBackIdCard = ViewBindings.findChildViewById(rootView, id);
            if (warningBackIdCard == null) {
                break missingId;
            }

            // Last required lookup. Reaching the code after this check means every id above was
            // found with a compatible class.
            id = R.id.warning_front_id_card;
            ImageView warningFrontIdCard = ViewBindings.findChildViewById(rootView, id);
            if (warningFrontIdCard == null) {
                break missingId;
            }

            // Casts rootView to LinearLayout only now, after every child has been found. A root of
            // another class that contains all the children throws ClassCastException here, not the
            // missing-view error.
            return new FillShipDataActivityBinding((LinearLayout) rootView, appToolber, etShipName,
                    etShipOwner, isQinshuLl, ivAuditNopassTip, llBackIdcardReason, llContent,
                    llFrontIdcardReason, llIsOwne, llNotOwner, llOwnerAgree, llPersonCarPicReason,
                    llProof1QinsReason, llProof1Reason, llProof2Reason, llProof3Reason,
                    llProveMaterial, llUploadProveStuff, llaisPicReason, llchicunPicReason,
                    lljianyanPicReason, llnianshenPicReason, llshihangPicReason, llshirenPicReason,
                    llyingyunPicReason, noteLayout, noteTv, rbIsNotOwn, rbIsNotOwnQins, rbIsOwn,
                    rbIsOwnQins, rbRelation1, rbRelation2, rbRelation3, rgIsOwn, rgIsOwnQins,
                    rlBelong, rlDriverIdcardPic, rlReason, rlTip, shipAirworthinessCertificate,
                    shipAisPic, shipAnnualReviewCertificate, shipCarPic, shipCompetencyCertificate,
                    shipContactNumber, shipFrontPic, shipMimis, shipOperationPic,
                    shipPersonIdcardBack, shipPersonIdcardFront, shipProof1, shipProof1Qins,
                    shipProof2, shipProof3, shipSizePic, shipTestCertificate, sizeTv,
                    tvBackIdcardReason, tvBelong, tvComporownerQins, tvFrontIdcardReason, tvNext,
                    tvPersonCarReason, tvProof1QinsReason, tvProof1Reason, tvProof2Reason,
                    tvProof3Reason, tvShipName, tvShipOwner, tvTip, tvViewReasons, tvaisPicReason,
                    tvchicunPicReason, tvjianyanPicReason, tvnianshenPicReason, tvshihangPicReason,
                    tvshirenPicReason, tvyingyunPicReason, view, viewLine, warningBackIdCard,
                    warningFrontIdCard);
        }
        // Reached only through a break. getResourceName turns the int id into a readable name of
        // the form package:id/entry, so the message ends in something like id/et_ship_name rather
        // than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though nothing was dereferenced, so callers catching
        // by type must catch this class. The constructor never ran, so a failed bind leaves no
        // partial binding behind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
