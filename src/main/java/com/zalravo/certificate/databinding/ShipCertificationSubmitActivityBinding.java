/*
 * Binds the widgets of the ship_certification_submit_activity layout to typed, final fields so
 * callers can reach each one directly instead of looking views up by id. Control runs one way:
 * either inflate overload builds the view tree from that layout, optionally adds it to a parent,
 * and hands the tree's root to bind. bind looks up every required child in a fixed order, and only
 * when all of them are found does it call the private constructor, which stores the references.
 * The layout's root must be a LinearLayout, and getRoot returns it. Any absent child ends bind
 * with a NullPointerException that names the missing resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.certificate.shipmanage.wight.ShipUpImageFiveView;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.comm.widget.inputv2.InputViewImage;

/**
 * ViewBinding asks only for getRoot. Every other member is a view reference that is valid for as
 * long as the view tree it was bound from, and nothing here sets text, listeners or visibility on
 * any of them.
 */
public final class ShipCertificationSubmitActivityBinding implements ViewBinding {
   /**
    * Kept private and typed as LinearLayout; the cast in bind is what guarantees that type, and
    * getRoot is its only exit.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Custom toolbar type from the shared widget package; bind requires it under R.id.appToolber
    * and checks it first, so it is the id reported when several children are missing at once.
    */
   @NonNull
   public final AppToolber appToolber;

   /**
    * A Guideline only positions sibling views inside a ConstraintLayout and draws nothing itself.
    * Holding it here lets callers move that guide at runtime.
    */
   @NonNull
   public final Guideline guideLine;

   @NonNull
   public final LinearLayout isQinshuLl;

   @NonNull
   public final ImageView ivClose;

   @NonNull
   public final ImageView ivImg2;

   @NonNull
   public final ImageView ivImg3;

   @NonNull
   public final ImageView ivOne;

   @NonNull
   public final ImageView ivTip;

   /**
    * This and llOwnerAgree are plain LinearLayout references. Which of them is shown at any time
    * is decided outside this class.
    */
   @NonNull
   public final LinearLayout llNotOwner;

   @NonNull
   public final LinearLayout llOwnerAgree;

   /**
    * For eleven of the twelve ll...Reason layouts there is a TextView field with the same stem,
    * such as llProof2Reason and tvProof2Reason; llPersonCarPicReason instead sits beside
    * tvPersonCarReason. bind treats every one of these as required.
    */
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
    * Despite the Tv suffix, this is declared as an EditText, so the view at R.id.noteTv must be an
    * EditText or a subclass of it, or the assignment in bind fails with a ClassCastException.
    */
   @NonNull
   public final EditText noteTv;

   /**
    * The seven RadioButton fields are held one by one, beside the three RadioGroup fields. Which
    * group each button belongs to comes from the layout, not from this class.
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
    * The rl prefix is used here for a RadioGroup, not a RelativeLayout; only rlDescription below
    * is a RelativeLayout.
    */
   @NonNull
   public final RadioGroup rlBelong;

   @NonNull
   public final RelativeLayout rlDescription;

   /**
    * Nine fields are InputViewImage and four are InputViewEdit, both from the shared inputv2
    * package. Fields are declared in alphabetical order, so the two types are interleaved rather
    * than grouped.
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

   @NonNull
   public final InputViewEdit shipContactNumber;

   @NonNull
   public final InputViewImage shipFrontPic;

   @NonNull
   public final InputViewEdit shipMimis;

   @NonNull
   public final InputViewEdit shipName;

   @NonNull
   public final InputViewImage shipOperationPic;

   @NonNull
   public final InputViewEdit shipOwner;

   /**
    * The four ShipUpImageFiveView fields (shipProof1, shipProof1Qins, shipProof2, shipProof3) use
    * this module's own widget type, not the shared inputv2 types.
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
   public final TextView tvBelong;

   /**
    * tvCancle and tvNext are plain TextView references. Any click behaviour on them has to be
    * attached by whoever holds the binding.
    */
   @NonNull
   public final TextView tvCancle;

   @NonNull
   public final TextView tvComporownerQins;

   @NonNull
   public final TextView tvDescription;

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
    * Declared as plain View, so any view type placed at R.id.view_line_1 satisfies bind; the same
    * holds for viewLine2.
    */
   @NonNull
   public final View viewLine1;

   @NonNull
   public final View viewLine2;

