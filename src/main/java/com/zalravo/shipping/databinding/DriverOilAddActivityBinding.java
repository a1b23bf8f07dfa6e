/*
 * Binds the driver_oil_add_activity layout, rooted at a LinearLayout, to typed fields for a
 * toolbar, an image, one click-style input, two edit-style inputs and a commit text view. inflate
 * always builds the tree detached, adds it to the parent only on request, and passes the root to
 * bind. bind resolves six ids in order, mixing ids from this module's R with ids from two other
 * modules' R classes. It throws NullPointerException naming the first id it cannot find.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.shipping.R;

public final class DriverOilAddActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final InputViewClick inputOilAddress;

  @NonNull
  public final InputViewEdit inputOilName;

  @NonNull
  public final InputViewEdit inputOilPhone;

  @NonNull
  public final TextView tvCommit;

  /**
   * Called only from bind, once all six lookups have found a view.
   */
  private DriverOilAddActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull ImageView imageView,
      @NonNull InputViewClick inputOilAddress, @NonNull InputViewEdit inputOilName,
      @NonNull InputViewEdit inputOilPhone, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.imageView = imageView;
    this.inputOilAddress = inputOilAddress;
    this.inputOilName = inputOilName;
    this.inputOilPhone = inputOilPhone;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverOilAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverOilAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the returned view is the layout root, then added to parent
    // when asked; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.driver_oil_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverOilAddActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is resolved through com.zalravo.libtools.R, not this module's R, so the toolbar must
      // carry that module's id.
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_oil_address;
      InputViewClick inputOilAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputOilAddress == null) {
        break missingId;
      }

      id = R.id.input_oil_name;
      InputViewEdit inputOilName = ViewBindings.findChildViewById(rootView, id);
      if (inputOilName == null) {
        break missingId;
      }

      id = R.id.input_oil_phone;
      InputViewEdit inputOilPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputOilPhone == null) {
        break missingId;
      }

      // This id is also taken from another module's R, com.zalravo.certificate.R.
      id = com.zalravo.certificate.R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type, since none of the lookups above checks the root.
      return new DriverOilAddActivityBinding((LinearLayout) rootView, appToolber, imageView,
          inputOilAddress, inputOilName, inputOilPhone, tvCommit);
    }
    // Reached only by a break. id still holds the failed lookup's value, for example the libtools
    // appToolber id if the toolbar is missing, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
