/*
 * Binds the source_search_list_item_comm layout, whose root is a ConstraintLayout, to sixteen
 * typed child fields: image views, text views, linear containers and one CountdownView. inflate
 * creates the tree and passes its root to bind, which resolves each child in a fixed order and
 * fails on the first one it cannot find. All ids here come from this module's R. bind can also be
 * called on an already inflated root, which avoids inflating the row a second time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.zalravo.shipping.R;

public final class SourceSearchListItemCommBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as a ConstraintLayout. bind casts to that type, so a
   * layout with a different root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final LinearLayout lyCompany;

  @NonNull
  public final LinearLayout lyTime;

  @NonNull
  public final TextView tvCargoRemark;

  @NonNull
  public final TextView tvCompany;

  /**
   * The view with id tv_count_down must be a CountdownView or a subclass. A view of a different
   * class throws ClassCastException when the lookup result is assigned, not the missing-view
   * exception.
   */
  @NonNull
  public final CountdownView tvCountDown;

  @NonNull
  public final TextView tvCountDownMsg;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final LinearLayout viewPrice;

  @NonNull
  public final LinearLayout viewWharf;

  private SourceSearchListItemCommBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgRead, @NonNull LinearLayout lyCompany,
      @NonNull LinearLayout lyTime, @NonNull TextView tvCargoRemark, @NonNull TextView tvCompany,
      @NonNull CountdownView tvCountDown, @NonNull TextView tvCountDownMsg, @NonNull TextView tvEnd,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceType, @NonNull TextView tvStart,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull LinearLayout viewPrice,
      @NonNull LinearLayout viewWharf) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgRead = imgRead;
    this.lyCompany = lyCompany;
    this.lyTime = lyTime;
    this.tvCargoRemark = tvCargoRemark;
    this.tvCompany = tvCompany;
    this.tvCountDown = tvCountDown;
    this.tvCountDownMsg = tvCountDownMsg;
    this.tvEnd = tvEnd;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.viewPrice = viewPrice;
    this.viewWharf = viewWharf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SourceSearchListItemCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SourceSearchListItemCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row's own root rather than the parent. parent
    // is used only for layout parameters, and adding to it happens below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.source_search_list_item_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SourceSearchListItemCommBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of lookups decides which id is reported. If both img_read and tv_price were
    // absent, the break at img_read fires first and only that name reaches the message.
    missingId: {
      id = R.id.img_arrow;
      // findChildViewById returns a value typed by the assignment, so a view of the wrong class
      // under this id throws ClassCastException here instead of taking the break path.
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_read;
      ImageView imgRead = ViewBindings.findChildViewById(rootView, id);
      if (imgRead == null) {
        break missingId;
      }

      id = R.id.ly_company;
      LinearLayout lyCompany = ViewBindings.findChildViewById(rootView, id);
      if (lyCompany == null) {
        break missingId;
      }

      id = R.id.ly_time;
      LinearLayout lyTime = ViewBindings.findChildViewById(rootView, id);
      if (lyTime == null) {
        break missingId;
      }

      id = R.id.tv_cargo_remark;
      TextView tvCargoRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoRemark == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      CountdownView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_down_msg;
      TextView tvCountDownMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownMsg == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_price;
      LinearLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.view_wharf;
      LinearLayout viewWharf = ViewBindings.findChildViewById(rootView, id);
      if (viewWharf == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new SourceSearchListItemCommBinding((ConstraintLayout) rootView, imgArrow, imgRead,
          lyCompany, lyTime, tvCargoRemark, tvCompany, tvCountDown, tvCountDownMsg, tvEnd, tvPrice,
          tvPriceType, tvStart, tvTime, tvTimeTitle, viewPrice, viewWharf);
    }
    // id still holds the value set just before the failed lookup, since each step assigns id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
