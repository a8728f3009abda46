package com.dorsatix.app.ui.adapter.viewpage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.dorsatix.app.bean.home.HomeOneClassEntity;
import com.dorsatix.app.ui.fragment.home.HomeSelectedFragment;
import com.dorsatix.app.ui.fragment.home.SelfTypeFragment;
import com.dorsatix.library.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab pager. Page 0 is the "精选" HomeSelectedFragment (arguments name and inDex); every
 * other page is a SelfTypeFragment for one category (arguments navigationId, groupIds, imageUrl,
 * imageLink). Tab titles are the navigation names. setList replaces all tabs.
 */
public class HomeTabAdapter extends FragmentPagerAdapter {

    private final List<HomeOneClassEntity.RetDataBean> names = new ArrayList<>();

    public HomeTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<HomeOneClassEntity.RetDataBean> datas) {
        names.clear();
        if (datas != null) {
            names.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<HomeOneClassEntity.RetDataBean> getNames() {
        return names;
    }

    @Override
    public Fragment getItem(int position) {
        HomeOneClassEntity.RetDataBean bean = names.get(position);
        Bundle bundle = new Bundle();
        Fragment fragment;
        if (position == 0) {
            fragment = new HomeSelectedFragment();
            bundle.putString("name", bean.getNavigationName());
            bundle.putInt("inDex", position);
        } else {
            fragment = new SelfTypeFragment();
            bundle.putString("navigationId", bean.getNavigationId());
            bundle.putString("groupIds", bean.getGroupIds());
            bundle.putString("imageUrl", bean.getImageUrl());
            bundle.putString("imageLink", bean.getImageLink());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A page is identified by its category, not only its index, so a refreshed category list
     * builds new pages for categories that changed instead of reusing the old fragments. The
     * "精选" page is always id 0.
     */
    @Override
    public long getItemId(int position) {
        if (position == 0) {
            return 0;
        }
        return idOf(names.get(position).getNavigationId(), names.get(position).getGroupIds());
    }

    /**
     * Keeps the pages whose category is still in the list (at its new index) and drops the rest.
     */
    @Override
    public int getItemPosition(Object object) {
        if (object instanceof HomeSelectedFragment) {
            return names.isEmpty() ? PagerAdapter.POSITION_NONE : 0;
        }
        if (object instanceof Fragment && ((Fragment) object).getArguments() != null) {
            Bundle args = ((Fragment) object).getArguments();
            long id = idOf(args.getString("navigationId"), args.getString("groupIds"));
            for (int i = 1; i < names.size(); i++) {
                if (getItemId(i) == id) {
                    return i;
                }
            }
        }
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Keeps a page that is still in the list when the pager scrolls away from it: the pages
     * register for events when created and unregister when their view goes.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (getItemPosition(object) == PagerAdapter.POSITION_NONE) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Above 2^32, so it never clashes with the id 0 of the first page.
     */
    private static long idOf(String navigationId, String groupIds) {
        String key = navigationId + "|" + groupIds;
        return 0x100000000L + (key.hashCode() & 0xFFFFFFFFL);
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = names.get(position).getNavigationName();
        return StringUtils.isBlankString(name) ? "" : name;
    }
}
