/*
 * Draws a row of six boxes and puts a dot in as many boxes, from the left, as the string passed to
 * setDatas has characters. Only the length of that string matters; its characters are never drawn.
 * onMeasure makes the height one sixth of the width, so each box is square, and every setDatas
 * call triggers a redraw.
 */
package com.zalravo.shipping.oil.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 密码框：画出六个格子，已输入的位数以圆点显示
 */
public class PassWordView extends View {

    private static final int COUNT = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String datas = "";

    public PassWordView(Context context) {
        this(context, null);
    }

    public PassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        borderPaint.setStrokeWidth(2f);
        dotPaint.setColor(Color.BLACK);
    }

    /**
     * 当前已输入的密码
     */
    public void setDatas(String datas) {
        // Null counts as no input. A string longer than six characters still fills only the six
        // boxes.
        this.datas = datas == null ? "" : datas;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: a width of 600 px gives a height of 100 px, so each cell is 100 by
        // 100.
        setMeasuredDimension(width, width / COUNT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) COUNT;
        float height = getHeight();
        for (int i = 0; i < COUNT; i++) {
            canvas.drawRect(i * cell, 0, (i + 1) * cell, height, borderPaint);
            if (i < datas.length()) {
                // The dot is centred in its box with a radius of one eighth of the shorter cell
                // side; a 100 px cell gives a 12.5 px radius.
                canvas.drawCircle(i * cell + cell / 2, height / 2, Math.min(cell, height) / 8, dotPaint);
            }
        }
    }
}
