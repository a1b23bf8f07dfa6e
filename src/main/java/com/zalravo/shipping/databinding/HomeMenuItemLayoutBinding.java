/*
 * Binds home_menu_item_layout, a LinearLayout root holding an ImageView, a TextView and a
 * LinearLayout, to typed fields. inflate parses the layout, using the optional parent for
 * LayoutParams, and hands the root to bind. bind finds the three children by id in field order and
 * builds the binding only when all exist; otherwise it throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class HomeMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewMenu;

  @NonNull
  public final LinearLayout menuViewBg;

  @NonNull
  public final TextView textViewMenu;

  private HomeMenuItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewMenu, @NonNull LinearLayout menuViewBg,
      @NonNull TextView textViewMenu) {
    this.rootView = rootView;
    this.imageViewMenu = imageViewMenu;
    this.menuViewBg = menuViewBg;
    this.textViewMenu = textViewMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here rather than in the inflater keeps the returned view the item root that bind
    // needs. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.imageViewMenu;
      // The result is assigned as ImageView, so a view of another class under this id throws
      // ClassCastException instead of a missing-view error.
      ImageView imageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu == null) {
        break missingId;
      }

      id = R.id.menuViewBg;
      LinearLayout menuViewBg = ViewBindings.findChildViewById(rootView, id);
      if (menuViewBg == null) {
        break missingId;
      }

      id = R.id.textViewMenu;
      TextView textViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenu == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the children were found, so a wrong root type
      // surfaces as ClassCastException and not as a missing-view error.
      return new HomeMenuItemLayoutBinding((LinearLayout) rootView, imageViewMenu, menuViewBg,
          textViewMenu);
    }
    // The numeric id left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
