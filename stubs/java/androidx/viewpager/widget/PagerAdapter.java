// Stand-in for androidx.viewpager.widget.PagerAdapter (AndroidX ViewPager library): supplies the pages of a ViewPager.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the page objects a ViewPager shows and tells it which view belongs to which page.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    /**
     * Creates the page at position, adds its view to the container and returns the page object.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * Called with the page that is now shown.
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public abstract boolean isViewFromObject(View view, Object object);
}
