/*
 * Binds the activity layout that holds a toolbar, a top area, a content frame and a version label
 * to typed view references. inflate creates the tree from R.layout.user_login_account_new_activity
 * and passes the root to bind. bind resolves four child views and reuses the root itself as ly
 * before calling the private constructor. If any lookup fails, bind throws rather than returning a
 * partly filled binding.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

public final class UserLoginAccountNewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout fyConetnt;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView tvVersion;

  private UserLoginAccountNewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout fyConetnt, @NonNull LinearLayout ly, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.clTop = clTop;
    this.fyConetnt = fyConetnt;
    this.ly = ly;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginAccountNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginAccountNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root itself. Any attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.user_login_account_new_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginAccountNewActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block to the throw, with id set to the lookup that failed.
    missingId: {
      // This id is declared in the com.zalravo.libtools resources. The layout must use that same id
      // for the toolbar, or this lookup fails.
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fy_conetnt;
      FrameLayout fyConetnt = ViewBindings.findChildViewById(rootView, id);
      if (fyConetnt == null) {
        break missingId;
      }

      // The root itself serves as ly, so it is taken by a cast rather than by a lookup. No null
      // check is needed, since rootView is the non-null argument.
      LinearLayout ly = (LinearLayout) rootView;

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView is cast twice, for the root field and for ly, so both fields refer to the same
      // LinearLayout. A root of another type already fails at the earlier cast for ly.
      return new UserLoginAccountNewActivityBinding((LinearLayout) rootView, appToolber, clTop,
          fyConetnt, ly, tvVersion);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
