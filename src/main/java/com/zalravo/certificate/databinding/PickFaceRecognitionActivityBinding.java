/*
 * Binds the pick face-recognition layout: a LinearLayout root holding a toolbar, an ImageView and
 * two TextViews. inflate builds the tree and bind fetches the four views by id. bind returns a
 * binding only when all four are present and otherwise throws with the first missing id.
 */
package com.zalravo.certificate.databinding;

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

import com.zalravo.certificate.R;
import com.zalravo.comm.widget.AppToolber;

public final class PickFaceRecognitionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvDriverReface;

  @NonNull
  public final TextView tvDriverResubmit;

  private PickFaceRecognitionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull ImageView ivTip, @NonNull TextView tvDriverReface,
      @NonNull TextView tvDriverResubmit) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.ivTip = ivTip;
    this.tvDriverReface = tvDriverReface;
    this.tvDriverResubmit = tvDriverResubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickFaceRecognitionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickFaceRecognitionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; parent, if any,
    // supplies only layout params until addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.pick_face_recognition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickFaceRecognitionActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run toolbar, iv_tip, tv_driver_reface, tv_driver_resubmit, each only after the
    // previous one succeeded; if iv_tip and tv_driver_resubmit are both absent, the exception
    // names iv_tip and the last lookup never runs.
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      // findChildViewById searches below rootView, and its result is cast to ImageView on
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // reaching the break.
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_driver_reface;
      TextView tvDriverReface = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverReface == null) {
        break missingId;
      }

      id = R.id.tv_driver_resubmit;
      TextView tvDriverResubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverResubmit == null) {
        break missingId;
      }

      return new PickFaceRecognitionActivityBinding((LinearLayout) rootView, appToolber, ivTip,
          tvDriverReface, tvDriverResubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
