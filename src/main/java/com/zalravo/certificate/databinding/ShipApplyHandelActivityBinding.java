/*
 * Binds the ship_apply_handel_activity form, whose top element is a LinearLayout, to typed public
 * fields. These hold a toolbar, seven LinearLayout sections, three RadioGroups with seven
 * RadioButtons, nine InputViewImage, two InputViewEdit and one InputViewClick widgets, four
 * ShipUpImageFiveView pickers, an EditText, an ImageView and seven TextViews. inflate creates the
 * tree and attaches it only when asked, then passes the root to bind. bind checks every required
 * id in a fixed order and throws on the first absent one, so a returned binding never has a null
 * field. Each call to inflate or bind yields a fresh object over the given views, and nothing is
 * shared between instances.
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
import com.zalravo.certificate.shipmanage.wight.AppToolber;
import com.zalravo.certificate.shipmanage.wight.ShipUpImageFiveView;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.comm.widget.inputv2.InputViewImage;

public final class ShipApplyHandelActivityBinding implements ViewBinding {
  /**
   * The layout's top element; bind casts the passed view to LinearLayout, so a different root type
   * throws ClassCastException when the constructor is reached.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This AppToolber is the com.zalravo.certificate.shipmanage.wight class, not the
   * com.zalravo.comm.widget one the sibling bindings use. The layout must declare this one.
   */
  @NonNull
  public final AppToolber appToolber;

  /**
   * Bound from the id is_qinshu_ll; ids written in snake_case map to camelCase fields here, which
   * is why field and id spellings differ throughout this class.
   */
  @NonNull
  public final LinearLayout isQinshuLl;

  @NonNull
  public final ImageView ivRiskCloseIcon;

  @NonNull
  public final LinearLayout llNotOwner;

  @NonNull
  public final LinearLayout llOwnerAgree;

  @NonNull
  public final LinearLayout llProveMaterial;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llUploadProveStuff;

  @NonNull
  public final LinearLayout noteLayout;

  /**
   * Declared as EditText even though the id is noteTv, so it takes user input; code that only
   * needs a TextView can still use it, since EditText extends TextView.
   */
  @NonNull
  public final EditText noteTv;

  /**
   * Each RadioButton is found by id from the root independently of the RadioGroup fields; bind
   * does not check which group, if any, contains it.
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

  /**
   * Being a RadioGroup, its getCheckedRadioButtonId returns -1 while no button in it is checked.
   */
  @NonNull
  public final RadioGroup rgIsOwn;

  @NonNull
  public final RadioGroup rgIsOwnQins;

  /**
   * Typed as RadioGroup despite the rl prefix; if the layout puts a different view class under
   * rl_belong, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadioGroup rlBelong;

  /**
   * InputViewImage, InputViewEdit and InputViewClick fields come from the comm inputv2 package;
   * the binding only holds the references and sets nothing on them.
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

  /**
   * The form's only InputViewClick.
   */
  @NonNull
  public final InputViewClick shipMimis;

  /**
   * One of the two InputViewEdit fields, together with shipOwner.
   */
  @NonNull
  public final InputViewEdit shipName;

  @NonNull
  public final InputViewImage shipOperationPic;

  @NonNull
  public final InputViewEdit shipOwner;

  @NonNull
  public final InputViewImage shipPic;

  /**
   * ShipUpImageFiveView comes from the shipmanage.wight package, the same one that supplies this
   * class's AppToolber.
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

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvComporowner;

  @NonNull
  public final TextView tvComporownerQins;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTips;

  /**
   * Receives the root plus the 43 children in the order bind found them; every argument has
   * already passed a null check, so the fields need no further guards.
   */
  private ShipApplyHandelActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull LinearLayout isQinshuLl,
      @NonNull ImageView ivRiskCloseIcon, @NonNull LinearLayout llNotOwner,
      @NonNull LinearLayout llOwnerAgree, @NonNull LinearLayout llProveMaterial,
      @NonNull LinearLayout llTips, @NonNull LinearLayout llUploadProveStuff,
      @NonNull LinearLayout noteLayout, @NonNull EditText noteTv, @NonNull RadioButton rbIsNotOwn,
      @NonNull RadioButton rbIsNotOwnQins, @NonNull RadioButton rbIsOwn,
      @NonNull RadioButton rbIsOwnQins, @NonNull RadioButton rbRelation1,
      @NonNull RadioButton rbRelation2, @NonNull RadioButton rbRelation3,
      @NonNull RadioGroup rgIsOwn, @NonNull RadioGroup rgIsOwnQins, @NonNull RadioGroup rlBelong,
      @NonNull InputViewImage shipAirworthinessCertificate, @NonNull InputViewImage shipAisPic,
      @NonNull InputViewImage shipAnnualReviewCertificate,
      @NonNull InputViewImage shipCompetencyCertificate, @NonNull InputViewImage shipFrontPic,
      @NonNull InputViewClick shipMimis, @NonNull InputViewEdit shipName,
      @NonNull InputViewImage shipOperationPic, @NonNull InputViewEdit shipOwner,
      @NonNull InputViewImage shipPic, @NonNull ShipUpImageFiveView shipProof1,
      @NonNull ShipUpImageFiveView shipProof1Qins, @NonNull ShipUpImageFiveView shipProof2,
      @NonNull ShipUpImageFiveView shipProof3, @NonNull InputViewImage shipSizePic,
      @NonNull InputViewImage shipTestCertificate, @NonNull TextView sizeTv,
      @NonNull TextView tvBelong, @NonNull TextView tvCancle, @NonNull TextView tvComporowner,
      @NonNull TextView tvComporownerQins, @NonNull TextView tvNext, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.isQinshuLl = isQinshuLl;
    this.ivRiskCloseIcon = ivRiskCloseIcon;
    this.llNotOwner = llNotOwner;
    this.llOwnerAgree = llOwnerAgree;
    this.llProveMaterial = llProveMaterial;
    this.llTips = llTips;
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
    this.tvBelong = tvBelong;
    this.tvCancle = tvCancle;
    this.tvComporowner = tvComporowner;
    this.tvComporownerQins = tvComporownerQins;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind was given, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ShipApplyHandelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so LayoutInflater drops the layout_ attributes declared on
    // the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipApplyHandelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the inflated LinearLayout
    // rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.ship_apply_handel_activity, parent, false);
    // addView is called on parent directly, so passing attachToParent as true with a null parent
    // throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child is reported only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ShipApplyHandelActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is assigned before every lookup, so after any break it holds exactly the id that was
      // not found.
      id = R.id.appToolber;
      // The generic return type is inferred from the variable, so a view of the wrong class under
      // this id throws ClassCastException on assignment instead of taking the missing-view path.
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.is_qinshu_ll;
      LinearLayout isQinshuLl = ViewBindings.findChildViewById(rootView, id);
      if (isQinshuLl == null) {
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

      id = R.id.ll_prove_material;
      LinearLayout llProveMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llProveMaterial == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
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

      // Worked case: if a layout lacks both rb_relation2 and tv_next, the checks pass up to here,
      // the break leaves id at rb_relation2, the message names that id, and tv_next is never
      // looked up.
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

      // Looked up as a RadioGroup even though the id reads rl_belong.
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

      id = R.id.ship_pic;
      InputViewImage shipPic = ViewBindings.findChildViewById(rootView, id);
      if (shipPic == null) {
        break missingId;
      }

      // The four proof pickers are separate required ids; each one must exist even if a screen
      // state hides some of them.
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

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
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

      // Last lookup; reaching the constructor means all 43 ids were found.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; several neighbours
      // share a type, so a swap would still compile and bind the wrong view.
      return new ShipApplyHandelActivityBinding((LinearLayout) rootView, appToolber, isQinshuLl,
          ivRiskCloseIcon, llNotOwner, llOwnerAgree, llProveMaterial, llTips, llUploadProveStuff,
          noteLayout, noteTv, rbIsNotOwn, rbIsNotOwnQins, rbIsOwn, rbIsOwnQins, rbRelation1,
          rbRelation2, rbRelation3, rgIsOwn, rgIsOwnQins, rlBelong, shipAirworthinessCertificate,
          shipAisPic, shipAnnualReviewCertificate, shipCompetencyCertificate, shipFrontPic,
          shipMimis, shipName, shipOperationPic, shipOwner, shipPic, shipProof1, shipProof1Qins,
          shipProof2, shipProof3, shipSizePic, shipTestCertificate, sizeTv, tvBelong, tvCancle,
          tvComporowner, tvComporownerQins, tvNext, tvTips);
    }
    // getResourceName gives the full package:type/entry form, so the message names both the
    // package and the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers get either a complete binding
    // or a failure, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
