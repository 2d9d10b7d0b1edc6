/*
 * Runs the app's main screen: a four-tab bottom bar that swaps fragments, plus update,
 * login-status and first-run handling. initViews starts the chat SDK, reads the installed version
 * and asks UpdateVersionPresenter for the latest one. If onVersionChecked finds a newer version,
 * downloadApk streams the apk on a worker thread, and handler message 0 checks its signature and
 * opens the installer. Login state lives in the "login" preferences; tab changes, onResume and a
 * successful login re-query the customer, and onCustomerQueried saves the result and sends message
 * 2 to refresh the "my" tab icon. onResume relies on configPresenter and myTabButton from
 * initViews.
 */
package com.evviria.evviria.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.xiaoneng.uiapi.Ntalker;

import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MyUpdateVersionsBeans;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.presenter.UpdateVersionPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.utils.RadioFragmentSwitcher;
import com.evviria.evviria.view.contract.MainView;
import com.evviria.evviria.view.fragment.CalendarFragment;
import com.evviria.evviria.view.fragment.ContactFragment;
import com.evviria.evviria.view.fragment.HomeFragment;
import com.evviria.evviria.view.fragment.MyFragment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

public class MainActivity extends BaseActivity implements
        RadioFragmentSwitcher.OnTabCheckedListener, MainView {

    /**
     * Static flag set by the first back press and reset to false by a timer thread 2000 ms later;
     * a second press while it is true exits.
     */
    private static Boolean exitPressed = false;
    /**
     * Built in initViews over the four fragments; onResume calls checkRadioButton on it to jump
     * straight to a tab.
     */
    public static RadioFragmentSwitcher tabSwitcher;
    @BindView(R.id.radiogroup_bottom)
    RadioGroup radiogroupBottom;
    /**
     * Index order is fixed by initViews: 0 home, 1 calendar, 2 contact, 3 my; onTabChecked and
     * onActivityResult address fragments by these positions.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Installed versionName from PackageManager, compared with the offered version in
     * onVersionChecked.
     */
    private String versionName;
    private UpdateVersionPresenter configPresenter;
    private Map<String, String> configParams;
    /**
     * JSON body for the version query, built once in initViews from configParams.
     */
    private RequestBody configBody;
    /**
     * Display size in pixels, filled from DisplayMetrics in initViews.
     */
    public static int screenWidth;
    public static int screenHeight;
    private AlertDialog privacyDialog;
    /**
     * Fires every 1000 ms from start-up on a timer thread, posting message 1 until cancelled by a
     * dialog button or the countdown reaching zero.
     */
    private Timer dialogTimer;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private ProgressDialog downloadDialog;
    /**
     * "1" means logged in; any other value, including null, is treated as logged out.
     */
    private String isLogin;
    private Map<String, ?> loginInfo;
    /**
     * "1" selects the message-badge icon for the "my" tab when the user is logged in.
     */
    private String readStatus;
    private Map<String, String> loginParams;
    /**
     * Only rebuilt by loadLoginInfo when isLogin is "1"; otherwise it keeps whatever it held
     * before.
     */
    private RequestBody loginBody;
    /**
     * Fourth child of the bottom RadioGroup, assigned near the end of initViews.
     */
    private RadioButton myTabButton;
    /**
     * Compared with "034002", "2" and "4" in onResume and set back to "" once used, so each
     * requested jump happens once.
     */
    public static String pendingTab;
    /**
     * Countdown label inside the first-run dialog, rewritten on every message 1.
     */
    private TextView agreeText;
    private final int defaultTab = 1;

    /**
     * Ticks down once per message 1: the timer's first tick comes at delay 0 and shows 9, so 0 is
     * reached on the tenth tick, about 9 seconds in.
     */
    private int countdown = 10;
    /**
     * Request code for LoginActivity, matched in onActivityResult.
     */
    private final int loginRequestCode = 291;
    // 0: download finished, install the apk; 1: countdown tick of the first-run dialog; 2: refresh the "my" tab icon
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Closes the progress dialog first; the file checked below is the same path
                    // downloadApk wrote.
                    downloadDialog.cancel();
                    File apkFile = new File(getExternalFilesDir(null), "home.apk");
                    // The installer is opened only when hasOwnSignature passes; otherwise the file
                    // is deleted and nothing else happens.
                    if (!hasOwnSignature(apkFile)) {
                        apkFile.delete();
                        break;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI,
                    // whose authority must match a FileProvider declared for this package as
                    // packageName + ".fileprovider".
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", apkFile), "application/vnd.android.package-archive");
                    startActivity(intent);
                    break;
                case 1:
                    // Example: countdown 10 becomes 9 and the label reads the new value; the block
                    // below runs on the tick that reaches 0.
                    countdown--;
                    agreeText.setText("允许（" + countdown + "）");
                    // When time runs out, the dialog hides, the timer stops and the app-details
                    // settings screen opens, the same as tapping know_tv_main.
                    if (countdown == 0) {
                        privacyDialog.hide();
                        dialogTimer.cancel();
                        final Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent1.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent1);
                    }
                    break;
                case 2:
                    // Sent from onCustomerQueried, so the icon and broadcast update run through
                    // the handler after the new values are saved.
                    updateMyTabIcon();

                    break;
            }
        }
    };

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name and carries the same signatures as the installed package; every other case,
     * including a lookup failure, returns false.
     */
    private boolean hasOwnSignature(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares length and each Signature in order, so a different count or
            // order of certificates fails.
            return Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows a non-cancelable horizontal progress dialog, then downloads on a new thread and
     * overwrites home.apk in the app's external files directory.
     */
    private void downloadApk(final String url) {
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setCancelable(false);
        downloadDialog.setTitle("正在下载...");
        downloadDialog.setMessage("请稍候...");
        downloadDialog.setProgress(0);
        downloadDialog.show();

        new Thread() {
            @Override
            public void run() {
                URL downloadUrl;
                try {
                    downloadUrl = new URL(url);
                    HttpURLConnection downloadConnection = (HttpURLConnection) downloadUrl.openConnection();
                    downloadConnection.setReadTimeout(5000);
                    downloadConnection.setConnectTimeout(5000);
                    downloadConnection.setRequestProperty("Charset", "UTF-8");
                    downloadConnection.setRequestMethod("GET");

                    // Only HTTP 200 continues; any other status just dismisses the dialog and
                    // sends no install message.
                    if (downloadConnection.getResponseCode() == 200) {
                        // Length in bytes sets the progress maximum, and progress below counts
                        // bytes read, so both use the same unit.
                        int fileLength = downloadConnection.getContentLength();
                        InputStream is = downloadConnection.getInputStream();
                        downloadDialog.setMax(fileLength);
                        FileOutputStream fileOutputStream = null;
                        if (is != null) {
                            File file = new File(getExternalFilesDir(null), "home.apk");

                            fileOutputStream = new FileOutputStream(file);

                            byte[] buf = new byte[1024];
                            int ch;
                            long process = 0;
                            // Reads in 1024-byte chunks; the running total is cast to int for the
                            // progress bar.
                            while ((ch = is.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, ch);
                                process += ch;
                                downloadDialog.setProgress((int) process);
                            }
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                        // Posted only after the stream is flushed and closed, so the signature
                        // check reads the complete file.
                        handler.sendEmptyMessage(0);
                    } else {
                        downloadDialog.dismiss();
                    }

                } catch (Exception e) {
                    // Any failure, such as a malformed URL or an I/O error, dismisses the dialog
                    // without installing.
                    e.printStackTrace();
                    downloadDialog.dismiss();
                }

            }
        }.start();
    }

    /**
     * Reads the whole "login" preference map into fields, and builds the customer-query body only
     * when isLogin is "1".
     */
    private void loadLoginInfo() {
        loginInfo = PrefsHelper.getInstance().getAllPreferences(this, "login");
        final String custId = (String) loginInfo.get("custId");
        final String custMobile = (String) loginInfo.get("custMobile");
        final String custPwd = (String) loginInfo.get("custPwd");
        isLogin = (String) loginInfo.get("isLogin");
        Log.d("main", "initInfoMap: " + loginInfo.keySet());
        if (TextUtils.equals("1", isLogin)) {
            loginParams = new HashMap<>();
            loginParams.put("phone", custMobile);
            loginParams.put("custId", custId);
            loginParams.put("origin", "002002");
            loginParams.put("passWord", custPwd);
            Log.i("main", "infoMap" + loginParams.keySet());
            // Serialized with fastjson and tagged with Constants.jsonMediaType, as the
            // version-query body is.
            loginBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(loginParams));
        }

    }

    /**
     * Enables chat SDK debugging, requests phone-state, audio and storage permissions with request
     * code 200, then initializes the SDK; a return code of 0 is logged as success, anything else
     * as a failure with its code.
     */
    private void initChatSdk() {
        int eCode = Ntalker.getInstance().enableDebug(true);
        if (eCode == 0) {
            Log.e("enableDebug", "执行成功");
        } else {
            Log.e("enableDebug", "执行失败，错误码:" + eCode);
        }
        String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Ntalker.getInstance().getPermissions(this, 200, perms);
        int iCode = Ntalker.getInstance().initSDK(this, "YOUR_SITE_ID", "YOUR_SDK_KEY");
        if (iCode == 0) {
            Log.e("initSDK", "初始化SDK成功");
        } else {
            Log.e("initSDK", "初始化SDK失败，错误码:" + iCode);
        }

        Ntalker.getInstance().setCloseChatSessionTime(5);
    }

    /**
     * Re-reads the stored login values, broadcasts readStatus and custImgurl on the local
     * broadcast action, then shows the badge icon only when both isLogin and readStatus are "1",
     * and the plain icon otherwise.
     */
    private void updateMyTabIcon() {
        try {
            loginInfo = PrefsHelper.getInstance().getAllPreferences(this, "login");
            isLogin = (String) loginInfo.get("isLogin");
            readStatus = (String) loginInfo.get("readStatus");
            String custImgurl = (String) loginInfo.get("custImgurl");
            Intent intent = new Intent(
                    "com.evviria.msgbroadcast.LOCAL_BROADCAST");
            intent.putExtra("readStatus", readStatus);
            intent.putExtra("custImgurl", custImgurl);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            if (TextUtils.equals("1", isLogin)) {
                if (TextUtils.equals("1", readStatus)) {

                    myTabButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    getResources().getDrawable(R.drawable.rb_bottom_my_msg),
                                    null,
                                    null);
                } else {

                    myTabButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    getResources().getDrawable(R.drawable.rb_bottom_my),
                                    null,
                                    null);
                }

            } else {
                myTabButton
                        .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                getResources().getDrawable(R.drawable.rb_bottom_my),
                                null,
                                null);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Two back presses within 2000 ms leave the app: the first shows a toast and arms the flag,
     * the second logs out of and destroys the chat SDK, finishes, and ends the process with
     * System.exit(0).
     */
    private void handleBackPress() {
        if (!exitPressed) {
            exitPressed = true;
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

            Timer timer;
            // A new Timer for each first press; its task resets the shared static flag on the
            // timer's thread.
            timer = new Timer();
            TimerTask task = new TimerTask() {

                @Override
                public void run() {
                    exitPressed = false;

                }
            };
            timer.schedule(task, 2000);
        } else {
            Ntalker.getInstance().logout();
            Ntalker.getInstance().destroy();
            this.finish();
            System.exit(0);
        }
    }

    @Override
    public void onTabChecked(RadioGroup group, int checkedId, int position) {

        switch (position) {
            case 0:
                Log.d("main", "onBottomTabSelectListener:0 " + position);
                if (fragments.get(0) != null) {
                    fragments.get(0).setUserVisibleHint(true);
                    fragments.get(3).setUserVisibleHint(false);
                }
                if (TextUtils.equals("1", isLogin)) {
                    Log.d("main", "onBottomTabSelectListener: " + loginParams.keySet());
                    configPresenter.queryCustomer(loginBody);
                }
                break;
            case 1:
                Log.d("main", "onBottomTabSelectListener:1 " + position);
                if (TextUtils.equals("1", isLogin)) {
                    if (fragments.get(1) != null) {
                        Log.d("main", "onBottomTabSelectListener:1.1 ");
                        fragments.get(1).setUserVisibleHint(true);
                        fragments.get(3).setUserVisibleHint(false);
                        fragments.get(0).setUserVisibleHint(false);
                    }
                    if (TextUtils.equals("1", isLogin)) {
                        Log.d("main", "onBottomTabSelectListener: " + loginParams.keySet());
                        configPresenter.queryCustomer(loginBody);
                    }
                } else {
                    // The result comes back to onActivityResult with loginRequestCode, which makes
                    // tab 1 visible.
                    startActivityForResult(new Intent(this, LoginActivity.class), loginRequestCode);
                }
                break;
            case 2:
                Log.d("main", "onBottomTabSelectListener:2 " + position);
                if (fragments.get(2) != null) {
                    Log.d("main", "onBottomTabSelectListener:2.1 ");
                    fragments.get(2).setUserVisibleHint(true);
                    fragments.get(3).setUserVisibleHint(false);
                    fragments.get(0).setUserVisibleHint(false);
                }
                if (TextUtils.equals("1", isLogin)) {
                    Log.d("main", "onBottomTabSelectListener: " + loginParams.keySet());
                    configPresenter.queryCustomer(loginBody);
                }
                break;
            case 3:
                Log.d("main", "onBottomTabSelectListener:3 " + position);
                if (fragments.get(3) != null) {
                    Log.d("main", "onBottomTabSelectListener:3.1 ");
                    fragments.get(3).setUserVisibleHint(true);
                    fragments.get(0).setUserVisibleHint(false);
                }
                if (TextUtils.equals("1", isLogin)) {
                    Log.d("main", "onBottomTabSelectListener: " + loginParams.keySet());
                    configPresenter.queryCustomer(loginBody);
                }

                break;
        }
    }

    @Override
    public void onVersionChecked(final MyUpdateVersionsBeans myUpdateVersionsBeans) {
        Log.d("9999", myUpdateVersionsBeans.toString());
        // Example: installed "1.2" and offered "1.10" differ at part 1 by 2 - 10 = -8, so the
        // update prompt is shown.
        if (compareVersions(versionName, myUpdateVersionsBeans.getReturnObj().getConfigNameEn()) < 0) {

            new AlertDialog.Builder(this).setMessage("发现有新版本，是否马上更新？")
                    .setPositiveButton(
                            "是", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    downloadApk(myUpdateVersionsBeans.getReturnObj().getConfigValue());

                                }
                            })
                    .setNegativeButton(
                            "否", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
        }

    }

    /** Compares dotted versions part by part as numbers, so 1.9 comes before 1.10; a missing part counts as 0. */
    private static int compareVersions(String installed, String offered) {
        // Any non-numeric part, such as "1.0-beta", makes Integer.parseInt throw
        // NumberFormatException; only the sign of the result matters to callers.
        String[] a = installed.split("\\."), b = offered.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Example: "2.0" against "2": part 0 gives 0, part 1 gives 0 - 0 as the missing part
            // counts as 0, so the method returns 0.
            int diff = (i < a.length ? Integer.parseInt(a[i]) : 0) - (i < b.length ? Integer.parseInt(b[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    @Override
    public void onCustomerQueried(QueryCustomerBeans queryCustomerBeans) {

        try {
            Log.d("main", "onQueryInfoSuccess: " + queryCustomerBeans.toString());
            readStatus = queryCustomerBeans.getReturnObj().getReadStatus();
            String custImgurl = queryCustomerBeans.getReturnObj().getCustImgurl();
            Map loginMap = PrefsHelper.getInstance().getAllPreferences(MainActivity.this, "login");
            Map<String, String> sharedMap = PrefsHelper.getInstance().toStringMap(loginMap);
            sharedMap.put("readStatus", readStatus);
            sharedMap.put("custImgurl", custImgurl);
            PrefsHelper.getInstance().savePreferences(MainActivity.this, "login", sharedMap);
            handler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkChanged(int targetCode) {
        super.onNetworkChanged(targetCode);
        // -1 is the code for no network, the only code that shows a toast here.
        if (-1 == targetCode) {
            Toast.makeText(this, "当前没有网络！", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case loginRequestCode:
                if (fragments.get(1) != null) {
                    Log.d("main", "onBottomTabSelectListener:1.1 ");
                    fragments.get(1).setUserVisibleHint(true);
                    fragments.get(3).setUserVisibleHint(false);

                }
                if (resultCode == Constants.StatusCode.SUCCESS) {
                    isLogin = "1";
                    if (TextUtils.equals("1", isLogin)) {
                        configPresenter.queryCustomer(loginBody);
                    }
                } else {
                    isLogin = "0";
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes to handleBackPress; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }


        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video player while the activity is not in the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending "034002" jumps to tab 3 and skips the login reload on this resume.
        if (TextUtils.equals("034002", pendingTab)) {
            pendingTab = "";
            MainActivity.tabSwitcher.checkRadioButton(3, 0);
        } else {
            // Reloads login state each resume, then either re-queries the customer or resets the
            // "my" icon to the plain one.
            loadLoginInfo();
            if (TextUtils.equals("1", isLogin)) {
                Log.d("main", "onResume: " + loginParams.keySet());
                configPresenter.queryCustomer(loginBody);
            } else {
                myTabButton
                        .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                getResources().getDrawable(R.drawable.rb_bottom_my),
                                null,
                                null);
            }
            if (radiogroupBottom != null) {
                // The launching intent's "code" extra must match pendingTab: "2" with "2" opens
                // tab 1, "4" with "4" opens tab 3, and "034002" alone opens tab 3 without clearing
                // pendingTab.
                String stringExtra = getIntent().getStringExtra("code");
                if ("2".equals(stringExtra)
                        &&
                        "2".equals(pendingTab)) {
                    pendingTab = "";
                    MainActivity.tabSwitcher.checkRadioButton(1, 0);
                } else if ("4".equals(stringExtra)
                        &&
                        "4".equals(pendingTab)) {
                    pendingTab = "";
                    MainActivity.tabSwitcher.checkRadioButton(3, 0);
                    Log.d("main", "走在这------");
                } else if (TextUtils.equals("034002", stringExtra)) {
                    MainActivity.tabSwitcher.checkRadioButton(3, 0);
                }
                Log.d("main", "-------------" + stringExtra);
                Log.d("main", "onResume:Id " + radiogroupBottom.getCheckedRadioButtonId());
                Log.d("main", "onResume:return " + pendingTab);

            }
        }
    }

    @Override
    public void initViews() {
        initChatSdk();
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = packageInfo.versionName;
        Log.d("9999", "版本号-----------" + versionName);

        configParams = new HashMap<>();
        configParams.put("configCode", "003009");
        configParams.put("origin", "002002");
        configPresenter = new UpdateVersionPresenter(this);
        configBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(configParams));
        configPresenter.queryUpdateVersion(configBody);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        screenWidth = width;
        screenHeight = height;
        Log.d("9999", "屏幕宽度===========" + width);
        Log.d("9999", "屏幕高度===========" + height);
        loginInfo = PrefsHelper.getInstance().getAllPreferences(this, "login");
        // Adding order fixes the tab positions 0 to 3; MyFragment gets the login map read just
        // above.
        fragments.add(HomeFragment.newInstance());
        fragments.add(CalendarFragment.newInstance());
        fragments.add(ContactFragment.newInstance());
        fragments.add(MyFragment.newInstance(loginInfo));

        // Shows the fragments inside framelayout_main_content and reports checked tabs back
        // through onTabChecked on this activity.
        tabSwitcher =
                new RadioFragmentSwitcher(fragments, radiogroupBottom, getSupportFragmentManager(),
                        R.id.framelayout_main_content, this);


        prefs = getSharedPreferences("share", MODE_PRIVATE);
        // isFirstRun defaults to true, so a fresh install shows the dialogs below.
        boolean isFirstRun = prefs.getBoolean("isFirstRun", true);
        prefsEditor = prefs.edit();

        // On first run show the permission dialog with a countdown that opens the app settings when it expires
        if (isFirstRun) {
            // Period 1000 ms with no delay; each tick goes through handler message 1, so the
            // countdown label is updated by the handler rather than on the timer thread.
            dialogTimer = new Timer();
            dialogTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    final Message msg = Message.obtain();
                    msg.what = 1;
                    handler.sendEmptyMessage(msg.what);
                }
            }, 0, 1000);

            privacyDialog = new AlertDialog.Builder(this).create();
            privacyDialog.show();
            privacyDialog.getWindow().setContentView(R.layout.dialong_main);
            agreeText = (TextView) privacyDialog.getWindow().findViewById(R.id.agree);
            // know_tv_main opens the app-details settings and stops the countdown, while
            // test_tv_main only closes the dialog and stops it.
            privacyDialog.getWindow().findViewById(R.id.know_tv_main).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                    privacyDialog.hide();
                    dialogTimer.cancel();
                }
            });
            privacyDialog.getWindow().findViewById(R.id.test_tv_main).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyDialog.hide();
                    dialogTimer.cancel();
                }
            });
            // A second dialog whose two buttons both just hide it; neither choice is recorded.
            final AlertDialog settingDialog = new AlertDialog.Builder(this).create();
            settingDialog.show();
            settingDialog.getWindow().setContentView(R.layout.dialong_main_setting);

            settingDialog.getWindow().findViewById(R.id.main_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingDialog.hide();
                }
            });
            settingDialog.getWindow().findViewById(R.id.main_unagree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingDialog.hide();
                }
            });


            // Written false with a synchronous commit right after the dialogs appear, so they are
            // shown on one run only, whether or not the user answers.
            prefsEditor.putBoolean("isFirstRun", false);
            prefsEditor.commit();
        }
        // Needed by updateMyTabIcon and onResume, which set its top drawable.
        myTabButton = (RadioButton) radiogroupBottom.getChildAt(3);


        // Fills isLogin and loginBody for onTabChecked, onResume and onActivityResult.
        loadLoginInfo();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


}
