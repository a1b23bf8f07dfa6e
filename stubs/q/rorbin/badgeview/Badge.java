// Stand-in for BadgeView (q.rorbin.badgeview): a badge drawn over a target view.
package q.rorbin.badgeview;

import android.graphics.drawable.Drawable;

public interface Badge {
    Badge setBadgeText(String text);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeBackground(Drawable drawable);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setShowShadow(boolean showShadow);

    void hide(boolean animate);
}
