package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.shipping.R;

/**
 * Binding for person_download_two_activty, with the name spelled as it stands. tv_commit comes
 * from com.zalravo.certificate.R, and every other id comes from this module.
 */
public final class PersonDownloadTwoActivtyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView contentTv;

  /**
   * Must be an InputViewEdit in the XML, or the lookup throws ClassCastException.
   */
  public final InputViewEdit inputNameProducer;

  public final ImageView ivHead;

  public final TextView tvCommit;

  public final TextView userMobileTv;

  public final TextView userNameTv;

  private PersonDownloadTwoActivtyBinding(LinearLayout rootView, TextView contentTv,
      InputViewEdit inputNameProducer, ImageView ivHead, TextView tvCommit, TextView userMobileTv,
      TextView userNameTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.inputNameProducer = inputNameProducer;
    this.ivHead = ivHead;
    this.tvCommit = tvCommit;
    this.userMobileTv = userMobileTv;
    this.userNameTv = userNameTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PersonDownloadTwoActivtyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PersonDownloadTwoActivtyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps bind working on the layout root. The parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.person_download_two_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PersonDownloadTwoActivtyBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.input_name_producer;
      InputViewEdit inputNameProducer = ViewBindings.findChildViewById(rootView, id);
      if (inputNameProducer == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // This id belongs to com.zalravo.certificate, so renaming it there breaks this lookup even if
      // the local layout is unchanged.
      id = com.zalravo.certificate.R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.userMobileTv;
      TextView userMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (userMobileTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // All six children were found, so no field is null.
      return new PersonDownloadTwoActivtyBinding((LinearLayout) rootView, contentTv,
          inputNameProducer, ivHead, tvCommit, userMobileTv, userNameTv);
    }
    // The message names the first id in check order that was not found, from contentTv through
    // userNameTv.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
