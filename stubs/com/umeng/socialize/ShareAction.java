/*
 * Stand-in for the Umeng share SDK, which no registry serves: a share request; open() shows
 * no share panel and shares nothing. Own code.
 */
package com.umeng.socialize;

import android.app.Activity;

public class ShareAction {

    public ShareAction(Activity activity) {
    }

    public void open() {
    }
}
