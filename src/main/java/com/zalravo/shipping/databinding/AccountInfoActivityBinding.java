/*
 * Binds the account_info_activity layout: its LinearLayout root plus ten child views, including a
 * RecyclerView and three views typed only as View. Callers use inflate, which creates the tree and
 * forwards it to bind, or call bind on a tree they already have. bind looks each id up in order
 * and either builds a fully populated instance or throws naming the first missing id. Ids come
 * from three R classes: appToolber from com.zalravo.libtools.R, recyclerView from
 * com.zalravo.comm.R, and the rest from this module. The layout must define a view for each of
 * them. The instance keeps only references and adds no state of its own.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.R;

/**
 * @noinspection SpellCheckingInspection
 */
public final class AccountInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolber appToolber;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvDriverIdcard;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvNext;

  /**
   * Typed as plain View, so whatever widget class the layout uses at this id is accepted. By
   * contrast, the TextView and ImageView fields need a matching class.
   */
  @NonNull
  public final View viewAccountMark;

  @NonNull
  public final View viewIdCardMark;

  @NonNull
  public final View viewLine1;

  /**
   * Private; only bind calls it, once every lookup has produced a non-null view.
   */
  private AccountInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolber appToolber, @NonNull ImageView iv, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAccountInfo, @NonNull TextView tvDriverIdcard,
      @NonNull TextView tvDriverName, @NonNull TextView tvNext, @NonNull View viewAccountMark,
      @NonNull View viewIdCardMark, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.appToolber = appToolber;
    this.iv = iv;
    this.recyclerView = recyclerView;
    this.tvAccountInfo = tvAccountInfo;
    this.tvDriverIdcard = tvDriverIdcard;
    this.tvDriverName = tvDriverName;
    this.tvNext = tvNext;
    this.viewAccountMark = viewAccountMark;
    this.viewIdCardMark = viewIdCardMark;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither given parent layout params nor attached
   * anywhere.
   */
  @NonNull
  public static AccountInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it. Inflating
   * with parent but false lets the inflater build layout params first, and addView attaches the
   * root afterwards.
   */
  @NonNull
  public static AccountInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup so that a break carries the missing view's id out of
    // the block. If tv_next were missing, the seven earlier lookups would succeed, id would be
    // R.id.tv_next at the break, and the message would name it.
    missingId: {
      id = com.zalravo.libtools.R.id.appToolber;
      AppToolber appToolber = ViewBindings.findChildViewById(rootView, id);
      if (appToolber == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // This id belongs to com.zalravo.comm.R, so the RecyclerView in the layout must use that
      // module's id.
      id = com.zalravo.comm.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_account_info;
      TextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_driver_idcard;
      TextView tvDriverIdcard = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverIdcard == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewAccountMark;
      View viewAccountMark = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountMark == null) {
        break missingId;
      }

      id = R.id.viewIdCardMark;
      View viewIdCardMark = ViewBindings.findChildViewById(rootView, id);
      if (viewIdCardMark == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new AccountInfoActivityBinding((LinearLayout) rootView, appToolber, iv, recyclerView,
          tvAccountInfo, tvDriverIdcard, tvDriverName, tvNext, viewAccountMark, viewIdCardMark,
          viewLine1);
    }
    // Only a break reaches this point. getResourceName converts id into its full resource name so
    // the exception says which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
