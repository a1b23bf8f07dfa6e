/*
 * Gives typed access to every view in the ship_hand_certification_activity layout, so callers read
 * fields instead of calling findViewById. Callers get an instance from either inflate method,
 * which inflates the layout and passes the root to bind, or call bind directly on a tree already
 * inflated from that layout. bind looks up 26 child ids in a fixed order and builds the object
 * only after all of them are found, so every public field is non-null once an instance exists. The
 * first id it cannot find ends the search with a NullPointerException that names that id, and the
 * root view must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;
import com.zalravo.certificate.widget.IDCardEditText;
import com.zalravo.comm.widget.AppToolber;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so the
 * references never change for the life of an instance.
 */
public final class ShipHandCertificationActivityBinding implements ViewBinding {
  /**
   * Top-level view of the layout, handed back by getRoot; it holds the same object bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.View and separate from the lowercase view field, which is bound to R.id.view,
   * since both ids and Java names are case-sensitive. The name matches the android.view.View type,
   * and Java tells the two apart by context, so a variable named View in bind does not stop View
   * from being used as a type on later lines.
   */
  @NonNull
  public final View View;

  @NonNull
  public final View View3;

  /**
   * Filled from R.id.View_line, while the lowercase viewLine field comes from R.id.view_line; keep
   * each pair matched when renaming ids or fields.
   */
  @NonNull
  public final View ViewLine;

  @NonNull
  public final AppToolber appToolber;

  /**
   * The lookup's generic result is cast to IDCardEditText when bind assigns it, so a layout
   * element of another class at this id throws ClassCastException inside bind.
   */
  @NonNull
  public final IDCardEditText etCarownerIdcard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCarownerIdcardModify;

  @NonNull
  public final ImageView ivCarownerModify;

  @NonNull
  public final ImageView ivIdcardf;

  @NonNull
  public final ImageView ivIdcardz;

  @NonNull
  public final LinearLayout llCertificationName;

  @NonNull
  public final LinearLayout llOwnerIdcard;

  @NonNull
  public final RelativeLayout rlCarownerTip;

  @NonNull
  public final RelativeLayout rlCertificationName;

  @NonNull
  public final RelativeLayout rlOwnerIdcard;

  @NonNull
  public final RelativeLayout rlOwnerIdcardPic;

  @NonNull
  public final RelativeLayout rlTip1;

  @NonNull
  public final RelativeLayout rlTip2;

  @NonNull
  public final TextView tvCarownerIdcard;

  @NonNull
  public final TextView tvCarownerIdcardTip;

