// Stand-in for BadgeView (q.rorbin.badgeview): draws a badge (text on a round red or given
// background; an empty text draws a dot, null or hide() draws nothing) in the target view's
// overlay, placed by gravity and offset inside the target.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

/**
 * In this stub the badge is a drawable added to the bound target's overlay and placed inside it by
 * Gravity.apply with the offsets, unlike BadgeView, which wraps the target in a container view
 * that it puts into the target's parent layout.
 */
public class QBadgeView extends View implements Badge {

    private View target;
    private String badgeText;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private Drawable badgeBackground;
    private float offsetX;
    private float offsetY;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable drawable = new BadgeDrawable();

    public QBadgeView(Context context) {
        super(context);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(11, TypedValue.COMPLEX_UNIT_SP));
        backgroundPaint.setColor(0xFFE84E40);
        offsetX = px(1, TypedValue.COMPLEX_UNIT_DIP);
        offsetY = offsetX;
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public Badge bindTarget(View targetView) {
        if (target != null) {
            target.getOverlay().remove(drawable);
        }
        target = targetView;
        drawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.getOverlay().add(drawable);
        targetView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> drawable.setBounds(0, 0, r - l, b - t));
        return this;
    }

    private void refresh() {
        drawable.invalidateSelf();
        if (target != null) {
            target.invalidate();
        }
    }

    @Override
    public Badge setBadgeText(String text) {
        badgeText = text;
        refresh();
        return this;
    }

    public String getBadgeText() {
        return badgeText;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeBackground(Drawable drawable) {
        badgeBackground = drawable;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? px(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX;
        this.offsetY = isDpValue ? px(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? px(size, TypedValue.COMPLEX_UNIT_SP) : size);
        refresh();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        backgroundPaint.setShadowLayer(showShadow ? px(1, TypedValue.COMPLEX_UNIT_DIP) : 0, 0, 0, 0x33000000);
        refresh();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        setBadgeText(null);
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            if (badgeText == null) {
                return;
            }
            Rect area = getBounds();
            float height;
            float width;
            if (badgeText.isEmpty()) {
                height = px(8, TypedValue.COMPLEX_UNIT_DIP);
                width = height;
            } else {
                height = textPaint.descent() - textPaint.ascent() + px(4, TypedValue.COMPLEX_UNIT_DIP);
                width = Math.max(height, textPaint.measureText(badgeText) + px(10, TypedValue.COMPLEX_UNIT_DIP));
            }
            Rect badge = new Rect();
            Gravity.apply(badgeGravity, (int) width, (int) height, area, (int) offsetX, (int) offsetY, badge,
                    getLayoutDirection());
            if (badgeBackground != null) {
                badgeBackground.setBounds(badge);
                badgeBackground.draw(canvas);
            } else {
                float radius = height / 2;
                canvas.drawRoundRect(new RectF(badge), radius, radius, backgroundPaint);
            }
            if (!badgeText.isEmpty()) {
                float baseline = badge.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(badgeText, badge.exactCenterX(), baseline, textPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
