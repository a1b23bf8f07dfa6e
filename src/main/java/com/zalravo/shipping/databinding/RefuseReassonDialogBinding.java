/*
 * Binds the refuse_reasson_dialog layout: an EditText, an ImageView, two RelativeLayouts and three
 * TextViews, all under a LinearLayout root. inflate builds the tree from the layout and passes it
 * to bind. bind finds seven children in order, mixing ids from the app's R and from
 * com.zalravo.ui.R, and throws a NullPointerException naming the first id not found. The root is
 * exposed twice, through getRoot and through the viewRoot field, and both refer to the same
 * LinearLayout.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class RefuseReassonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final RelativeLayout headImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Set from rootView itself in bind, not from a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private RefuseReassonDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull RelativeLayout headImg, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvClose, @NonNull TextView tvSubmit,
      @NonNull TextView tvTextCount, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.headImg = headImg;
    this.ivClose = ivClose;
    this.rlClose = rlClose;
    this.tvClose = tvClose;
    this.tvSubmit = tvSubmit;
    this.tvTextCount = tvTextCount;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefuseReassonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefuseReassonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refuse_reasson_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefuseReassonDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups run in layout order, and a break at any of them leaves id at that lookup's id
    // for the exception below. For example, a missing tv_submit is reported only after et_reason
    // through tv_close were all found, and tv_text_count is then never searched.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.head_img;
      RelativeLayout headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      // This id comes from com.zalravo.ui.R rather than the app's R, so the close image must carry
      // that module's iv_close id.
      id = com.zalravo.ui.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // viewRoot needs no lookup and no null check: it is the root passed in, cast here and again
      // in the constructor call. A root that is not a LinearLayout fails with a ClassCastException
      // at this line.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new RefuseReassonDialogBinding((LinearLayout) rootView, etReason, headImg, ivClose,
          rlClose, tvClose, tvSubmit, tvTextCount, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
