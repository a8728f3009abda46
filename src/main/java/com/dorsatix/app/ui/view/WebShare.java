/*
 * Renders the share_haibao layout with a Base64 image, turns the layout into a bitmap and passes
 * it to ShareUtils.shareToNet, picking the second argument from the share type; a second helper
 * draws any view onto a new bitmap of a given size.
 */
package com.dorsatix.app.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsatix.app.R;
import com.dorsatix.app.util.ShareUtils;
import com.dorsatix.library.util.StringUtils;

public class WebShare {
    /**
     * This is a static method even though it shares the class name. A blank or null qrCodeBase64
     * leaves both image views as the layout defines them.
     */
    public static void WebShare(Context mContext, String title, String qrCodeBase64, String shareType) {
        View views = LoadBitmapFromViewUtil.loadView(mContext, R.layout.share_haibao);
        ImageView bac_iv =  views.findViewById(R.id.bac_iv);
        ImageView iv_logo =  views.findViewById(R.id.iv_logo);
        LinearLayout layout =  views.findViewById(R.id.rl);

        // Malformed Base64 makes Base64.decode throw IllegalArgumentException. Bytes that are not
        // an image make decodeByteArray return null, which clears the view.
        if (!StringUtils.isBlankString(qrCodeBase64)) {
            String base64 = qrCodeBase64;
            byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            bac_iv.setImageBitmap(decodedByte);
        }

        if (!StringUtils.isBlankString(qrCodeBase64)) {
            String base64 = qrCodeBase64;
            byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            iv_logo.setImageBitmap(decodedByte);
        }
        Bitmap bitmap = LoadBitmapFromViewUtil.loadBitmap(views);
        // Only the exact string "01" selects 0; any other value, null included, selects 1.
        if ("01".equals(shareType)) {
            ShareUtils.shareToNet(bitmap, 0);

        } else {
            ShareUtils.shareToNet(bitmap, 1);
        }
    }

    /**
     * The view is drawn as it stands and is not measured here, so it must already be laid out.
     * Width and height must be positive or createBitmap throws.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }
}
