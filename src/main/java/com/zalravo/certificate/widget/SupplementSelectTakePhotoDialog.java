/*
 * Full-screen popup, anchored at the bottom, that offers taking a photo or choosing one from the
 * album. Every click closes it first. The take and album buttons then report to the caller's
 * listener, while the close and cancel buttons only close it.
 */
package com.zalravo.certificate.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalravo.certificate.R;

public class SupplementSelectTakePhotoDialog extends PopupWindow implements View.OnClickListener {
    private IOnItemClick onItemClick;

    public SupplementSelectTakePhotoDialog(Context context, IOnItemClick onItemClick) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.supplement_select_take_photo_dialog, null, false);
        setContentView(inflate);
        ColorDrawable dw = new ColorDrawable();
        dw.setAlpha(100);
        setBackgroundDrawable(dw);
        // Focusable so the back key can dismiss it.
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.take_photo_anim);
        this.onItemClick = onItemClick;
        inflate.findViewById(R.id.ivColse).setOnClickListener(this);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(this);
        inflate.findViewById(R.id.tv_take).setOnClickListener(this);
        inflate.findViewById(R.id.tv_ablum).setOnClickListener(this);
    }


    public void show(View upView) {
        // Ignores repeat calls while it is already visible, so the popup is never shown twice.
        if (isShowing()){
            return;
        }
        super.showAtLocation(upView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before dispatch, so the listener receives an already closed popup and can go
        // on to open another screen.
        dismiss();
        if (v.getId() == R.id.tv_ablum) {
            onItemClick.openAlbum(this);
        } else if (v.getId() == R.id.tv_take) {
            onItemClick.openTakePhoto(this);
        }
    }

    public interface IOnItemClick {
        void openTakePhoto(SupplementSelectTakePhotoDialog dialog);

        void openAlbum(SupplementSelectTakePhotoDialog dialog);
    }
}
