/*
 * Shows a popup list of strings, each drawn as a clickable text row. The popup itself is the click
 * listener of every row. A tap closes the popup and passes the trimmed row text to the registered
 * listener. A transparent background, focus and outside-touch handling let a tap outside the popup
 * close it with nothing reported.
 */
package com.zalravo.shipping.waybill.module.list.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalravo.shipping.waybill.R;

import java.util.List;

public class SelectButtonView extends PopupWindow implements View.OnClickListener {

    public interface OnChildClickListener{
        void onChildOnClick(String title);
    }

    private OnChildClickListener listener;

    public SelectButtonView(Context context, List<String> showName) {
        super(context);
        View view = View.inflate(context, R.layout.waybill_button_view, null);
        setContentView(view);
        // A non-null background drawable is what lets PopupWindow react to outside touches;
        // transparency keeps it invisible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置允许在外点击消失
        setClippingEnabled(false);
        // Focus lets the popup take the back key and outside touches away from the window
        // underneath.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = view.findViewById(R.id.lv);
        listView.setAdapter(new ItemAdapter(context, showName, this));
    }

    public void showAsDropDown(View anchor) {
        // Places the popup below the anchor, shifted 60 pixels to the left of the anchor's left
        // edge.
        super.showAsDropDown(anchor, -60, 0);
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the listener runs, so the listener sees it already dismissed.
        super.dismiss();
        // Only the TextViews built by ItemAdapter register this listener, so v is always a
        // TextView here.
        TextView textView = (TextView) v;
        if (listener != null) {
            // Surrounding whitespace is trimmed from the row text; with no listener set, a tap
            // just closes the popup.
            listener.onChildOnClick(textView.getText().toString().trim());
        }
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public SelectButtonView setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
        return this;
    }

    private class ItemAdapter extends BaseAdapter {

        Context context;
        List<String> showName;
        View.OnClickListener onClickListener;

        ItemAdapter(Context context, List<String> showName, View.OnClickListener onClickListener) {
            this.context = context;
            this.showName = showName;
            this.onClickListener = onClickListener;
        }

        @Override
        public int getCount() {
            return showName.size();
        }

        @Override
        public String getItem(int position) {
            return showName.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh TextView is built on every call and convertView is ignored, so rows are not
            // recycled.
            TextView tv = new TextView(context);
            // Padding is in pixels: left 7, top 5, right 5, bottom 7; text size 12 is in scaled
            // pixels.
            tv.setPadding(7, 5, 5, 7);
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.WHITE);
            tv.setText(getItem(position));
            tv.setOnClickListener(onClickListener);
            return tv;
        }
    }
}
