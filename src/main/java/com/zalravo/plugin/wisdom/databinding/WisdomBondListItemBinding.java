/*
 * Gives typed access to the nine child views of a list-item layout whose root is a RelativeLayout:
 * a ConstraintLayout, an ImageView and seven TextViews. Either inflate overload creates the tree
 * and hands its root to bind. bind resolves each child by id in a fixed order, then either builds
 * the binding through the private constructor or throws naming the first id it could not find.
 */
package com.zalravo.plugin.wisdom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.plugin.wisdom.R;

/**
 * Generated ViewBinding class for the layout <b>wisdom_bond_list_item.xml</b>.
 */
public final class WisdomBondListItemBinding implements ViewBinding {
  /**
   * The view getRoot returns; it is the same object passed to bind, cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private WisdomBondListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clWarning, @NonNull ImageView iv, @NonNull TextView tvAbstract,
      @NonNull TextView tvCompanyName, @NonNull TextView tvHandle, @NonNull TextView tvMoney,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.clWarning = clWarning;
    this.iv = iv;
    this.tvAbstract = tvAbstract;
    this.tvCompanyName = tvCompanyName;
    this.tvHandle = tvHandle;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WisdomBondListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WisdomBondListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView step, so
    // inflate returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.wisdom_bond_list_item, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException here, so callers must
    // pass a container in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WisdomBondListItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each break leaves it set to the missing one for the error
    // message.
    int id;
    missingId: {
      // Checks stop at the first missing child, so if cl_warning and iv are both absent only
      // cl_warning is reported.
      id = R.id.cl_warning;
      ConstraintLayout clWarning = ViewBindings.findChildViewById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_abstract;
      TextView tvAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvAbstract == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_handle;
      TextView tvHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new WisdomBondListItemBinding((RelativeLayout) rootView, clWarning, iv, tvAbstract,
          tvCompanyName, tvHandle, tvMoney, tvTime, tvTitle, tvWarning);
    }
    // Converts the numeric id to its resource name in package:type/entry form, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
