/*
 * Builds a bottom-sheet dialog for pickers: a vertical rootLayout whose pickerContainer row holds
 * the columns subclasses add, with the bar from setTopBar inserted above them at index 0. The
 * bar's buttons call onCancel and onConfirm. Confirm asks the listener for a veto, then lets the
 * subclass report its result through onConfirmed, then dismisses.
 */
package com.zalravo.comm.widget.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalravo.comm.R;
import com.zalravo.comm.widget.pickerview.BaseTopBar;

/**
 * A picker shown from the bottom: a top bar (setTopBar) over a row of wheel columns, all in
 * getRootLayout(). Confirm asks OnPickerChooseListener.onConfirm first; false keeps the picker
 * open and reports nothing.
 */
public abstract class BasePicker {

    /**
     * Read once, in the constructor, so a change applies only to pickers built afterwards.
     */
    public static int sDefaultPickerBackgroundColor = 0xFFFFFFFF;

    public interface OnPickerChooseListener {

        /** @return true to take the choice and close */
        boolean onConfirm();

        void onCancel();
    }

    protected final Context context;
    protected final LinearLayout rootLayout;
    protected final LinearLayout pickerContainer;
    private final Dialog dialog;
    private BaseTopBar topBar;
    private OnPickerChooseListener onPickerChooseListener;

    /**
     * The whole view tree and the dialog exist once this returns; subclasses add their columns to
     * pickerContainer after super.
     */
    protected BasePicker(Context context) {
        this.context = context;
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(sDefaultPickerBackgroundColor);
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(pickerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context, R.style.comm_base_dialog);
        dialog.setContentView(rootLayout);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with full width and wrapped height makes the dialog sit as a sheet
            // along the screen's lower edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    public BaseTopBar getTopBar() {
        return topBar;
    }

    /**
     * topBar must not be null, since its view is added unconditionally. The previous bar's view is
     * removed first, so only one bar sits above the columns.
     */
    public void setTopBar(BaseTopBar topBar) {
        if (this.topBar != null) {
            rootLayout.removeView(this.topBar.getTopBarView());
        }
        this.topBar = topBar;
        rootLayout.addView(topBar.getTopBarView(), 0);
        // A bar may return null for a button, as a bar whose confirm is handled by the screen
        // does; such a button gets no listener here.
        if (topBar.getBtnCancel() != null) {
            topBar.getBtnCancel().setOnClickListener(v -> onCancel());
        }
        if (topBar.getBtnConfirm() != null) {
            topBar.getBtnConfirm().setOnClickListener(v -> onConfirm());
        }
    }

    public void setOnPickerChooseListener(OnPickerChooseListener listener) {
        this.onPickerChooseListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Closes without a choice. */
    public void onCancel() {
        // The dialog closes before the listener hears of it.
        dialog.dismiss();
        if (onPickerChooseListener != null) {
            onPickerChooseListener.onCancel();
        }
    }

    public void onConfirm() {
        // Without a listener the choice is always taken; a listener returning false stops here
        // with the dialog still open.
        if (onPickerChooseListener != null && !onPickerChooseListener.onConfirm()) {
            return;
        }
        // Runs while the dialog is still showing, before it closes.
        onConfirmed();
        dialog.dismiss();
    }

    /** Reports the choice to the picker's own listener. */
    protected abstract void onConfirmed();
}
