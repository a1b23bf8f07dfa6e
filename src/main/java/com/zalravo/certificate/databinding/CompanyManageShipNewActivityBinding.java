/*
 * Binds the views of the company_manage_ship_new_activity layout to typed final fields. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up all sixteen child
 * views by id before calling the private constructor, so a returned object never holds a null
 * field. The first child that cannot be found ends the lookups and raises a NullPointerException
 * naming its id, and a root that is not a LinearLayout fails a cast. Beyond these view references
 * the object keeps no state.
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

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * points into the tree under rootView.
 */
public final class CompanyManageShipNewActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out through getRoot; every other field is a
   * descendant found beneath it.
   */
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
  public final LinearLayout llRemarks;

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
  public final TextView tvNext;

  /**
   * Only stores references and checks nothing, so it relies on bind having found every argument
   * non-null.
   */
  private CompanyManageShipNewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull InputViewEdit companyCode,
      @NonNull InputViewCheckV2 companyLegal, @NonNull InputViewClick companyName,
      @NonNull InputViewEdit companyPhone, @NonNull InputViewEdit companyRegister,
      @NonNull LinearLayout llRemarks, @NonNull EditText noteTv,
      @NonNull InputViewImage shipAirworthiness, @NonNull InputViewImage shipAisPic,
      @NonNull InputViewImage shipLegalPic, @NonNull InputViewImage shipLegalPicBack,
      @NonNull InputViewImage shipOperationPic, @NonNull InputViewImage shipTestCertificate,
      @NonNull InputViewImage shipTestCertificateBack, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.companyCode = companyCode;
    this.companyLegal = companyLegal;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.companyRegister = companyRegister;
    this.llRemarks = llRemarks;
    this.noteTv = noteTv;
    this.shipAirworthiness = shipAirworthiness;
    this.shipAisPic = shipAisPic;
    this.shipLegalPic = shipLegalPic;
    this.shipLegalPicBack = shipLegalPicBack;
    this.shipOperationPic = shipOperationPic;
    this.shipTestCertificate = shipTestCertificate;
    this.shipTestCertificateBack = shipTestCertificateBack;
    this.tvNext = tvNext;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout and returns the same object bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyManageShipNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyManageShipNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent's
    // type, while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.company_manage_ship_new_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CompanyManageShipNewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and each assigns id first, so a break leaves id at the failing
    // view. Example: with both company_code and tv_next absent, the search stops at company_code
    // and tv_next is never tried.
    missingId: {
      id = R.id.appToolber;
      // ViewBindings.findChildViewById searches only beneath rootView, so the root itself is never
      // matched. The generic result is cast to AppToolber at this assignment, so a view of another
      // class under this id throws ClassCastException rather than counting as missing.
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

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new CompanyManageShipNewActivityBinding((LinearLayout) rootView, appToolber,
          companyCode, companyLegal, companyName, companyPhone, companyRegister, llRemarks,
          noteTv, shipAirworthiness, shipAisPic, shipLegalPic, shipLegalPicBack, shipOperationPic,
          shipTestCertificate, shipTestCertificateBack, tvNext);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing tv_next
    // gives a message ending in id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
