/*
 * Binds HomeNeiBean advert entries into item_wu rows. Each row shows the title and, when a URL is
 * present, an image that Sketch loads with GIF decoding on and a placeholder shown until the
 * download ends.
 */
package com.dorsatix.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.home.HomeNeiBean;
import com.dorsatix.library.util.StringUtils;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

public class HomeWuerAdapter extends BaseQuickAdapter<HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean, BaseViewHolder> {
    private Context mContext;


    /**
     * Uses the same item_wu layout as the entity-based adapter; the context is kept only for
     * Sketch loading.
     */
    public HomeWuerAdapter(Context mContext) {
        super(R.layout.item_wu);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean item) {


        helper.setText(R.id.text1, item.getAdvertTitle());
        final SketchImageView iv = (SketchImageView) helper.getView(R.id.image1);

        // No request on a blank URL; the image is cleared so recycled rows don't keep the previous
        // item's picture.
        if(!StringUtils.isBlankString(item.getAdvertUrl())){
            // 设置显示动图
            iv.getOptions().setDecodeGifImage(true);
            // The placeholder drawable shows until the image arrives, and the URL is used exactly
            // as the item holds it.
            Sketch.with(mContext).display(item.getAdvertUrl(),
                    iv)
                    .loadingImage(R.drawable.zhan_shang) // 下载过程中显示的图片
                    .commit();
        } else {
            iv.setImageDrawable(null);
        }


    }




}
