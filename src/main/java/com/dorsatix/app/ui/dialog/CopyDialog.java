/*
 * Offers the current clipboard text as a search. When the clipboard holds non-blank text, a modal
 * dialog shows that text with three search buttons and a close icon. Each search button prepends
 * the text to the saved search history in HuangCache, opens GoodSeachActivity with its own "tag"
 * value and the text, then clears the clipboard and dismisses. The close icon only clears the
 * clipboard and dismisses.
 */
package com.dorsatix.app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.ui.activity.seach.GoodSeachActivity;
import com.dorsatix.library.util.ClipboardHelper;
import com.dorsatix.library.util.StringUtils;

/**
 * 弹框工具
 */

public class CopyDialog {

    private static String zhanshi = "";

    /**
     * The constructor is private, so the class is used only through its static method.
     */
    private CopyDialog() {
    }

    /**
     * 剪贴板的弹框
     */
    public static void clipBoar(Context mContext) {
        // Blank clipboard text means no dialog is built at all.
        if (!StringUtils.isBlankString(ClipboardHelper.getInstance(mContext).getClipText())) {
            zhanshi = "1";
            View view = View.inflate(mContext, R.layout.dialog_clip, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialog2).setView(view);
            AlertDialog alertDialog = builder.create();
            // Taps outside the dialog do not close it. Cancelable is not changed here, so the back
            // key can still close it, and that path leaves the clipboard as it is.
            alertDialog.setCanceledOnTouchOutside(false);
            if (!StringUtils.isBlank(zhanshi)) {
                alertDialog.show();
            }
            // Views are looked up and wired after show(). All of this runs in one call, so the
            // listeners are in place before any tap can arrive.
            TextView tv_clip_str = (TextView) view.findViewById(R.id.tv_clip_str);
            TextView bt_clip = (TextView) view.findViewById(R.id.bt_clip);
            ImageView iv_clip_close = (ImageView) view.findViewById(R.id.iv_clip_close);
            Button dia_bt_jd = (Button) view.findViewById(R.id.dia_bt_jd);
            Button dia_bt_pdd = (Button) view.findViewById(R.id.dia_bt_pdd);
            // The buttons read the search term back from this TextView, so they use the text
            // captured when the dialog was built, not a later clipboard value.
            tv_clip_str.setText(ClipboardHelper.getInstance(mContext).getClipText());
            dia_bt_jd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new history is the term, a comma, then the old history: term "shoe" with
                    // history "bag,hat" is saved as "shoe,bag,hat".
                    HuangCache.setSeach(tv_clip_str.getText() + "," + HuangCache.getSeach(), mContext);
                    Intent intent = new Intent(mContext, GoodSeachActivity.class);
                    // The three buttons differ only in this tag: "2" here, "3" for dia_bt_pdd and
                    // "1" for bt_clip.
                    intent.putExtra("tag", "2");
                    intent.putExtra("seach", tv_clip_str.getText().toString());
                    mContext.startActivity(intent);
                    // Clearing the clipboard stops the same text from opening the dialog again on
                    // the next clipBoar call.
                    ClipboardHelper.getInstance(mContext).clearClip();
                    alertDialog.dismiss();
                }
            });
            dia_bt_pdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HuangCache.setSeach(tv_clip_str.getText() + "," + HuangCache.getSeach(), mContext);
                    Intent intent = new Intent(mContext, GoodSeachActivity.class);
                    intent.putExtra("tag", "3");
                    intent.putExtra("seach", tv_clip_str.getText().toString());
                    mContext.startActivity(intent);
                    ClipboardHelper.getInstance(mContext).clearClip();
                    alertDialog.dismiss();
                }
            });

            bt_clip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HuangCache.setSeach(tv_clip_str.getText() + "," + HuangCache.getSeach(), mContext);
                    Intent intent = new Intent(mContext, GoodSeachActivity.class);
                    intent.putExtra("tag", "1");
                    intent.putExtra("seach", tv_clip_str.getText().toString());
                    mContext.startActivity(intent);
                    ClipboardHelper.getInstance(mContext).clearClip();
                    alertDialog.dismiss();
                }
            });
            iv_clip_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardHelper.getInstance(mContext).clearClip();
                    alertDialog.dismiss();
                }
            });
        }
    }
}
