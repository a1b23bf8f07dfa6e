package com.zalravo.shipping.changemanager.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalravo.shipping.R;

public class ChangeItemView extends RelativeLayout {

    private TextView tv_change_before;
    private TextView tv_change_after;

    public ChangeItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Passing this as the root attaches the layout to this view, so contentView is this and the
     * lookups below search inside it.
     */
    private void init(Context context){
        View contentView = inflate(context, R.layout.change_item_view,this);

        tv_change_before = contentView.findViewById(R.id.tv_change_before);
        tv_change_after = contentView.findViewById(R.id.tv_change_after);
    }

    public void setData(String before,String after){
        // setFlags replaces the paint's whole flag set rather than adding to it, so the
        // existing flags are kept and strike-through is added to them on the old value's paint.
        tv_change_before.getPaint().setFlags(tv_change_before.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_change_before.setText(before);
        tv_change_after.setText(after);
    }
}
