package com.zalravo.comm.widget.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalravo.comm.R;

/**
 * The empty view of the lists: a picture and a line of text, shown when a list has no rows.
 */
public class CommEmptyView {

    /** The default picture and "暂无数据". */
    public static View creatorDef(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.comm_empty_view, null);
    }

    public static View creator(Context context, int imageRes, int textRes) {
        return creator(context, imageRes, context.getString(textRes));
    }

    public static View creator(Context context, int imageRes, String text) {
        View view = creatorDef(context);
        ((ImageView) view.findViewById(R.id.iv_empty)).setImageResource(imageRes);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(text);
        return view;
    }
}
