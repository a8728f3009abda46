/*
 * A screen with no content: onCreate only runs the base setup and sets no layout, and pageName
 * returns null.
 */
package com.dorsatix.app.ui.activity.use;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorsatix.library.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
