/*
 * Pager adapter for the home screen: getItem maps positions 0 and 1 to the data and band fragments
 * and every other position to the user settings fragment, and TITLES gives both the count and the
 * tab labels.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.fragment.BandDataFragment;
import com.caltenex.band.my.view.fragment.BandSettingFragment;
import com.caltenex.band.my.view.fragment.UserSettingFragment;

/**
 * The three home pages: today's data, the band and the user's settings.
 */
class MainTabAdapter extends FragmentPagerAdapter {

    /**
     * Order must match getItem: index 0 home, 1 band, 2 me; its length, 3, is the page count.
     */
    private static final int[] TITLES = {R.string.tab_home, R.string.tab_band, R.string.tab_me};

    private final Context context;

    MainTabAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return BandDataFragment.getInstance();
            case 1:
                return BandSettingFragment.getInstance();
            // Position 2 ends here, as would any other position.
            default:
                return UserSettingFragment.getInstance();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return context.getString(TITLES[position]);
    }
}
