/*
 * Search-results screen that shows one fragment per source in a four-page pager, with a row of tab
 * buttons and underline images above it. The starting page and the search text come from the "tag"
 * and "seach" intent extras. The tag field tracks the chosen source, and the tab clicks keep it in
 * step with the page. Clicking the search text, the search box or back posts a refresh event and
 * hands control to SeachHistoryActivity, then finishes this activity. The start-search button
 * posts a refresh event that depends on the tag. An event with id 1114 delivered on the main
 * thread opens the clipboard dialog.
 */
package com.dorsatix.app.ui.activity.seach;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BasePageAdapter;
import com.dorsatix.app.ui.dialog.CopyDialog;
import com.dorsatix.app.ui.fragment.seach.JdSeachFragment;
import com.dorsatix.app.ui.fragment.seach.PddSeachFragment;
import com.dorsatix.app.ui.fragment.seach.TaoSeachFragment;
import com.dorsatix.app.ui.fragment.seach.ZiSeachFragment;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodSeachActivity extends BaseActivity {

	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.tv_large)
	TextView tvLarge;
	@BindView(R.id.tv_text)
	TextView tvText;
	@BindView(R.id.iv_seek_delete)
	ImageView ivSeekDelete;
	@BindView(R.id.rl_seek)
	RelativeLayout rlSeek;
	@BindView(R.id.rl_seek_out)
	RelativeLayout rlSeekOut;
	@BindView(R.id.tv_start_seek)
	TextView tvStartSeek;
	@BindView(R.id.rl_start_seek)
	RelativeLayout rlStartSeek;
	@BindView(R.id.rl_top_seek)
	RelativeLayout rlTopSeek;
	@BindView(R.id.fl_top_seek)
	FrameLayout flTopSeek;
	@BindView(R.id.line_taobao)
	ImageView lineTaobao;
	@BindView(R.id.bt_taobao)
	LinearLayout btTaobao;
	@BindView(R.id.line_ziying)
	ImageView lineZiying;
	@BindView(R.id.bt_ziying)
	LinearLayout btZiying;
	@BindView(R.id.goods_viewpage)
	NoScrollViewPager goodsViewpage;
	@BindView(R.id.tv_jd)
	TextView tvJd;
	@BindView(R.id.line_jd)
	ImageView lineJd;
	@BindView(R.id.bt_jd)
	LinearLayout btJd;
	@BindView(R.id.tv_pdd)
	TextView tvPdd;
	@BindView(R.id.line_pdd)
	ImageView linePdd;
	@BindView(R.id.bt_pdd)
	LinearLayout btPdd;

	/**
	 * One instance of each page fragment is created per activity. The instances are reused by the
	 * adapter and are never recreated on tab changes.
	 */
	private JdSeachFragment jdSeachFragment;
	private TaoSeachFragment taoSeachFragment;
	private PddSeachFragment pddSeachFragment;
	private ZiSeachFragment ziSeachFragment;

	private BasePageAdapter mPagerAdapter;
	/**
	 * The order of this list is the page index: 0 taoSeachFragment, 1 jdSeachFragment, 2
	 * pddSeachFragment, 3 ziSeachFragment. The tag values "1" to "3" and the tab buttons rely on
	 * this order.
	 */
	private ArrayList<Fragment> allFragment = new ArrayList<>();

	public String seachString = "";

	/**
	 * Tags "1", "2" and "3" select pages 0 to 2. Any other value, including "4", selects page 3 in
	 * every branch below.
	 */
	private String tag = "1";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seach);
		ButterKnife.bind(this);

		// A missing or blank extra leaves the defaults in place, so an empty search string and tag
		// "1" (page 0).
		if (!StringUtils.isBlankString(getIntent().getStringExtra("seach"))) {
			seachString = getIntent().getStringExtra("seach");
		}

		if (!StringUtils.isBlankString(getIntent().getStringExtra("tag"))) {
			tag = getIntent().getStringExtra("tag");
		}

		taoSeachFragment = new TaoSeachFragment();
		jdSeachFragment = new JdSeachFragment();
		pddSeachFragment = new PddSeachFragment();
		ziSeachFragment = new ZiSeachFragment();

		allFragment.add(taoSeachFragment);
		allFragment.add(jdSeachFragment);
		allFragment.add(pddSeachFragment);
		allFragment.add(ziSeachFragment);

		mPagerAdapter = new BasePageAdapter(getSupportFragmentManager(), allFragment);
		goodsViewpage.setAdapter(mPagerAdapter);

		goodsViewpage.addOnPageChangeListener(mOnPageChangeListener);
		// A limit of 4 is above the 3 pages that can be off screen, so all four fragments stay
		// attached while the user switches tabs.
		goodsViewpage.setOffscreenPageLimit(4);

		// All buttons are enabled first and then only the current tab is disabled. This is done by
		// hand because setCurrentItem on the page already current (0 at start) does not call
		// onPageSelected.
		btTaobao.setEnabled(true);
		btJd.setEnabled(true);
		btPdd.setEnabled(true);
		btZiying.setEnabled(true);
		
		// Example: tag "2" disables btJd, shows page 1 without animation and makes only lineJd
		// visible.
		if ("1".equals(tag)) {// 淘宝
			btTaobao.setEnabled(false);
			goodsViewpage.setCurrentItem(0, false);
			lineTaobao.setVisibility(View.VISIBLE);
			lineJd.setVisibility(View.INVISIBLE);
			linePdd.setVisibility(View.INVISIBLE);
			lineZiying.setVisibility(View.INVISIBLE);

		} else if ("2".equals(tag)) {// 京东
			btJd.setEnabled(false);
			goodsViewpage.setCurrentItem(1, false);
			lineTaobao.setVisibility(View.INVISIBLE);
			lineJd.setVisibility(View.VISIBLE);
			linePdd.setVisibility(View.INVISIBLE);
			lineZiying.setVisibility(View.INVISIBLE);

		} else if ("3".equals(tag)) {// 拼多多
			btPdd.setEnabled(false);
			goodsViewpage.setCurrentItem(2, false);
			lineTaobao.setVisibility(View.INVISIBLE);
			lineJd.setVisibility(View.INVISIBLE);
			linePdd.setVisibility(View.VISIBLE);
			lineZiying.setVisibility(View.INVISIBLE);

		} else {// 自营
			btZiying.setEnabled(false);
			goodsViewpage.setCurrentItem(3, false);
			lineTaobao.setVisibility(View.INVISIBLE);
			lineJd.setVisibility(View.INVISIBLE);
			linePdd.setVisibility(View.INVISIBLE);
			lineZiying.setVisibility(View.VISIBLE);

		}
		// The text is shown once here, and later changes to seachString are not mirrored into
		// tvText.
		tvText.setText(seachString);

	}

	/**
	 * Keeps only the enabled state of the buttons in step with the page. The underlines and tag
	 * are set in onViewClicked, not here.
	 */
	ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			btTaobao.setEnabled(true);
			btJd.setEnabled(true);
			btPdd.setEnabled(true);
			btZiying.setEnabled(true);
			// Example: position 2 leaves btTaobao, btJd and btZiying enabled and disables btPdd,
			// so tapping the active tab does nothing. Positions outside 0 to 3 leave all four
			// enabled.
			switch (position) {
			case 0:
				btTaobao.setEnabled(false);
				break;
			case 1:
				btJd.setEnabled(false);
				break;
			case 2:
				btPdd.setEnabled(false);
				break;
			case 3:
				btZiying.setEnabled(false);
				break;
			default:
				break;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	public String getSeachString() {
		return seachString;
	}

	/**
	 * Only stores the value and does not refresh tvText or the fragments.
	 */
	public void setSeachString(String seachString) {
		this.seachString = seachString;
	}

	@OnClick({ R.id.rl_back, R.id.rl_seek, R.id.rl_seek_out, R.id.rl_start_seek, R.id.bt_taobao, R.id.bt_jd,
			R.id.bt_pdd, R.id.bt_ziying, R.id.tv_text })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.rl_back:
		case R.id.rl_seek_out:
		case R.id.rl_seek:
		// All four views lead back to the history screen carrying the current tag and text, and
		// this activity finishes so it does not stay on the back stack.
		case R.id.tv_text:
			// The refresh event carrying the current text is posted before the history screen
			// starts.
			EventInfEntity mssEntity = new EventInfEntity();
			mssEntity.id = R.id.refresh_seach;
			mssEntity.str = seachString;
			H_EventManager.getInstance().postEvent(mssEntity);

			Intent intent = new Intent(GoodSeachActivity.this, SeachHistoryActivity.class);
			intent.putExtra("tag", tag);
			intent.putExtra("hist", seachString);
			startActivity(intent);
			finish();
			break;
		case R.id.rl_start_seek:
			// Only one refresh event is posted, chosen by tag. Any tag other than "1" to "3" posts
			// the refresh_seach_zi event.
			if ("1".equals(tag)) {
				EventInfEntity msEntity = new EventInfEntity();
				msEntity.id = R.id.refresh_seach_tao;
				H_EventManager.getInstance().postEvent(msEntity);
			} else if ("2".equals(tag)) {
				EventInfEntity msEntity = new EventInfEntity();
				msEntity.id = R.id.refresh_seach_jd;
				H_EventManager.getInstance().postEvent(msEntity);

			} else if ("3".equals(tag)) {
				EventInfEntity msEntity = new EventInfEntity();
				msEntity.id = R.id.refresh_seach_pdd;
				H_EventManager.getInstance().postEvent(msEntity);
			} else {
				EventInfEntity msEntity = new EventInfEntity();
				msEntity.id = R.id.refresh_seach_zi;
				H_EventManager.getInstance().postEvent(msEntity);
			}

			break;
		// The tag is updated before the page changes. When the page differs, setCurrentItem also
		// calls onPageSelected, which disables this button.
		case R.id.bt_taobao:
			tag = "1";
			goodsViewpage.setCurrentItem(0, false);
			lineTaobao.setVisibility(View.VISIBLE);
			lineJd.setVisibility(View.INVISIBLE);
			linePdd.setVisibility(View.INVISIBLE);
			lineZiying.setVisibility(View.INVISIBLE);

			break;
		case R.id.bt_jd:
			tag = "2";
			goodsViewpage.setCurrentItem(1, false);
			lineTaobao.setVisibility(View.INVISIBLE);
			lineJd.setVisibility(View.VISIBLE);
			linePdd.setVisibility(View.INVISIBLE);
			lineZiying.setVisibility(View.INVISIBLE);

			break;
		case R.id.bt_pdd:
			tag = "3";
			goodsViewpage.setCurrentItem(2, false);
			lineTaobao.setVisibility(View.INVISIBLE);
			lineJd.setVisibility(View.INVISIBLE);
			linePdd.setVisibility(View.VISIBLE);
			lineZiying.setVisibility(View.INVISIBLE);

			break;
		case R.id.bt_ziying:
			// "4" is not tested anywhere; it reaches page 3 only through the final else branches.
			tag = "4";
			goodsViewpage.setCurrentItem(3, false);
			lineTaobao.setVisibility(View.INVISIBLE);
			lineJd.setVisibility(View.INVISIBLE);
			linePdd.setVisibility(View.INVISIBLE);
			lineZiying.setVisibility(View.VISIBLE);

			break;

		}
	}

	@Override
	public String pageName() {
		return null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMainEvent(EventInfEntity eventBean) {
		// Any other id is ignored.
		switch (eventBean.id) {
		case 1114:
			
			CopyDialog.clipBoar(mContext);
			
			break;
		}
	}
}
