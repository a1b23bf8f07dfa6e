/*
 * Binds liveness_detection_step, a RelativeLayout root holding an image, a LinearLayout and a text
 * view, to typed fields. bind looks up the three children in order and throws, naming the first
 * missing id. The root itself fills the fourth field, so the binding exposes it twice, through
 * getRoot and through mainPosLayout.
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

/**
 * Built only through bind or inflate because the constructor is private; all five references are
 * non-null once returned.
 */
public final class LivenessDetectionStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView detectionStepImage;

  @NonNull
  public final LinearLayout detectionStepLinear;

  @NonNull
  public final TextView detectionStepName;

  /**
   * The same object as rootView, so getRoot() and mainPosLayout can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout mainPosLayout;

  private LivenessDetectionStepBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView detectionStepImage, @NonNull LinearLayout detectionStepLinear,
      @NonNull TextView detectionStepName, @NonNull RelativeLayout mainPosLayout) {
    this.rootView = rootView;
    this.detectionStepImage = detectionStepImage;
    this.detectionStepLinear = detectionStepLinear;
    this.detectionStepName = detectionStepName;
    this.mainPosLayout = mainPosLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivenessDetectionStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivenessDetectionStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only shapes the layout params; attaching below keeps the inflated
    // RelativeLayout as the view handed to bind.
    View root = inflater.inflate(R.layout.liveness_detection_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivenessDetectionStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detection_step_image;
      ImageView detectionStepImage = ViewBindings.findChildViewById(rootView, id);
      if (detectionStepImage == null) {
        break missingId;
      }

      id = R.id.detection_step_linear;
      LinearLayout detectionStepLinear = ViewBindings.findChildViewById(rootView, id);
      if (detectionStepLinear == null) {
        break missingId;
      }

      id = R.id.detection_step_name;
      TextView detectionStepName = ViewBindings.findChildViewById(rootView, id);
      if (detectionStepName == null) {
        break missingId;
      }

      // findChildViewById only searches the root's descendants, so the root's own view is taken by
      // casting rather than looked up, which is why this field has no null check.
      RelativeLayout mainPosLayout = (RelativeLayout) rootView;

      return new LivenessDetectionStepBinding((RelativeLayout) rootView, detectionStepImage,
          detectionStepLinear, detectionStepName, mainPosLayout);
    }
    // getResourceName yields the full resource name of the first id not found, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
