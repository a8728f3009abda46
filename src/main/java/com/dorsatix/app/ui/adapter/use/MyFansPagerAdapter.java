/*
 * Fragment pager whose pages come straight from a fragment list the caller supplies. Each page's
 * title is looked up by the same index in a separate title list.
 */
package com.dorsatix.app.ui.adapter.use;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a fixed list of fragments; the page at index i is titled with titles[i], which is
 * what the TabLayout shows.
 */
public class MyFansPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    /**
     * The page count follows this list alone; a null argument leaves it empty, which gives zero
     * pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * May be shorter than fragmentList, because getPageTitle guards the index.
     */
    private List<String> titleList = new ArrayList<>();

    public MyFansPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.mContext = context;
        if (fragmentList != null) {
            this.fragmentList = fragmentList;
        }
        if (titleList != null) {
            this.titleList = titleList;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, three fragments and two titles give the first two titles for positions 0
        // and 1, and "" for position 2.
        return position < titleList.size() ? titleList.get(position) : "";
    }
}
