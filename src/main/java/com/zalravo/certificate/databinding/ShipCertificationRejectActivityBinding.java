/*
 * Binds the views of the ship_certification_reject_activity layout to typed final fields, so
 * callers reach each child without doing their own id lookups. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and passes its root to bind. bind looks up
 * every child by its R.id in a fixed order and calls the private constructor only when all of them
 * are present; the constructor stores them. A single missing child makes bind throw a
 * NullPointerException naming that id, so no binding object ever exists with a field unset.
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
 * Holds one reference per bound child plus the root. All fields are final and are assigned once in
 * the constructor. The only way to get an instance is through bind, directly or via inflate, so
 * every field refers to a view found under the same root.
 */
public final class ShipCertificationRejectActivityBinding implements ViewBinding {
  /**
   * The top view of the bound tree, kept private and handed out through getRoot. bind casts the
   * view it receives to LinearLayout, so a root of any other type fails with a ClassCastException
   * before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.appToolber. Its type comes from the shared widget package, and bind assigns
   * the generic lookup result straight to it.
   */
  @NonNull
  public final AppToolber appToolber;

  /**
   * The two fields found by R.id.et_ship_name and R.id.et_ship_owner are declared as EditText. The
   * fields tvShipName and tvShipOwner further down are plain TextView.
   */
  @NonNull
  public final EditText etShipName;

  @NonNull
  public final EditText etShipOwner;

  /**
   * A ConstraintLayout Guideline, so the tree holds a ConstraintLayout somewhere below the
   * LinearLayout root. It is bound like any other child and must exist, or bind fails.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * bind checks these image views in declaration order: ivClose, ivImg2, ivImg3, ivOne, ivTip. If
   * several are absent, the exception names the first absent one in that order.
   */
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
   * Container layouts. This class only stores references to them and never changes their
   * visibility or content.
   */
  @NonNull
  public final LinearLayout llNotOwner;

  @NonNull
  public final LinearLayout llOwnerAgree;

  /**
   * LinearLayout containers whose names end in Reason. TextView fields with the same stems appear
   * further down, and bind looks each one up separately, so removing either one from the layout
   * breaks binding.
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

  /**
   * These names keep the layout ids exactly as written, run together without underscores.
   * R.id.llaisPicReason and the ids that follow must stay spelled that way in the layout for bind
   * to find them.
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

  /**
   * noteLayout and noteTv are found by the camel-case ids R.id.noteLayout and R.id.noteTv. noteTv
   * is declared as an EditText, so text can be typed into it.
   */
  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final EditText noteTv;

  /**
   * Seven radio buttons. The RadioGroup fields rgIsOwn, rgIsOwnQins and rlBelong are bound
   * separately, and this class records no link between a button and a group; only the view
   * hierarchy decides that.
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
   * rlBelong is declared and looked up as a RadioGroup, not a RelativeLayout, so RadioGroup
   * methods apply to it directly. rlDescription, just below, is the RelativeLayout child.
   */
  @NonNull
  public final RadioGroup rlBelong;

  @NonNull
  public final RelativeLayout rlDescription;

  /**
   * Image input widgets from the shared inputv2 package, each bound by its own id. The widget
   * placed at each id in the layout must be of the declared type, or the assignment in bind fails.
   */
  @NonNull
  public final InputViewImage shipAirworthinessCertificate;

  @NonNull
  public final InputViewImage shipAisPic;

  @NonNull
  public final InputViewImage shipAnnualReviewCertificate;

  @NonNull
  public final InputViewImage shipCompetencyCertificate;

  /**
   * A text input widget, unlike the neighbouring InputViewImage fields. bind assigns whatever view
   * it finds at R.id.ship_contact_number, and likewise at R.id.ship_mimis, to InputViewEdit, so a
   * different widget there throws ClassCastException.
   */
  @NonNull
  public final InputViewEdit shipContactNumber;

  @NonNull
  public final InputViewImage shipFrontPic;

  @NonNull
  public final InputViewEdit shipMimis;

  @NonNull
  public final InputViewImage shipOperationPic;

  @NonNull
  public final InputViewImage shipPersonCarPic;

  /**
   * Four ShipUpImageFiveView widgets from this module's shipmanage package. Visibility does not
   * matter to bind: a view set to GONE is still found, and only its presence in the tree counts.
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

  /**
   * Plain TextView children. sizeTv is found by the camel-case id R.id.sizeTv, while most of the
   * others here use snake_case ids such as R.id.tv_belong.
   */
  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvComporownerQins;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNext;

