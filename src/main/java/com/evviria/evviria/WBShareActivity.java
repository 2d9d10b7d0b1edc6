package com.evviria.evviria;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 分享回调专用Activity
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
