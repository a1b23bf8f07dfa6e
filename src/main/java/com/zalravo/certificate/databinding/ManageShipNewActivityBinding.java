/*
 * Binds the new-ship form layout: a LinearLayout root holding 39 typed views. They are a toolbar,
 * section containers, radio buttons and groups, an EditText, text labels, single-image and edit
 * inputs, and multi-image proof views. inflate builds the tree and passes it to bind, which
 * fetches every view by id in alphabetical order of field names. bind returns one binding holding
 * them all, or throws for the first id not found. The fields are public and final, so callers read
 * and wire the widgets directly; nothing in this class sets listeners, visibility or values.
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
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.comm.widget.inputv2.InputViewImage;

/**
 * All 39 widget fields are non-null once constructed, since bind calls the constructor only after
 * every lookup has succeeded.
 */
public final class ManageShipNewActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  /**
   * isQinshuLl, the four ll fields and noteLayout are the six LinearLayout views bound besides the
   * root; this class only stores them, so showing or hiding any of them is left to the caller.
   */
  @NonNull
  public final LinearLayout isQinshuLl;

  @NonNull
  public final LinearLayout llNotOwner;

  @NonNull
  public final LinearLayout llOwnerAgree;

  @NonNull
  public final LinearLayout llProveMaterial;

  @NonNull
  public final LinearLayout llUploadProveStuff;

  @NonNull
  public final LinearLayout noteLayout;

  /**
   * noteTv is typed EditText, so the view with id noteTv must be an EditText or subclass; a plain
   * TextView there would fail the typed assignment in bind.
   */
  @NonNull
  public final EditText noteTv;

  /**
   * The four own/not-own buttons and the groups rgIsOwn and rgIsOwnQins are bound independently;
   * which button sits in which group is fixed by the layout, and each is still found by its own id
   * even when nested inside a group.
   */
  @NonNull
  public final RadioButton rbIsNotOwn;

  @NonNull
  public final RadioButton rbIsNotOwnQins;

  @NonNull
  public final RadioButton rbIsOwn;

  @NonNull
  public final RadioButton rbIsOwnQins;

  /**
   * rbRelation1 to rbRelation3 are three separate fields numbered as their ids are; nothing here
   * ties them into an array or index.
   */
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
   * rlBelong is a RadioGroup, so the view with id rl_belong must be one, or bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final RadioGroup rlBelong;

  /**
   * The nine InputViewImage fields and three InputViewEdit fields are stored exactly as found;
   * this binding adds no behaviour to them.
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
  public final InputViewEdit shipMimis;

  @NonNull
  public final InputViewEdit shipName;

  @NonNull
  public final InputViewImage shipOperationPic;

  @NonNull
  public final InputViewEdit shipOwner;

  @NonNull
  public final InputViewImage shipPic;

  /**
   * Four ShipUpImageFiveView views are bound from four ids; shipProof1 and shipProof1Qins are
   * distinct instances even though their ids differ only by a suffix.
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
  public final TextView tvComporowner;

  @NonNull
  public final TextView tvComporownerQins;

  /**
   * tvNext is a plain TextView; any click handling is attached by the caller once bind has
   * returned.
   */
  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances come only from bind after all 39 lookups succeed; parameters follow the
   * same alphabetical order as the fields and the lookups, so adding a view means inserting it at
   * the same position in all three places.
   */
  private ManageShipNewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull LinearLayout isQinshuLl,
      @NonNull LinearLayout llNotOwner, @NonNull LinearLayout llOwnerAgree,
      @NonNull LinearLayout llProveMaterial, @NonNull LinearLayout llUploadProveStuff,
      @NonNull LinearLayout noteLayout, @NonNull EditText noteTv, @NonNull RadioButton rbIsNotOwn,
      @NonNull RadioButton rbIsNotOwnQins, @NonNull RadioButton rbIsOwn,
      @NonNull RadioButton rbIsOwnQins, @NonNull RadioButton rbRelation1,
      @NonNull RadioButton rbRelation2, @NonNull RadioButton rbRelation3,
      @NonNull RadioGroup rgIsOwn, @NonNull RadioGroup rgIsOwnQins, @NonNull RadioGroup rlBelong,
      @NonNull InputViewImage shipAirworthinessCertificate, @NonNull InputViewImage shipAisPic,
      @NonNull InputViewImage shipAnnualReviewCertificate,
      @NonNull InputViewImage shipCompetencyCertificate, @NonNull InputViewImage shipFrontPic,
      @NonNull InputViewEdit shipMimis, @NonNull InputViewEdit shipName,
      @NonNull InputViewImage shipOperationPic, @NonNull InputViewEdit shipOwner,
      @NonNull InputViewImage shipPic, @NonNull ShipUpImageFiveView shipProof1,
      @NonNull ShipUpImageFiveView shipProof1Qins, @NonNull ShipUpImageFiveView shipProof2,
      @NonNull ShipUpImageFiveView shipProof3, @NonNull InputViewImage shipSizePic,
      @NonNull InputViewImage shipTestCertificate, @NonNull TextView sizeTv,
      @NonNull TextView tvBelong, @NonNull TextView tvComporowner,
      @NonNull TextView tvComporownerQins, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.isQinshuLl = isQinshuLl;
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
    this.tvComporowner = tvComporowner;
    this.tvComporownerQins = tvComporownerQins;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, which after inflate is the layout's own root,
    // never the parent.
    return rootView;
  }

  @NonNull
  public static ManageShipNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params; the caller places it, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageShipNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout root
    // rather than parent, which bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.manage_ship_new_activity, parent, false);
    // A true attachToParent dereferences parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageShipNewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves the id of the first missing view in
    // alphabetical field order, not screen order: with both ship_name and tv_next absent, the
    // exception names ship_name and tv_next is never searched.
    missingId: {
      id = R.id.appToolber;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast to each local's type on assignment, so a matching id on a view of
      // the wrong class throws ClassCastException instead of breaking out.
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.is_qinshu_ll;
      LinearLayout isQinshuLl = ViewBindings.findChildViewById(rootView, id);
      if (isQinshuLl == null) {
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

      // From here the image inputs, edit inputs and proof views interleave because the order
      // follows field names, not widget types.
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

      // sizeTv comes after every ship field and before the tv fields only because of name order;
      // that order matters solely for which id the exception reports.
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

      // Reached only when all 39 lookups returned non-null; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ManageShipNewActivityBinding((LinearLayout) rootView, appToolber, isQinshuLl,
          llNotOwner, llOwnerAgree, llProveMaterial, llUploadProveStuff, noteLayout, noteTv,
          rbIsNotOwn, rbIsNotOwnQins, rbIsOwn, rbIsOwnQins, rbRelation1, rbRelation2, rbRelation3,
          rgIsOwn, rgIsOwnQins, rlBelong, shipAirworthinessCertificate, shipAisPic,
          shipAnnualReviewCertificate, shipCompetencyCertificate, shipFrontPic, shipMimis, shipName,
          shipOperationPic, shipOwner, shipPic, shipProof1, shipProof1Qins, shipProof2, shipProof3,
          shipSizePic, shipTestCertificate, sizeTv, tvBelong, tvComporowner, tvComporownerQins,
          tvNext);
    }
    // getResourceName turns the int id into its package:type/entry form, e.g. ending in
    // id/ship_name, so the NullPointerException message names the layout id; no partial binding is
    // ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
