// Plain stand-in, written for this project, for the Alibaba auth SDK's CallbackContext
// (com.ali.auth): no sign-in page is ever started here, so there is no result to route.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {

    private CallbackContext() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing was started by this stand-in, so no result belongs to it.
    }
}
