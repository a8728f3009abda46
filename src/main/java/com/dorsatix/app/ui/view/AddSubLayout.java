/*
 * A quantity stepper made of a minus button, an editable number and a plus button, with optional
 * sizes read from the AmountView styleable attributes. Button clicks and typed text both update
 * the shared number field and report it through AddSubListener. Every text change passes through
 * one watcher, and the watcher runs again whenever it rewrites the text, so the listener sees only
 * values the watcher accepted.
 */
package com.dorsatix.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorsatix.app.R;
import com.dorsatix.library.util.StringUtils;

public class AddSubLayout extends LinearLayout implements View.OnClickListener{

    private EditText mNumText;
    private Button mAddBtn,mSubBtn;
    /**
     * Last parsed quantity, shared by the watcher and the click handler; it is kept when typed
     * text fails to parse so it can be written back.
     */
    private int number=1;
    private AddSubListener addSubListener;

    public AddSubLayout(Context context) {
        super(context);
        initView(null);
    }

    public AddSubLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public AddSubLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }


    private void initView(AttributeSet attrs) {
        // Passing this as root attaches the inflated children directly to this layout, so the
        // lookups below search this view's own tree.
        View v = View.inflate(getContext(), R.layout.add_btn_item, this);

        mAddBtn = v.findViewById(R.id.btn_add);
        mSubBtn = v.findViewById(R.id.btn_sub);
        mNumText = v.findViewById(R.id.text_number);

        mAddBtn.setOnClickListener(this);
        mSubBtn.setOnClickListener(this);
        mNumText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isBlankString(s.toString())){
                    // Integer.valueOf throws for text that is not a plain integer or is past int
                    // range, such as eleven 9s; the old number is written back and the watcher
                    // runs again on that text.
                    try {
                        number = Integer.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        mNumText.setText(""+number);
                        return;
                    }
                }
                // Empty text gets a toast and becomes 1; that rewrite runs this watcher again,
                // which parses 1 and notifies the listener with it.
                if (s.toString().isEmpty()){
                    Toast.makeText(getContext(), "数量不能小于1", Toast.LENGTH_LONG).show();
                    mNumText.setText("1");
                }else if (s.toString().startsWith("0")){
                    mNumText.setText("1");
                }else if (number<1){
                    Toast.makeText(getContext(), "数量不能小于1", Toast.LENGTH_LONG).show();
                }else {
                    mNumText.setSelection(mNumText.getText().toString().length());
                    if (addSubListener!=null){
                        addSubListener.addSub(number);
                    }
                }
            }
        });
        // AmountView attribute indices: 0 btnTextSize, 1 btnWidth, 2 tvTextSize, 3 tvWidth
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Buttons default to WRAP_CONTENT and the number field below to 80 px; both buttons share
        // one params object.
        int btnWidth = ta.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT);

        int tvWidth = ta.getDimensionPixelSize(3, 80);
        int tvTextSize = ta.getDimensionPixelSize(2, 0);
        int btnTextSize = ta.getDimensionPixelSize(0, 0);

        ta.recycle();
        LinearLayout.LayoutParams btnParams = new LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        mSubBtn.setLayoutParams(btnParams);
        mAddBtn.setLayoutParams(btnParams);
        // A size of 0 means the attribute was absent, so the layout's own text size is kept.
        if (btnTextSize !=0) {
            mSubBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            mAddBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);

        }
        LinearLayout.LayoutParams textParams = new LayoutParams(tvWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        mNumText.setLayoutParams(textParams);
        if (tvTextSize !=0) {
            // Like the buttons, the pixel value is applied in pixels.
            mNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }

    @Override
    public void onClick(View v) {

        // Re-reading the field first makes a typed value the starting point for the step.
        if (!StringUtils.isBlankString(mNumText.getText().toString())){
            number = Integer.parseInt(mNumText.getText().toString());
        }
        switch (v.getId()) {
            case R.id.btn_add:
                number++;
                // setText runs the text watcher, which validates the new text and may notify the
                // listener before the call at the end of this method.
                mNumText.setText(""+number);
                mNumText.setSelection(mNumText.getText().toString().length());
                mNumText.clearFocus();
                break;
            case R.id.btn_sub:
                // Below 1 the field is reset to 1 and the method returns without notifying here.
                // Stepping down from 1 gives 0; the watcher turns 0 into 1 and parses it, so
                // number is 1 again when the listener is called below.
                if (number < 1){
                    mNumText.setText("1");
                    Toast.makeText(getContext(),"数量不能小于1",Toast.LENGTH_LONG).show();
                    return;
                }
                number--;
                mNumText.setText(""+number);
                mNumText.setSelection(mNumText.getText().toString().length());
                mNumText.clearFocus();
                break;
        }
        if (addSubListener!=null)
            addSubListener.addSub(number);
    }
    /**
     * The text goes through the watcher, so the value is validated and reported like typed input.
     */
    public void setCount(int count) {
        mNumText.setText(""+count);  // 设置 et 的值
    }

    public void setAddSubListener(AddSubListener addSubListener) {
        this.addSubListener = addSubListener;
    }

    public interface AddSubListener{
        void addSub(int count);
    }
}
