/*
 * Supplies one ZhuanTiFragment page per RetDataBean, and titles each tab with that item's
 * navigation caption. setList replaces the backing list and tells the pager to refresh. getItem
 * passes each new fragment its bean and the current templateId through its arguments. So
 * setTemplateId must be called before pages are created for the id to reach them.
 */
package com.dorsatix.app.ui.adapter.viewpage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorsatix.app.bean.home.HomeNeiEntity;
import com.dorsatix.app.ui.fragment.home.ZhuanTiFragment;
import com.dorsatix.library.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhuanTiAdapter extends FragmentPagerAdapter {
    private String templateId = "";

    public ZhuanTiAdapter(FragmentManager fm) {
        super(fm);
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Contents are replaced wholesale by setList; getCount, getItem and getPageTitle all index
     * into this list.
     */
    private List<HomeNeiEntity.RetDataBean> names = new ArrayList<HomeNeiEntity.RetDataBean>();

    public void setList(List<HomeNeiEntity.RetDataBean> datas) {
        names.clear();
        names.addAll(datas);
        notifyDataSetChanged();
    }

    public List<HomeNeiEntity.RetDataBean> getNames() {
        return names;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ZhuanTiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("postBean", names.get(position));
        // templateId is read when the fragment is created, so pages the pager has already built
        // keep the value they were given.
        bundle.putString("templateId", getTemplateId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String plateName="";
        // A blank caption falls back to a fixed placeholder string, so the tab never shows empty.
        if (StringUtils.isBlankString(names.get(position).getNavigationCaption())){
            plateName="接口返回的就是空,我也不知道该展示什么了,我写这么多其实就是为了让测试不要找我~";
        }else {
            plateName = names.get(position).getNavigationCaption();
        }
        return  plateName;

    }

}
