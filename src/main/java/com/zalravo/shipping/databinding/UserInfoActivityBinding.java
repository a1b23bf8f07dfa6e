/*
 * Gives typed access to the twelve required child views of the user_info_activity layout and to
 * its LinearLayout root. inflate builds the tree and calls bind, which resolves the children one
 * after another by id. The ids come from this module's R and from the libtools and comm R classes.
 * Only when every lookup succeeds does bind construct the binding, whose final fields then hold
 * those views. The first absent child stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

public final class UserInfoActivityBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to LinearLayout; getRoot returns it.
   */
  private final LinearLayout rootView;

  public final AppToolber appToolber;

  public final ImageView ivHead;

  public final FrameLayout lyCity;

  public final FrameLayout lyCompanyAuto;

  public final FrameLayout lyFaceAuto;

  public final FrameLayout lyIdentityAuto;

  public final TextView tvCity;

  public final TextView tvCompanyAuto;

  public final TextView tvFaceAuto;

  public final TextView tvIdentityAuto;

  public final TextView tvName;

  public final TextView tvPhone;

  private UserInfoActivityBinding(LinearLayout rootView, AppToolber appToolber, ImageView ivHead,
      FrameLayout lyCity, FrameLayout lyCompanyAuto, FrameLayout lyFaceAuto,
      FrameLayout lyIdentityAuto, TextView tvCity, TextView tvCompanyAuto, TextView tvFaceAuto,
      TextView tvIdentityAuto, TextView tvName, TextView tvPhone) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.ivHead = ivHead;
    this.lyCity = lyCity;
    this.lyCompanyAuto = lyCompanyAuto;
    this.lyFaceAuto = lyFaceAuto;
    this.lyIdentityAuto = lyIdentityAuto;
    this.tvCity = tvCity;
    this.tvCompanyAuto = tvCompanyAuto;
    this.tvFaceAuto = tvFaceAuto;
    this.tvIdentityAuto = tvIdentityAuto;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserInfoActivityBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the returned tree is detached and its root has
    // no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  public static UserInfoActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; parent, when given, only supplies layout params, and the
    // explicit addView below does the attaching, which fails on a null parent.
    View root = inflater.inflate(R.layout.user_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserInfoActivityBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view: a layout
    // lacking tvCompanyAuto breaks after seven found views, with id left at tvCompanyAuto.
    missingId: {
      // This id comes from com.zalravo.libtools.R. The layout must declare the same id or this
      // returns null.
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lyCity;
      FrameLayout lyCity = ViewBindings.findChildViewById(rootView, id);
      if (lyCity == null) {
        break missingId;
      }

      id = R.id.lyCompanyAuto;
      FrameLayout lyCompanyAuto = ViewBindings.findChildViewById(rootView, id);
      if (lyCompanyAuto == null) {
        break missingId;
      }

      id = R.id.lyFaceAuto;
      FrameLayout lyFaceAuto = ViewBindings.findChildViewById(rootView, id);
      if (lyFaceAuto == null) {
        break missingId;
      }

      id = R.id.lyIdentityAuto;
      FrameLayout lyIdentityAuto = ViewBindings.findChildViewById(rootView, id);
      if (lyIdentityAuto == null) {
        break missingId;
      }

      // The resource is tv_city while the field is tvCity, so this reference follows the layout
      // id, not the field name.
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCompanyAuto;
      TextView tvCompanyAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAuto == null) {
        break missingId;
      }

      id = R.id.tvFaceAuto;
      TextView tvFaceAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceAuto == null) {
        break missingId;
      }

      id = R.id.tvIdentityAuto;
      TextView tvIdentityAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityAuto == null) {
        break missingId;
      }

      // tvName resolves through com.zalravo.comm.R, not this module's R.
      id = com.zalravo.comm.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, and it
      // is checked only after all twelve lookups pass.
      return new UserInfoActivityBinding((LinearLayout) rootView, appToolber, ivHead, lyCity,
          lyCompanyAuto, lyFaceAuto, lyIdentityAuto, tvCity, tvCompanyAuto, tvFaceAuto,
          tvIdentityAuto, tvName, tvPhone);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
