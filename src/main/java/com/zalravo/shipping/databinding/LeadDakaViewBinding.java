/*
 * Binds a layout with a RelativeLayout root, a FrameLayout and an ImageView, ivNext. inflate
 * creates the tree and calls bind. bind finds both children or throws an exception naming the
 * first one that is missing.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class LeadDakaViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGuideTip;

  @NonNull
  public final ImageView ivNext;

  private LeadDakaViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGuideTip,
      @NonNull ImageView ivNext) {
    this.rootView = rootView;
    this.flGuideTip = flGuideTip;
    this.ivNext = ivNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadDakaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadDakaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout parameters. addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lead_daka_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadDakaViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // fl_guide_tip is checked first, so it is the one named if both children are missing.
      id = R.id.fl_guide_tip;
      FrameLayout flGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (flGuideTip == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type throws ClassCastException.
      return new LeadDakaViewBinding((RelativeLayout) rootView, flGuideTip, ivNext);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name for the id
    // left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
