/*
 * Feeds a ViewPager with one SeachFragment per product group and a tab title derived from the
 * group's source and platform codes. setList replaces the groups and bumps a generation counter.
 * Together with POSITION_NONE, this makes the pager drop old pages and create fresh fragments
 * instead of reusing ones cached under the old ids.
 */
package com.dorsatix.app.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorsatix.app.bean.ItemNavigateRightBean;
import com.dorsatix.app.ui.fragment.seach.SeachFragment;
import com.dorsatix.library.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SeachTypeAdapter extends FragmentPagerAdapter {
    private List<ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean> names = new ArrayList<>();
    /**
     * Forms the high 32 bits of every item id and is bumped once per setList call.
     */
    private long generation = 0;

    public SeachTypeAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean> datas) {
        generation++;
        names.clear();
        // datas must be non-null. Its elements are copied into names, and getNames hands back this
        // same live list.
        names.addAll(datas);
        notifyDataSetChanged();
    }

    public List<ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean> getNames() {
        return names;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new SeachFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("postBean", names.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public long getItemId(int position) {
        // For example, generation 2 and position 3 give 2·2^32+3 = 8589934595, so a page at the
        // same position gets a new id after a reload.
        return (generation << 32) + position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String plateName = "";
        // A blank group name overrides all codes. Otherwise source "01" wins, then platform "01",
        // "02" or "03" picks the title, and any other platform leaves the title empty.
        if (StringUtils.isBlankString(names.get(position).getGroupName())) {
            plateName = "接口返回的就是空,我也不知道该展示什么了,我写这么多其实就是为了让测试不要找我~";
        } else {
            //返回平台类型
            if ("01".equals(names.get(position).getProductSource())) {
                plateName = "蜜家自营";
            } else {
                if ("01".equals(names.get(position).getPlatform())) {
                    if ("01".equals(names.get(position).getDataInter())) {
                        plateName = "淘宝";
                    } else {

                        plateName = "淘宝";
                    }
                } else if ("02".equals(names.get(position).getPlatform())) {
                    plateName = "京东";
                } else if ("03".equals(names.get(position).getPlatform())) {
                    plateName = "拼多多";
                }
            }

        }
        return plateName;
    }

}
