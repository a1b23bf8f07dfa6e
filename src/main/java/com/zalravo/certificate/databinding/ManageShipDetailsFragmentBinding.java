/*
 * Collects the views of the manage_ship_details_fragment layout into one object of typed, final
 * references, so callers reach each view without their own id lookups. A caller either inflates
 * the layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind resolves all 68 child ids in a fixed order, stops at the
 * first one it cannot find, and throws with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, which stores each view once. After that the
 * object holds no mutable state of its own, and getRoot returns the top LinearLayout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.certificate.shipmanage.wight.ShipUpImageFiveView;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewImage;

/**
 * Holds 69 view references, the root plus 68 children, all final and set once in the private
 * constructor, so an instance never changes which views it points to; the views themselves can
 * still be changed through these references.
 */
public final class ManageShipDetailsFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it by casting the View it was given, so
   * the layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frozenToastView2;

  @NonNull
  public final LinearLayout isQinshuLl;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final TextView ivPhone;

  @NonNull
  public final ImageView ivRiskCloseIcon;

  @NonNull
  public final LinearLayout llNotOwner;

  @NonNull
  public final LinearLayout llOwnerAgree;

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
   * The eight ll...PicReason containers and the eight tv...PicReason text views further down are
   * separate fields with no link between them in this class, so a caller that shows one of these
   * containers and sets its text has to update both fields itself.
   */
  @NonNull
  public final LinearLayout llaisPicReason;

  @NonNull
  public final LinearLayout llchicunPicReason;

  @NonNull
  public final LinearLayout llchuanboPicReason;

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
   * The only field typed EditText in this binding; the view found under this id must be an
   * EditText or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final EditText noteTv;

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

  /**
   * One of three RadioGroup fields, with rgIsOwnQins and rlBelong; the seven RadioButton fields
   * above are bound on their own, and which button sits in which group is set by the layout, not
   * checked here.
   */
  @NonNull
  public final RadioGroup rgIsOwn;

  @NonNull
  public final RadioGroup rgIsOwnQins;

  @NonNull
  public final LinearLayout riskTipsLayout;

  @NonNull
  public final RadioGroup rlBelong;

  /**
   * InputViewImage and InputViewClick come from the comm widget package; bind looks them up like
   * any other view, so a layout that swaps one for a different class fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final InputViewImage shipAirworthinessCertificate;

  @NonNull
  public final InputViewImage shipAisPic;

  @NonNull
  public final InputViewImage shipAnnualReviewCertificate;

  @NonNull
  public final InputViewImage shipCompetencyCertificate;

  @NonNull
  public final InputViewImage shipFrontPic;

  @NonNull
  public final InputViewClick shipMimis;

  @NonNull
  public final InputViewClick shipName;

  @NonNull
  public final InputViewImage shipOperationPic;

  @NonNull
  public final InputViewClick shipOwner;

  @NonNull
  public final InputViewImage shipPic;

  /**
   * First of four ShipUpImageFiveView fields, with shipProof1Qins, shipProof2 and shipProof3;
   * same-typed neighbours like these can be swapped in the constructor call without a compile
   * error, so their order must be kept in step everywhere.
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
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvComporowner;

  @NonNull
  public final TextView tvComporownerQins;

  @NonNull
  public final TextView tvNext;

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
  public final TextView tvchuanboPicReason;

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
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null. Parameters are positional and many neighbours share a type, such as
   * the runs of LinearLayouts and TextViews. Swapping two of them in the call from bind still
   * compiles but wires a field to the wrong view, so the parameter list, the assignments and that
   * call must stay in the same order.
   */
  private ManageShipDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frozenToastView2, @NonNull LinearLayout isQinshuLl,
      @NonNull ImageView ivCloseIcon, @NonNull TextView ivPhone, @NonNull ImageView ivRiskCloseIcon,
      @NonNull LinearLayout llNotOwner, @NonNull LinearLayout llOwnerAgree,
      @NonNull LinearLayout llProof1QinsReason, @NonNull LinearLayout llProof1Reason,
      @NonNull LinearLayout llProof2Reason, @NonNull LinearLayout llProof3Reason,
      @NonNull LinearLayout llProveMaterial, @NonNull LinearLayout llUploadProveStuff,
      @NonNull LinearLayout llaisPicReason, @NonNull LinearLayout llchicunPicReason,
      @NonNull LinearLayout llchuanboPicReason, @NonNull LinearLayout lljianyanPicReason,
      @NonNull LinearLayout llnianshenPicReason, @NonNull LinearLayout llshihangPicReason,
      @NonNull LinearLayout llshirenPicReason, @NonNull LinearLayout llyingyunPicReason,
      @NonNull LinearLayout noteLayout, @NonNull EditText noteTv,
      @NonNull RadioButton rbIsNotOwn, @NonNull RadioButton rbIsNotOwnQins,
      @NonNull RadioButton rbIsOwn, @NonNull RadioButton rbIsOwnQins,
      @NonNull RadioButton rbRelation1, @NonNull RadioButton rbRelation2,
      @NonNull RadioButton rbRelation3, @NonNull RadioGroup rgIsOwn,
      @NonNull RadioGroup rgIsOwnQins, @NonNull LinearLayout riskTipsLayout,
      @NonNull RadioGroup rlBelong, @NonNull InputViewImage shipAirworthinessCertificate,
      @NonNull InputViewImage shipAisPic, @NonNull InputViewImage shipAnnualReviewCertificate,
      @NonNull InputViewImage shipCompetencyCertificate, @NonNull InputViewImage shipFrontPic,
      @NonNull InputViewClick shipMimis, @NonNull InputViewClick shipName,
      @NonNull InputViewImage shipOperationPic, @NonNull InputViewClick shipOwner,
      @NonNull InputViewImage shipPic, @NonNull ShipUpImageFiveView shipProof1,
      @NonNull ShipUpImageFiveView shipProof1Qins, @NonNull ShipUpImageFiveView shipProof2,
      @NonNull ShipUpImageFiveView shipProof3, @NonNull InputViewImage shipSizePic,
      @NonNull InputViewImage shipTestCertificate, @NonNull TextView sizeTv,
      @NonNull LinearLayout tipsLayout, @NonNull TextView tvBelong, @NonNull TextView tvComporowner,
      @NonNull TextView tvComporownerQins, @NonNull TextView tvNext,
      @NonNull TextView tvProof1QinsReason, @NonNull TextView tvProof1Reason,
      @NonNull TextView tvProof2Reason, @NonNull TextView tvProof3Reason,
      @NonNull TextView tvaisPicReason, @NonNull TextView tvchicunPicReason,
      @NonNull TextView tvchuanboPicReason, @NonNull TextView tvjianyanPicReason,
      @NonNull TextView tvnianshenPicReason, @NonNull TextView tvshihangPicReason,
      @NonNull TextView tvshirenPicReason, @NonNull TextView tvyingyunPicReason) {
    // Plain stores with no checks; the @NonNull guarantee rests on bind having already rejected
    // any null.
    this.rootView = rootView;
    this.frozenToastView2 = frozenToastView2;
    this.isQinshuLl = isQinshuLl;
    this.ivCloseIcon = ivCloseIcon;
    this.ivPhone = ivPhone;
    this.ivRiskCloseIcon = ivRiskCloseIcon;
    this.llNotOwner = llNotOwner;
    this.llOwnerAgree = llOwnerAgree;
    this.llProof1QinsReason = llProof1QinsReason;
    this.llProof1Reason = llProof1Reason;
    this.llProof2Reason = llProof2Reason;
    this.llProof3Reason = llProof3Reason;
    this.llProveMaterial = llProveMaterial;
    this.llUploadProveStuff = llUploadProveStuff;
    this.llaisPicReason = llaisPicReason;
    this.llchicunPicReason = llchicunPicReason;
    this.llchuanboPicReason = llchuanboPicReason;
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
    this.riskTipsLayout = riskTipsLayout;
    this.rlBelong = rlBelong;
    this.shipAirworthinessCertificate = shipAirworthinessCertificate;
    this.shipAisPic = shipAisPic;
    this.shipAnnualReviewCertificate = shipAnnualReviewCertificate;
    this.shipCompetencyCertificate = shipCompetencyCertificate;
    this.shipFrontPic = shipFrontPic;
    this.shipMimis = shipMimis;
    this.shipName = shipName;
    this.shipOperationPic = shipOperationPic;
    this.shipOwner = shipOwner;
    this.shipPic = shipPic;
    this.shipProof1 = shipProof1;
    this.shipProof1Qins = shipProof1Qins;
    this.shipProof2 = shipProof2;
    this.shipProof3 = shipProof3;
    this.shipSizePic = shipSizePic;
    this.shipTestCertificate = shipTestCertificate;
    this.sizeTv = sizeTv;
    this.tipsLayout = tipsLayout;
    this.tvBelong = tvBelong;
    this.tvComporowner = tvComporowner;
    this.tvComporownerQins = tvComporownerQins;
    this.tvNext = tvNext;
    this.tvProof1QinsReason = tvProof1QinsReason;
    this.tvProof1Reason = tvProof1Reason;
    this.tvProof2Reason = tvProof2Reason;
    this.tvProof3Reason = tvProof3Reason;
    this.tvaisPicReason = tvaisPicReason;
    this.tvchicunPicReason = tvchicunPicReason;
    this.tvchuanboPicReason = tvchuanboPicReason;
    this.tvjianyanPicReason = tvjianyanPicReason;
    this.tvnianshenPicReason = tvnianshenPicReason;
    this.tvshihangPicReason = tvshihangPicReason;
    this.tvshirenPicReason = tvshirenPicReason;
    this.tvyingyunPicReason = tvyingyunPicReason;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, so callers get the
   * root without a cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater has no parent from which to build
   * LayoutParams, and the layout_ attributes on the root element are dropped; a caller that later
   * adds this root with addView(View) gets that container's default params.
   */
  @NonNull
  public static ManageShipDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false and adds the root by hand, because inflating with
   * attachToRoot true would make the inflater return parent instead of the layout's root. Passing
   * parent still lets the inflater build the root's LayoutParams from it. When attachToParent is
   * true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ManageShipDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manage_ship_details_fragment, parent, false);
    // The add happens before bind, so if bind then throws for a missing view, the root stays
    // attached to parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind passes straight out of both inflate overloads; neither one catches
    // it.
    return bind(root);
  }

  /**
   * Works on any View whose subtree holds the required ids, not only one that inflate has just
   * produced. Every one of the 68 lookups must succeed before the object is built. The root is
   * cast to LinearLayout only at the end, so a root of another class with all ids present fails
   * with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ManageShipDetailsFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    // The labeled block acts as a single exit for failure: every failed lookup leaves it with
    // break, and the success path returns from inside it. The statements after the block therefore
    // run only on failure, with id still holding the id that was being looked up.
    missingId: {
      // id is set before each lookup, not after it, so that a break carries the id of the view
      // that was not found; setting it afterwards would report the previous view, which was found.
      id = R.id.frozenToastView2;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. Its result type is inferred from the variable, so a view that exists under this
      // id but has another class passes no null check and throws ClassCastException at this
      // assignment instead of breaking out.
      LinearLayout frozenToastView2 = ViewBindings.findChildViewById(rootView, id);
      if (frozenToastView2 == null) {
        break missingId;
      }

      id = R.id.is_qinshu_ll;
      LinearLayout isQinshuLl = ViewBindings.findChildViewById(rootView, id);
      if (isQinshuLl == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      ImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      TextView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_risk_close_icon;
      ImageView ivRiskCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskCloseIcon == null) {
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

      // The ids from here through llyingyunPicReason, and the matching tv ids below, have no
      // underscores, unlike most above; each R constant matches its layout id exactly, so renaming
      // an id in the layout means renaming the constant here.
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

      id = R.id.llchuanboPicReason;
      LinearLayout llchuanboPicReason = ViewBindings.findChildViewById(rootView, id);
      if (llchuanboPicReason == null) {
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

      // Worked case: if noteLayout is absent while the 21 lookups before it succeed, control
      // reaches this break with id equal to R.id.noteLayout, the remaining 46 lookups are skipped,
      // and the exception message ends in ":id/noteLayout".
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
      // Finding a group does not check that the radio buttons found above sit inside it, so a
      // button moved out of its group in the layout still binds without error.
      RadioGroup rgIsOwn = ViewBindings.findChildViewById(rootView, id);
      if (rgIsOwn == null) {
        break missingId;
      }

      id = R.id.rg_is_own_qins;
      RadioGroup rgIsOwnQins = ViewBindings.findChildViewById(rootView, id);
      if (rgIsOwnQins == null) {
        break missingId;
      }

      id = R.id.risk_tips_layout;
      LinearLayout riskTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (riskTipsLayout == null) {
        break missingId;
      }

      id = R.id.rl_belong;
      RadioGroup rlBelong = ViewBindings.findChildViewById(rootView, id);
      if (rlBelong == null) {
        break missingId;
      }

      // This run of ship lookups mixes InputViewImage, InputViewClick and ShipUpImageFiveView in
      // one sorted sequence; the order only decides which missing id is reported first, not which
      // views end up bound.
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

      id = R.id.ship_pic;
      InputViewImage shipPic = ViewBindings.findChildViewById(rootView, id);
      if (shipPic == null) {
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

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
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

      id = R.id.tvchuanboPicReason;
      TextView tvchuanboPicReason = ViewBindings.findChildViewById(rootView, id);
      if (tvchuanboPicReason == null) {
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

      // Last of the 68 lookups; reaching the return below means every id resolved to a view of the
      // expected class.
      id = R.id.tvyingyunPicReason;
      TextView tvyingyunPicReason = ViewBindings.findChildViewById(rootView, id);
      if (tvyingyunPicReason == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only type check on the root itself, and the arguments must
      // line up one for one with the constructor's parameters.
      return new ManageShipDetailsFragmentBinding((LinearLayout) rootView, frozenToastView2,
          isQinshuLl, ivCloseIcon, ivPhone, ivRiskCloseIcon, llNotOwner, llOwnerAgree,
          llProof1QinsReason, llProof1Reason, llProof2Reason, llProof3Reason, llProveMaterial,
          llUploadProveStuff, llaisPicReason, llchicunPicReason, llchuanboPicReason,
          lljianyanPicReason, llnianshenPicReason, llshihangPicReason, llshirenPicReason,
          llyingyunPicReason, noteLayout, noteTv, rbIsNotOwn, rbIsNotOwnQins, rbIsOwn, rbIsOwnQins,
          rbRelation1, rbRelation2, rbRelation3, rgIsOwn, rgIsOwnQins, riskTipsLayout, rlBelong,
          shipAirworthinessCertificate, shipAisPic, shipAnnualReviewCertificate,
          shipCompetencyCertificate, shipFrontPic, shipMimis, shipName, shipOperationPic, shipOwner,
          shipPic, shipProof1, shipProof1Qins, shipProof2, shipProof3, shipSizePic,
          shipTestCertificate, sizeTv, tipsLayout, tvBelong, tvComporowner, tvComporownerQins,
          tvNext, tvProof1QinsReason, tvProof1Reason, tvProof2Reason, tvProof3Reason,
          tvaisPicReason, tvchicunPicReason, tvchuanboPicReason, tvjianyanPicReason,
          tvnianshenPicReason, tvshihangPicReason, tvshirenPicReason, tvyingyunPicReason);
    }
    // Gives the full resource name for the failing id, in the form "package:id/entry". A layout
    // without tv_next would report "Missing required view with ID:
    // com.zalravo.certificate:id/tv_next". Only the first missing id in lookup order is ever
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind or inflate are not forced to handle
    // it; a layout missing a view fails at runtime on the first bind, not when the app is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
