/*
 * Gives typed access to the date selector and pull-to-refresh container of a list-fragment layout
 * whose root is a LinearLayout. Both inflate overloads build the tree and pass its root to bind.
 * bind looks up every required child and throws if one is missing, so a returned instance never
 * holds a null view.
 */
package com.zalravo.plugin.wisdom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout;

/**
 * Generated ViewBinding class for the layout <b>wisdom_bond_list_fragment.xml</b>.
 */
public final class WisdomBondListFragmentBinding implements
                            ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WisdomSelectDateLayout selectDate;

  @NonNull
  public final SwipeRefreshMoreLayout swipeRefreshMoreLayoutBond;

  private WisdomBondListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull WisdomSelectDateLayout selectDate,
      @NonNull SwipeRefreshMoreLayout swipeRefreshMoreLayoutBond) {
    this.rootView = rootView;
    this.selectDate = selectDate;
    this.swipeRefreshMoreLayoutBond = swipeRefreshMoreLayoutBond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WisdomBondListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WisdomBondListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wisdom_bond_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WisdomBondListFragmentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.select_date;
      WisdomSelectDateLayout selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_more_layout_bond;
      SwipeRefreshMoreLayout swipeRefreshMoreLayoutBond = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMoreLayoutBond == null) {
        break missingId;
      }

      return new WisdomBondListFragmentBinding((LinearLayout) rootView, selectDate,
          swipeRefreshMoreLayoutBond);
    }
    // Reached only through a break; if both children are absent the name is select_date, since it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