  /**
   * Text views whose names end in Reason, alongside the Reason containers above. Each id,
   * including mixed-case ones like R.id.tv_proof1_Reason, must match the layout exactly, because
   * R.id fields are case-sensitive Java identifiers.
   */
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
   * Two references typed only as View. Any widget at R.id.view_line_1 or R.id.view_line_2
   * satisfies the lookup, since no narrower cast is applied.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The constructor checks nothing itself and relies on that. Its parameter order must line up
   * with the argument list in bind's return statement.
   */
  private ShipCertificationRejectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull EditText etShipName, @NonNull EditText etShipOwner,
      @NonNull Guideline guideLine, @NonNull ImageView ivClose, @NonNull ImageView ivImg2,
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
      @NonNull InputViewImage shipAnnualReviewCertificate,
      @NonNull InputViewImage shipCompetencyCertificate,
      @NonNull InputViewEdit shipContactNumber, @NonNull InputViewImage shipFrontPic,
      @NonNull InputViewEdit shipMimis, @NonNull InputViewImage shipOperationPic,
      @NonNull InputViewImage shipPersonCarPic, @NonNull ShipUpImageFiveView shipProof1,
      @NonNull ShipUpImageFiveView shipProof1Qins, @NonNull ShipUpImageFiveView shipProof2,
      @NonNull ShipUpImageFiveView shipProof3, @NonNull InputViewImage shipSizePic,
      @NonNull InputViewImage shipTestCertificate, @NonNull TextView sizeTv,
      @NonNull TextView tvBelong, @NonNull TextView tvComporownerQins,
      @NonNull TextView tvDescription, @NonNull TextView tvNext, @NonNull TextView tvPersonCarReason,
      @NonNull TextView tvProof1QinsReason, @NonNull TextView tvProof1Reason,
      @NonNull TextView tvProof2Reason, @NonNull TextView tvProof3Reason,
      @NonNull TextView tvShipName, @NonNull TextView tvShipOwner, @NonNull TextView tvaisPicReason,
      @NonNull TextView tvchicunPicReason, @NonNull TextView tvjianyanPicReason,
      @NonNull TextView tvnianshenPicReason, @NonNull TextView tvshihangPicReason,
      @NonNull TextView tvshirenPicReason, @NonNull TextView tvyingyunPicReason,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    // Plain field assignments. Every field is final, so each must be assigned exactly once here or
    // the class will not compile.
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.etShipName = etShipName;
    this.etShipOwner = etShipOwner;
    this.guideLine = guideLine;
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
    this.shipCompetencyCertificate = shipCompetencyCertificate;
    this.shipContactNumber = shipContactNumber;
    this.shipFrontPic = shipFrontPic;
    this.shipMimis = shipMimis;
    this.shipOperationPic = shipOperationPic;
    this.shipPersonCarPic = shipPersonCarPic;
    this.shipProof1 = shipProof1;
    this.shipProof1Qins = shipProof1Qins;
    this.shipProof2 = shipProof2;
    this.shipProof3 = shipProof3;
    this.shipSizePic = shipSizePic;
    this.shipTestCertificate = shipTestCertificate;
    this.sizeTv = sizeTv;
    this.tvBelong = tvBelong;
    this.tvComporownerQins = tvComporownerQins;
    this.tvDescription = tvDescription;
    this.tvNext = tvNext;
    this.tvPersonCarReason = tvPersonCarReason;
    this.tvProof1QinsReason = tvProof1QinsReason;
    this.tvProof1Reason = tvProof1Reason;
    this.tvProof2Reason = tvProof2Reason;
    this.tvProof3Reason = tvProof3Reason;
    this.tvShipName = tvShipName;
    this.tvShipOwner = tvShipOwner;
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
   * Implements ViewBinding with a covariant LinearLayout return type, so callers get the root's
   * concrete type without casting. It returns the same object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a root with no parent. It delegates with a null parent and attachToParent false,
   * so the root element gets no LayoutParams from a parent and its own layout_ attributes have no
   * effect at inflation time.
   */
  @NonNull
  public static ShipCertificationRejectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree and binds it. When attachToParent is true, parent must be non-null, because
   * the method calls parent.addView without a null check.
   */
  @NonNull
  public static ShipCertificationRejectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Passing parent still lets
    // LayoutInflater derive the root's LayoutParams from it. Passing false makes LayoutInflater
    // return the inflated root rather than the parent, and that root is the view bind must cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.ship_certification_reject_activity, parent, false);
    // Attachment is done by hand after inflation. With attachToParent false the root stays
    // detached, and the caller decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException thrown by bind. If attachToParent
    // was true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, as long as its root is a LinearLayout and every required
   * id exists below it. The work is a chain of lookups, each followed by a null check, ending in
   * one constructor call.
   */
  @NonNull
  public static ShipCertificationRejectActivityBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // Labelled block: each break missingId leaves the block before the return and falls through to
    // the throw below. Reaching the return means every lookup succeeded.
    missingId: {
      // id is written before each lookup and never after it. At a break it therefore still holds
      // the id of the view that was not found, and the code after the block turns that id into a
      // name.
      id = R.id.appToolber;
      // findChildViewById is generic, so the result is cast to the local's declared type on
      // assignment. A view of another type at this id throws ClassCastException here, while a
      // missing view returns null and is handled on the next line.
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      // Lookups search the descendants of rootView and skip rootView itself, so an id placed on
      // the root element would not satisfy a required child.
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

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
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

      // rlDescription is the only RelativeLayout child. As with the others, its absence stops
      // binding here, and the views checked after it are never looked up.
      id = R.id.rl_description;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      // Worked case: if the layout lacked ship_airworthiness_certificate, every lookup above
      // succeeds, id becomes R.id.ship_airworthiness_certificate, and this lookup returns null.
      // The break then skips all later lookups, so the exception names this id even if later views
      // were also missing.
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

      id = R.id.ship_operation_pic;
      InputViewImage shipOperationPic = ViewBindings.findChildViewById(rootView, id);
      if (shipOperationPic == null) {
        break missingId;
      }

      id = R.id.ship_person_car_pic;
      InputViewImage shipPersonCarPic = ViewBindings.findChildViewById(rootView, id);
      if (shipPersonCarPic == null) {
        break missingId;
      }

      // The proof widgets are looked up by snake_case ids, while their fields are camel case.
      // These lines are the only place that pairs each id with its field.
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

      // From here on, the ids are the run-together Reason names, which the layout must use
      // verbatim.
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
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The last required child. Passing this check is the only way to reach the constructor call.
      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Many neighbouring parameters
      // share a type, such as the LinearLayout and TextView runs, so a swapped pair here would
      // still compile and would bind a field to the wrong view. The cast of rootView to
      // LinearLayout happens only at this point, after all lookups.
      return new ShipCertificationRejectActivityBinding((LinearLayout) rootView, appToolber,
          etShipName, etShipOwner, guideLine, ivClose, ivImg2, ivImg3, ivOne, ivTip, llNotOwner,
          llOwnerAgree, llPersonCarPicReason, llProof1QinsReason, llProof1Reason, llProof2Reason,
          llProof3Reason, llProveMaterial, llUploadProveStuff, llaisPicReason, llchicunPicReason,
          lljianyanPicReason, llnianshenPicReason, llshihangPicReason, llshirenPicReason,
          llyingyunPicReason, noteLayout, noteTv, rbIsNotOwn, rbIsNotOwnQins, rbIsOwn,
          rbIsOwnQins, rbRelation1, rbRelation2, rbRelation3, rgIsOwn, rgIsOwnQins, rlBelong,
          rlDescription, shipAirworthinessCertificate, shipAisPic, shipAnnualReviewCertificate,
          shipCompetencyCertificate, shipContactNumber, shipFrontPic, shipMimis, shipOperationPic,
          shipPersonCarPic, shipProof1, shipProof1Qins, shipProof2, shipProof3, shipSizePic,
          shipTestCertificate, sizeTv, tvBelong, tvComporownerQins, tvDescription, tvNext,
          tvPersonCarReason, tvProof1QinsReason, tvProof1Reason, tvProof2Reason, tvProof3Reason,
          tvShipName, tvShipOwner, tvaisPicReason, tvchicunPicReason, tvjianyanPicReason,
          tvnianshenPicReason, tvshihangPicReason, tvshirenPicReason, tvyingyunPicReason, viewLine1,
          viewLine2);
    }
    // getResourceName turns the saved int into the full resource name in package:type/entry form,
    // so the message shows which layout id is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller of bind or inflate never receives a partly
    // bound object. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
