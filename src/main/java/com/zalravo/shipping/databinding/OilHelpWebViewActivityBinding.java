/*
 * Wraps the oil help web page layout so callers get typed references to its toolbar and X5 web
 * view instead of looking them up by id. Both inflate overloads end in bind, which checks each
 * required child and builds an immutable holder. A caller that already has an inflated root can
 * call bind directly. The root LinearLayout is exposed twice, as rootView and as
 * activityRechargeChoiceBankCard.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.x5.X5WebView;
import com.zalravo.shipping.R;

public final class OilHelpWebViewActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  public final LinearLayout activityRechargeChoiceBankCard;

  public final AppToolber appToolber;

  public final X5WebView wisdomRechargeWb;

  private OilHelpWebViewActivityBinding(LinearLayout rootView,
      LinearLayout activityRechargeChoiceBankCard, AppToolber appToolber,
      X5WebView wisdomRechargeWb) {
    this.rootView = rootView;
    this.activityRechargeChoiceBankCard = activityRechargeChoiceBankCard;
    this.appToolber = appToolber;
    this.wisdomRechargeWb = wisdomRechargeWb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OilHelpWebViewActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OilHelpWebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent and still return the layout's own root. Attaching by addView afterwards keeps that
    // root as the view handed to bind.
    View root = inflater.inflate(R.layout.oil_help_web_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OilHelpWebViewActivityBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      LinearLayout root = (LinearLayout) rootView;

      // No lookup happens here: the field is simply the root again, cast to LinearLayout.
      LinearLayout activityRechargeChoiceBankCard = (LinearLayout) rootView;

      // This id is declared in com.zalravo.libtools, so the layout must use that module's id.
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.wisdom_recharge_wb;
      X5WebView wisdomRechargeWb = ViewBindings.findChildViewById(rootView, id);
      if (wisdomRechargeWb == null) {
        break missingId;
      }

      return new OilHelpWebViewActivityBinding(root, activityRechargeChoiceBankCard, appToolber,
          wisdomRechargeWb);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
