/*
 * Base for the app's activities. It keeps context references and registers with H_EventManager for
 * its lifetime. It applies slide animations to every start and finish, and hides the soft keyboard
 * when a touch lands outside the focused EditText. Subclasses supply pageName and may override
 * setStatusBar, which onCreate calls after event registration. A main-thread event handler records
 * the top running activity's class name, and a private clipboard dialog offers to search copied
 * text.
 */
package com.dorsatix.app.ui.base;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.ui.activity.seach.GoodSeachActivity;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.ClipboardHelper;
import com.dorsatix.library.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Set to the activity itself in onCreate; onResume falls back to the application context only
     * if it has become null.
     */
    protected Context mContext;
    protected FragmentActivity mActivity;
    public abstract String pageName();
    /**
     * Set true in onCreate and not changed anywhere in this class.
     */
    protected boolean isShow;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        mActivity=this;
        isShow = true;
        // Paired with unRegisterEvent in onDestroy, so the event manager drops this activity once
        // it is destroyed.
        H_EventManager.getInstance().registerEvent(this);

        setStatusBar();

    }





    /**
     * Hook called once from onCreate; the base version does nothing.
     */
    protected void setStatusBar() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContext == null) {
            mContext = this.getApplicationContext();
        }



    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        H_EventManager.getInstance().unRegisterEvent(this);
    }

    @Override
    public void finish() {
        // Applies the slide animations to this activity's closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.finish();
    }


    /**
     * startActivity transition
     *
     * @param intent
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

        // Placed after super.startActivity because overridePendingTransition applies to the
        // transition just requested; startActivityForResult does the same.
        overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    /**
     * startActivityForResult transition
     *
     * @param intent
     * @param requestCode
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);

    }



    /**
     * Delivered on the main thread through EventBus's MAIN mode. Only event id 12345 is acted on;
     * other ids fall through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity event) {
        switch (event.id) {
            case 12345:
                ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
                // Integer.MAX_VALUE asks for every task. The first entry's top activity class name
                // is stored in activityName. If the list is empty, the previous value is logged.
                List<ActivityManager.RunningTaskInfo> appTask =activityManager.getRunningTasks(Integer.MAX_VALUE);
                if(appTask.size() > 0) {
                    activityName = appTask.get(0).topActivity.getClassName();
                }
                Log.e("主站内的===>", activityName);
                break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard check runs first, then normal dispatch. Every other action
        // goes straight to the window's views, falling back to onTouchEvent if none consumes it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isShouldHideInput is true only for a non-null EditText, so v is never null when its
            // window token is read.
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when the focused view is an EditText and the touch falls outside its bounds. A
     * null or non-EditText focus returns false, so the keyboard is left alone.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置 
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict. For an EditText at left 0, top 100, 300 wide and 50 high, a touch
            // at (150, 120) keeps the keyboard, while one at (150, 160) hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件 
                return false;
            } else {
                return true;
            }
        }
        return false;
    }





    private  void  clipBoar(){
        // The dialog appears only when the clipboard holds non-blank text. Tapping outside won't
        // dismiss it; each button or the close icon clears the clipboard and dismisses it.
        if (!StringUtils.isBlankString(ClipboardHelper.getInstance(mContext).getClipText())) {
            View view = View.inflate (mContext, R.layout.dialog_clip, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.MyDialog2).setView(view);
            final  AlertDialog alertDialog=builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            TextView tv_clip_str=(TextView) view.findViewById(R.id.tv_clip_str);
            TextView bt_clip=(TextView) view.findViewById(R.id.bt_clip);
            ImageView iv_clip_close=(ImageView) view.findViewById(R.id.iv_clip_close);
            Button dia_bt_jd=(Button) view.findViewById(R.id.dia_bt_jd);
            Button dia_bt_pdd=(Button) view.findViewById(R.id.dia_bt_pdd);
            tv_clip_str.setText(ClipboardHelper.getInstance(mContext).getClipText());
            dia_bt_jd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prepends the clip text to the comma-separated search history, then opens
                    // GoodSeachActivity with tag "2". The other two buttons do the same with tags
                    // "3" and "1".
                    HuangCache.setSeach(tv_clip_str.getText()+
                            ","+ HuangCache.getSeach(),mContext);
                    Intent intent = new Intent(mContext, GoodSeachActivity.class);
                    intent.putExtra("tag", "2");
                    intent.putExtra("seach", tv_clip_str.getText().toString());
                    startActivity(intent);
                    ClipboardHelper.getInstance(mContext).clearClip();
                    alertDialog.dismiss();
                }
            });
            dia_bt_pdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HuangCache.setSeach(tv_clip_str.getText()+
                            ","+ HuangCache.getSeach(),mContext);
                    Intent intent = new Intent(mContext, GoodSeachActivity.class);
                    intent.putExtra("tag", "3");
                    intent.putExtra("seach", tv_clip_str.getText().toString());
                    startActivity(intent);
                    ClipboardHelper.getInstance(mContext).clearClip();
                    alertDialog.dismiss();
                }
            });
            bt_clip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HuangCache.setSeach(tv_clip_str.getText()+
                            ","+ HuangCache.getSeach(),mContext);
                    Intent intent = new Intent(mContext, GoodSeachActivity.class);
                    intent.putExtra("tag", "1");
                    intent.putExtra("seach", tv_clip_str.getText().toString());
                    startActivity(intent);
                    ClipboardHelper.getInstance(mContext).clearClip();
                    alertDialog.dismiss();
                }
            });
            iv_clip_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing also clears the clipboard, so the same text is not offered again by
                    // this dialog.
                    ClipboardHelper.getInstance(mContext).clearClip();
                    alertDialog.dismiss();

                }
            });

        }

    }

    /**
     * Holds the last top-activity class name from onEventMainThread; it starts empty so the log
     * call always has a non-null message.
     */
    String activityName="";

}
