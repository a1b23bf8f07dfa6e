/*
 * Holds typed references to the nine required views of the activity_expire_info layout and to its
 * LinearLayout root. Both inflate methods build the view tree and pass it to bind, and bind can
 * also be called on a tree that already exists. bind looks up every view by id and hands them to
 * the private constructor. Because the fields are final, one binding keeps pointing at the same
 * view objects for as long as it lives.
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
import com.zalravo.comm.widget.inputv2.InputViewImage;

public final class ActivityExpireInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final InputViewImage idCardFront;

  @NonNull
  public final InputViewImage idCardReverse;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llExpire;

  @NonNull
  public final InputViewImage shipAisPic;

  @NonNull
  public final InputViewImage shipOperationPic;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private ActivityExpireInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull InputViewImage idCardFront,
      @NonNull InputViewImage idCardReverse, @NonNull ImageView ivClose,
      @NonNull LinearLayout llExpire, @NonNull InputViewImage shipAisPic,
      @NonNull InputViewImage shipOperationPic, @NonNull TextView tvExpire,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.idCardFront = idCardFront;
    this.idCardReverse = idCardReverse;
    this.ivClose = ivClose;
    this.llExpire = llExpire;
    this.shipAisPic = shipAisPic;
    this.shipOperationPic = shipOperationPic;
    this.tvExpire = tvExpire;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root takes no layout parameters from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityExpireInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, but a non-null parent still supplies layout
   * parameters for the root. The root is added by hand only when attachToParent is true, so parent
   * must be non-null in that case or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityExpireInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expire_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpireInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search. When a view is missing, the break leaves id
    // holding the id that failed. If every view is found, the block returns and the throw below is
    // never reached.
    missingId: {
      id = R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.idCard_front;
      InputViewImage idCardFront = ViewBindings.findChildViewById(rootView, id);
      if (idCardFront == null) {
        break missingId;
      }

      id = R.id.idCard_reverse;
      InputViewImage idCardReverse = ViewBindings.findChildViewById(rootView, id);
      if (idCardReverse == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_expire;
      LinearLayout llExpire = ViewBindings.findChildViewById(rootView, id);
      if (llExpire == null) {
        break missingId;
      }

      id = R.id.ship_ais_pic;
      InputViewImage shipAisPic = ViewBindings.findChildViewById(rootView, id);
      if (shipAisPic == null) {
        break missingId;
      }

      id = R.id.ship_operation_pic;
      InputViewImage shipOperationPic = ViewBindings.findChildViewById(rootView, id);
      if (shipOperationPic == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityExpireInfoBinding((LinearLayout) rootView, appToolber, idCardFront,
          idCardReverse, ivClose, llExpire, shipAisPic, shipOperationPic, tvExpire, tvNext);
    }
    // Example: if tv_expire is absent, the first six lookups succeed and id is R.id.tv_expire. The
    // message then ends with that id's resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
