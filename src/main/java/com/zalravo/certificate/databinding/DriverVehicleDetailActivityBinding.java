/*
 * Binds the views of the driver_vehicle_detail_activity layout to typed final fields, so callers
 * reach each view without their own findViewById calls. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up every required child by resource id in
 * a fixed order and hands them all to the private constructor. If a lookup returns null, bind
 * stops there and throws, naming the first missing id. Instances share no state; each binding only
 * holds references into the one tree it was built from.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewImage;

/**
 * Instances come only from bind or inflate, because the constructor is private, and every public
 * field is non-null in any instance returned.
 */
public final class DriverVehicleDetailActivityBinding implements ViewBinding {
  /**
   * Holds the top of the bound tree; bind casts the root to LinearLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final InputViewImage bodyDriverLicensePic;

  @NonNull
  public final InputViewImage carheadDriverLicensePic;

  @NonNull
  public final InputViewImage carheadPic;

  @NonNull
  public final InputViewImage driveringLicensePic;

  @NonNull
  public final ImageView ivPersonCar;

  @NonNull
  public final InputViewClick licensePlateNumber;

  @NonNull
  public final LinearLayout llPickupRoot;

  @NonNull
  public final InputViewImage proofMaterialOne;

  @NonNull
  public final InputViewImage proofMaterialTwo;

  @NonNull
  public final ToggleButton tbPickupOrder;

  @NonNull
  public final ToggleButton tbSelectOil;

  @NonNull
  public final InputViewImage tranportCertificatePic;

  @NonNull
  public final TextView tvLookModel;

  @NonNull
  public final TextView tvPersonCar;

  @NonNull
  public final TextView tvPickupOrder;

  @NonNull
  public final TextView tvProofAffiliation;

  @NonNull
  public final TextView tvSelectOil;

  @NonNull
  public final InputViewClick vehicleOwner;

  /**
   * These four fields are typed as plain View, so anything beyond View methods needs a cast at the
   * call site.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View views;

  /**
   * Only stores references; bind has already looked up and null-checked every view, so no argument
   * arrives here as null.
   */
  private DriverVehicleDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull InputViewImage bodyDriverLicensePic,
      @NonNull InputViewImage carheadDriverLicensePic, @NonNull InputViewImage carheadPic,
      @NonNull InputViewImage driveringLicensePic, @NonNull ImageView ivPersonCar,
      @NonNull InputViewClick licensePlateNumber, @NonNull LinearLayout llPickupRoot,
      @NonNull InputViewImage proofMaterialOne, @NonNull InputViewImage proofMaterialTwo,
      @NonNull ToggleButton tbPickupOrder, @NonNull ToggleButton tbSelectOil,
      @NonNull InputViewImage tranportCertificatePic, @NonNull TextView tvLookModel,
      @NonNull TextView tvPersonCar, @NonNull TextView tvPickupOrder,
      @NonNull TextView tvProofAffiliation, @NonNull TextView tvSelectOil,
      @NonNull InputViewClick vehicleOwner, @NonNull View view, @NonNull View view1,
      @NonNull View view2, @NonNull View views) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.bodyDriverLicensePic = bodyDriverLicensePic;
    this.carheadDriverLicensePic = carheadDriverLicensePic;
    this.carheadPic = carheadPic;
    this.driveringLicensePic = driveringLicensePic;
    this.ivPersonCar = ivPersonCar;
    this.licensePlateNumber = licensePlateNumber;
    this.llPickupRoot = llPickupRoot;
    this.proofMaterialOne = proofMaterialOne;
    this.proofMaterialTwo = proofMaterialTwo;
    this.tbPickupOrder = tbPickupOrder;
    this.tbSelectOil = tbSelectOil;
    this.tranportCertificatePic = tranportCertificatePic;
    this.tvLookModel = tvLookModel;
    this.tvPersonCar = tvPersonCar;
    this.tvPickupOrder = tvPickupOrder;
    this.tvProofAffiliation = tvProofAffiliation;
    this.tvSelectOil = tvSelectOil;
    this.vehicleOwner = vehicleOwner;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.views = views;
  }

  /**
   * Returns the same LinearLayout on every call, narrowing the ViewBinding return type so callers
   * get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, and the result is attached
   * nowhere.
   */
  @NonNull
  public static DriverVehicleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverVehicleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build the root's layout params;
    // attaching happens below, which keeps the returned view the layout root that bind needs
    // rather than the parent.
    View root = inflater.inflate(R.layout.driver_vehicle_detail_activity, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, whose root is a LinearLayout and which holds all
   * twenty-three required ids below that root.
   */
  @NonNull
  public static DriverVehicleDetailActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // The labeled block replaces nested ifs: the first null breaks out to the error path below,
    // and the return inside is reached only when every lookup succeeded.
    missingId: {
      // Lookups run in this order, so when several ids are missing only the first is reported; for
      // example, with the toolbar found but body_driver_license_pic absent, id holds
      // R.id.body_driver_license_pic at the break.
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.body_driver_license_pic;
      InputViewImage bodyDriverLicensePic = ViewBindings.findChildViewById(rootView, id);
      if (bodyDriverLicensePic == null) {
        break missingId;
      }

      id = R.id.carhead_driver_license_pic;
      InputViewImage carheadDriverLicensePic = ViewBindings.findChildViewById(rootView, id);
      if (carheadDriverLicensePic == null) {
        break missingId;
      }

      id = R.id.carhead_pic;
      InputViewImage carheadPic = ViewBindings.findChildViewById(rootView, id);
      if (carheadPic == null) {
        break missingId;
      }

      id = R.id.drivering_license_pic;
      InputViewImage driveringLicensePic = ViewBindings.findChildViewById(rootView, id);
      if (driveringLicensePic == null) {
        break missingId;
      }

      id = R.id.iv_person_car;
      ImageView ivPersonCar = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonCar == null) {
        break missingId;
      }

      id = R.id.license_plate_number;
      InputViewClick licensePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateNumber == null) {
        break missingId;
      }

      id = R.id.ll_pickup_root;
      LinearLayout llPickupRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPickupRoot == null) {
        break missingId;
      }

      id = R.id.proof_material_one;
      InputViewImage proofMaterialOne = ViewBindings.findChildViewById(rootView, id);
      if (proofMaterialOne == null) {
        break missingId;
      }

      id = R.id.proof_material_two;
      InputViewImage proofMaterialTwo = ViewBindings.findChildViewById(rootView, id);
      if (proofMaterialTwo == null) {
        break missingId;
      }

      id = R.id.tb_pickup_order;
      ToggleButton tbPickupOrder = ViewBindings.findChildViewById(rootView, id);
      if (tbPickupOrder == null) {
        break missingId;
      }

      id = R.id.tb_select_oil;
      ToggleButton tbSelectOil = ViewBindings.findChildViewById(rootView, id);
      if (tbSelectOil == null) {
        break missingId;
      }

      id = R.id.tranport_certificate_pic;
      InputViewImage tranportCertificatePic = ViewBindings.findChildViewById(rootView, id);
      if (tranportCertificatePic == null) {
        break missingId;
      }

      id = R.id.tv_look_model;
      TextView tvLookModel = ViewBindings.findChildViewById(rootView, id);
      if (tvLookModel == null) {
        break missingId;
      }

      id = R.id.tv_person_car;
      TextView tvPersonCar = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCar == null) {
        break missingId;
      }

      id = R.id.tv_pickup_order;
      TextView tvPickupOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupOrder == null) {
        break missingId;
      }

      id = R.id.tv_proof_affiliation;
      TextView tvProofAffiliation = ViewBindings.findChildViewById(rootView, id);
      if (tvProofAffiliation == null) {
        break missingId;
      }

      id = R.id.tv_select_oil;
      TextView tvSelectOil = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOil == null) {
        break missingId;
      }

      id = R.id.vehicle_owner;
      InputViewClick vehicleOwner = ViewBindings.findChildViewById(rootView, id);
      if (vehicleOwner == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // The root's type is not checked the way the children are; this cast is the only check, and
      // it fails with a ClassCastException.
      return new DriverVehicleDetailActivityBinding((LinearLayout) rootView, appToolber,
          bodyDriverLicensePic, carheadDriverLicensePic, carheadPic, driveringLicensePic, ivPersonCar,
          licensePlateNumber, llPickupRoot, proofMaterialOne, proofMaterialTwo, tbPickupOrder,
          tbSelectOil, tranportCertificatePic, tvLookModel, tvPersonCar, tvPickupOrder,
          tvProofAffiliation, tvSelectOil, vehicleOwner, view, view1, view2, views);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in something like id/body_driver_license_pic rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
