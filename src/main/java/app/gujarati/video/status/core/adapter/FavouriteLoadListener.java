/*
 * Holds the four page fragments in a list created once with the adapter, so getItem returns the
 * same objects on every call and getCount is always four.
 */
package app.gujarati.video.status.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import app.download.ui.DownloadFragment;
import app.download.ui.HomeFragment;
import app.download.ui.LikedFragment;
import app.download.ui.TrendingFragment;

/**
 * The main pager's pages: Home, Trending, Favourite and Download at 0 to 3, the same instances
 * the pager shows.
 */
public class FavouriteLoadListener extends FragmentPagerAdapter {
    /**
     * List order is the page index: setCurrentItem(1) elsewhere selects the TrendingFragment.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>(Arrays.asList(new HomeFragment(), new TrendingFragment(), new LikedFragment(), new DownloadFragment()));

    public FavouriteLoadListener(FragmentManager fragmentManager) {
        // With this constructor the pager runs in BEHAVIOR_SET_USER_VISIBLE_HINT mode, where
        // off-screen pages are resumed as well.
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
