/*
 * Binds the remind dialog layout: a LinearLayout root holding a single confirm TextView. inflate
 * always inflates without attaching, adds the root to the parent only when asked, and hands it to
 * bind. bind builds the binding when the confirm view is found, and otherwise throws with the
 * button id's resource name.
 */
package com.zalravo.plugin.wisdom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.plugin.wisdom.R;

/**
 * Generated ViewBinding class for the layout
 * <b>wisdom_reconciliation_statementing_remind_dialog.xml</b>.
 */
public final class WisdomReconciliationStatementingRemindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  private WisdomReconciliationStatementingRemindDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WisdomReconciliationStatementingRemindDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WisdomReconciliationStatementingRemindDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the addView below is the only place the root
    // joins the parent.
    View root = inflater.inflate(R.layout.wisdom_reconciliation_statementing_remind_dialog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WisdomReconciliationStatementingRemindDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw below, with id set to btn_confirm.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast requires the root to be the layout's LinearLayout.
      return new WisdomReconciliationStatementingRemindDialogBinding((LinearLayout) rootView,
          btnConfirm);
    }
    // The message carries the resource name of the id that was not found, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
