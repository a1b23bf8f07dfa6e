/*
 * Wraps an inflated user_register_select_activity layout so callers reach its toolbar, two images
 * and text view through typed final fields instead of repeated id lookups. Both inflate overloads
 * end in bind, which resolves each required child once in a fixed order and passes the found views
 * to the private constructor. If any child is absent, bind throws with that child's resource name.
 * getRoot returns the ConstraintLayout that holds all of them.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

public final class UserRegisterSelectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final ImageView ivBoss;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tv;

  private UserRegisterSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolber appToolber, @NonNull ImageView ivBoss, @NonNull ImageView ivCar,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.ivBoss = ivBoss;
    this.ivCar = ivCar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRegisterSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRegisterSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than parent, which
    // bind needs for its cast, while parent still supplies layout params; a true attachToParent
    // therefore needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.user_register_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRegisterSelectActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      // The toolbar id is taken from the libtools module's R, so the layout must use that shared
      // id and not one declared in this module.
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.ivBoss;
      ImageView ivBoss = ViewBindings.findChildViewById(rootView, id);
      if (ivBoss == null) {
        break missingId;
      }

      id = R.id.ivCar;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new UserRegisterSelectActivityBinding((ConstraintLayout) rootView, appToolber, ivBoss,
          ivCar, tv);
    }
    // Reached only through a break, so id still holds the last id assigned: if appToolber is found
    // but ivBoss is not, the message names ivBoss, and ivCar and tv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
