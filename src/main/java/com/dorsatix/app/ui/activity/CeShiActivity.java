/*
 * On an image tap, loads home-page type data, asks HomePresenter for the first type's template,
 * and then requests the content of that template's components. loadType is the entry point.
 * setHomeMoBan, a HomeContract.View callback, fires the "1002" event and posts the template id and
 * component list to getHomeNeiRongs. The other View callbacks do nothing here.
 */
package com.dorsatix.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.home.HomeMoEntity;
import com.dorsatix.app.bean.home.HomeNeiBean;
import com.dorsatix.app.bean.home.HomeNeiEntity;
import com.dorsatix.app.bean.home.HomeOneClassEntity;
import com.dorsatix.app.bean.home.HomeSelfEntity;
import com.dorsatix.app.bean.home.TypeBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.home.HomeContract;
import com.dorsatix.app.presenter.home.HomePresenter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.H_log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CeShiActivity extends BaseActivity implements HomeContract.View {
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Created in onCreate before the click listener is set, so it is non-null whenever loadType
     * runs.
     */
    HomePresenter mPresenter;
    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ceshi);
        // Binding must follow setContentView so that R.id.iv exists; the listener below needs iv
        // to be bound.
        ButterKnife.bind(this);
        mPresenter=new HomePresenter(mContext,this);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new request; earlier ones are neither cancelled nor
                // deduplicated.
                loadType("01");
            }
        });
    }
    /**
     * 获取类型数据
     */
    protected void loadType(String mType) {
        // Only the first entry of retData is used: its index template goes to
        // mPresenter.getHomeMoBan, so retData must hold at least one entry.
        RetrofitUtil.getInstance().initRetrofit().getHomeType(mType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TypeBean>(mContext,false) {
                    @Override
                    protected void onSuccess(TypeBean mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())){
                            mPresenter.getHomeMoBan(mEntity.getRetData().get(0).getIndexTemplate());
                        }else{
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void setHomeTop(HomeOneClassEntity mEntity) {

    }

    @Override
    public void setHomeClassDetail(HomeSelfEntity mEntity) {

    }

    @Override
    public void setHomeMoBan(HomeMoEntity.RetDataBean mEntity) {
        // Every component whose code is "1002" triggers getHomeTop and posts an EventInfEntity
        // carrying R.id.shua_tou. A template listing "1002" twice does both twice.
        for (int i = 0; i < mEntity.getTemplateComponentFrontList().size(); i++) {
            if ("1002".equals(mEntity.getTemplateComponentFrontList().get(i).getComponentCode())){
                mPresenter.getHomeTop();
                EventInfEntity mposEntity=new EventInfEntity();
                mposEntity.id= R.id.shua_tou;
                H_EventManager.getInstance().postEvent(mposEntity);
            }
        }
        // The request body carries the template id and the component list exactly as received,
        // under the keys templateId and templateComponentFrontList.
        Map<String, Object> mMap=new HashMap<>();
        mMap.put("templateId",mEntity.getTemplateId());
        mMap.put("templateComponentFrontList",mEntity.getTemplateComponentFrontList());
        RetrofitUtil.getInstance().initRetrofit().getHomeNeiRongs(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeNeiBean>(mContext,true) {
                    @Override
                    protected void onSuccess(HomeNeiBean mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())){
                            for (int i = 0; i < mEntity.getRetData().size(); i++) {
                                // For each "1007" component, productGroup is treated as a map,
                                // extended with tenant, user, coupon, operation and paging
                                // entries, then logged.
                                if ("1007".equals(mEntity.getRetData().get(i).getComponentCode())){
                                    mEntity.getRetData().get(i).getProductGroup().toString();
                                    // The cast is unchecked and only verifies Map at run time. put
                                    // writes into the entity's own productGroup object, not a
                                    // copy.
                                    Map<String, Object> mMap = (Map<String, Object>) mEntity.getRetData().get(i).getProductGroup();
                                    mMap.put("tenantId", "10000");
                                    mMap.put("userId", HuangCache.getAgent().userId);
                                    mMap.put("has_coupon", "true");
                                    mMap.put("operation", "02");
                                    mMap.put("page_no", "1");
                                    mMap.put("page_size", "10");
                                    H_log.i("内部错误哈哈哈哈23---->",mMap.toString());
                                }
                            }
                        }else{
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void setHomeNeiRong(HomeNeiEntity mEntity) {

    }
}
