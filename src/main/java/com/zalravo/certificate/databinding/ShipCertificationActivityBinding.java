/*
 * Holds typed references to the views of the ship_certification_activity layout, so callers reach
 * them as fields instead of looking each one up. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind looks up every required child by id in a fixed
 * order and passes them all to the private constructor. If any lookup comes back null, bind stops
 * at that id and throws a NullPointerException naming the resource, so an instance exists only
 * when every view was found. The root itself must be a LinearLayout, because bind casts it.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.certificate.widget.IDCardEditText;
import com.zalravo.comm.widget.AppToolber;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Every field is final
 * and is set exactly once, in the constructor.
 */
public final class ShipCertificationActivityBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  /**
   * Typed as the module's IDCardEditText, not a plain EditText. bind assigns whatever view carries
   * et_driver_idcard to this type, so a view of another class under that id fails with a
   * ClassCastException.
   */
  @NonNull
  public final IDCardEditText etDriverIdcard;

  @NonNull
  public final EditText etDriverName;

  /**
   * Typed as a TextView, unlike etDriverName, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView etDriverValidity;

  /**
   * Bound from guide_line. A Guideline draws nothing and only serves as an anchor for constrained
   * siblings.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivDriverIdcardModify;

  @NonNull
  public final ImageView ivDriverModify;

  @NonNull
  public final ImageView ivDriverValidityModify;

  @NonNull
  public final ImageView ivIdcardf;

  @NonNull
  public final ImageView ivIdcardz;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivOval;

  @NonNull
  public final LinearLayout llCertificationName;

  @NonNull
  public final LinearLayout llOwnerIdcard;

  @NonNull
  public final LinearLayout llOwnerValidity;

  @NonNull
  public final RelativeLayout rlCertificationIdcard;

  @NonNull
  public final RelativeLayout rlCertificationName;

  @NonNull
  public final RelativeLayout rlCertificationValidity;

  @NonNull
  public final RelativeLayout rlDriverIdcardPic;

  @NonNull
  public final RelativeLayout rlDriverTip;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTip1;

  @NonNull
  public final TextView tvDriverIdcard;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverNoidcard;

  @NonNull
  public final TextView tvDriverValidity;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTrueTip;

  /**
   * For plain View fields such as this one and the viewLine group, the lookup is by id only, and
   * the type puts no limit on which widget class the layout uses.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewLine;

  /**
   * Bound from view_line_1, not view_line1.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Bound from view_line1. The extra digit in the field name keeps it apart from viewLine1, which
   * comes from view_line_1.
   */
  @NonNull
  public final View viewLine11;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private, so instances come only from bind or the inflate overloads. Arguments are stored
   * without checks because bind has already rejected every null.
   */
  private ShipCertificationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull IDCardEditText etDriverIdcard,
      @NonNull EditText etDriverName, @NonNull TextView etDriverValidity,
      @NonNull Guideline guideLine, @NonNull ImageView ivDriverIdcardModify,
      @NonNull ImageView ivDriverModify, @NonNull ImageView ivDriverValidityModify,
      @NonNull ImageView ivIdcardf, @NonNull ImageView ivIdcardz, @NonNull ImageView ivImg2,
      @NonNull ImageView ivImg3, @NonNull ImageView ivOne, @NonNull ImageView ivOval,
      @NonNull LinearLayout llCertificationName, @NonNull LinearLayout llOwnerIdcard,
      @NonNull LinearLayout llOwnerValidity, @NonNull RelativeLayout rlCertificationIdcard,
      @NonNull RelativeLayout rlCertificationName, @NonNull RelativeLayout rlCertificationValidity,
      @NonNull RelativeLayout rlDriverIdcardPic, @NonNull RelativeLayout rlDriverTip,
      @NonNull RelativeLayout rlTip, @NonNull RelativeLayout rlTip1,
      @NonNull TextView tvDriverIdcard, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverNoidcard, @NonNull TextView tvDriverValidity,
      @NonNull TextView tvNext, @NonNull TextView tvTip, @NonNull TextView tvTrueTip,
      @NonNull View view, @NonNull View view1, @NonNull View view3, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull View viewLine11, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.etDriverIdcard = etDriverIdcard;
    this.etDriverName = etDriverName;
    this.etDriverValidity = etDriverValidity;
    this.guideLine = guideLine;
    this.ivDriverIdcardModify = ivDriverIdcardModify;
    this.ivDriverModify = ivDriverModify;
    this.ivDriverValidityModify = ivDriverValidityModify;
    this.ivIdcardf = ivIdcardf;
    this.ivIdcardz = ivIdcardz;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivOne = ivOne;
    this.ivOval = ivOval;
    this.llCertificationName = llCertificationName;
    this.llOwnerIdcard = llOwnerIdcard;
    this.llOwnerValidity = llOwnerValidity;
    this.rlCertificationIdcard = rlCertificationIdcard;
    this.rlCertificationName = rlCertificationName;
    this.rlCertificationValidity = rlCertificationValidity;
    this.rlDriverIdcardPic = rlDriverIdcardPic;
    this.rlDriverTip = rlDriverTip;
    this.rlTip = rlTip;
    this.rlTip1 = rlTip1;
    this.tvDriverIdcard = tvDriverIdcard;
    this.tvDriverName = tvDriverName;
    this.tvDriverNoidcard = tvDriverNoidcard;
    this.tvDriverValidity = tvDriverValidity;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
    this.tvTrueTip = tvTrueTip;
    this.view = view;
    this.view1 = view1;
    this.view3 = view3;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine11 = viewLine11;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root that was passed to bind. The covariant LinearLayout return type
    // spares callers a cast.
    return rootView;
  }

  @NonNull
  public static ShipCertificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to resolve against,
    // and the view stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipCertificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. Passing parent still
    // lets the inflater create layout params that match the parent's type. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ship_certification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any tree handed to bind directly.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one made by inflate. The lookups
   * search beneath rootView, and rootView itself must be a LinearLayout.
   */
  @NonNull
  public static ShipCertificationActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A labeled block: each failed lookup breaks out past the return, leaving id set to the view
    // that was not found. For example, if et_driver_name is absent, appToolber and etDriverIdcard
    // resolve, id becomes R.id.et_driver_name, the break skips every later lookup, and the code
    // after the block throws with that id.
    missingId: {
      id = R.id.appToolber;
      // findChildViewById returns null when no descendant has the id. Its result is cast to the
      // declared type on assignment, so a view of the wrong class raises a ClassCastException
      // instead of the missing-view error.
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.et_driver_idcard;
      IDCardEditText etDriverIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etDriverIdcard == null) {
        break missingId;
      }

      id = R.id.et_driver_name;
      EditText etDriverName = ViewBindings.findChildViewById(rootView, id);
      if (etDriverName == null) {
        break missingId;
      }

      id = R.id.et_driver_validity;
      TextView etDriverValidity = ViewBindings.findChildViewById(rootView, id);
      if (etDriverValidity == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_driver_idcard_modify;
      ImageView ivDriverIdcardModify = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverIdcardModify == null) {
        break missingId;
      }

      id = R.id.iv_driver_modify;
      ImageView ivDriverModify = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverModify == null) {
        break missingId;
      }

      id = R.id.iv_driver_validity_modify;
      ImageView ivDriverValidityModify = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverValidityModify == null) {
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

      id = R.id.iv_img2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_oval;
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.ll_certification_name;
      LinearLayout llCertificationName = ViewBindings.findChildViewById(rootView, id);
      if (llCertificationName == null) {
        break missingId;
      }

      id = R.id.ll_owner_idcard;
      LinearLayout llOwnerIdcard = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerIdcard == null) {
        break missingId;
      }

      id = R.id.ll_owner_validity;
      LinearLayout llOwnerValidity = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerValidity == null) {
        break missingId;
      }

      id = R.id.rl_certification_idcard;
      RelativeLayout rlCertificationIdcard = ViewBindings.findChildViewById(rootView, id);
      if (rlCertificationIdcard == null) {
        break missingId;
      }

      id = R.id.rl_certification_name;
      RelativeLayout rlCertificationName = ViewBindings.findChildViewById(rootView, id);
      if (rlCertificationName == null) {
        break missingId;
      }

      id = R.id.rl_certification_validity;
      RelativeLayout rlCertificationValidity = ViewBindings.findChildViewById(rootView, id);
      if (rlCertificationValidity == null) {
        break missingId;
      }

      id = R.id.rl_driver_idcard_pic;
      RelativeLayout rlDriverIdcardPic = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverIdcardPic == null) {
        break missingId;
      }

      id = R.id.rl_driver_tip;
      RelativeLayout rlDriverTip = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverTip == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rl_tip1;
      RelativeLayout rlTip1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTip1 == null) {
        break missingId;
      }

      id = R.id.tv_driver_idcard;
      TextView tvDriverIdcard = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverIdcard == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_noidcard;
      TextView tvDriverNoidcard = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNoidcard == null) {
        break missingId;
      }

      id = R.id.tv_driver_validity;
      TextView tvDriverValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverValidity == null) {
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

      id = R.id.tv_true_tip;
      TextView tvTrueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueTip == null) {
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

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The id view_line1 feeds viewLine11, while view_line_1 above feeds viewLine1. These are two
      // separate resources, and swapping them would bind the wrong line to each field.
      id = R.id.view_line1;
      View viewLine11 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine11 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The argument order must match the constructor's
      // parameter order exactly, and the cast fails with a ClassCastException if the root is any
      // other kind of View.
      return new ShipCertificationActivityBinding((LinearLayout) rootView, appToolber,
          etDriverIdcard, etDriverName, etDriverValidity, guideLine, ivDriverIdcardModify,
          ivDriverModify, ivDriverValidityModify, ivIdcardf, ivIdcardz, ivImg2, ivImg3, ivOne, ivOval,
          llCertificationName, llOwnerIdcard, llOwnerValidity, rlCertificationIdcard,
          rlCertificationName, rlCertificationValidity, rlDriverIdcardPic, rlDriverTip, rlTip, rlTip1,
          tvDriverIdcard, tvDriverName, tvDriverNoidcard, tvDriverValidity, tvNext, tvTip, tvTrueTip,
          view, view1, view3, viewLine, viewLine1, viewLine11, viewLine2, viewLine3);
    }
    // Turns the failed id back into its full resource name, in package:type/entry form, for the
    // message. id still holds the lookup that failed, because the break skips every later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind are not forced to handle a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
