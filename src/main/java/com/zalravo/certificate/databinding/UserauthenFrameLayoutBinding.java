/*
 * Binds the userauthen_frame_layout, whose root is itself the one exposed content container. bind
 * therefore does no child lookup, and the inflate overloads simply route to it.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalravo.certificate.R;

/**
 * Binding for userauthen_frame_layout.xml.
 */
public final class UserauthenFrameLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to both fields.
   */
  public final FrameLayout layoutContent;

  private UserauthenFrameLayoutBinding(FrameLayout rootView, FrameLayout layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserauthenFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserauthenFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.userauthen_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserauthenFrameLayoutBinding bind(@NonNull View rootView) {
    // Explicit check, because no child lookup would otherwise fail on a null root. It throws with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout layoutContent = (FrameLayout) rootView;

    return new UserauthenFrameLayoutBinding((FrameLayout) rootView, layoutContent);
  }
}
