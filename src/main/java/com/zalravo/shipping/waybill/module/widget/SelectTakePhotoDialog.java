/*
 * Bottom popup that offers two choices: take a photo or pick one from the album. The constructor
 * inflates the layout, sizes the window to fill its parent and sends the clicks of four views to
 * onClick. onClick always dismisses the popup first. For the take and album views it then calls
 * the IOnItemClick given at construction and passes the dialog itself. show(View) anchors the
 * popup at the bottom of the anchor view's window.
 */
package com.zalravo.shipping.waybill.module.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalravo.shipping.waybill.R;

public class SelectTakePhotoDialog extends PopupWindow implements View.OnClickListener {

    private IOnItemClick onItemClick;

    public SelectTakePhotoDialog(Context contxet, IOnItemClick onItemClick) {
        super(contxet);
        View view = LayoutInflater.from(contxet).inflate(R.layout.waybill_order_select_take_photo_dialog, null, false);
        setContentView(view);
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setAlpha(100);
        setBackgroundDrawable(colorDrawable);
        // Focusable, so the popup takes key and touch input ahead of the window beneath it, and
        // the back key dismisses it.
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.take_photo_anim);

        this.onItemClick = onItemClick;

        view.findViewById(R.id.ivColse).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_take).setOnClickListener(this);
        view.findViewById(R.id.tv_ablum).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The close and cancel views match neither branch, so for them the dismissal above is the
        // whole effect.
        if (v.getId() == R.id.tv_ablum) {
            onItemClick.openAlbum(this);
        } else if (v.getId() == R.id.tv_take) {
            onItemClick.openTakePhoto(this);
        }
    }

    public void show(View view) {
        if (isShowing()) return;
        // The zero x and y offsets place the popup flush against the bottom edge of the window
        // that holds the given view.
        super.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public interface IOnItemClick {
        void openTakePhoto(SelectTakePhotoDialog dialog);

        void openAlbum(SelectTakePhotoDialog dialog);
    }
}
