/*
 * Catches poster bitmaps that arrive as EventInfEntity events carrying a "bitmap" entry for the
 * chosen ids, and checks a poster bitmap against the card view it was drawn from. posterUnder
 * finds the card through a tagged container in the view's window. assertDrawn maps each view's
 * position in the card onto poster pixels through area, then compares colours there using
 * mainColours and close; qrCode adds a ZXing decode of the card's QR image, and texts lists what
 * the card shows. Call register before triggering a share and unregister afterwards.
 */
package com.dorsatix.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.makeramen.roundedimageview.RoundedDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

/**
 * Catches the posters that the share screens draw (the events their poster classes post), and
 * checks what a poster shows: its picture and texts drawn where the poster view laid them out.
 * Drawing shows only under {@code @GraphicsMode(NATIVE)}.
 */
public final class Posters {

    /**
     * Event ids accepted by on; fixed by the constructor.
     */
    private final Set<Integer> ids = new HashSet<>();
    /**
     * Latest matching poster and its event id; each later match overwrites both, and they stay
     * null and 0 until one arrives.
     */
    public volatile Bitmap last;
    public volatile int id;

    /** Catches the events with these ids (R.id.weixin_share, R.id.jd_share, …) once registered. */
    public Posters(int... eventIds) {
        for (int i : eventIds) {
            ids.add(i);
        }
    }

    /**
     * Returns this so construction and registration chain in one expression.
     */
    public Posters register() {
        H_EventManager.getInstance().registerEvent(this);
        return this;
    }

    public void unregister() {
        H_EventManager.getInstance().unRegisterEvent(this);
    }

    @Subscribe
    public void on(EventInfEntity e) {
        // instanceof also rejects a missing or null "bitmap" entry, so last is never set to null
        // here.
        if (ids.contains(e.id) && e.getDataMap() != null && e.getDataMap().get("bitmap") instanceof Bitmap) {
            id = e.id;
            last = (Bitmap) e.getDataMap().get("bitmap");
        }
    }

    /** The poster drawn last under the window of a view: the card that the poster classes attach hidden. */
    public static View posterUnder(View anyInWindow) {
        // One-element array as the recursion's out value; find keeps overwriting it, so the last
        // tagged view in depth-first order wins.
        View[] found = new View[1];
        find(anyInWindow.getRootView(), found);
        assertNotNull("a poster attached under " + anyInWindow, found[0]);
        // The card is the tagged container's first child.
        return ((ViewGroup) found[0]).getChildAt(0);
    }

