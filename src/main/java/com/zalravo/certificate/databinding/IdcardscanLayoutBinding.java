/*
 * Binds the idcardscan_layout tree, rooted at a RelativeLayout, to eleven typed final fields. The
 * inflate overloads create the tree and give its root to bind. bind looks each id up below that
 * root in declaration order and passes all eleven views to the private constructor. The first id
 * not found ends the sequence, and bind throws a NullPointerException carrying that id's resource
 * name.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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
 * Reachable only through bind or inflate, since the constructor is private; every field of a
 * returned instance is non-null.
 */
public final class IdcardscanLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idcardscanLayoutErrorType;

  @NonNull
  public final TextView idcardscanLayoutFps;

  @NonNull
  public final TextView idcardscanLayoutHorizontalTitle;

  @NonNull
  public final ImageView idcardscanLayoutIdCardImage;

  /**
   * bind assigns the found view to this LinearLayout type, so if the layout held another view
   * class under this id, the assignment would fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout idcardscanLayoutIdCardImageRel;

  @NonNull
  public final TextView idcardscanLayoutIdCardText;

  /**
   * Both indicator fields are plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View idcardscanLayoutIndicator;

  @NonNull
  public final View idcardscanLayoutNewIndicator;

  /**
   * Bound like the other children; nothing here attaches a SurfaceTextureListener or otherwise
   * prepares it, so that is left to the code using the binding.
   */
  @NonNull
  public final TextureView idcardscanLayoutSurface;

  @NonNull
  public final TextView idcardscanLayoutTopTitle;

  @NonNull
  public final TextView idcardscanLayoutVerticalTitle;

  private IdcardscanLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idcardscanLayoutErrorType, @NonNull TextView idcardscanLayoutFps,
      @NonNull TextView idcardscanLayoutHorizontalTitle, @NonNull ImageView idcardscanLayoutIdCardImage,
      @NonNull LinearLayout idcardscanLayoutIdCardImageRel,
      @NonNull TextView idcardscanLayoutIdCardText, @NonNull View idcardscanLayoutIndicator,
      @NonNull View idcardscanLayoutNewIndicator, @NonNull TextureView idcardscanLayoutSurface,
      @NonNull TextView idcardscanLayoutTopTitle, @NonNull TextView idcardscanLayoutVerticalTitle) {
    this.rootView = rootView;
    this.idcardscanLayoutErrorType = idcardscanLayoutErrorType;
    this.idcardscanLayoutFps = idcardscanLayoutFps;
    this.idcardscanLayoutHorizontalTitle = idcardscanLayoutHorizontalTitle;
    this.idcardscanLayoutIdCardImage = idcardscanLayoutIdCardImage;
    this.idcardscanLayoutIdCardImageRel = idcardscanLayoutIdCardImageRel;
    this.idcardscanLayoutIdCardText = idcardscanLayoutIdCardText;
    this.idcardscanLayoutIndicator = idcardscanLayoutIndicator;
    this.idcardscanLayoutNewIndicator = idcardscanLayoutNewIndicator;
    this.idcardscanLayoutSurface = idcardscanLayoutSurface;
    this.idcardscanLayoutTopTitle = idcardscanLayoutTopTitle;
    this.idcardscanLayoutVerticalTitle = idcardscanLayoutVerticalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout every time, typed narrower than ViewBinding requires so
    // callers avoid a cast.
    return rootView;
  }

  @NonNull
  public static IdcardscanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdcardscanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; attaching separately keeps the inflated
    // root, not the parent, as the view bind searches.
    View root = inflater.inflate(R.layout.idcardscan_layout, parent, false);
    // Callers passing true must give a non-null parent, or addView throws before binding starts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdcardscanLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in this order, so if both error_type and fps were absent, only
      // idcardscan_layout_error_type would be reported, because the block breaks at the first
      // null.
      id = R.id.idcardscan_layout_error_type;
      TextView idcardscanLayoutErrorType = ViewBindings.findChildViewById(rootView, id);
      if (idcardscanLayoutErrorType == null) {
        break missingId;
      }

      id = R.id.idcardscan_layout_fps;
      TextView idcardscanLayoutFps = ViewBindings.findChildViewById(rootView, id);
      if (idcardscanLayoutFps == null) {
        break missingId;
      }

      id = R.id.idcardscan_layout_horizontalTitle;
      TextView idcardscanLayoutHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (idcardscanLayoutHorizontalTitle == null) {
        break missingId;
      }

      id = R.id.idcardscan_layout_idCardImage;
      ImageView idcardscanLayoutIdCardImage = ViewBindings.findChildViewById(rootView, id);
      if (idcardscanLayoutIdCardImage == null) {
        break missingId;
      }

      id = R.id.idcardscan_layout_idCardImageRel;
      LinearLayout idcardscanLayoutIdCardImageRel = ViewBindings.findChildViewById(rootView, id);
      if (idcardscanLayoutIdCardImageRel == null) {
        break missingId;
      }

      id = R.id.idcardscan_layout_idCardText;
      TextView idcardscanLayoutIdCardText = ViewBindings.findChildViewById(rootView, id);
      if (idcardscanLayoutIdCardText == null) {
        break missingId;
      }

      id = R.id.idcardscan_layout_indicator;
      View idcardscanLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (idcardscanLayoutIndicator == null) {
        break missingId;
      }

      id = R.id.idcardscan_layout_newIndicator;
      View idcardscanLayoutNewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (idcardscanLayoutNewIndicator == null) {
        break missingId;
      }

      id = R.id.idcardscan_layout_surface;
      TextureView idcardscanLayoutSurface = ViewBindings.findChildViewById(rootView, id);
      if (idcardscanLayoutSurface == null) {
        break missingId;
      }

      id = R.id.idcardscan_layout_topTitle;
      TextView idcardscanLayoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (idcardscanLayoutTopTitle == null) {
        break missingId;
      }

      id = R.id.idcardscan_layout_verticalTitle;
      TextView idcardscanLayoutVerticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (idcardscanLayoutVerticalTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's type and throws a
      // ClassCastException for any other root class.
      return new IdcardscanLayoutBinding((RelativeLayout) rootView, idcardscanLayoutErrorType,
          idcardscanLayoutFps, idcardscanLayoutHorizontalTitle, idcardscanLayoutIdCardImage,
          idcardscanLayoutIdCardImageRel, idcardscanLayoutIdCardText, idcardscanLayoutIndicator,
          idcardscanLayoutNewIndicator, idcardscanLayoutSurface, idcardscanLayoutTopTitle,
          idcardscanLayoutVerticalTitle);
    }
    // Converts the numeric id into its package:id/entry resource name, such as one ending in
    // id/idcardscan_layout_fps, so the exception names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
