/*
 * Renders advert entries from the HomeNeiEntity model into item_wu rows. Each row gets the advert
 * title and, when a URL is present, an image that Sketch loads with GIF decoding and a
 * placeholder.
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

public class HomeWuAdapter extends BaseQuickAdapter<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean, BaseViewHolder> {
    private Context mContext;


    /**
     * Uses the item_wu layout; the stored context serves the Sketch requests in convert.
     */
    public HomeWuAdapter(Context mContext) {
        super(R.layout.item_wu);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean item) {


        helper.setText(R.id.text1, item.getAdvertTitle());
        final SketchImageView iv = (SketchImageView) helper.getView(R.id.image1);

        // A blank URL skips loading and clears a recycled row's earlier image.
        if(!StringUtils.isBlankString(item.getAdvertUrl())){
            // 设置显示动图
            iv.getOptions().setDecodeGifImage(true);
            Sketch.with(mContext).display(item.getAdvertUrl(),
                    iv)
                    .loadingImage(R.drawable.zhan_shang) // 下载过程中显示的图片
                    .commit();
        } else {
            // Any request still pending for this recycled view is cancelled first, so a late
            // download cannot overwrite the cleared image.
            Sketch.cancel(iv);
            iv.setImageDrawable(null);
        }


    }




}
