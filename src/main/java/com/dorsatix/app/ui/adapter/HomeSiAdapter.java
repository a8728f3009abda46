/*
 * Binds advert beans to item_kuai cells, showing each advert title in text1 and its image in the
 * SketchImageView image1 through Sketch, with GIF decoding on and zhan_shang as the placeholder
 * while loading.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.home.HomeNeiEntity;
import com.dorsatix.library.util.StringUtils;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

public class HomeSiAdapter extends BaseQuickAdapter<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean, BaseViewHolder> {

    private Context mContext;

    public HomeSiAdapter(Context mContext) {
        super(R.layout.item_kuai);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean item) {

        helper.setText(R.id.text1, item.getAdvertTitle());
        SketchImageView iv = helper.getView(R.id.image1);
        // A blank URL skips loading, so the recycled view's previous image is cleared.
        if (!StringUtils.isBlankString(item.getAdvertUrl())) {
            // GIF decoding is set on the view's own options before display, so an animated advert
            // image is decoded as a GIF.
            iv.getOptions().setDecodeGifImage(true);
            Sketch.with(mContext).display(item.getAdvertUrl(), iv).loadingImage(R.drawable.zhan_shang).commit();
        } else {
            iv.setImageDrawable(null);
        }

    }
}
