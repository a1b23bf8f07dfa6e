/*
 * Shows an animated image button that opens OnLineCallActivity and can be dragged around inside
 * this layout. The Context-only constructor loads a GIF into an ImageView, places it with fixed dp
 * size and margins, and attaches FloatingOnTouchListener. That listener moves the image with the
 * finger, keeps it inside the layout, and swallows the click when the finger travelled. The
 * two-argument constructor only calls super, so such a view gets no image or listeners.
 */
package com.zalravo.shipping.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zalravo.comm.utils.ResUtil;
import com.zalravo.shipping.R;
import com.zalravo.shipping.home.main.onlinecall.OnLineCallActivity;

@SuppressLint("ViewConstructor")
public class FloatWindowView extends LinearLayout {
    private ImageView mAutoBackView;

    public FloatWindowView(Context context) {
        super(context);
        mAutoBackView = new ImageView(context);
        Glide.with(mAutoBackView).asGif().load(R.drawable.main_home_kefu_g).into(mAutoBackView);

        LinearLayout.LayoutParams mAutoBackViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mAutoBackViewParams.gravity = Gravity.BOTTOM | Gravity.END;
        // The fixed 50 x 52 dp replaces the WRAP_CONTENT given above. The margins leave 15 dp at
        // each side and 50 dp below.
        mAutoBackViewParams.height = ResUtil.dp2px( 50);
        mAutoBackViewParams.width = ResUtil.dp2px( 52);
        mAutoBackViewParams.setMargins(ResUtil.dp2px(15), 0, ResUtil.dp2px(15), ResUtil.dp2px(50));
        mAutoBackView.setLayoutParams(mAutoBackViewParams);
        addView(mAutoBackView);

        mAutoBackView.setOnClickListener((view) -> {
            // The activity starts only when the image's context is an Activity, with an empty
            // string as the second argument.
            if (view.getContext() instanceof Activity) {
                OnLineCallActivity.start(getContext(), "");
            }
        });
        mAutoBackView.setOnTouchListener(new FloatingOnTouchListener());
    }

    public FloatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * width and height come from getWidth and getHeight of the enclosing layout, not of the image,
     * so drag bounds are measured against the layout.
     */
    private class FloatingOnTouchListener implements OnTouchListener {
            private int x;
            private int y;
            private int width;
            private int height;
            private int downX;
            private int downY;
            private int touchSlop = 4;
            private int dp15 = ResUtil.dp2px( 15);
            private int dp45 = ResUtil.dp2px( 45);

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The layout size and the start point are read again at each touch down. x
                        // and y then follow the last raw position, while downX and downY keep the
                        // start for the test on release.
                        width = getWidth();
                        height = getHeight();
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int nowX = (int) event.getRawX();
                        int nowY = (int) event.getRawY();
                        // The step is measured from the previous event, not from the down, so each
                        // MOVE adds only its own delta to the view's current position.
                        int movedX = nowX - x;
                        int movedY = nowY - y;
                        x = nowX;
                        y = nowY;

                        // 更新窗口的位置
                        float afterX = (v.getX() + movedX);
                        float afterY = (v.getY() + movedY);

                        // 检查上下左右是否超出边界
                        if (afterX - dp15 <= 0) {
                            afterX = dp15;
                        }
                        if ((afterX + dp15 + v.getWidth()) >= width) {
                            afterX = width - dp15 - v.getWidth();
                        }

                        if (afterY - dp45 <= 0) {
                            afterY = dp45;
                        }
                        if ((afterY + dp45 + v.getHeight()) >= height) {
                            afterY = height - dp45 - v.getHeight();
                        }

                        v.setX(afterX);
                        v.setY(afterY);
                        break;
                    case MotionEvent.ACTION_UP:
                        int upX = (int) event.getRawX();
                        int uoY = (int) event.getRawY();
                        // touchSlop is in raw pixels. Travel of more than 4 px on either axis counts as
                        // a drag and consumes the event, so no click fires.
                        if (Math.abs(upX - downX) > touchSlop || Math.abs(uoY - downY) > touchSlop) {
                            // 手指离开屏幕时位移超出可接受范围，视为拖动
                            return true; // 吃掉点击事件
                        }
                    // A release within the slop falls through to here and returns false, so the
                    // ImageView's own handling gets the up and fires the click listener.
                    default:
                        break;
                }
                // Down and move also return false, so the image still tracks the press that a
                // release can turn into a click.
                return false;
            }
        }

}
