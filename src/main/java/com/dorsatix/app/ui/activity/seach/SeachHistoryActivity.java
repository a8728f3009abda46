/*
 * Runs the search entry screen: it shows saved search history as tappable tags, tracks which of
 * four source tabs is selected in tag ("1" to "4"), and asks a suggestion endpoint for matches as
 * the user types. History is one comma-joined string in HuangCache, newest first. onCreate and the
 * refresh event split that string into cunList, drop duplicates and render it through setTags.
 * Each search route ends the same way: it starts GoodSeachActivity with "seach" and "tag" extras,
 * then finishes this screen. The IME search key, the start button and history tags also write the
 * term to the cache first.
 */
package com.dorsatix.app.ui.activity.seach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.R;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.SeachLianAdapter;
import com.dorsatix.app.ui.adapter.SeachLianEntity;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.dialog.CopyDialog;
import com.dorsatix.app.ui.view.FlowLayout;
import com.dorsatix.library.base.BaseTextWatcher;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.ClearSeachEditText;
import com.hmy.popwindow.PopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeachHistoryActivity extends BaseActivity{


    @BindView(R.id.et_text)
    ClearSeachEditText etText;
    @BindView(R.id.tv_start_seek)
    TextView tvStartSeek;
    @BindView(R.id.tv_large)
    TextView tvLarge;
    @BindView(R.id.rl_top_seek)
    RelativeLayout rlTopSeek;
    @BindView(R.id.rl_seek_out)
    RelativeLayout rlSeekOut;
    @BindView(R.id.tv_tao)
    TextView tvTao;
    @BindView(R.id.line_taobao)
    ImageView lineTaobao;
    @BindView(R.id.bt_taobao)
    LinearLayout btTaobao;
    @BindView(R.id.tv_jd)
    TextView tvJd;
    @BindView(R.id.line_jd)
    ImageView lineJd;
    @BindView(R.id.bt_jd)
    LinearLayout btJd;
    @BindView(R.id.line_pdd)
    ImageView linePdd;
    @BindView(R.id.tv_pdd)
    TextView tvPdd;
    @BindView(R.id.line_ziying)
    ImageView lineZiying;
    @BindView(R.id.tv_zi)
    TextView tvZi;
    @BindView(R.id.bt_pdd)
    LinearLayout btPdd;
    @BindView(R.id.fl_history)
    FlowLayout flHistory;
    @BindView(R.id.bt_ziying)
    LinearLayout btZiying;
    @BindView(R.id.fl_delete)
    FrameLayout flDelete;
    @BindView(R.id.rl_seek)
    RelativeLayout rlSeek;
    private PopWindow popWindow;
    /**
     * Holds the deduplicated history terms in cache order. It is rebuilt from HuangCache in
     * onCreate and on the refresh event, and it is not touched by the delete button.
     */
    private List<String> cunList = new ArrayList<>();
    /**
     * A new adapter replaces this on every non-empty suggestion response, in showPopup.
     */
    private SeachLianAdapter mAdapter;
    @BindView(R.id.rv_seac)
    RecyclerView rv_seac;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_start_seek)
    RelativeLayout rlStartSeek;
    @BindView(R.id.ll_zhuti)
    LinearLayout ll_zhuti;
    @BindView(R.id.ll_tou_seach)
    View ll_tou_seach;
    @BindView(R.id.ll_lishi)
    LinearLayout ll_lishi;

    /**
     * Holds the prefill text taken from the "hist" extra.
     */
    private String newRecords = "";
    private String morensou = "";
    /**
     * The selected source tab, sent on as the "tag" extra. It defaults to "1" when the intent
     * carries none.
     */
    private String tag = "1";

    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // Binding must come after setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        // setText runs here, before the text watcher is attached further down, so prefilling fires
        // no request. The single suggestion request for prefilled text is made explicitly below.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("hist"))) {
            newRecords = getIntent().getStringExtra("hist");
            etText.setText(newRecords);
        }

        if (!StringUtils.isBlankString(getIntent().getStringExtra("tag"))) {
            tag = getIntent().getStringExtra("tag");
        }
        // Splits the cached string on commas and keeps the first occurrence of each term. For
        // example, a cache of "shoes,bag,shoes" yields [shoes, bag]. A blank cache leaves the
        // history area empty.
        cunList.clear();
        if (!StringUtils.isBlankString(HuangCache.getSeach())) {
            String[] arrays = HuangCache.getSeach().split(",");
            for (int i = 0; i < arrays.length; i++) {
                if (!cunList.contains(arrays[i])) {
                    cunList.add(arrays[i]);
                }
            }
            cunList = new ArrayList<>(cunList);
            setTags(cunList);
        }


        // Highlights the tab that matches tag. Any value other than "1", "2" or "3" falls into the
        // last branch and highlights the fourth tab, while tag keeps the value it received.
        if ("1".equals(tag)) {
            tvTao.setTextColor(getResources().getColor(R.color.seac_chox));
            tvJd.setTextColor(getResources().getColor(R.color.seac_moren));
            tvPdd.setTextColor(getResources().getColor(R.color.seac_moren));
            tvZi.setTextColor(getResources().getColor(R.color.seac_moren));

            lineTaobao.setVisibility(View.VISIBLE);
            lineJd.setVisibility(View.INVISIBLE);
            linePdd.setVisibility(View.INVISIBLE);
            lineZiying.setVisibility(View.INVISIBLE);

        } else if ("2".equals(tag)) {
            tvTao.setTextColor(getResources().getColor(R.color.seac_moren));
            tvJd.setTextColor(getResources().getColor(R.color.seac_chox));
            tvPdd.setTextColor(getResources().getColor(R.color.seac_moren));
            tvZi.setTextColor(getResources().getColor(R.color.seac_moren));

            lineTaobao.setVisibility(View.INVISIBLE);
            lineJd.setVisibility(View.VISIBLE);
            linePdd.setVisibility(View.INVISIBLE);
            lineZiying.setVisibility(View.INVISIBLE);

        } else if ("3".equals(tag)) {
            tvTao.setTextColor(getResources().getColor(R.color.seac_moren));
            tvJd.setTextColor(getResources().getColor(R.color.seac_moren));
            tvPdd.setTextColor(getResources().getColor(R.color.seac_chox));
            tvZi.setTextColor(getResources().getColor(R.color.seac_moren));

            lineTaobao.setVisibility(View.INVISIBLE);
            lineJd.setVisibility(View.INVISIBLE);
            linePdd.setVisibility(View.VISIBLE);
            lineZiying.setVisibility(View.INVISIBLE);

        } else {
            tvTao.setTextColor(getResources().getColor(R.color.seac_moren));
            tvJd.setTextColor(getResources().getColor(R.color.seac_moren));
            tvPdd.setTextColor(getResources().getColor(R.color.seac_moren));
            tvZi.setTextColor(getResources().getColor(R.color.seac_chox));

            lineTaobao.setVisibility(View.INVISIBLE);
            lineJd.setVisibility(View.INVISIBLE);
            linePdd.setVisibility(View.INVISIBLE);
            lineZiying.setVisibility(View.VISIBLE);
        }

        StringUtils.setEditTextInputSpace(etText);
        etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Input that is empty after trimming gets a
                // toast instead. Returning false lets the default editor handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!etText.getText().toString().trim().isEmpty()) {
                        seachJump();
                    } else {
                        ToastUtil.showShortToast("请输入搜索内容");
                    }
                }

                return false;
            }
        });

        // Non-blank prefill requests suggestions, and the response decides which panel shows.
        // Otherwise the suggestion list is hidden and the tab and history panels are shown.
        if(!StringUtils.isBlankString(etText.getText().toString())){
            seachLian(etText.getText().toString());
        }else {
            rv_seac.setVisibility(View.GONE);
            ll_zhuti.setVisibility(View.VISIBLE);
            ll_lishi.setVisibility(View.VISIBLE);
        }

        // Every edit issues its own request, including edits that clear the box. Programmatic
        // setText calls elsewhere in this class also pass through here.
        etText.addTextChangedListener(new BaseTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                seachLian(editable.toString());
            }
        });
    }


    @OnClick({R.id.bt_taobao, R.id.bt_jd, R.id.bt_ziying, R.id.fl_delete, R.id.rl_back, R.id.rl_start_seek, R.id.bt_pdd})
    public void onViewClicked(View view) {
        // The tab cases only store tag and restyle the tabs. The stored value is read when a
        // search is launched.
        switch (view.getId()) {
            case R.id.bt_taobao://淘宝
                tag = "1";
                tvTao.setTextColor(getResources().getColor(R.color.seac_chox));
                tvJd.setTextColor(getResources().getColor(R.color.seac_moren));
                tvPdd.setTextColor(getResources().getColor(R.color.seac_moren));
                tvZi.setTextColor(getResources().getColor(R.color.seac_moren));

                lineTaobao.setVisibility(View.VISIBLE);
                lineJd.setVisibility(View.INVISIBLE);
                linePdd.setVisibility(View.INVISIBLE);
                lineZiying.setVisibility(View.INVISIBLE);

                break;
            case R.id.bt_jd:
                tag = "2";
                tvTao.setTextColor(getResources().getColor(R.color.seac_moren));
                tvJd.setTextColor(getResources().getColor(R.color.seac_chox));
                tvPdd.setTextColor(getResources().getColor(R.color.seac_moren));
                tvZi.setTextColor(getResources().getColor(R.color.seac_moren));

                lineTaobao.setVisibility(View.INVISIBLE);
                lineJd.setVisibility(View.VISIBLE);
                linePdd.setVisibility(View.INVISIBLE);
                lineZiying.setVisibility(View.INVISIBLE);

                break;
            case R.id.bt_pdd:
                tag = "3";
                tvTao.setTextColor(getResources().getColor(R.color.seac_moren));
                tvJd.setTextColor(getResources().getColor(R.color.seac_moren));
                tvPdd.setTextColor(getResources().getColor(R.color.seac_chox));
                tvZi.setTextColor(getResources().getColor(R.color.seac_moren));

                lineTaobao.setVisibility(View.INVISIBLE);
                lineJd.setVisibility(View.INVISIBLE);
                linePdd.setVisibility(View.VISIBLE);
                lineZiying.setVisibility(View.INVISIBLE);

                break;
            case R.id.bt_ziying:
                tag = "4";
                tvTao.setTextColor(getResources().getColor(R.color.seac_moren));
                tvJd.setTextColor(getResources().getColor(R.color.seac_moren));
                tvPdd.setTextColor(getResources().getColor(R.color.seac_moren));
                tvZi.setTextColor(getResources().getColor(R.color.seac_chox));

                lineTaobao.setVisibility(View.INVISIBLE);
                lineJd.setVisibility(View.INVISIBLE);
                linePdd.setVisibility(View.INVISIBLE);
                lineZiying.setVisibility(View.VISIBLE);

                break;
            case R.id.fl_delete:
                // Clears the cached history and the tag views on screen. cunList keeps its entries
                // until the next rebuild.
                HuangCache.cleanSeach(mContext);
                flHistory.removeAllViews();
                break;
            case R.id.rl_back:
                finish();
                break;
            //开始搜索
            case R.id.rl_start_seek:
                // Same empty-after-trim check as the IME search action, so seachJump always
                // receives non-blank text from here.
                if (!etText.getText().toString().trim().isEmpty()) {
                    seachJump();
                } else {
                    ToastUtil.showShortToast("请输入搜索内容");
                }
                break;
        }
    }

    //跳转搜索
    private void seachJump() {
        // Puts the current text in front of the existing cache with a comma, so the newest term
        // comes first. For example, a cache of "bag" with text "shoes" stores "shoes,bag".
        // Duplicates are not removed here; they are dropped when the string is read back. The text
        // is stored untrimmed.
        if (!StringUtils.isBlankString(HuangCache.getSeach())) {
            if (!StringUtils.isBlankString(etText.getText().toString())) {
                HuangCache.setSeach(etText.getText() + "," + HuangCache.getSeach(), mContext);
            } else {
                HuangCache.setSeach(etText.getText().toString(), mContext);
            }
        } else {
            HuangCache.setSeach(etText.getText().toString(), mContext);
        }
        Intent intent = new Intent(mContext, GoodSeachActivity.class);
        // Launches only for non-empty text. finish() then takes this screen off the back stack, so
        // Back from the results does not return here.
        if (!TextUtils.isEmpty(etText.getText().toString())) {
            intent.putExtra("seach", etText.getText().toString());
            intent.putExtra("tag", tag);
            startActivity(intent);
            finish();
        }
    }

    /**
     * An empty list returns at once and leaves any existing tag views in place. A non-empty list
     * replaces all current views with one inflated item per term.
     */
    private void setTags(List<String> list) {
        if (list.size() > 0) {
            flHistory.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View tagView = View.inflate(mContext, R.layout.item_seek_tag, null);
                TextView itemTagName = tagView.findViewById(R.id.v_click);
                itemTagName.setText(list.get(i));
                itemTagName.setSingleLine(true);
                // Stores the list index on the view. The click handler reads the text, not this
                // index.
                itemTagName.setTag(i);
                itemTagName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the text fires the text watcher, which sends one more suggestion
                        // request before the screen finishes.
                        etText.setText(itemTagName.getText().toString());

                        Intent intent = new Intent(mContext, GoodSeachActivity.class);
                        if (!TextUtils.isEmpty(itemTagName.getText().toString())) {
                            // Puts the tapped term in front of the cached history, the same way
                            // seachJump does, so the term moves to the front after the next
                            // dedupe.
                            HuangCache.setSeach(etText.getText().toString() + "," + HuangCache.getSeach(), mContext);
                            intent.putExtra("seach", itemTagName.getText().toString());
                            intent.putExtra("tag", tag);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                flHistory.addView(tagView);
                flHistory.specifyLines(3);
            }
        }
    }


    private void seachLian(String name){
        // Runs the request on the IO scheduler and delivers the result on the main thread, because
        // the callbacks change view visibility.
        RetrofitUtil.getInstance().initRetrofit().getSeachLian(name,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SeachLianEntity>(this,false) {
                    @Override
                    protected void onSuccess(SeachLianEntity seachLianEntity) throws Exception {
                        // Responses for text that is no longer in the box are ignored.
                        if (!name.equals(etText.getText().toString())) {
                            return;
                        }
                        // A "0000" code changes the panels. Other codes and onFailure only restore
                        // the panels when the box is blank.
                        if ("0000".equals(seachLianEntity.getRetCode())) {
                            // A non-empty result swaps the tab and history panels for the
                            // suggestion list. Null or empty data restores the panels, so clearing
                            // the box brings the history back once that response arrives.
                            if(seachLianEntity.getRetData() != null && seachLianEntity.getRetData().size() > 0){
                                rv_seac.setVisibility(View.VISIBLE);
                                ll_zhuti.setVisibility(View.GONE);
                                ll_lishi.setVisibility(View.GONE);
                                showPopup(seachLianEntity.getRetData());
                            }else {
                                rv_seac.setVisibility(View.GONE);
                                ll_zhuti.setVisibility(View.VISIBLE);
                                ll_lishi.setVisibility(View.VISIBLE);
                            }
                        } else if (StringUtils.isBlankString(name)) {
                            rv_seac.setVisibility(View.GONE);
                            ll_zhuti.setVisibility(View.VISIBLE);
                            ll_lishi.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (name.equals(etText.getText().toString()) && StringUtils.isBlankString(name)) {
                            rv_seac.setVisibility(View.GONE);
                            ll_zhuti.setVisibility(View.VISIBLE);
                            ll_lishi.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Fills the inline rv_seac list with a new vertical layout manager and adapter each time a
     * response arrives.
     */
    private void showPopup(List<SeachLianEntity.RetDataBean> name) {
        mAdapter = new SeachLianAdapter(mContext);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_seac.setLayoutManager(mManager);
        rv_seac.setAdapter(mAdapter);
        mAdapter.setNewData(name);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the suggestion's keyword into the box, which triggers the text watcher.
                // The launch then sends that keyword with the current tag. This route does not
                // write to the history cache.
                etText.setText(mAdapter.getData().get(position).getKw());

                Intent intent = new Intent(mContext, GoodSeachActivity.class);
                intent.putExtra("seach", etText.getText().toString());
                intent.putExtra("tag", tag);
                startActivity(intent);
                finish();

                // Resets the panels after finish(), so the views are back in their default state
                // while the activity winds down.
                rv_seac.setVisibility(View.GONE);
                ll_zhuti.setVisibility(View.VISIBLE);
                ll_lishi.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 强制隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs for touches that no child view consumed. On finger down it hides the soft keyboard.
        // The null checks skip this when nothing has focus or the focused view is not attached to
        // a window.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (SeachHistoryActivity.this.getCurrentFocus() != null) {
                if (SeachHistoryActivity.this.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(SeachHistoryActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Receives EventBus events on the main thread and dispatches on eventBean.id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {

        switch (eventBean.id) {
            case 1113:
                CopyDialog.clipBoar(mContext);
                break;
            // Rebuilds cunList and the tag views from the cache in the same way as onCreate. If
            // the cache is blank, nothing changes and the tags already on screen stay.
            case R.id.refresh_seach:
                if (!StringUtils.isBlankString(HuangCache.getSeach())) {
                    cunList.clear();
                    String[] arrays = HuangCache.getSeach().split(",");
                    for (int i = 0; i < arrays.length; i++) {
                        if (!cunList.contains(arrays[i])) {
                            cunList.add(arrays[i]);
                        }
                    }
                    cunList = new ArrayList<>(cunList);
                    setTags(cunList);
                }
                break;
        }
    }

}
