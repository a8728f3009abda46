/*
 * Displays a product's HTML description in a WebView as the pager page with index 0. createView
 * reads the HTML string from the host activity, which jumpType selects, and hands the inflated
 * view to the pager. initView then sets the WebView up for single-column display without zoom, and
 * loads the string with a style block appended.
 */
package com.dorsatix.app.ui.fragment.goodsdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.dorsatix.app.R;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.base.BaseFragment2;
import com.dorsatix.app.util.HtmlFormat;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.MyViewPager;
import com.dorsatix.library.view.NoScrollWebView;

@SuppressLint("ValidFragment")
public class GoodsDetailFragment extends BaseFragment2 {
    @BindView(R.id.webview)
    NoScrollWebView webview;
    private View mView;
    private String xiangQing = "";
    /**
     * "01" and "02" each select their own host activity in createView; every other value,
     * including this empty default, selects XianGouActivity.
     */
    private String jumpType = "";
    private MyViewPager mPager;


    public GoodsDetailFragment(MyViewPager mPager, String jumpType) {
        this.mPager = mPager;
        this.jumpType = jumpType;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View createView() {
        // The cast must match the actual host activity; a mismatched jumpType throws
        // ClassCastException.
        if ("01".equals(jumpType)) {
            xiangQing = ((SelfDetailActivity) getActivity()).getXiangQing();

        } else if ("02".equals(jumpType)) {
            xiangQing = ((PinTuanActivity) getActivity()).getXiangQing();

        } else {
            xiangQing = ((XianGouActivity) getActivity()).getXiangQing();

        }
        mView = mInflater.inflate(R.layout.item_ziiyng, mContainer, false);
        mPager.setObjectForPosition(mView, 0);
        return mView;
    }

    @Override
    protected void initView() {


        // All settings are applied before any content is loaded, so the first render already uses
        // single-column layout, a wide viewport and overview mode, with every zoom control off.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setDisplayZoomControls(false);

        // A blank description leaves the WebView empty. Otherwise the appended style makes every
        // div, p and img full width with no margin, the combined text is passed through
        // HtmlFormat.getNewContent, and the result is loaded as UTF-8 text/html with no base URL.
        if (!StringUtils.isBlankString(xiangQing)) {
            webview.loadDataWithBaseURL(null, HtmlFormat.getNewContent(xiangQing + "" +
                    "<style type='text/css'>" +
                    "div,p,img {" +
                    "width:100%;" +
                    "margin:0;" +
                    "}</style>" +
                    ""), "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initData() {
    }

}
