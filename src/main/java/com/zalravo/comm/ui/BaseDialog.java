/*
 * Base DialogFragment that shapes its window through a few overridable hooks. onCreate applies the
 * no-title style, onCreateView inflates the layout, and onViewCreated passes it to bindView.
 * onStart, when a window exists, sets size and gravity by DialogType, using the margin and offset
 * from reAdjustView for centred dialogs. The show overloads skip null or finishing activities,
 * detached fragments and managers whose state is already saved, and add the dialog under
 * getDialogTag.
 */
package com.zalravo.comm.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalravo.comm.R;

/**
 * Base of the app's dialogs: shows getDialogLayout() and hands it to bindView. getDialogType()
 * places the window: full screen, centred (mid) or along the bottom.
 */
public abstract class BaseDialog extends DialogFragment {

    public enum DialogType {
        full, mid, bottom
    }

    protected abstract int getDialogLayout();

    protected abstract String getDialogTag();

    protected abstract void bindView(@NonNull View view, @Nullable Bundle savedInstanceState);

    protected DialogType getDialogType() {
        return DialogType.mid;
    }

    protected int getDialogStyle() {
        return R.style.comm_base_dialog;
    }

    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getDialogStyle());
        setCancelable(isCancelable());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getDialogLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view, savedInstanceState);
    }

    /**
     * -1 means no margin was asked for, and onStart then uses 80% of the screen width.
     */
    private int mSideMarginDp = -1;
    private int mOffsetYDp;

    /**
     * A centred dialog then keeps sideMarginDp to each screen edge and moves offsetYDp down.
     */
    protected void reAdjustView(int sideMarginDp, int offsetYDp) {
        mSideMarginDp = sideMarginDp;
        mOffsetYDp = offsetYDp;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Outside taps close the dialog only when it is cancelable at all and the hook allows it.
        dialog.setCanceledOnTouchOutside(isCancelable() && isCancelableOnTouchOutside());
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        DialogType type = getDialogType();
        WindowManager.LayoutParams params = window.getAttributes();
        if (type == DialogType.full) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (type == DialogType.bottom) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
        } else {
            // Centred, 80% of the screen width, or the width reAdjustView asked for.
            float density = getResources().getDisplayMetrics().density;
            // Example: on a 1080 px screen at density 3, reAdjustView(20, 0) gives 1080 - 120 =
            // 960 px; without it the width is 864 px.
            params.width = mSideMarginDp >= 0
                    ? getResources().getDisplayMetrics().widthPixels - (int) (2 * mSideMarginDp * density)
                    : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            // With CENTER gravity, y moves the window down from the centre by offsetYDp converted
            // to pixels.
            params.y = (int) (mOffsetYDp * density);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
        }
        // Applied on each onStart, so a reAdjustView call made before showing takes effect when
        // the dialog starts.
        window.setAttributes(params);
    }

    public void show(FragmentActivity activity) {
        // A null or finishing activity shows nothing and raises no error.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show(activity.getSupportFragmentManager());
    }

    public void show(Fragment fragment) {
        // Uses the child manager, so the dialog belongs to the fragment.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        show(fragment.getChildFragmentManager());
    }

    private void show(FragmentManager manager) {
        // DialogFragment.show commits a transaction that would throw after the state is saved, so
        // the call returns without showing.
        if (manager.isStateSaved()) {
            return;
        }
        show(manager, getDialogTag());
    }
}