    private static void find(View v, View[] found) {
        if ("TAG_SCROLL_VIEW".equals(v.getTag())) {
            found[0] = v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                find(g.getChildAt(i), found);
            }
        }
    }

    /**
     * Asserts that the poster bitmap shows, where the card laid them out, the picture that the
     * card's ImageView loaded (its main colours) and each text view's text (more than one colour).
     */
    public static void assertDrawn(Bitmap poster, View card, int pictureId, int... textIds) {
        assertNotNull("poster drawn", poster);
        ImageView picture = card.findViewById(pictureId);
        Bitmap loaded = loaded(picture);
        int[] main = mainColours(loaded);
        // If the picture's commonest colour matches the placeholder's within tolerance, the
        // picture counts as not loaded.
        int placeholder = mainColours(BitmapFactory.decodeResource(card.getResources(), R.drawable.zhan_shang))[0];
        assertFalse("the picture loaded, not its placeholder", close(main[0], placeholder));
        int[] area = area(poster, card, picture, "picture");
        int near = 0;
        for (int y = area[1]; y < area[3]; y++) {
            for (int x = area[0]; x < area[2]; x++) {
                int p = poster.getPixel(x, y);
                if (close(p, main[0]) || close(p, main[1])) {
                    near++;
                }
            }
        }
        int size = (area[2] - area[0]) * (area[3] - area[1]);
        // At least a fifth of the area must match: a 100x50 area (5000 pixels) needs 1000.
        assertTrue("the picture's colours fill " + near + " of " + size + " pixels of its place", near * 5 >= size);
        for (int textId : textIds) {
            TextView text = card.findViewById(textId);
            assertTrue("text of " + card.getResources().getResourceEntryName(textId), text.getText().length() > 0);
            int[] a = area(poster, card, text, text.getText().toString());
            Set<Integer> colours = new HashSet<>();
            for (int y = a[1]; y < a[3]; y++) {
                for (int x = a[0]; x < a[2]; x++) {
                    colours.add(poster.getPixel(x, y));
                }
            }
            // Glyphs over a background give several colours; one flat colour means nothing was
            // drawn there.
            assertTrue("\"" + text.getText() + "\" drawn: colours " + colours.size(), colours.size() > 1);
        }
    }

    /** Asserts that the poster draws the card's QR code, and returns the text that the code holds. */
    public static String qrCode(Bitmap poster, View card, int qrId) {
        assertDrawn(poster, card, qrId);
        Bitmap code = loaded(card.findViewById(qrId));
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            // Any ZXing failure to find or read a code becomes a test failure.
            throw new AssertionError("a QR code", e);
        }
    }

    /** The texts shown in the card, in order, leaving out the views that it hides. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Returning empty here also drops every descendant of an INVISIBLE or GONE view.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static Bitmap loaded(View picture) {
        Drawable d = ((ImageView) picture).getDrawable();
        // Unwraps the Glide, rounded or plain bitmap drawables; anything else yields null and
        // fails the assertion.
        Bitmap loaded = d instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) d).getBitmap()
                : d instanceof RoundedDrawable ? ((RoundedDrawable) d).getSourceBitmap()
                : d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        assertNotNull("the poster's picture: " + d, loaded);
        return loaded;
    }

    /** The view's place on the poster (left, top, right, bottom), checked laid out and inside it. */
    private static int[] area(Bitmap poster, View card, View v, String what) {
        int left = 0;
        int top = 0;
        // Sums offsets up to the card, subtracting each ancestor's scroll but not v's own, which
        // shifts only v's content; child at left 10 inside a parent at left 20 scrolled by 5 gives
        // 25. Leaving the card's subtree reaches null and fails the assertion.
        for (View p = v; p != card; p = (View) p.getParent()) {
            assertNotNull(what + " inside the card", p);
            left += p.getLeft() - (p == v ? 0 : p.getScrollX());
            top += p.getTop() - (p == v ? 0 : p.getScrollY());
        }
        assertTrue(what + " laid out: " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        // Right and bottom are clipped to the poster; left and top are asserted non-negative
        // instead.
        int right = Math.min(poster.getWidth(), left + v.getWidth());
        int bottom = Math.min(poster.getHeight(), top + v.getHeight());
        assertTrue(what + " on the poster", left >= 0 && top >= 0 && right > left && bottom > top);
        return new int[] {left, top, right, bottom};
    }

    /** The two commonest colours of a picture. */
    private static int[] mainColours(Bitmap b) {
        Map<Integer, Integer> counts = new HashMap<>();
        // Samples about 40 points along the shorter side: 400x200 gives step 5 (80x40 samples);
        // under 80 px every pixel is read.
        int step = Math.max(1, Math.min(b.getWidth(), b.getHeight()) / 40);
        for (int y = 0; y < b.getHeight(); y += step) {
            for (int x = 0; x < b.getWidth(); x += step) {
                counts.merge(b.getPixel(x, y), 1, Integer::sum);
            }
        }
        int[] top = {0, 0};
        int[] n = {-1, -1};
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            // Single pass keeping the two largest counts; a new leader pushes the old one into
            // second place.
            if (e.getValue() > n[0]) {
                top[1] = top[0];
                n[1] = n[0];
                top[0] = e.getKey();
                n[0] = e.getValue();
            } else if (e.getValue() > n[1]) {
                top[1] = e.getKey();
                n[1] = e.getValue();
            }
        }
        // With only one colour the second slot copies the first rather than staying 0.
        if (n[1] < 0) {
            top[1] = top[0];
        }
        return top;
    }

    private static boolean close(int a, int b) {
        // Tolerance is 24 per channel; only a's alpha is checked, so the poster pixel must be
        // passed first.
        return Math.abs(Color.red(a) - Color.red(b)) <= 24 && Math.abs(Color.green(a) - Color.green(b)) <= 24
                && Math.abs(Color.blue(a) - Color.blue(b)) <= 24 && Color.alpha(a) > 200;
    }
}
