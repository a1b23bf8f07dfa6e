/*
 * Exposes the children of the company_certification_activity layout as typed final fields, so
 * callers reach them without their own lookups. A caller gets an instance from inflate, which
 * builds the layout and hands its root to bind, or by calling bind on a view that is already
 * inflated. bind finds all seventeen required children by R.id in a fixed order and builds the
 * object only when every one is found; otherwise it throws, naming the first id it could not find.
 * An instance holds only these references, set once in the private constructor.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class CompanyCertificationActivityBinding implements ViewBinding {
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
  public final LinearLayout noteLayout;

  /**
   * The note input is a plain EditText, while the company fields above use the InputView widgets.
   */
  @NonNull
  public final EditText noteTv;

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
  public final TextView sizeTv;

  @NonNull
  public final TextView tvNext;

  /**
   * Private so that instances come only from bind, which passes only children it has already
   * found; the constructor stores the references and checks nothing.
   */
  private CompanyCertificationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull InputViewEdit companyCode,
      @NonNull InputViewCheckV2 companyLegal, @NonNull InputViewClick companyName,
      @NonNull InputViewEdit companyPhone, @NonNull InputViewEdit companyRegister,
      @NonNull LinearLayout noteLayout, @NonNull EditText noteTv,
      @NonNull InputViewImage shipAirworthiness, @NonNull InputViewImage shipAisPic,
      @NonNull InputViewImage shipLegalPic, @NonNull InputViewImage shipLegalPicBack,
      @NonNull InputViewImage shipOperationPic, @NonNull InputViewImage shipTestCertificate,
      @NonNull InputViewImage shipTestCertificateBack, @NonNull TextView sizeTv,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.companyCode = companyCode;
    this.companyLegal = companyLegal;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.companyRegister = companyRegister;
    this.noteLayout = noteLayout;
    this.noteTv = noteTv;
    this.shipAirworthiness = shipAirworthiness;
    this.shipAisPic = shipAisPic;
    this.shipLegalPic = shipLegalPic;
    this.shipLegalPicBack = shipLegalPicBack;
    this.shipOperationPic = shipOperationPic;
    this.shipTestCertificate = shipTestCertificate;
    this.shipTestCertificateBack = shipTestCertificateBack;
    this.sizeTv = sizeTv;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyCertificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyCertificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater returns the parent rather
    // than the layout root when it attaches, and bind needs the layout root; passing parent still
    // gives the root layout params from it.
    View root = inflater.inflate(R.layout.company_certification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyCertificationActivityBinding bind(@NonNull View rootView) {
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

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new CompanyCertificationActivityBinding((LinearLayout) rootView, appToolber,
          companyCode, companyLegal, companyName, companyPhone, companyRegister, noteLayout, noteTv,
          shipAirworthiness, shipAisPic, shipLegalPic, shipLegalPicBack, shipOperationPic,
          shipTestCertificate, shipTestCertificateBack, sizeTv, tvNext);
    }
    // Turns the id left by the failed step into its resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
