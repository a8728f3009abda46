/*
 * Shows a bottom-anchored dialog where the user picks an address one level at a time: province,
 * city, district, then town, each with its own list and tab. A pick at one level clears everything
 * below it, fetches the children of the picked area through getAddrData, and reports all four
 * choices to the listener once a town is picked. When ids come in through the arguments, the
 * responses chain: each level's response checks the matching entry and requests the next level.
 * The shared level field decides which list is visible and which tab is highlighted. The onClick
 * handler lets the user switch back to a level already loaded.
 */
package com.dorsatix.app.ui.fragment.use;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.AddrSelInfoEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.ui.adapter.use.AddrSelAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.library.util.PhoneUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Must be shown with arguments for a preselected address, and must have its listener set before
 * the user can finish a selection.
 */
public class AddrSelectorFra1 extends DialogFragment implements
        View.OnClickListener {
    /**
     * One list per level. upadateListVisibility shows only the list whose index equals level and
     * hides the other three.
     */
    private RecyclerView rv_prov;
    private RecyclerView rv_city;
    private RecyclerView rv_dist;
    private RecyclerView rv_town;
    private BaseActivity baseAct;
    /**
     * Holds 0 for province, 1 for city, 2 for district and 3 for town. getAddrData sets it when a
     * request is sent, and tab clicks set it too, so it always holds the most recent of these.
     */
    private int level;
    /**
     * Each list is replaced by the response for its level and cleared when a higher level is
     * picked again.
     */
    private List<AddrSelInfoEntity.RetDataBean> provRetDataList;
    private List<AddrSelInfoEntity.RetDataBean> cityRetDataList;
    private List<AddrSelInfoEntity.RetDataBean> distRetDataList;
    private List<AddrSelInfoEntity.RetDataBean> townRetDataList;
    private int proId;
    private AddrSelAdp provSelAdp;
    private AddrSelAdp citySelAdp;
    private AddrSelAdp distSelAdp;
    private AddrSelAdp townSelAdp;
    /**
     * A value of -1 means nothing is checked at that level. Otherwise it is the position of the
     * checked entry, which is unchecked before a new one is checked.
     */
    private int proCurrentIndex = -1;
    private int cityCurrentIndex = -1;
    private int distCurrentIndex = -1;
    private int townCurrentIndex = -1;
    private ViewPager vp;

    /**
     * Receives the four chosen entries. When the picked district has no towns, the fourth argument
     * is a new, empty RetDataBean.
     */
    public interface AddrSelectListener {
        void onAddrSelected(AddrSelInfoEntity.RetDataBean provRetDataBean, AddrSelInfoEntity.RetDataBean cityRetDataBean, AddrSelInfoEntity.RetDataBean distRetDataBean, AddrSelInfoEntity.RetDataBean townRetDataBean);
    }

    private AddrSelectListener addrSelectListener;
    private TextView indicator;
    private LinearLayout layout_tab;
    private CheckBox textViewProvince, textViewCity, textViewDist, textViewTown;
    /**
     * These hold the ids read from the arguments, then the ids picked by the user. An empty string
     * means the level was reset, which stops the restore chain at that level.
     */
    private String currentProvinceId;
    private String currentCityId;
    private String currentDistId;
    private String currentTownId;
    /**
     * Read from the "flag" argument and set to "0" by a district click. It is checked only when a
     * town response comes back empty.
     */
    private String flag;

    /**
     * DialogFragment needs a public no-argument constructor so the system can recreate it. Input
     * arrives through the arguments.
     */
    public AddrSelectorFra1() {

    }

    public AddrSelectListener getAddrSelectListener() {
        return addrSelectListener;
    }

    /**
     * The town click and the empty-town completion call this listener without a null check, so it
     * has to be set before the user can reach either one.
     */
    public void setAddrSelectListener(AddrSelectListener addrSelectListener) {
        this.addrSelectListener = addrSelectListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
        baseAct = (BaseActivity) getActivity();
        // The keys are "proId", "cityId", "distId", "townId" and "flag". Any that are missing stay
        // null, and null ids match no entry.
        Bundle args = getArguments();
        if (null != args) {
            currentProvinceId = args.getString("proId");
            currentCityId = args.getString("cityId");
            currentDistId = args.getString("distId");
            currentTownId = args.getString("townId");
            flag = args.getString("flag");
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Back presses and outside touches do not close the dialog. It closes only through
        // fl_cancel or after a completed selection.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The display width is taken from the activity's window manager, so the dialog spans the
        // full screen width.
        int width = getActivity().getWindowManager().getDefaultDisplay()
                .getWidth();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The height is two thirds of the screen height, computed in integer arithmetic with the
        // multiply done first. For example, 1920 * 2 / 3 gives 1280, and 1000 * 2 / 3 gives 666.
        window.setLayout(width, PhoneUtil.getScreenHeight(baseAct) * 2 / 3);
        window.setGravity(Gravity.BOTTOM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This repeats the no-title style from onCreate. Window features have to be requested
        // before the content view is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.fra_addr_sel1, container, false);
        rv_prov = mView.findViewById(R.id.rv_prov);
        rv_city = mView.findViewById(R.id.rv_city);
        rv_dist = mView.findViewById(R.id.rv_dist);
        rv_town = mView.findViewById(R.id.rv_town);
        mView.findViewById(R.id.fl_cancel).setOnClickListener(this);
        indicator = mView.findViewById(R.id.indicator);
        layout_tab = mView.findViewById(R.id.layout_tab);
        textViewProvince = mView.findViewById(R.id.textViewProvince);
        textViewCity = mView.findViewById(R.id.textViewCity);
        textViewDist = mView.findViewById(R.id.textViewDist);
        textViewTown = mView.findViewById(R.id.textViewTown);
        // Only the province tab is made visible here. The other tabs appear as their parent level
        // gets a choice, whether picked or restored.
        textViewProvince.setVisibility(View.VISIBLE);
        textViewProvince.setOnClickListener(this);
        textViewCity.setOnClickListener(this);
        textViewDist.setOnClickListener(this);
        textViewTown.setOnClickListener(this);
        provSelAdp = new AddrSelAdp(getActivity());
        citySelAdp = new AddrSelAdp(getActivity());
        distSelAdp = new AddrSelAdp(getActivity());
        townSelAdp = new AddrSelAdp(getActivity());
        // Picking a province resets the city, district and town levels, records the new choice and
        // fetches that province's cities.
        provSelAdp.setOnItemClickListener(new AddrSelAdp.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unchecks the previous province so that only one entry in the list stays checked.
                if (proCurrentIndex != -1) {
                    provRetDataList.get(proCurrentIndex).setChecked(false);
                    provSelAdp.notifyItemChanged(proCurrentIndex);
                }
                // The lower lists are null until their first response arrives. Once loaded, they
                // are cleared so that old children are not shown under the new parent.
                if (cityRetDataList != null) {
                    cityRetDataList.clear();
                    citySelAdp.notifyDataSetChanged();
                    cityCurrentIndex = -1;
                }
                if (distRetDataList != null) {
                    distRetDataList.clear();
                    distSelAdp.notifyDataSetChanged();
                    distCurrentIndex = -1;
                }
                if (townRetDataList != null) {
                    townRetDataList.clear();
                    townSelAdp.notifyDataSetChanged();
                    townCurrentIndex = -1;
                }
                proCurrentIndex = position;//记录当前选中省的位置
                provRetDataList.get(position).setChecked(true);
                textViewProvince.setText(provRetDataList.get(position).getExtName());
                Log.i("", "选中市的省是：" + provRetDataList.get(position).getAreaId());
                provSelAdp.notifyItemChanged(position);
                // Clearing the lower ids means the coming city response matches nothing and does
                // not chain further, so the user has to pick each lower level.
                currentCityId = "";
                currentDistId = "";
                currentTownId = "";
                currentProvinceId = provRetDataList.get(position).getAreaId();
                textViewProvince.setTextColor(getResources().getColor(R.color.black));
                textViewCity.setTextColor(getResources().getColor(R.color.colorLightRed));
                textViewCity.setText(R.string.please_select);
                textViewCity.setVisibility(View.VISIBLE);
                textViewDist.setVisibility(View.GONE);
                textViewTown.setVisibility(View.GONE);
                // Sets level to 1. The city list stays hidden until the response calls
                // upadateListVisibility.
                getAddrData(provRetDataList.get(position).getAreaId(), 1);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_prov.setLayoutManager(layoutManager);
        rv_prov.setAdapter(provSelAdp);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_city.setLayoutManager(layoutManager1);
        // Works the same way as the province click, one level down. It resets the district and
        // town levels and fetches the districts of the picked city.
        citySelAdp.setOnItemClickListener(new AddrSelAdp.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (cityCurrentIndex != -1) {
                    cityRetDataList.get(cityCurrentIndex).setChecked(false);
                    citySelAdp.notifyItemChanged(cityCurrentIndex);
                }
                if (distRetDataList != null) {
                    distRetDataList.clear();
                    distSelAdp.notifyDataSetChanged();
                    distCurrentIndex = -1;
                }
                if (townRetDataList != null) {
                    townRetDataList.clear();
                    townSelAdp.notifyDataSetChanged();
                    townCurrentIndex = -1;
                }
                cityCurrentIndex = position;//记录当前选中市的位置
                cityRetDataList.get(position).setChecked(true);
                currentDistId = "";
                currentTownId = "";
                currentCityId = cityRetDataList.get(position).getAreaId();
                textViewCity.setText(cityRetDataList.get(position).getExtName());
                Log.i("", "选中市的id是：" + cityRetDataList.get(position).getAreaId());
                citySelAdp.notifyItemChanged(position);
                textViewCity.setTextColor(getResources().getColor(R.color.black));
                textViewDist.setTextColor(getResources().getColor(R.color.colorLightRed));
                textViewDist.setText(R.string.please_select);
                textViewDist.setVisibility(View.VISIBLE);
                textViewTown.setVisibility(View.GONE);
                // Sets level to 2 and requests the districts. The list switches to districts when
                // the response arrives.
                getAddrData(cityRetDataList.get(position).getAreaId(), 2);
            }
        });
        rv_city.setAdapter(citySelAdp);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dist.setLayoutManager(layoutManager2);
        // Picking a district resets the town level and fetches its towns. If that response is
        // empty, the level 3 handler finishes the selection.
        distSelAdp.setOnItemClickListener(new AddrSelAdp.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (distCurrentIndex != -1) {
                    distRetDataList.get(distCurrentIndex).setChecked(false);
                    distSelAdp.notifyItemChanged(distCurrentIndex);
                }
                if (townRetDataList != null) {
                    townRetDataList.clear();
                    townSelAdp.notifyDataSetChanged();
                    townCurrentIndex = -1;
                }
                flag="0";
                distCurrentIndex = position;//记录当前选中县的位置
                distRetDataList.get(position).setChecked(true);
                textViewDist.setText(distRetDataList.get(position).getExtName());
                currentTownId = "";
                currentDistId = distRetDataList.get(position).getAreaId();
                Log.i("", "选中县的id是：" + distRetDataList.get(position).getAreaId());
                distSelAdp.notifyItemChanged(position);
                textViewDist.setTextColor(getResources().getColor(R.color.black));
                textViewTown.setTextColor(getResources().getColor(R.color.colorLightRed));
                textViewTown.setText(R.string.please_select);
                textViewTown.setVisibility(View.VISIBLE);
                getAddrData(distRetDataList.get(position).getAreaId(), 3);
            }
        });
        rv_dist.setAdapter(distSelAdp);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rv_town.setLayoutManager(layoutManager3);
        // Picking a town completes the address. The listener gets the entries at the recorded
        // province, city and district positions plus this town, and then the dialog closes.
        townSelAdp.setOnItemClickListener(new AddrSelAdp.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (townCurrentIndex != -1) {
                    townRetDataList.get(townCurrentIndex).setChecked(false);
                    townSelAdp.notifyItemChanged(townCurrentIndex);
                }
                townCurrentIndex = position;//记录当前选中街道的位置
                townRetDataList.get(position).setChecked(true);
                textViewTown.setText(townRetDataList.get(position).getExtName());
                currentTownId = townRetDataList.get(position).getAreaId();
                Log.i("", "局部更新的位置是：" + position);
                townSelAdp.notifyItemChanged(position);
                // The recorded upper indices are used as they stand, so the upper levels have to
                // hold a checked entry by the time the town list is shown.
                addrSelectListener.onAddrSelected(provRetDataList.get(proCurrentIndex), cityRetDataList.get(cityCurrentIndex),
                        distRetDataList.get(distCurrentIndex), townRetDataList.get(position));
                dismiss();
            }
        });
        rv_town.setAdapter(townSelAdp);
        // Loads the top level with parent id "0". If currentProvinceId came from the arguments,
        // the response continues the restore chain.
        getAddrData("0", 0);
        // Moves the indicator under the province tab before the first response arrives.
        buildIndicatorAnimatorTowards(textViewProvince);
        return mView;
    }

    /**
     * 获取地址数据
     */
    public void getAddrData(String areaId, final int level) {
        // The field is set when the request is sent. The response handler switches on the final
        // parameter, so each response fills the level it was requested for even if the field has
        // changed since.
        this.level = level;
        // The request runs on the io scheduler and the result is delivered on the Android main
        // thread, so onSuccess can touch views directly.
        RetrofitUtil.getInstance().initRetrofit().getMyUseInfoProvince(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddrSelInfoEntity>(baseAct, true) {
                    @Override
                    protected void onSuccess(AddrSelInfoEntity addrData) throws Exception {
                        try {
                            String retCode = addrData.getRetCode();
                            // Only a retCode of "0000" is processed. Any other code shows the
                            // server's retMsg as a toast if it is present.
                            if ("0000".equals(retCode)) {
                                // Each case stores its list, checks the entry whose id matches the
                                // current id for that level, hands the list to its adapter and,
                                // when a current id exists, requests the next level.
                                switch (level) {
                                    case 0:
                                        provRetDataList = addrData.getRetData();
                                        if (provRetDataList != null && provRetDataList.size() > 0) {
                                            for (int i = 0; i < provRetDataList.size(); i++) {
                                                AddrSelInfoEntity.RetDataBean retDataBean = provRetDataList
                                                        .get(i);
                                                // Null entries are skipped rather than failing the
                                                // loop. They are still passed to the adapter with
                                                // the rest of the list.
                                                if (retDataBean == null) continue;
                                                String id = retDataBean.getAreaId();
                                                // If several entries share the id, the last one wins
                                                // proCurrentIndex, although every match is marked
                                                // checked.
                                                if (id != null && id.equals(currentProvinceId)) {
                                                    proCurrentIndex = i;
                                                    retDataBean.setChecked(true);
                                                    textViewProvince.setText(retDataBean.getExtName());
                                                    textViewProvince.setTextColor(getResources().getColor(R.color.black));
                                                    textViewCity.setVisibility(View.VISIBLE);
                                                    textViewDist.setVisibility(View.GONE);
                                                    textViewTown.setVisibility(View.GONE);
                                                    Log.i("", "一级行政单位：" + proId + "为..." + proId + "," + id + "为..." + id);
                                                }
                                            }
                                            provSelAdp.setList(provRetDataList);
                                            provSelAdp.notifyDataSetChanged();
                                            // The field level still holds 0 at this point, because
                                            // the next request has not been sent yet, so the
                                            // province list becomes visible.
                                            upadateListVisibility();
                                            buildIndicatorAnimatorTowards(textViewProvince);
                                            if (currentProvinceId != null && !currentProvinceId.equals("")) {
                                                if (!currentProvinceId.equals("0")) {

                                                }
                                                // Continues the restore chain. For example, if the
                                                // arguments held province "11", this requests the
                                                // children of "11" at level 1, and that response
                                                // then looks for currentCityId.
                                                getAddrData(currentProvinceId, 1);
                                            }

                                        }
                                        break;
                                    case 1:
                                        // An empty or null list at this level updates nothing and
                                        // ends the chain, leaving the city tab showing its earlier
                                        // state.
                                        cityRetDataList = addrData.getRetData();

                                        if (cityRetDataList != null && cityRetDataList.size() > 0) {
                                            for (int i = 0; i < cityRetDataList.size(); i++) {
                                                AddrSelInfoEntity.RetDataBean retDataBean = cityRetDataList
                                                        .get(i);
                                                if (retDataBean == null) continue;
                                                String id = retDataBean.getAreaId();
                                                if (id != null && id.equals(currentCityId)) {
                                                    cityCurrentIndex = i;
                                                    retDataBean.setChecked(true);
                                                    textViewCity.setText(retDataBean.getExtName());
                                                    textViewDist.setVisibility(View.VISIBLE);
                                                    textViewTown.setVisibility(View.GONE);
                                                    // Highlights the tab for the field level, which is 1
                                                    // at this point of the chain, and turns the other
                                                    // tabs black.
                                                    updateTabsTextColor();
                                                    Log.i("", "一级行政单位：" + proId + "为..." + proId + "," + id + "为..." + id);
                                                }
                                            }
                                            citySelAdp.setList(cityRetDataList);
                                            citySelAdp.notifyDataSetChanged();
                                            upadateListVisibility();
                                            buildIndicatorAnimatorTowards(textViewCity);
                                            // A city click clears currentCityId only after it has
                                            // already sent its own district request, so during a
                                            // restore this branch is reached only with the id from
                                            // the arguments.
                                            if (currentCityId != null && !currentCityId.equals("")) {
                                                getAddrData(currentCityId, 2);
                                            }

                                        }
                                        break;
                                    case 2:
                                        // This mirrors case 1 for districts. A match also reveals
                                        // the town tab, because the next request will fill it.
                                        distRetDataList = addrData.getRetData();

                                        if (distRetDataList != null && distRetDataList.size() > 0) {
                                            for (int i = 0; i < distRetDataList.size(); i++) {
                                                AddrSelInfoEntity.RetDataBean retDataBean = distRetDataList
                                                        .get(i);
                                                if (retDataBean == null) continue;
                                                String id = retDataBean.getAreaId();
                                                if (id != null && id.equals(currentDistId)) {
                                                    distCurrentIndex = i;
                                                    retDataBean.setChecked(true);
                                                    textViewDist.setVisibility(View.VISIBLE);
                                                    textViewDist.setText(retDataBean.getExtName());
                                                    textViewTown.setVisibility(View.VISIBLE);
                                                    updateTabsTextColor();
                                                    Log.i("", "一级行政单位：" + proId + "为..." + proId + "," + id + "为..." + id);
                                                }
                                            }
                                            distSelAdp.setList(distRetDataList);
                                            distSelAdp.notifyDataSetChanged();
                                            upadateListVisibility();
                                            buildIndicatorAnimatorTowards(textViewDist);
                                            // Sends the level 3 request. Its response either lists
                                            // towns or, if empty, may report the address directly.
                                            if (currentDistId != null && !currentDistId.equals("")) {
                                                getAddrData(currentDistId, 3);
                                            }

                                        }
                                        break;
                                    case 3:
                                        // A non-empty town list is shown and a restored town is
                                        // checked. Nothing is reported until the user clicks a
                                        // town.
                                        townRetDataList = addrData.getRetData();

                                        if (townRetDataList != null && townRetDataList.size() > 0) {
                                            for (int i = 0; i < townRetDataList.size(); i++) {
                                                AddrSelInfoEntity.RetDataBean retDataBean = townRetDataList
                                                        .get(i);
                                                if (retDataBean == null) continue;
                                                String id = retDataBean.getAreaId();
                                                if (id != null && id.equals(currentTownId)) {
                                                    townCurrentIndex = i;
                                                    retDataBean.setChecked(true);
                                                    textViewTown.setText(retDataBean.getExtName());
                                                    updateTabsTextColor();
                                                    Log.i("", "一级行政单位：" + proId + "为..." + proId + "," + id + "为..." + id);
                                                }
                                            }
                                            // The adapter receives the freshly fetched list, and
                                            // the checked flags set in the loop above decide which
                                            // row is drawn as selected.
                                            townSelAdp.setList(townRetDataList);
                                            townSelAdp.notifyDataSetChanged();
                                            upadateListVisibility();
                                            buildIndicatorAnimatorTowards(textViewTown);
                                        } else {      //无街道等数据            选择完成添加到文本
                                            // The flag check keeps the dialog open when a district
                                            // has no towns. A district click sets flag to "0"
                                            // first, so apart from a restored id that matched no
                                            // entry, only a restore from arguments with flag "1"
                                            // reaches this branch without firing the listener.
                                            if(!"1".equals(flag) && proCurrentIndex != -1 && cityCurrentIndex != -1 && distCurrentIndex != -1){
                                                // This needs proCurrentIndex, cityCurrentIndex and
                                                // distCurrentIndex to be set. If a restored id
                                                // matched no entry at some level, an index is still
                                                // -1, so nothing is reported and the dialog stays
                                                // open for the user to pick that level.
                                                addrSelectListener.onAddrSelected(provRetDataList.get(proCurrentIndex), cityRetDataList.get(cityCurrentIndex),
                                                        distRetDataList.get(distCurrentIndex), new AddrSelInfoEntity.RetDataBean());
                                                dismiss();
                                                textViewDist.setTextColor(getResources().getColor(R.color.black));
                                            }
                                        }
                                        break;
                                }
                            } else {
                                // Because the stored lists and indices are left unchanged here,
                                // the tabs keep showing the last successful state.
                                String retMsg = addrData.getRetMsg();
                                if (retMsg != null) {
                                    Toast.makeText(getActivity(), retMsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while handling the response, such as an index
                            // error, is printed and does not reach the observer.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Tab clicks only change which loaded list is visible and which tab is highlighted. They
        // fetch nothing and keep all selections.
        switch (v.getId()) {
            case R.id.fl_cancel:
                dismiss();
                break;
            case R.id.textViewProvince://把当前的level设置为0
                // Setting level before the two update calls is required, because both of them read
                // the field.
                level = 0;
                updateTabsTextColor();
                upadateListVisibility();
                buildIndicatorAnimatorTowards(textViewProvince);
                break;
            case R.id.textViewCity://市
                level = 1;
                updateTabsTextColor();
                upadateListVisibility();
                buildIndicatorAnimatorTowards(textViewCity);
                break;
            case R.id.textViewDist://县
                level = 2;
                updateTabsTextColor();
                upadateListVisibility();
                buildIndicatorAnimatorTowards(textViewDist);
                break;
            case R.id.textViewTown://街道
                level = 3;
                updateTabsTextColor();
                upadateListVisibility();
                buildIndicatorAnimatorTowards(textViewTown);
                break;
        }
    }

    /**
     * Colors the tab of the current level light red and the other three tabs black. The tab's text
     * is not changed.
     */
    private void updateTabsTextColor() {
        textViewProvince.setTextColor(level == 0 ? getResources().getColor(R.color.colorLightRed) : getResources().getColor(R.color.black));
        textViewCity.setTextColor(level == 1 ? getResources().getColor(R.color.colorLightRed) : getResources().getColor(R.color.black));
        textViewDist.setTextColor(level == 2 ? getResources().getColor(R.color.colorLightRed) : getResources().getColor(R.color.black));
        textViewTown.setTextColor(level == 3 ? getResources().getColor(R.color.colorLightRed) : getResources().getColor(R.color.black));
    }

    /**
     * Exactly one list is visible for levels 0 to 3. Any other value would hide all four lists.
     */
    public void upadateListVisibility() {
        rv_prov.setVisibility(level == 0 ? View.VISIBLE : View.GONE);
        rv_city.setVisibility(level == 1 ? View.VISIBLE : View.GONE);
        rv_dist.setVisibility(level == 2 ? View.VISIBLE : View.GONE);
        rv_town.setVisibility(level == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Animates the indicator under the given tab, sliding its X position and resizing it together
     * with one interpolator.
     */
    private void buildIndicatorAnimatorTowards(final CheckBox tab) {
        // The target X is the tab's left edge plus 15dp converted to pixels, so the indicator sits
        // inset from the tab's left side.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(), tab.getX() + PhoneUtil.dip2px(baseAct, 15));
        // The cast requires the indicator to be laid out inside a RelativeLayout.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        ValueAnimator widthAnimator = ValueAnimator.ofInt(params.width, tab.getMeasuredWidth());
        // Each frame sets the width to the measured width of the tab's current text rather than to
        // the animated value. As a result, the indicator takes the width of the label, for example
        // the width of the please_select text after a reset.
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Paint paint = tab.getPaint();
                String str = tab.getText().toString();
                float j = paint.measureText(str);
                params.width = (int) j;
                indicator.setLayoutParams(params);
            }
        });
        // Playing both animators in one AnimatorSet lets the move and the resize share the
        // FastOutSlowIn timing and start together.
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.playTogether(xAnimator, widthAnimator);
        set.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