  @NonNull
  public final TextView tvCarownerName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTrueTip;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the arguments are stored with no further checks.
   */
  private ShipHandCertificationActivityBinding(@NonNull LinearLayout rootView, @NonNull View View,
      @NonNull View View3, @NonNull View ViewLine, @NonNull AppToolber appToolber,
      @NonNull IDCardEditText etCarownerIdcard, @NonNull EditText etName,
      @NonNull ImageView ivCarownerIdcardModify, @NonNull ImageView ivCarownerModify,
      @NonNull ImageView ivIdcardf, @NonNull ImageView ivIdcardz,
      @NonNull LinearLayout llCertificationName, @NonNull LinearLayout llOwnerIdcard,
      @NonNull RelativeLayout rlCarownerTip, @NonNull RelativeLayout rlCertificationName,
      @NonNull RelativeLayout rlOwnerIdcard, @NonNull RelativeLayout rlOwnerIdcardPic,
      @NonNull RelativeLayout rlTip1, @NonNull RelativeLayout rlTip2,
      @NonNull TextView tvCarownerIdcard, @NonNull TextView tvCarownerIdcardTip,
      @NonNull TextView tvCarownerName, @NonNull TextView tvNext, @NonNull TextView tvTip,
      @NonNull TextView tvTrueTip, @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.View = View;
    this.View3 = View3;
    this.ViewLine = ViewLine;
    this.appToolber = appToolber;
    this.etCarownerIdcard = etCarownerIdcard;
    this.etName = etName;
    this.ivCarownerIdcardModify = ivCarownerIdcardModify;
    this.ivCarownerModify = ivCarownerModify;
    this.ivIdcardf = ivIdcardf;
    this.ivIdcardz = ivIdcardz;
    this.llCertificationName = llCertificationName;
    this.llOwnerIdcard = llOwnerIdcard;
    this.rlCarownerTip = rlCarownerTip;
    this.rlCertificationName = rlCertificationName;
    this.rlOwnerIdcard = rlOwnerIdcard;
    this.rlOwnerIdcardPic = rlOwnerIdcardPic;
    this.rlTip1 = rlTip1;
    this.rlTip2 = rlTip2;
    this.tvCarownerIdcard = tvCarownerIdcard;
    this.tvCarownerIdcardTip = tvCarownerIdcardTip;
    this.tvCarownerName = tvCarownerName;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
    this.tvTrueTip = tvTrueTip;
    this.view = view;
    this.viewLine = viewLine;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams here and
   * nothing is attached.
   */
  @NonNull
  public static ShipHandCertificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipHandCertificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.ship_hand_certification_activity, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipHandCertificationActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break out of this labelled block leaves it holding
    // the id that was not found. Lookups stop at the first miss: if et_name is absent, the five
    // ids before it resolve, id keeps R.id.et_name, and the code after the block reports that
    // name.
    missingId: {
      id = R.id.View;
      View View = ViewBindings.findChildViewById(rootView, id);
      if (View == null) {
        break missingId;
      }

      id = R.id.View3;
      View View3 = ViewBindings.findChildViewById(rootView, id);
      if (View3 == null) {
        break missingId;
      }

      id = R.id.View_line;
      View ViewLine = ViewBindings.findChildViewById(rootView, id);
      if (ViewLine == null) {
        break missingId;
      }

      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.et_carowner_idcard;
      IDCardEditText etCarownerIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etCarownerIdcard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_carowner_idcard_modify;
      ImageView ivCarownerIdcardModify = ViewBindings.findChildViewById(rootView, id);
      if (ivCarownerIdcardModify == null) {
        break missingId;
      }

      id = R.id.iv_carowner_modify;
      ImageView ivCarownerModify = ViewBindings.findChildViewById(rootView, id);
      if (ivCarownerModify == null) {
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

      id = R.id.rl_carowner_tip;
      RelativeLayout rlCarownerTip = ViewBindings.findChildViewById(rootView, id);
      if (rlCarownerTip == null) {
        break missingId;
      }

      id = R.id.rl_certification_name;
      RelativeLayout rlCertificationName = ViewBindings.findChildViewById(rootView, id);
      if (rlCertificationName == null) {
        break missingId;
      }

      id = R.id.rl_owner_idcard;
      RelativeLayout rlOwnerIdcard = ViewBindings.findChildViewById(rootView, id);
      if (rlOwnerIdcard == null) {
        break missingId;
      }

      id = R.id.rl_owner_idcard_pic;
      RelativeLayout rlOwnerIdcardPic = ViewBindings.findChildViewById(rootView, id);
      if (rlOwnerIdcardPic == null) {
        break missingId;
      }

      id = R.id.rl_tip1;
      RelativeLayout rlTip1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTip1 == null) {
        break missingId;
      }

      id = R.id.rl_tip2;
      RelativeLayout rlTip2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTip2 == null) {
        break missingId;
      }

      id = R.id.tv_carowner_idcard;
      TextView tvCarownerIdcard = ViewBindings.findChildViewById(rootView, id);
      if (tvCarownerIdcard == null) {
        break missingId;
      }

      id = R.id.tv_carowner_idcard_tip;
      TextView tvCarownerIdcardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCarownerIdcardTip == null) {
        break missingId;
      }

      id = R.id.tv_carowner_name;
      TextView tvCarownerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarownerName == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The cast requires a LinearLayout root; any other
      // root type throws ClassCastException here rather than the NullPointerException below.
      return new ShipHandCertificationActivityBinding((LinearLayout) rootView, View, View3, ViewLine,
          appToolber, etCarownerIdcard, etName, ivCarownerIdcardModify, ivCarownerModify, ivIdcardf,
          ivIdcardz, llCertificationName, llOwnerIdcard, rlCarownerTip, rlCertificationName,
          rlOwnerIdcard, rlOwnerIdcardPic, rlTip1, rlTip2, tvCarownerIdcard, tvCarownerIdcardTip,
          tvCarownerName, tvNext, tvTip, tvTrueTip, view, viewLine);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // :id/et_name, which makes the message easy to match against the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind or inflate time, not on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
