/*
 * Binds the home_bottom_tab_view layout, whose ConstraintLayout root holds four ImageButtons and
 * four TextViews in pairs that share a suffix, such as rb1Main and tv1Main. Callers get an
 * instance only through inflate or bind, and bind looks up all eight children before constructing,
 * so the fields are never null once an instance exists. The lookups run buttons first, then
 * labels, and that order decides which id the error names when several are absent.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class HomeBottomTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton rb11Source;

  @NonNull
  public final ImageButton rb1Main;

  @NonNull
  public final ImageButton rb2Waybill;

  @NonNull
  public final ImageButton rb3Wisdom;

  @NonNull
  public final TextView tv11Source;

  @NonNull
  public final TextView tv1Main;

  @NonNull
  public final TextView tv2Waybill;

  @NonNull
  public final TextView tv3Wisdom;

  private HomeBottomTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton rb11Source, @NonNull ImageButton rb1Main,
      @NonNull ImageButton rb2Waybill, @NonNull ImageButton rb3Wisdom,
      @NonNull TextView tv11Source, @NonNull TextView tv1Main, @NonNull TextView tv2Waybill,
      @NonNull TextView tv3Wisdom) {
    this.rootView = rootView;
    this.rb11Source = rb11Source;
    this.rb1Main = rb1Main;
    this.rb2Waybill = rb2Waybill;
    this.rb3Wisdom = rb3Wisdom;
    this.tv11Source = tv11Source;
    this.tv1Main = tv1Main;
    this.tv2Waybill = tv2Waybill;
    this.tv3Wisdom = tv3Wisdom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards. When attachToParent is true, parent
    // must not be null or addView fails.
    View root = inflater.inflate(R.layout.home_bottom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomTabViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for every failed lookup: falling out of it skips the
    // constructor and reaches the exception.
    missingId: {
      id = R.id.rb_1_1_source;
      // findChildViewById returns null when no descendant has the id. The result is assigned as
      // ImageButton, so a view of another class under this id throws ClassCastException here
      // instead of breaking out.
      ImageButton rb11Source = ViewBindings.findChildViewById(rootView, id);
      if (rb11Source == null) {
        break missingId;
      }

      id = R.id.rb_1_main;
      ImageButton rb1Main = ViewBindings.findChildViewById(rootView, id);
      if (rb1Main == null) {
        break missingId;
      }

      id = R.id.rb_2_waybill;
      ImageButton rb2Waybill = ViewBindings.findChildViewById(rootView, id);
      if (rb2Waybill == null) {
        break missingId;
      }

      id = R.id.rb_3_wisdom;
      ImageButton rb3Wisdom = ViewBindings.findChildViewById(rootView, id);
      if (rb3Wisdom == null) {
        break missingId;
      }

      // Example: if both tv_1_1_source and tv_3_wisdom were missing, the block exits at this
      // lookup and the message names tv_1_1_source only.
      id = R.id.tv_1_1_source;
      TextView tv11Source = ViewBindings.findChildViewById(rootView, id);
      if (tv11Source == null) {
        break missingId;
      }

      id = R.id.tv_1_main;
      TextView tv1Main = ViewBindings.findChildViewById(rootView, id);
      if (tv1Main == null) {
        break missingId;
      }

      id = R.id.tv_2_waybill;
      TextView tv2Waybill = ViewBindings.findChildViewById(rootView, id);
      if (tv2Waybill == null) {
        break missingId;
      }

      id = R.id.tv_3_wisdom;
      TextView tv3Wisdom = ViewBindings.findChildViewById(rootView, id);
      if (tv3Wisdom == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two arguments of the same
      // type would compile but bind the wrong views.
      return new HomeBottomTabViewBinding((ConstraintLayout) rootView, rb11Source, rb1Main,
          rb2Waybill, rb3Wisdom, tv11Source, tv1Main, tv2Waybill, tv3Wisdom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
