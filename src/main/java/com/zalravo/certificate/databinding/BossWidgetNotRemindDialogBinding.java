/*
 * Binds the boss_widget_not_remind_dialog layout: a LinearLayout root with two required TextViews
 * and a required CheckBox. inflate creates the tree and calls bind, which finds the three children
 * by id in order. bind either returns a binding holding all of them or throws with the name of the
 * first one absent.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;

public final class BossWidgetNotRemindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Despite its prefix, this field holds a CheckBox and is looked up under tv_not_remind.
   */
  @NonNull
  public final CheckBox tvNotRemind;

  @NonNull
  public final TextView tvRightClick;

  /**
   * Private: only bind builds instances, after all three lookups succeed.
   */
  private BossWidgetNotRemindDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull CheckBox tvNotRemind,
      @NonNull TextView tvRightClick) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNotRemind = tvNotRemind;
    this.tvRightClick = tvRightClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BossWidgetNotRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; attaching is done here by hand when requested, and then
   * parent must not be null.
   */
  @NonNull
  public static BossWidgetNotRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boss_widget_not_remind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BossWidgetNotRemindDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out keeps the id that failed.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_not_remind;
      CheckBox tvNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRemind == null) {
        break missingId;
      }

      id = R.id.tvRightClick;
      TextView tvRightClick = ViewBindings.findChildViewById(rootView, id);
      if (tvRightClick == null) {
        break missingId;
      }

      return new BossWidgetNotRemindDialogBinding((LinearLayout) rootView, tvContent, tvNotRemind,
          tvRightClick);
    }
    // Example: with tv_not_remind absent, tvContent resolves, id is R.id.tv_not_remind, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
