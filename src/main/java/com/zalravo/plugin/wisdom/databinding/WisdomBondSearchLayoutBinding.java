/*
 * Binds a layout that has no root of its own: inflate merges its content into the caller's
 * container, then binds that container. The binding exposes two EditText fields, a
 * WisdomBondFilterTimeView and a plain View, all found by id under the container.
 */
package com.zalravo.plugin.wisdom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.bond.widget.WisdomBondFilterTimeView;

import java.util.Objects;

/**
 * Generated ViewBinding class for the layout <b>wisdom_bond_search_layout.xml</b>.
 */
public final class WisdomBondSearchLayoutBinding implements
                            ViewBinding {
  /**
   * Is the container itself, not an inflated root, and bind never casts it, so any View is
   * accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etMoney1;

  @NonNull
  public final EditText etMoney2;

  @NonNull
  public final WisdomBondFilterTimeView rftTime;

  @NonNull
  public final View viewLine;

  private WisdomBondSearchLayoutBinding(@NonNull View rootView, @NonNull EditText etMoney1,
      @NonNull EditText etMoney2, @NonNull WisdomBondFilterTimeView rftTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etMoney1 = etMoney1;
    this.etMoney2 = etMoney2;
    this.rftTime = rftTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WisdomBondSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is parent, since the content
    // needs a container to be added to.
    Objects.requireNonNull(parent, "parent");
    // This two-argument call attaches the inflated content to parent, which is why parent, not a
    // fresh root, goes to bind.
    inflater.inflate(R.layout.wisdom_bond_search_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WisdomBondSearchLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.etMoney1;
      EditText etMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (etMoney1 == null) {
        break missingId;
      }

      id = R.id.etMoney2;
      EditText etMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (etMoney2 == null) {
        break missingId;
      }

      id = R.id.rftTime;
      WisdomBondFilterTimeView rftTime = ViewBindings.findChildViewById(rootView, id);
      if (rftTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View.
      return new WisdomBondSearchLayoutBinding(rootView, etMoney1, etMoney2, rftTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
