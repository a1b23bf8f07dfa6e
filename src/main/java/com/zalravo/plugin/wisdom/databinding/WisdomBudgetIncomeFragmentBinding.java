/*
 * Gives typed access to a fragment layout rooted in a LinearLayout, with an ImageView, a
 * SwipeRefreshMoreLayout, a LinearLayout and three TextViews as children. The inflate overloads
 * create the tree and bind it, and bind can also be called on a tree inflated elsewhere. Each
 * child is found by id in a fixed order, and the first absent one ends binding with a
 * NullPointerException naming it.
 */
package com.zalravo.plugin.wisdom.databinding;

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

import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.plugin.wisdom.R;

/**
 * Generated ViewBinding class for the layout <b>wisdom_budget_income_fragment.xml</b>.
 */
public final class WisdomBudgetIncomeFragmentBinding implements
                            ViewBinding {
  /**
   * Returned by getRoot; comes from bind's argument cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final SwipeRefreshMoreLayout lvContent;

  /**
   * Typed as a plain LinearLayout, so only LinearLayout methods are available through this field.
   */
  @NonNull
  public final LinearLayout selectDate;

  @NonNull
  public final TextView tvExpenditure;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvSelectDate;

  private WisdomBudgetIncomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCalendar, @NonNull SwipeRefreshMoreLayout lvContent,
      @NonNull LinearLayout selectDate, @NonNull TextView tvExpenditure,
      @NonNull TextView tvIncome, @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.lvContent = lvContent;
    this.selectDate = selectDate;
    this.tvExpenditure = tvExpenditure;
    this.tvIncome = tvIncome;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WisdomBudgetIncomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WisdomBudgetIncomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the returned view is this layout's root; attaching is done separately
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wisdom_budget_income_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WisdomBudgetIncomeFragmentBinding bind(@NonNull View rootView) {
    // Records which id is being looked up so the message after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to SwipeRefreshMoreLayout on assignment,
      // so a view of another type under this id throws ClassCastException.
      id = R.id.lvContent;
      SwipeRefreshMoreLayout lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.select_date;
      LinearLayout selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.tv_expenditure;
      TextView tvExpenditure = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenditure == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast fails if the layout's root is
      // not a LinearLayout.
      return new WisdomBudgetIncomeFragmentBinding((LinearLayout) rootView, ivCalendar, lvContent,
          selectDate, tvExpenditure, tvIncome, tvSelectDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
