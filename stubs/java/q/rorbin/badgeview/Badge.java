// Stands in for the Badge interface of the QBadgeView library (q.rorbin:badgeview), which is not
// served here. HomeActivity keeps its drawer badge as a Badge and sets it up with these chained
// setters.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View targetView);

    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeTextColor(int color);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeGravity(int gravity);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setExactMode(boolean isExact);

    Badge setBadgeTextSize(float size, boolean isSpValue);
}
