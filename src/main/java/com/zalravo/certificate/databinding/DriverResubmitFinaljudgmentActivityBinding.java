/*
 * Binds driver_resubmit_finaljudgment_activity, a LinearLayout root, to twenty-three child views.
 * These are an AppToolber, four InputViewImage views, seven ImageViews, four TextViews, three
 * LinearLayouts and four RelativeLayouts. inflate produces the view tree, and bind resolves every
 * id against it in the same order as the fields. The first lookup that returns null stops binding
 * and throws with that id's name; otherwise one constructor call sets all fields together. Because
 * the fields are final and the constructor is private, holding an instance means all twenty-three
 * views were found.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewImage;

public final class DriverResubmitFinaljudgmentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  /**
   * carbodyDriverLicensePic, driveringLicensePic, driversLicensePic and tranportCertificatePic
   * share the type InputViewImage, so only the id each was found under tells them apart.
   */
  @NonNull
  public final InputViewImage carbodyDriverLicensePic;

  @NonNull
  public final InputViewImage driveringLicensePic;

  @NonNull
  public final InputViewImage driversLicensePic;

  @NonNull
  public final ImageView ivAuditNopassTip;

  @NonNull
  public final ImageView ivIdcardPositive;

  /**
   * Each Warning ImageView is a separate view from the ImageView before it, found under its own
   * id, and bind requires both to exist.
   */
  @NonNull
  public final ImageView ivIdcardPositiveWarning;

  @NonNull
  public final ImageView ivIdcardReversesite;

  @NonNull
  public final ImageView ivIdcardReversesiteWarning;

  @NonNull
  public final ImageView ivPersoncar;

  @NonNull
  public final ImageView ivPersongCarWarning;

  @NonNull
  public final TextView llContent;

  @NonNull
  public final LinearLayout llIdcardPositive;

  @NonNull
  public final LinearLayout llIdcardReversesite;

  @NonNull
  public final LinearLayout llPersonCar;

  /**
   * These RelativeLayouts are distinct from the LinearLayouts llIdcardPositive,
   * llIdcardReversesite and llPersonCar above; each of the two is found under a separate id.
   */
  @NonNull
  public final RelativeLayout rlIdcardPositive;

  @NonNull
  public final RelativeLayout rlIdcardReversesite;

  @NonNull
  public final RelativeLayout rlPersonCar;

  @NonNull
  public final RelativeLayout rlReason;

  @NonNull
  public final InputViewImage tranportCertificatePic;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPersonCarTitle;

  @NonNull
  public final TextView tvViewReasons;

  /**
   * Parameters arrive in the same order bind looks the views up. Many share a type, so arguments
   * of one type that trade places still compile.
   */
  private DriverResubmitFinaljudgmentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull InputViewImage carbodyDriverLicensePic,
      @NonNull InputViewImage driveringLicensePic, @NonNull InputViewImage driversLicensePic,
      @NonNull ImageView ivAuditNopassTip, @NonNull ImageView ivIdcardPositive,
      @NonNull ImageView ivIdcardPositiveWarning, @NonNull ImageView ivIdcardReversesite,
      @NonNull ImageView ivIdcardReversesiteWarning, @NonNull ImageView ivPersoncar,
      @NonNull ImageView ivPersongCarWarning, @NonNull TextView llContent,
      @NonNull LinearLayout llIdcardPositive, @NonNull LinearLayout llIdcardReversesite,
      @NonNull LinearLayout llPersonCar, @NonNull RelativeLayout rlIdcardPositive,
      @NonNull RelativeLayout rlIdcardReversesite, @NonNull RelativeLayout rlPersonCar,
      @NonNull RelativeLayout rlReason, @NonNull InputViewImage tranportCertificatePic,
      @NonNull TextView tvNext, @NonNull TextView tvPersonCarTitle,
      @NonNull TextView tvViewReasons) {
    // Plain assignments only; no view is touched, so building the binding leaves the tree
    // unchanged.
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.carbodyDriverLicensePic = carbodyDriverLicensePic;
    this.driveringLicensePic = driveringLicensePic;
    this.driversLicensePic = driversLicensePic;
    this.ivAuditNopassTip = ivAuditNopassTip;
    this.ivIdcardPositive = ivIdcardPositive;
    this.ivIdcardPositiveWarning = ivIdcardPositiveWarning;
    this.ivIdcardReversesite = ivIdcardReversesite;
    this.ivIdcardReversesiteWarning = ivIdcardReversesiteWarning;
    this.ivPersoncar = ivPersoncar;
    this.ivPersongCarWarning = ivPersongCarWarning;
    this.llContent = llContent;
    this.llIdcardPositive = llIdcardPositive;
    this.llIdcardReversesite = llIdcardReversesite;
    this.llPersonCar = llPersonCar;
    this.rlIdcardPositive = rlIdcardPositive;
    this.rlIdcardReversesite = rlIdcardReversesite;
    this.rlPersonCar = rlPersonCar;
    this.rlReason = rlReason;
    this.tranportCertificatePic = tranportCertificatePic;
    this.tvNext = tvNext;
    this.tvPersonCarTitle = tvPersonCarTitle;
    this.tvViewReasons = tvViewReasons;
  }

  /**
   * Returns the LinearLayout bind received, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverResubmitFinaljudgmentActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout attributes are read without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverResubmitFinaljudgmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout even when parent is given. bind needs
    // this, since it casts root to LinearLayout and searches beneath it.
    View root = inflater.inflate(R.layout.driver_resubmit_finaljudgment_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverResubmitFinaljudgmentActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every step sets id before its lookup, so a null result breaks out with id left at that view.
    // With appToolber and carbody_driver_license_pic present but drivering_license_pic absent, the
    // message names drivering_license_pic and later ids are never looked up.
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.carbody_driver_license_pic;
      InputViewImage carbodyDriverLicensePic = ViewBindings.findChildViewById(rootView, id);
      if (carbodyDriverLicensePic == null) {
        break missingId;
      }

      id = R.id.drivering_license_pic;
      InputViewImage driveringLicensePic = ViewBindings.findChildViewById(rootView, id);
      if (driveringLicensePic == null) {
        break missingId;
      }

      id = R.id.drivers_license_pic;
      InputViewImage driversLicensePic = ViewBindings.findChildViewById(rootView, id);
      if (driversLicensePic == null) {
        break missingId;
      }

      id = R.id.iv_audit_nopass_tip;
      ImageView ivAuditNopassTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditNopassTip == null) {
        break missingId;
      }

      id = R.id.iv_idcard_positive;
      ImageView ivIdcardPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardPositive == null) {
        break missingId;
      }

      id = R.id.iv_idcard_positive_warning;
      ImageView ivIdcardPositiveWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardPositiveWarning == null) {
        break missingId;
      }

      id = R.id.iv_idcard_reversesite;
      ImageView ivIdcardReversesite = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardReversesite == null) {
        break missingId;
      }

      id = R.id.iv_idcard_reversesite_warning;
      ImageView ivIdcardReversesiteWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardReversesiteWarning == null) {
        break missingId;
      }

      id = R.id.iv_personcar;
      ImageView ivPersoncar = ViewBindings.findChildViewById(rootView, id);
      if (ivPersoncar == null) {
        break missingId;
      }

      id = R.id.iv_persong_car_warning;
      ImageView ivPersongCarWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivPersongCarWarning == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Assigning to a TextView checks the found view's class. A ll_content view of another type
      // throws ClassCastException here, not the missing-view exception below.
      TextView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_idcard_positive;
      LinearLayout llIdcardPositive = ViewBindings.findChildViewById(rootView, id);
      if (llIdcardPositive == null) {
        break missingId;
      }

      id = R.id.ll_idcard_reversesite;
      LinearLayout llIdcardReversesite = ViewBindings.findChildViewById(rootView, id);
      if (llIdcardReversesite == null) {
        break missingId;
      }

      id = R.id.ll_person_car;
      LinearLayout llPersonCar = ViewBindings.findChildViewById(rootView, id);
      if (llPersonCar == null) {
        break missingId;
      }

      id = R.id.rl_idcard_positive;
      RelativeLayout rlIdcardPositive = ViewBindings.findChildViewById(rootView, id);
      if (rlIdcardPositive == null) {
        break missingId;
      }

      id = R.id.rl_idcard_reversesite;
      RelativeLayout rlIdcardReversesite = ViewBindings.findChildViewById(rootView, id);
      if (rlIdcardReversesite == null) {
        break missingId;
      }

      id = R.id.rl_person_car;
      RelativeLayout rlPersonCar = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonCar == null) {
        break missingId;
      }

      id = R.id.rl_reason;
      RelativeLayout rlReason = ViewBindings.findChildViewById(rootView, id);
      if (rlReason == null) {
        break missingId;
      }

      id = R.id.tranport_certificate_pic;
      InputViewImage tranportCertificatePic = ViewBindings.findChildViewById(rootView, id);
      if (tranportCertificatePic == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_person_car_title;
      TextView tvPersonCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCarTitle == null) {
        break missingId;
      }

      // tv_view_reasons is the last check; reaching the return below means all twenty-three
      // lookups found a view.
      id = R.id.tv_view_reasons;
      TextView tvViewReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReasons == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and the arguments follow constructor
      // order exactly.
      return new DriverResubmitFinaljudgmentActivityBinding((LinearLayout) rootView, appToolber,
          carbodyDriverLicensePic, driveringLicensePic, driversLicensePic, ivAuditNopassTip,
          ivIdcardPositive, ivIdcardPositiveWarning, ivIdcardReversesite, ivIdcardReversesiteWarning,
          ivPersoncar, ivPersongCarWarning, llContent, llIdcardPositive, llIdcardReversesite,
          llPersonCar, rlIdcardPositive, rlIdcardReversesite, rlPersonCar, rlReason,
          tranportCertificatePic, tvNext, tvPersonCarTitle, tvViewReasons);
    }
    // Reachable only through a break. getResourceName resolves id to its full "package:id/name"
    // string for the message. Throwing here means bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
