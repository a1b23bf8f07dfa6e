/*
 * Binds the driver_certification_addtional_activity layout to nineteen typed final fields on a
 * LinearLayout root. The inflate overloads create the view tree and pass it to bind. bind finds
 * each child by id in a fixed order and calls the private constructor only when every lookup
 * succeeds. The first missing view ends the search and throws a NullPointerException carrying its
 * resource name. Three fields, view, view1 and viewLine, are typed as plain View, so any view
 * class under those ids satisfies them.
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

/**
 * Instances exist only through bind, which makes sure each public field is non-null and belongs to
 * rootView's tree.
 */
public final class DriverCertificationAddtionalActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final ImageView ivAuditNopassTip;

  @NonNull
  public final ImageView ivIdcardf;

  @NonNull
  public final ImageView ivIdcardz;

  @NonNull
  public final ImageView ivPersoncar;

  @NonNull
  public final TextView llContent;

  @NonNull
  public final RelativeLayout rlCarpeople;

  /**
   * Typed LinearLayout, unlike the RelativeLayout rl fields around it, so the view under
   * rl_driver_idcard_pic must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlDriverIdcardPic;

  @NonNull
  public final RelativeLayout rlIdcardf;

  @NonNull
  public final RelativeLayout rlIdcardz;

  @NonNull
  public final RelativeLayout rlPersonCar;

  @NonNull
  public final RelativeLayout rlReason;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvViewReasons;

  /**
   * view, view1 and viewLine are plain View fields, so their lookups fail only when the id is
   * absent, never on type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewLine;

  /**
   * Stores the nineteen references without checks and relies on bind for their presence.
   */
  private DriverCertificationAddtionalActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull ImageView ivAuditNopassTip,
      @NonNull ImageView ivIdcardf, @NonNull ImageView ivIdcardz, @NonNull ImageView ivPersoncar,
      @NonNull TextView llContent, @NonNull RelativeLayout rlCarpeople,
      @NonNull LinearLayout rlDriverIdcardPic, @NonNull RelativeLayout rlIdcardf,
      @NonNull RelativeLayout rlIdcardz, @NonNull RelativeLayout rlPersonCar,
      @NonNull RelativeLayout rlReason, @NonNull RelativeLayout rlTip, @NonNull TextView tvNext,
      @NonNull TextView tvTip, @NonNull TextView tvViewReasons, @NonNull View view,
      @NonNull View view1, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.ivAuditNopassTip = ivAuditNopassTip;
    this.ivIdcardf = ivIdcardf;
    this.ivIdcardz = ivIdcardz;
    this.ivPersoncar = ivPersoncar;
    this.llContent = llContent;
    this.rlCarpeople = rlCarpeople;
    this.rlDriverIdcardPic = rlDriverIdcardPic;
    this.rlIdcardf = rlIdcardf;
    this.rlIdcardz = rlIdcardz;
    this.rlPersonCar = rlPersonCar;
    this.rlReason = rlReason;
    this.rlTip = rlTip;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
    this.tvViewReasons = tvViewReasons;
    this.view = view;
    this.view1 = view1;
    this.viewLine = viewLine;
  }

  /**
   * Returns the LinearLayout that bind received, narrower than the View promised by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverCertificationAddtionalActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverCertificationAddtionalActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so layout params come from parent's type, while attaching stays
    // with the check below.
    View root = inflater.inflate(R.layout.driver_certification_addtional_activity, parent, false);
    // On this branch parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static DriverCertificationAddtionalActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, and the order fixes which id is reported. If
    // iv_idcardz and view_line were both absent, the message names iv_idcardz, and the lookups
    // after it never run.
    missingId: {
      id = R.id.appToolber;
      // findChildViewById searches only beneath rootView, so an id carried by the root itself is
      // never matched.
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.iv_audit_nopass_tip;
      ImageView ivAuditNopassTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditNopassTip == null) {
        break missingId;
      }

      id = R.id.iv_idcardf;
      ImageView ivIdcardf = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardf == null) {
        break missingId;
      }

      id = R.id.iv_idcardz;
      ImageView ivIdcardz = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardz == null) {
        break missingId;
      }

      id = R.id.iv_personcar;
      ImageView ivPersoncar = ViewBindings.findChildViewById(rootView, id);
      if (ivPersoncar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The generic result is cast to TextView on assignment, so a ll_content view of another
      // class throws ClassCastException instead of being reported as missing.
      TextView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_carpeople;
      RelativeLayout rlCarpeople = ViewBindings.findChildViewById(rootView, id);
      if (rlCarpeople == null) {
        break missingId;
      }

      id = R.id.rl_driver_idcard_pic;
      LinearLayout rlDriverIdcardPic = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverIdcardPic == null) {
        break missingId;
      }

      id = R.id.rl_idcardf;
      RelativeLayout rlIdcardf = ViewBindings.findChildViewById(rootView, id);
      if (rlIdcardf == null) {
        break missingId;
      }

      id = R.id.rl_idcardz;
      RelativeLayout rlIdcardz = ViewBindings.findChildViewById(rootView, id);
      if (rlIdcardz == null) {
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

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_view_reasons;
      TextView tvViewReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReasons == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the LinearLayout cast throws
      // ClassCastException if the root has another type.
      return new DriverCertificationAddtionalActivityBinding((LinearLayout) rootView, appToolber,
          ivAuditNopassTip, ivIdcardf, ivIdcardz, ivPersoncar, llContent, rlCarpeople,
          rlDriverIdcardPic, rlIdcardf, rlIdcardz, rlPersonCar, rlReason, rlTip, tvNext, tvTip,
          tvViewReasons, view, view1, viewLine);
    }
    // getResourceName renders the int id in package:type/entry form, so a missing view_line yields
    // a message ending in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
