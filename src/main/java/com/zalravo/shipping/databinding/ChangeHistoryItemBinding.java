/*
 * Binds the change_history_item layout. inflate builds the view tree from
 * R.layout.change_history_item and passes its root to bind. bind looks up seventeen child views by
 * id and passes them, with the root cast to LinearLayout, to the private constructor. bind returns
 * only after every lookup has succeeded, and the constructor is private, so each public field of a
 * returned instance points at a view found under that root. A failed lookup stops bind at that
 * step and throws a NullPointerException naming the missing id, so a partly filled binding is
 * never returned.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class ChangeHistoryItemBinding implements ViewBinding {
  /**
   * The root of the inflated tree, exposed through getRoot. bind casts the root to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, so callers read these fields
   * instead of calling findViewById again.
   */
  @NonNull
  public final LinearLayout llApplyTime;

  @NonNull
  public final LinearLayout llChangeList;

  @NonNull
  public final LinearLayout llShip;

  @NonNull
  public final LinearLayout llShipOwner;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvChangeId;

  @NonNull
  public final TextView tvChangeNameAfter;

  @NonNull
  public final TextView tvChangeNameAfterTag;

  @NonNull
  public final TextView tvChangeNameBefore;

  @NonNull
  public final TextView tvChangeNameBeforeTag;

  @NonNull
  public final TextView tvChangeShipAfter;

  @NonNull
  public final TextView tvChangeShipAfterTag;

  @NonNull
  public final TextView tvChangeShipBefore;

  @NonNull
  public final TextView tvChangeShipBeforeTag;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvEffectTime;

  /**
   * Typed as plain View, so any view class carrying view_line satisfies bind, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View viewLine;

  private ChangeHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llApplyTime,
      @NonNull LinearLayout llChangeList, @NonNull LinearLayout llShip,
      @NonNull LinearLayout llShipOwner, @NonNull TextView tvApplyTime,
      @NonNull TextView tvChangeId, @NonNull TextView tvChangeNameAfter,
      @NonNull TextView tvChangeNameAfterTag, @NonNull TextView tvChangeNameBefore,
      @NonNull TextView tvChangeNameBeforeTag, @NonNull TextView tvChangeShipAfter,
      @NonNull TextView tvChangeShipAfterTag, @NonNull TextView tvChangeShipBefore,
      @NonNull TextView tvChangeShipBeforeTag, @NonNull TextView tvChangeStatus,
      @NonNull TextView tvEffectTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llApplyTime = llApplyTime;
    this.llChangeList = llChangeList;
    this.llShip = llShip;
    this.llShipOwner = llShipOwner;
    this.tvApplyTime = tvApplyTime;
    this.tvChangeId = tvChangeId;
    this.tvChangeNameAfter = tvChangeNameAfter;
    this.tvChangeNameAfterTag = tvChangeNameAfterTag;
    this.tvChangeNameBefore = tvChangeNameBefore;
    this.tvChangeNameBeforeTag = tvChangeNameBeforeTag;
    this.tvChangeShipAfter = tvChangeShipAfter;
    this.tvChangeShipAfterTag = tvChangeShipAfterTag;
    this.tvChangeShipBefore = tvChangeShipBefore;
    this.tvChangeShipBeforeTag = tvChangeShipBeforeTag;
    this.tvChangeStatus = tvChangeStatus;
    this.tvEffectTime = tvEffectTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped until the view is added to a container.
   */
  @NonNull
  public static ChangeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from parent; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.change_history_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when attachToParent is true the returned binding's
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere: it checks the seventeen ids in a fixed order and
   * builds the binding only if each one is found.
   */
  @NonNull
  public static ChangeHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break the variable holds exactly the
      // id that was not found. If tv_apply_time and view_line are both absent, the fifth lookup
      // breaks first and the message names tv_apply_time, never view_line.
      id = R.id.ll_apply_time;
      LinearLayout llApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (llApplyTime == null) {
        break missingId;
      }

      id = R.id.ll_change_list;
      LinearLayout llChangeList = ViewBindings.findChildViewById(rootView, id);
      if (llChangeList == null) {
        break missingId;
      }

      id = R.id.ll_ship;
      LinearLayout llShip = ViewBindings.findChildViewById(rootView, id);
      if (llShip == null) {
        break missingId;
      }

      id = R.id.ll_ship_owner;
      LinearLayout llShipOwner = ViewBindings.findChildViewById(rootView, id);
      if (llShipOwner == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_change_id;
      TextView tvChangeId = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeId == null) {
        break missingId;
      }

      id = R.id.tv_change_name_after;
      TextView tvChangeNameAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNameAfter == null) {
        break missingId;
      }

      id = R.id.tv_change_name_after_tag;
      TextView tvChangeNameAfterTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNameAfterTag == null) {
        break missingId;
      }

      id = R.id.tv_change_name_before;
      TextView tvChangeNameBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNameBefore == null) {
        break missingId;
      }

      id = R.id.tv_change_name_before_tag;
      TextView tvChangeNameBeforeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNameBeforeTag == null) {
        break missingId;
      }

      id = R.id.tv_change_ship_after;
      TextView tvChangeShipAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeShipAfter == null) {
        break missingId;
      }

      id = R.id.tv_change_ship_after_tag;
      TextView tvChangeShipAfterTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeShipAfterTag == null) {
        break missingId;
      }

      id = R.id.tv_change_ship_before;
      TextView tvChangeShipBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeShipBefore == null) {
        break missingId;
      }

      id = R.id.tv_change_ship_before_tag;
      TextView tvChangeShipBeforeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeShipBeforeTag == null) {
        break missingId;
      }

      id = R.id.tv_change_status;
      TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      id = R.id.tv_effect_time;
      TextView tvEffectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if all
      // seventeen child views exist.
      return new ChangeHistoryItemBinding((LinearLayout) rootView, llApplyTime, llChangeList,
          llShip, llShipOwner, tvApplyTime, tvChangeId, tvChangeNameAfter, tvChangeNameAfterTag,
          tvChangeNameBefore, tvChangeNameBeforeTag, tvChangeShipAfter, tvChangeShipAfterTag,
          tvChangeShipBefore, tvChangeShipBeforeTag, tvChangeStatus, tvEffectTime, viewLine);
    }
    // Reached only through a break. getResourceName turns the stored int into its full resource
    // name for the message, and throws Resources.NotFoundException instead if rootView's resources
    // do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
