/*
 * Shows a side panel on the right edge where the user enters a low and high price for filtering.
 * The "dijia" and "gaojia" arguments are written into the two fields in onCreateView, and both
 * fields are then filtered by JinBiInputFilter. On confirm, two filled fields are parsed and
 * compared through DoubleUtil.compare. An accepted pair is posted as an EventInfEntity with id
 * self_price through H_EventManager, the keyboard is hidden, the dialog closes, and the
 * ShuaiLinter set by setmLinter receives the pair. Reset only clears the fields and leaves the
 * dialog open.
 */
package com.dorsatix.app.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.ShuaiLinter;
import com.dorsatix.app.ui.view.JinBiInputFilter;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.library.base.BaseTextWatcher;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.PhoneUtil;
import com.dorsatix.library.util.StringUtils;

public class ScreenDialog extends DialogFragment {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et_low_price)
    EditText etLowPrice;
    @BindView(R.id.et_high_price)
    EditText etHighPrice;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    @BindView(R.id.bt_reset)
    TextView btReset;
    @BindView(R.id.bt_ok)
    TextView btOk;
    private View mView;
    /**
     * Holds the initial range from the arguments until the fields are filled, then the last texts
     * parsed by JinBi.
     */
    private String diJia = "";
    private String gaoJia = "";
    private ShuaiLinter mLinter;
    /**
     * Parsed forms of diJia and gaoJia. They are written only in JinBi and used only for the
     * comparison there.
     */
    private double diJiadouble = 0;
    private double gaoJiadouble = 0;
    /**
     * Optional. Every call site checks for null, so without a listener confirming still posts the
     * event and dismisses.
     */
    public void setmLinter(ShuaiLinter mLinter) {
        this.mLinter = mLinter;
    }


    /**
     * The panel is x670 wide and full height, pinned to the right edge over a transparent
     * background.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (null != getDialog()) {
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = getResources().getDimensionPixelOffset(R.dimen.x670);
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                window.setBackgroundDrawableResource(R.color.transparent);
                window.setGravity(Gravity.RIGHT);

            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            diJia = getArguments().getString("dijia");
            gaoJia = getArguments().getString("gaojia");

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_screen, container, false);
        }
        // Reuses the cached view across view recreation, detaching it from any old parent before
        // returning it.
        ViewGroup mViewGroup = (ViewGroup) mView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(mView);
        }
        ButterKnife.bind(this, mView);

        // The argument values are set before the filters are installed, so this initial text is
        // not passed through JinBiInputFilter.
        etLowPrice.setText(diJia);

        etHighPrice.setText(gaoJia);

        InputFilter[] filters = {new JinBiInputFilter()};
        etLowPrice.setFilters(filters);
        etHighPrice.setFilters(filters);

        etLowPrice.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Gaining focus clears the hint so it stops showing in an empty field. The hint is not
        // restored when focus leaves.
        etLowPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    etLowPrice.setHint("");
                }
            }
        });
        etHighPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    etHighPrice.setHint("");
                }
            }
        });
        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.bt_ok, R.id.bt_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // The range is parsed and checked only when both fields hold non-blank text.
                // Otherwise the raw texts are posted unchecked, one or both of them blank, the
                // dialog closes, and the listener receives two empty strings.
                if (!StringUtils.isBlankString(etLowPrice.getText().toString()) && !StringUtils.isBlankString(etHighPrice.getText().toString())) {

                    JinBi();

                } else {
                    EventInfEntity eventInfEntity = new EventInfEntity();
                    eventInfEntity.id = R.id.self_price;
                    eventInfEntity.str = etLowPrice.getText().toString();
                    eventInfEntity.str2 = etHighPrice.getText().toString();
                    H_EventManager.getInstance().postEvent(eventInfEntity);
                    PhoneUtil.hideSoftInput(getActivity());
                    dismiss();
                    if (mLinter != null) {

                        // The listener is called after dismiss, so it must not depend on this
                        // dialog's views.
                        mLinter.linterId("", "");
                    }

                }

                break;
            // Reset empties both fields but posts nothing and keeps the dialog open. A confirm
            // after that takes the blank branch above.
            case R.id.bt_reset:
                etLowPrice.setText("");
                etHighPrice.setText("");
                break;
        }
    }

    /**
     * Parses both texts with Double.valueOf and branches on the string code returned by
     * DoubleUtil.compare. Codes "0" and "1" are handled identically: the range is posted, the
     * dialog closes, and the listener receives the texts as typed. Code "2" shows a toast saying
     * the minimum may not exceed the maximum and keeps the dialog open. Any other code shows an
     * invalid-amount toast.
     */
    private void JinBi() {
        diJia = etLowPrice.getText().toString();
        gaoJia = etHighPrice.getText().toString();
        diJiadouble = Double.valueOf(diJia);
        gaoJiadouble = Double.valueOf(gaoJia);
        switch (DoubleUtil.compare(diJiadouble, gaoJiadouble)) {

            case "0":
                jump();
                if (mLinter != null) {

                    mLinter.linterId(diJia, gaoJia);
                }
                break;
            case "1":
                jump();
                if (mLinter != null) {

                    mLinter.linterId(diJia, gaoJia);
                }

                break;
            case "2":
                ToastUtil.showShortToast("最小金额不能大于最大金额");
                break;
            default:
                ToastUtil.showShortToast("非法金额");
                break;
        }
    }

    /**
     * Re-reads both fields rather than using diJia and gaoJia, which hold the same text when
     * called from JinBi. The soft keyboard is hidden before dismissing so it does not remain over
     * the host screen.
     */
    private void jump() {
        EventInfEntity eventInfEntity = new EventInfEntity();
        eventInfEntity.id = R.id.self_price;
        eventInfEntity.str = etLowPrice.getText().toString();
        eventInfEntity.str2 = etHighPrice.getText().toString();
        H_EventManager.getInstance().postEvent(eventInfEntity);
        PhoneUtil.hideSoftInput(getActivity());
        dismiss();
    }
}
