/*
 * Binds the views of the driver_oil_encode_activity layout, whose root is a ConstraintLayout, to
 * ten typed fields. inflate inflates the layout and then calls bind. bind resolves each child id
 * in order, builds the instance only when all are found, and otherwise throws a
 * NullPointerException naming the first missing id. Ids come from three resource sets: this
 * module, libtools and ui.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.shipping.R;

public final class DriverOilEncodeActivityBinding implements ViewBinding {
  /**
   * The root type differs from the detail binding; getRoot returns it as a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppToolber appToolber;

  public final InputViewClick inputViewName;

  public final ImageView ivIcon;

  public final ImageView oilEncodeIv;

  public final TextView oilEncodeMoneyName;

  public final TextView oilEncodeMoneyValue;

  public final TextView tvChangeTypeTitle;

  public final TextView tvTime;

  /**
   * Held as a LinearLayout, so code using it can add or remove child views.
   */
  public final LinearLayout viewCode;

  /**
   * Typed as a plain View, so any view class in the layout satisfies this lookup.
   */
  public final View viewOilLine;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private DriverOilEncodeActivityBinding(ConstraintLayout rootView, AppToolber appToolber,
      InputViewClick inputViewName, ImageView ivIcon, ImageView oilEncodeIv,
      TextView oilEncodeMoneyName, TextView oilEncodeMoneyValue, TextView tvChangeTypeTitle,
      TextView tvTime, LinearLayout viewCode, View viewOilLine) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.inputViewName = inputViewName;
    this.ivIcon = ivIcon;
    this.oilEncodeIv = oilEncodeIv;
    this.oilEncodeMoneyName = oilEncodeMoneyName;
    this.oilEncodeMoneyValue = oilEncodeMoneyValue;
    this.tvChangeTypeTitle = tvChangeTypeTitle;
    this.tvTime = tvTime;
    this.viewCode = viewCode;
    this.viewOilLine = viewOilLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DriverOilEncodeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked; parent must then be
   * non-null.
   */
  public static DriverOilEncodeActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_oil_encode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several are missing; only the first failure is
   * reported.
   */
  public static DriverOilEncodeActivityBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Resolved from the libtools module's resources.
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.input_view_name;
      InputViewClick inputViewName = ViewBindings.findChildViewById(rootView, id);
      if (inputViewName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.oil_encode_iv;
      ImageView oilEncodeIv = ViewBindings.findChildViewById(rootView, id);
      if (oilEncodeIv == null) {
        break missingId;
      }

      id = R.id.oil_encode_money_name;
      TextView oilEncodeMoneyName = ViewBindings.findChildViewById(rootView, id);
      if (oilEncodeMoneyName == null) {
        break missingId;
      }

      id = R.id.oil_encode_money_value;
      TextView oilEncodeMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (oilEncodeMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_change_type_title;
      TextView tvChangeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTypeTitle == null) {
        break missingId;
      }

      // This one id comes from the ui module's resources, so the layout must reference that
      // module's tvTime.
      id = com.zalravo.ui.R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewCode;
      LinearLayout viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.viewOilLine;
      View viewOilLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOilLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DriverOilEncodeActivityBinding((ConstraintLayout) rootView, appToolber,
          inputViewName, ivIcon, oilEncodeIv, oilEncodeMoneyName, oilEncodeMoneyValue,
          tvChangeTypeTitle, tvTime, viewCode, viewOilLine);
    }
    // getResourceName gives the full package:type/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
