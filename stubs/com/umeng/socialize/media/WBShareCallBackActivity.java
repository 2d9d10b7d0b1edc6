/*
 * Stand-in for the Umeng share SDK, which no registry serves: the activity Weibo returns to
 * after a share; it does nothing beyond a plain Activity. Own code.
 */
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
