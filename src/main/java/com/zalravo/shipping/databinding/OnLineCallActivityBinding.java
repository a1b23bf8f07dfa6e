/*
 * Gives typed access to the X5 web view of the on_line_call_activity layout. inflate creates the
 * layout and hands the root to bind, which requires the web view to be present and otherwise
 * throws NullPointerException naming its resource.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.x5.X5WebView;
import com.zalravo.shipping.R;

public final class OnLineCallActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final X5WebView webView;

  private OnLineCallActivityBinding(LinearLayout rootView, X5WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnLineCallActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnLineCallActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching is done by addView below, so
    // the returned binding always wraps the inflated root and never the parent.
    View root = inflater.inflate(R.layout.on_line_call_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnLineCallActivityBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.webView;
      X5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after the web view was found, so webView is never null in a returned binding.
      return new OnLineCallActivityBinding((LinearLayout) rootView, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
