/*
 * Binds each advert entry of a home-page module to one item_kuai row. The row shows the advert
 * title, and Sketch loads the advert image with GIF decoding on and a placeholder while it
 * downloads.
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

public class HomeSierAdapter extends BaseQuickAdapter<HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean, BaseViewHolder> {
    private Context mContext;


    /**
     * The row layout is fixed at item_kuai, and the context is kept for the Sketch display
     * requests made in convert.
     */
    public HomeSierAdapter(Context mContext) {
        super(R.layout.item_kuai);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean item) {


        helper.setText(R.id.text1, item.getAdvertTitle());
        final SketchImageView iv = (SketchImageView) helper.getView(R.id.image1);

        // With a blank URL no request is made, so the image is cleared to drop whatever the
        // previous item showed.
        if(!StringUtils.isBlankString(item.getAdvertUrl())){
            // 设置显示动图
            iv.getOptions().setDecodeGifImage(true);
            // The URL goes to Sketch as given, with no trimming, and the zhan_shang placeholder
            // stays up until the download finishes.
            Sketch.with(mContext).display(item.getAdvertUrl(),
                    iv)
                    .loadingImage(R.drawable.zhan_shang) // 下载过程中显示的图片
                    .commit();
        } else {
            iv.setImageDrawable(null);
        }


    }




}
