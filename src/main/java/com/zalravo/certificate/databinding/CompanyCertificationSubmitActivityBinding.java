/*
 * Binds the company_certification_submit_activity layout: inflate builds it and bind resolves ten
 * required children, the toolbar, four company fields and five picture inputs, then stores them in
 * the private constructor. Unlike the other two certification bindings, companyName here is an
 * InputViewEdit rather than an InputViewClick, and there is no code field, no back-side picture
 * and no next button. As in those bindings, a missing child stops bind at the first absent id and
 * throws with that id's resource name.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewCheckV2;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.comm.widget.inputv2.InputViewImage;

public final class CompanyCertificationSubmitActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final InputViewCheckV2 companyLegal;

  /**
   * Declared as an InputViewEdit, so the company_name view in this layout must be that class, or
   * bind throws ClassCastException on assignment.
   */
  @NonNull
  public final InputViewEdit companyName;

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
  public final InputViewImage shipOperationPic;

  @NonNull
  public final InputViewImage shipTestCertificate;

  private CompanyCertificationSubmitActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull InputViewCheckV2 companyLegal,
      @NonNull InputViewEdit companyName, @NonNull InputViewEdit companyPhone,
      @NonNull InputViewEdit companyRegister, @NonNull InputViewImage shipAirworthiness,
      @NonNull InputViewImage shipAisPic, @NonNull InputViewImage shipLegalPic,
      @NonNull InputViewImage shipOperationPic, @NonNull InputViewImage shipTestCertificate) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.companyLegal = companyLegal;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.companyRegister = companyRegister;
    this.shipAirworthiness = shipAirworthiness;
    this.shipAisPic = shipAisPic;
    this.shipLegalPic = shipLegalPic;
    this.shipOperationPic = shipOperationPic;
    this.shipTestCertificate = shipTestCertificate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyCertificationSubmitActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyCertificationSubmitActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root and not the parent;
    // attaching, when asked for, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.company_certification_submit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyCertificationSubmitActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.company_legal;
      InputViewCheckV2 companyLegal = ViewBindings.findChildViewById(rootView, id);
      if (companyLegal == null) {
        break missingId;
      }

      id = R.id.company_name;
      InputViewEdit companyName = ViewBindings.findChildViewById(rootView, id);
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

      return new CompanyCertificationSubmitActivityBinding((LinearLayout) rootView, appToolber,
          companyLegal, companyName, companyPhone, companyRegister, shipAirworthiness, shipAisPic,
          shipLegalPic, shipOperationPic, shipTestCertificate);
    }
    // Only runs after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
