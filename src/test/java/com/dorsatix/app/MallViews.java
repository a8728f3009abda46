package com.dorsatix.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finding what a user reads and taps on the mall pages (laid out or scrolled out of sight). */
public final class MallViews {

    private MallViews() {
    }

    /** The first TextView under the view whose text contains the words, or null. */
    public static TextView find(View v, String words) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(words)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), words);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The list item (a RecyclerView's child) that shows the words, or null. */
    public static View item(View root, String words) {
        View t = find(root, words);
        while (t != null && !(t.getParent() instanceof RecyclerView)) {
            t = t.getParent() instanceof View ? (View) t.getParent() : null;
        }
        return t;
    }

    /** The view of the activity's fragment of that type. */
    public static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
