/*
 * Binds the company_certification_failed_activity layout in the same way as the main certification
 * binding: inflate builds the layout, and bind resolves each required child before the private
 * constructor stores it. Compared with that binding, it has no note fields and no size text and
 * adds tvReason, for fifteen required children in all. Lookups run in declaration order and stop
 * at the first missing id, which the exception reports by resource name. Apart from these final
 * view references, it keeps no state.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewCheckV2;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.comm.widget.inputv2.InputViewImage;

public final class CompanyCertificationFailedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final InputViewEdit companyCode;

  @NonNull
  public final InputViewCheckV2 companyLegal;

  @NonNull
  public final InputViewClick companyName;

  @NonNull
  public final InputViewEdit companyPhone;

  @NonNull
  public final InputViewEdit companyRegister;

  @NonNull
  public final InputViewImage shipAirworthiness;

  @NonNull
  public final InputViewImage shipAisPic;

  @NonNull
  public final InputViewImage shipLegalPic;

  @NonNull
  public final InputViewImage shipLegalPicBack;

  @NonNull
  public final InputViewImage shipOperationPic;

  @NonNull
  public final InputViewImage shipTestCertificate;

  @NonNull
  public final InputViewImage shipTestCertificateBack;

  @NonNull
  public final TextView tvNext;

  /**
   * Last in bind's lookup order, so it is checked only after the fourteen views before it are
   * found.
   */
  @NonNull
  public final TextView tvReason;

  /**
   * Private, so the only way to construct one is through bind with all fifteen children already
   * found.
   */
  private CompanyCertificationFailedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull InputViewEdit companyCode,
      @NonNull InputViewCheckV2 companyLegal, @NonNull InputViewClick companyName,
      @NonNull InputViewEdit companyPhone, @NonNull InputViewEdit companyRegister,
      @NonNull InputViewImage shipAirworthiness, @NonNull InputViewImage shipAisPic,
      @NonNull InputViewImage shipLegalPic, @NonNull InputViewImage shipLegalPicBack,
      @NonNull InputViewImage shipOperationPic, @NonNull InputViewImage shipTestCertificate,
      @NonNull InputViewImage shipTestCertificateBack, @NonNull TextView tvNext,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.companyCode = companyCode;
    this.companyLegal = companyLegal;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.companyRegister = companyRegister;
    this.shipAirworthiness = shipAirworthiness;
    this.shipAisPic = shipAisPic;
    this.shipLegalPic = shipLegalPic;
    this.shipLegalPicBack = shipLegalPicBack;
    this.shipOperationPic = shipOperationPic;
    this.shipTestCertificate = shipTestCertificate;
    this.shipTestCertificateBack = shipTestCertificateBack;
    this.tvNext = tvNext;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyCertificationFailedActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyCertificationFailedActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not by LayoutInflater, because inflate with attachToRoot true
    // returns the parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.company_certification_failed_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyCertificationFailedActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.company_code;
      InputViewEdit companyCode = ViewBindings.findChildViewById(rootView, id);
      if (companyCode == null) {
        break missingId;
      }

      id = R.id.company_legal;
      InputViewCheckV2 companyLegal = ViewBindings.findChildViewById(rootView, id);
      if (companyLegal == null) {
        break missingId;
      }

      id = R.id.company_name;
      InputViewClick companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_phone;
      InputViewEdit companyPhone = ViewBindings.findChildViewById(rootView, id);
      if (companyPhone == null) {
        break missingId;
      }

      id = R.id.company_register;
      InputViewEdit companyRegister = ViewBindings.findChildViewById(rootView, id);
      if (companyRegister == null) {
        break missingId;
      }

      id = R.id.ship_airworthiness;
      InputViewImage shipAirworthiness = ViewBindings.findChildViewById(rootView, id);
      if (shipAirworthiness == null) {
        break missingId;
      }

      id = R.id.ship_ais_pic;
      InputViewImage shipAisPic = ViewBindings.findChildViewById(rootView, id);
      if (shipAisPic == null) {
        break missingId;
      }

      id = R.id.ship_legal_pic;
      InputViewImage shipLegalPic = ViewBindings.findChildViewById(rootView, id);
      if (shipLegalPic == null) {
        break missingId;
      }

      id = R.id.ship_legal_pic_back;
      InputViewImage shipLegalPicBack = ViewBindings.findChildViewById(rootView, id);
      if (shipLegalPicBack == null) {
        break missingId;
      }

      id = R.id.ship_operation_pic;
      InputViewImage shipOperationPic = ViewBindings.findChildViewById(rootView, id);
      if (shipOperationPic == null) {
        break missingId;
      }

      id = R.id.ship_test_certificate;
      InputViewImage shipTestCertificate = ViewBindings.findChildViewById(rootView, id);
      if (shipTestCertificate == null) {
        break missingId;
      }

      id = R.id.ship_test_certificate_back;
      InputViewImage shipTestCertificateBack = ViewBindings.findChildViewById(rootView, id);
      if (shipTestCertificateBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only when none of the fifteen lookups returned null.
      return new CompanyCertificationFailedActivityBinding((LinearLayout) rootView, appToolber,
          companyCode, companyLegal, companyName, companyPhone, companyRegister, shipAirworthiness,
          shipAisPic, shipLegalPic, shipLegalPicBack, shipOperationPic, shipTestCertificate,
          shipTestCertificateBack, tvNext, tvReason);
    }
    // getResourceName gives the package-qualified name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