   private ShipCertificationSubmitActivityBinding(@NonNull LinearLayout rootView,
       @NonNull AppToolber appToolber, @NonNull Guideline guideLine,
       @NonNull LinearLayout isQinshuLl, @NonNull ImageView ivClose, @NonNull ImageView ivImg2,
       @NonNull ImageView ivImg3, @NonNull ImageView ivOne, @NonNull ImageView ivTip,
       @NonNull LinearLayout llNotOwner, @NonNull LinearLayout llOwnerAgree,
       @NonNull LinearLayout llPersonCarPicReason, @NonNull LinearLayout llProof1QinsReason,
       @NonNull LinearLayout llProof1Reason, @NonNull LinearLayout llProof2Reason,
       @NonNull LinearLayout llProof3Reason, @NonNull LinearLayout llProveMaterial,
       @NonNull LinearLayout llUploadProveStuff, @NonNull LinearLayout llaisPicReason,
       @NonNull LinearLayout llchicunPicReason, @NonNull LinearLayout lljianyanPicReason,
       @NonNull LinearLayout llnianshenPicReason, @NonNull LinearLayout llshihangPicReason,
       @NonNull LinearLayout llshirenPicReason, @NonNull LinearLayout llyingyunPicReason,
       @NonNull LinearLayout noteLayout, @NonNull EditText noteTv, @NonNull RadioButton rbIsNotOwn,
       @NonNull RadioButton rbIsNotOwnQins, @NonNull RadioButton rbIsOwn,
       @NonNull RadioButton rbIsOwnQins, @NonNull RadioButton rbRelation1,
       @NonNull RadioButton rbRelation2, @NonNull RadioButton rbRelation3,
       @NonNull RadioGroup rgIsOwn, @NonNull RadioGroup rgIsOwnQins, @NonNull RadioGroup rlBelong,
       @NonNull RelativeLayout rlDescription,
       @NonNull InputViewImage shipAirworthinessCertificate, @NonNull InputViewImage shipAisPic,
       @NonNull InputViewImage shipAnnualReviewCertificate, @NonNull InputViewImage shipCarPic,
       @NonNull InputViewImage shipCompetencyCertificate,
       @NonNull InputViewEdit shipContactNumber, @NonNull InputViewImage shipFrontPic,
       @NonNull InputViewEdit shipMimis, @NonNull InputViewEdit shipName,
       @NonNull InputViewImage shipOperationPic, @NonNull InputViewEdit shipOwner,
       @NonNull ShipUpImageFiveView shipProof1, @NonNull ShipUpImageFiveView shipProof1Qins,
       @NonNull ShipUpImageFiveView shipProof2, @NonNull ShipUpImageFiveView shipProof3,
       @NonNull InputViewImage shipSizePic, @NonNull InputViewImage shipTestCertificate,
       @NonNull TextView sizeTv, @NonNull TextView tvBelong, @NonNull TextView tvCancle,
       @NonNull TextView tvComporownerQins, @NonNull TextView tvDescription,
       @NonNull TextView tvNext, @NonNull TextView tvPersonCarReason,
       @NonNull TextView tvProof1QinsReason, @NonNull TextView tvProof1Reason,
       @NonNull TextView tvProof2Reason, @NonNull TextView tvProof3Reason,
       @NonNull TextView tvaisPicReason, @NonNull TextView tvchicunPicReason,
       @NonNull TextView tvjianyanPicReason, @NonNull TextView tvnianshenPicReason,
       @NonNull TextView tvshihangPicReason, @NonNull TextView tvshirenPicReason,
       @NonNull TextView tvyingyunPicReason, @NonNull View viewLine1, @NonNull View viewLine2) {
    // The constructor stores references to the live views in the inflated tree, so changes made
    // through a field show on screen directly.
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.guideLine = guideLine;
    this.isQinshuLl = isQinshuLl;
    this.ivClose = ivClose;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivOne = ivOne;
    this.ivTip = ivTip;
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
    this.rlDescription = rlDescription;
    this.shipAirworthinessCertificate = shipAirworthinessCertificate;
    this.shipAisPic = shipAisPic;
    this.shipAnnualReviewCertificate = shipAnnualReviewCertificate;
    this.shipCarPic = shipCarPic;
    this.shipCompetencyCertificate = shipCompetencyCertificate;
    this.shipContactNumber = shipContactNumber;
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
    this.tvCancle = tvCancle;
    this.tvComporownerQins = tvComporownerQins;
    this.tvDescription = tvDescription;
    this.tvNext = tvNext;
    this.tvPersonCarReason = tvPersonCarReason;
    this.tvProof1QinsReason = tvProof1QinsReason;
    this.tvProof1Reason = tvProof1Reason;
    this.tvProof2Reason = tvProof2Reason;
    this.tvProof3Reason = tvProof3Reason;
    this.tvaisPicReason = tvaisPicReason;
    this.tvchicunPicReason = tvchicunPicReason;
    this.tvjianyanPicReason = tvjianyanPicReason;
    this.tvnianshenPicReason = tvnianshenPicReason;
    this.tvshihangPicReason = tvshihangPicReason;
    this.tvshirenPicReason = tvshirenPicReason;
    this.tvyingyunPicReason = tvyingyunPicReason;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the LinearLayout that bind received and cast, which is the layout's own root, never
   * the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent. Because LayoutInflater gets no
   * parent, the root's layout_ attributes get no LayoutParams from one, and the returned tree is
   * left detached.
   */
  @NonNull
  public static ShipCertificationSubmitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   * With attachToParent false, parent may be null; when it is given, it only supplies LayoutParams
   * for the root.
   */
  @NonNull
  public static ShipCertificationSubmitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false even when a parent is given makes LayoutInflater return
    // the layout's own root rather than the parent. bind needs that root, both to search under it
    // and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.ship_certification_submit_activity, parent, false);
    // The root is attached here, after inflation, so the flag passed to LayoutInflater can stay
    // false and the return value keeps pointing at the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing child, the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every id looked up below, or the call throws. It
   * costs one id lookup per field, and the result is a new binding object on every call.
   */
  @NonNull
  public static ShipCertificationSubmitActivityBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump straight to the
    // error path below, with id still holding the id that failed. For example, if the lookup for
    // R.id.iv_close returns null, execution breaks out with id equal to R.id.iv_close, and the
    // exception names that entry.
    missingId: {
      // id is assigned before each lookup and never after it. If an assignment were moved below
      // its lookup, a failure would be reported under the previous view's id.
      id = R.id.appToolber;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // The result is cast to the type on the left, so a view of the wrong class fails here with a
      // ClassCastException, not through the missing-id path.
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      // The lookup order matches the field declaration order. It matters only for which id is
      // reported when more than one view is absent.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.is_qinshu_ll;
      LinearLayout isQinshuLl = ViewBindings.findChildViewById(rootView, id);
      if (isQinshuLl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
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

      id = R.id.noteTv;
      // Assigning to EditText is where the type of R.id.noteTv is enforced; a plain TextView at
      // that id would throw here.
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
      // This is the lookup where the id rl_belong must resolve to a RadioGroup or a subclass of
      // it.
      RadioGroup rlBelong = ViewBindings.findChildViewById(rootView, id);
      if (rlBelong == null) {
        break missingId;
      }

      id = R.id.rl_description;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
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

      id = R.id.ship_mimis;
      InputViewEdit shipMimis = ViewBindings.findChildViewById(rootView, id);
      if (shipMimis == null) {
        break missingId;
      }

      id = R.id.ship_name;
      InputViewEdit shipName = ViewBindings.findChildViewById(rootView, id);
      if (shipName == null) {
        break missingId;
      }

      id = R.id.ship_operation_pic;
      InputViewImage shipOperationPic = ViewBindings.findChildViewById(rootView, id);
      if (shipOperationPic == null) {
        break missingId;
      }

      id = R.id.ship_owner;
      InputViewEdit shipOwner = ViewBindings.findChildViewById(rootView, id);
      if (shipOwner == null) {
        break missingId;
      }

      id = R.id.ship_proof1;
      // The same id-and-null check applies to this module's ShipUpImageFiveView as to the platform
      // widgets. A layout that uses another class at this id fails with a ClassCastException.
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

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_comporowner_qins;
      TextView tvComporownerQins = ViewBindings.findChildViewById(rootView, id);
      if (tvComporownerQins == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      id = R.id.view_line_1;
      // Typed as View, so this lookup can fail only through absence, not through a type mismatch.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // This line is reached only after every lookup above has returned non-null. The cast of
      // rootView to LinearLayout throws a ClassCastException if a root of another type was passed
      // in, and that check happens only after all the children were found.
      return new ShipCertificationSubmitActivityBinding((LinearLayout) rootView, appToolber,
          guideLine, isQinshuLl, ivClose, ivImg2, ivImg3, ivOne, ivTip, llNotOwner, llOwnerAgree,
          llPersonCarPicReason, llProof1QinsReason, llProof1Reason, llProof2Reason, llProof3Reason,
          llProveMaterial, llUploadProveStuff, llaisPicReason, llchicunPicReason,
          lljianyanPicReason, llnianshenPicReason, llshihangPicReason, llshirenPicReason,
          llyingyunPicReason, noteLayout, noteTv, rbIsNotOwn, rbIsNotOwnQins, rbIsOwn,
          rbIsOwnQins, rbRelation1, rbRelation2, rbRelation3, rgIsOwn, rgIsOwnQins, rlBelong,
          rlDescription, shipAirworthinessCertificate, shipAisPic, shipAnnualReviewCertificate,
          shipCarPic, shipCompetencyCertificate, shipContactNumber, shipFrontPic, shipMimis,
          shipName, shipOperationPic, shipOwner, shipProof1, shipProof1Qins, shipProof2,
          shipProof3, shipSizePic, shipTestCertificate, sizeTv, tvBelong, tvCancle,
          tvComporownerQins, tvDescription, tvNext, tvPersonCarReason, tvProof1QinsReason,
          tvProof1Reason, tvProof2Reason, tvProof3Reason, tvaisPicReason, tvchicunPicReason,
          tvjianyanPicReason, tvnianshenPicReason, tvshihangPicReason, tvshirenPicReason,
          tvyingyunPicReason, viewLine1, viewLine2);
    }
    // This line is reached only by a break, so id is the first required view that was not found.
    // getResourceName turns the integer into the form package:id/entry, for example ending in
    // id/iv_close, and itself throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException with the resource name appended, not a return of null,
    // so callers of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
