/*
 * A quantity picker whose decrease and increase buttons step an amount between 1 and a stock
 * limit, and whose text field accepts typed values capped at 300. The class is its own click
 * handler and text watcher; both paths write the amount back into the field and report it through
 * OnAmountChangeListener. Rewriting the field inside afterTextChanged runs the watcher again, so a
 * corrected value is parsed and reported on that second pass.
 */
package com.dorsatix.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorsatix.app.R;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.library.util.StringUtils;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";
    /**
     * Current quantity, starting at 1 and updated by both the buttons and the watcher.
     */
    private int amount =1;
    public EditText etAmount;
    private Button btnDecrease;
    private Button btnIncrease;

    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        // With null attributes, obtainStyledAttributes below returns the defaults: WRAP_CONTENT
        // buttons and an 80 px field.
        this(context,null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount,this);

        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        // AmountView attribute indices: 0 btnTextSize, 1 btnWidth, 2 tvTextSize, 3 tvWidth
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = ta.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        int tvWidth = ta.getDimensionPixelSize(3, 80);
        int tvTextSize = ta.getDimensionPixelSize(2, 0);
        int btnTextSize = ta.getDimensionPixelSize(0, 0);

        ta.recycle();
        LinearLayout.LayoutParams btnParams = new LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);
        if (btnTextSize !=0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);

        }
        LinearLayout.LayoutParams textParams = new LayoutParams(tvWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(textParams);
        if (tvTextSize !=0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener){
        this.mListener = onAmountChangeListener;
    }

    /**
     * Upper bound for the increase button; with the default of 1, increasing never goes past 1.
     */
    private int goods_storage = 1;

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    private int xianGou = 0;

    public int getXianGou() {
        return xianGou;
    }

    public void setXianGou(int xianGou) {
        this.xianGou = xianGou;
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btnDecrease:
                // Decrease stops at 1; at 1 only a toast is shown, but the listener below is still
                // called with the unchanged amount.
                if (amount>1) {
                    amount--;
                    etAmount.setText(""+amount);
                    etAmount.setSelection(etAmount.getText().toString().length());
                }else {
                    ToastUtil.showShortToast("不能再少啦");
                }
                break;
            case R.id.btnIncrease:
                // Steps up only while under the stock limit. With storage 3 and amount 2, the step
                // gives 3, which equals the limit and triggers the stock toast below; pressing
                // again leaves 3 and repeats the toast.
                if (amount<goods_storage) {
                    amount++;
                    etAmount.setText(""+amount);
                    etAmount.setSelection(etAmount.getText().toString().length());
                }
                if (amount==goods_storage){
                    etAmount.setText("" + goods_storage);
                    etAmount.setSelection(etAmount.getText().toString().length());
                    ToastUtil.showShortToast("库存不足");
                }
                // A separate check for the 300 cap, so reaching 300 by button also shows the cap
                // toast.
                if (amount==300){
                    etAmount.setText("300");
                    etAmount.setSelection(etAmount.getText().toString().length());
                    ToastUtil.showShortToast("单个商品最多购买300件");
                }
                break;
        }
        etAmount.clearFocus();
        if (mListener!=null){
            mListener.onAmountChange(this,amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 限制购物车输入最大为300
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Empty input becomes 1 with a toast; the rewrite runs this method again, which reports 1.
        if (s.toString().isEmpty()){
            etAmount.setText("1");
            Toast.makeText(getContext(), "选购数量不为空", Toast.LENGTH_SHORT).show();
        }else if (s.toString().startsWith("0")){
            s.clear();
        }else if (s.toString().startsWith("0")){
            s.clear();
        }else {
            // More than three digits means above 300, so 300 is taken without parsing, which
            // avoids int overflow on long input.
            amount = s.length() > 3 ? 300 : Integer.valueOf(s.toString());
            // Typing 450 first sets amount to 450, then rewrites the field to 300; the next pass
            // parses 300, which is not over the cap, and reports 300. Typed values are checked
            // against 300 only, not against goods_storage.
            if (!StringUtils.isBlankString(s.toString())&&(s.length() > 3 || Integer.valueOf(s.toString()) > 300)) {
                etAmount.setText("300");
                etAmount.setSelection(etAmount.getText().toString().length());
                ToastUtil.showShortToast("单个商品最多购买300件");
            } else {
                etAmount.setSelection(etAmount.getText().toString().length());
                if (mListener != null)
                    mListener.onAmountChange(this, amount);
            }
        }

    }

    public void setCount(int count){
        etAmount.setText(""+count);  // 设置 et 的值
    }

    public interface OnAmountChangeListener{
        void onAmountChange(View view, int amount);
    }
}
