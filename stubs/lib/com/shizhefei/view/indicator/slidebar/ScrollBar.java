// Stand-in for ViewPagerIndicator 1.1 (com.shizhefei, not served by any registry here): only the members this app calls.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/** The bar drawn under the selected tab. */
public interface ScrollBar {
    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    View getSlideView();
}
