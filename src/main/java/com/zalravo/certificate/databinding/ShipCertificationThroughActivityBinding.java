/*
 * Gives screen code typed, final references to the twenty child views that the
 * ship_certification_through_activity layout must contain, so they never need to be looked up by
 * id again. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each required id under that root in a fixed order and calls the private constructor only when
 * every lookup succeeded. As a result, an instance never holds a null view, and the references
 * cannot change after construction. A missing view stops bind with a NullPointerException naming
 * its id, and a root that is not a LinearLayout fails the cast just before construction.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewImage;

public final class ShipCertificationThroughActivityBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, typed as LinearLayout because bind casts it. getRoot returns
   * this same field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final ConstraintLayout clRun;

  /**
   * The two RadioButtons are stored as separate fields. Nothing in this class groups them or reads
   * their checked state.
   */
  @NonNull
  public final RadioButton rbPreyPayFalse;

  @NonNull
  public final RadioButton rbPreyPayTrue;

  @NonNull
  public final RelativeLayout rlRisk;

  /**
   * Ten InputViewImage fields and two InputViewClick fields (shipContactNumber, shipMimis) follow.
   * Each id is required, so taking any of them out of the layout makes bind throw rather than
   * leave the field null.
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
  public final InputViewClick shipContactNumber;

  @NonNull
  public final InputViewImage shipFrontPic;

  @NonNull
  public final InputViewImage shipLeaseCertificate;

  @NonNull
  public final InputViewClick shipMimis;

  @NonNull
  public final InputViewImage shipOperationPic;

  @NonNull
  public final InputViewImage shipPersonCarPic;

  @NonNull
  public final InputViewImage shipSizePic;

  @NonNull
  public final InputViewImage shipTestCertificate;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so bind is the only route to an instance. bind passes only views it has already
   * checked for null, and the constructor just stores them.
   */
  private ShipCertificationThroughActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull ConstraintLayout clRun,
      @NonNull RadioButton rbPreyPayFalse, @NonNull RadioButton rbPreyPayTrue,
      @NonNull RelativeLayout rlRisk, @NonNull InputViewImage shipAirworthinessCertificate,
      @NonNull InputViewImage shipAisPic, @NonNull InputViewImage shipAnnualReviewCertificate,
      @NonNull InputViewImage shipCompetencyCertificate, @NonNull InputViewClick shipContactNumber,
      @NonNull InputViewImage shipFrontPic, @NonNull InputViewImage shipLeaseCertificate,
      @NonNull InputViewClick shipMimis, @NonNull InputViewImage shipOperationPic,
      @NonNull InputViewImage shipPersonCarPic, @NonNull InputViewImage shipSizePic,
      @NonNull InputViewImage shipTestCertificate, @NonNull TextView tv, @NonNull TextView tvDes,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.clRun = clRun;
    this.rbPreyPayFalse = rbPreyPayFalse;
    this.rbPreyPayTrue = rbPreyPayTrue;
    this.rlRisk = rlRisk;
    this.shipAirworthinessCertificate = shipAirworthinessCertificate;
    this.shipAisPic = shipAisPic;
    this.shipAnnualReviewCertificate = shipAnnualReviewCertificate;
    this.shipCompetencyCertificate = shipCompetencyCertificate;
    this.shipContactNumber = shipContactNumber;
    this.shipFrontPic = shipFrontPic;
    this.shipLeaseCertificate = shipLeaseCertificate;
    this.shipMimis = shipMimis;
    this.shipOperationPic = shipOperationPic;
    this.shipPersonCarPic = shipPersonCarPic;
    this.shipSizePic = shipSizePic;
    this.shipTestCertificate = shipTestCertificate;
    this.tv = tv;
    this.tvDes = tvDes;
    this.tvNext = tvNext;
  }

  /**
   * Returns the root stored at construction: the view either inflate overload created, or the one
   * a caller handed to bind directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater gives
   * the root no LayoutParams from its XML layout_ attributes until something adds it to a
   * container.
   */
  @NonNull
  public static ShipCertificationThroughActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipCertificationThroughActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. A non-null parent still supplies LayoutParams
    // for the root. Attaching is done by hand below so that inflate returns the layout's own root,
    // which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.ship_certification_through_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the exception is thrown with
    // the new root already added to the parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. ViewBindings.findChildViewById searches only the
   * descendants of rootView, so all twenty ids must sit below it, and rootView itself must be a
   * LinearLayout.
   */
  @NonNull
  public static ShipCertificationThroughActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Serves as a forward jump: any failed lookup breaks past the return to the throw below. For
    // example, if cl_run and tv_next were both absent, lookups stop at cl_run, the second one. id
    // then holds the cl_run id, and only that name appears in the message.
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.cl_run;
      ConstraintLayout clRun = ViewBindings.findChildViewById(rootView, id);
      if (clRun == null) {
        break missingId;
      }

      id = R.id.rbPreyPayFalse;
      RadioButton rbPreyPayFalse = ViewBindings.findChildViewById(rootView, id);
      if (rbPreyPayFalse == null) {
        break missingId;
      }

      id = R.id.rbPreyPayTrue;
      RadioButton rbPreyPayTrue = ViewBindings.findChildViewById(rootView, id);
      if (rbPreyPayTrue == null) {
        break missingId;
      }

      id = R.id.rl_risk;
      RelativeLayout rlRisk = ViewBindings.findChildViewById(rootView, id);
      if (rlRisk == null) {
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

      id = R.id.ship_contact_number;
      InputViewClick shipContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (shipContactNumber == null) {
        break missingId;
      }

      id = R.id.ship_front_pic;
      InputViewImage shipFrontPic = ViewBindings.findChildViewById(rootView, id);
      if (shipFrontPic == null) {
        break missingId;
      }

      id = R.id.ship_lease_certificate;
      InputViewImage shipLeaseCertificate = ViewBindings.findChildViewById(rootView, id);
      if (shipLeaseCertificate == null) {
        break missingId;
      }

      id = R.id.ship_mimis;
      InputViewClick shipMimis = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeeded. A root of any other type fails here
      // with ClassCastException instead of the missing-view message.
      return new ShipCertificationThroughActivityBinding((LinearLayout) rootView, appToolber,
          clRun, rbPreyPayFalse, rbPreyPayTrue, rlRisk, shipAirworthinessCertificate, shipAisPic,
          shipAnnualReviewCertificate, shipCompetencyCertificate, shipContactNumber, shipFrontPic,
          shipLeaseCertificate, shipMimis, shipOperationPic, shipPersonCarPic, shipSizePic,
          shipTestCertificate, tv, tvDes, tvNext);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
