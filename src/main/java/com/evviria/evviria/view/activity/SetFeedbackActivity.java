/*
 * Lets a customer type feedback text, attach up to six pictures from the camera or an album
 * picker, and pass both to FeedPresenter. picList mirrors selectedPhotos plus an "addpic" tile
 * that the grid adapter shows as the add button, and each path that changes the photos rebuilds
 * the list and the remaining-count label. On confirm, pictures go up one at a time: uploadPic
 * sends one, onPicUploaded records its returned url and posts a message, and SetFeedbackHandler
 * moves uploadIndex on to the next. After the last picture, the text and the comma-joined urls are
 * sent, and onFeedbackResult closes the screen on success.
 */
package com.evviria.evviria.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.PictureEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.FeedPresenter;
import com.evviria.evviria.utils.CodecUtils;
import com.evviria.evviria.utils.FileUtils;
import com.evviria.evviria.view.adapter.FeedbackGridAdapter;
import com.evviria.evviria.view.contract.FeedView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.RequestBody;

public class SetFeedbackActivity extends BaseActivity implements View.OnClickListener, FeedView, FeedbackGridAdapter.OnFeedbackActionListener {
    private static String TAG = SetFeedbackActivity.class.getSimpleName();
    /**
     * SetFeedbackActivity_ViewBinding fills these from the layout returned by getLayoutId. They
     * have no access modifier because that class assigns them directly.
     */
    @BindView(R.id.imgbtn_set_feed_back)
    ImageButton imgbtnSetFeedBack;
    @BindView(R.id.layout_set_feed_back)
    LinearLayout layoutSetFeedBack;
    @BindView(R.id.et_set_feed)
    EditText etSetFeed;
    @BindView(R.id.tv_set_feed_len)
    TextView tvSetFeedLen;
    @BindView(R.id.gv_set_feed)
    GridView gvSetFeed;
    @BindView(R.id.tv_set_feed_cur)
    TextView tvSetFeedCur;
    @BindView(R.id.btn_set_feed_confirm)
    Button btnSetFeedConfirm;

    private FeedbackGridAdapter adapter;
    /**
     * Grid contents are selectedPhotos followed by the "addpic" sentinel while fewer than six are
     * chosen, so two photos give three entries.
     */
    private ArrayList<String> picList;
    private Map<String, String> params = new HashMap<>();
    /**
     * Body of the final feedback request. custId and origin are set once in initViews; contents
     * and img are set just before each send.
     */
    private Map<String, String> feedbackParams = new HashMap<>();
    private ProgressDialog progressDialog;

    private boolean hasStoragePermission = false;
    private boolean hasCameraPermission = false;
    private Uri tempUri;
    private File tempFile;
    /**
     * Request code for the camera capture. The album picker uses 233, and onActivityResult has no
     * case for requestCodeSettings.
     */
    private final int requestCodeCamera = 1110;
    private final int requestCodeSettings = 1929;
    private String cameraPermissionTip;
    /**
     * Static so that the static uploadPic and SetFeedbackHandler can reach them. Each initViews
     * reassigns them, so they follow the most recently created screen.
     */
    private static FeedPresenter presenter;
    private static ArrayList<String> selectedPhotos;
    /**
     * Urls returned so far, each followed by a comma, such as "u1,u2," after two pictures. It is
     * null until the first success of a confirm.
     */
    private String uploadedImages;
    /**
     * Index into selectedPhotos of the picture being uploaded. It is reset on each confirm and
     * advanced only by SetFeedbackHandler.
     */
    private static int uploadIndex = 0;
    private SetFeedbackHandler handler = new SetFeedbackHandler(SetFeedbackActivity.this);
    private static String custId;
    /**
     * True while the text box is non-empty. The confirm button is clickable only while it is true,
     * until a submission disables it.
     */
    private boolean canSubmit = false;
    /**
     * Picture limit shown as the remaining count. The "< 6" checks and the picker's count of 6
     * repeat this value separately.
     */
    private int maxPicCount = 6;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestCodeCamera:
                // -1 is RESULT_OK. A cancelled capture leaves the list untouched, although
                // createImageFile has already chosen a new tempFile.
                if (resultCode != -1) {
                    return;
                }
                Log.d(TAG, "onActivityResult:tempUri " + tempUri + "\n" + tempFile);

                // tempFile is the file whose FileProvider uri was passed as EXTRA_OUTPUT, so the
                // camera wrote the photo there.
                selectedPhotos.add(tempFile.toString());

                // Rebuild the grid: photos first, then the add tile only while there is room. Five
                // photos give six tiles, and six photos give six tiles with no add tile.
                picList.clear();
                picList.addAll(selectedPhotos);
                if (selectedPhotos != null && selectedPhotos.size() < 6) {
                    picList.add("addpic");
                }
                adapter = new FeedbackGridAdapter(this, picList, this);
                gvSetFeed.setAdapter(adapter);

                // Remaining slots, so four photos show 2.
                tvSetFeedCur.setText("" + (maxPicCount - selectedPhotos.size()));

                break;

            // 图片预览返回
            case 666:

                if (resultCode == RESULT_OK && data != null) {
                    // The returned list of kept paths replaces the current selection rather than
                    // being merged into it.
                    selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                    picList.clear();

                    if (selectedPhotos != null) {
                        picList.addAll(selectedPhotos);
                        if (selectedPhotos != null && selectedPhotos.size() < 6) {
                            picList.add("addpic");
                        }
                        adapter = new FeedbackGridAdapter(this, picList, this);
                        gvSetFeed.setAdapter(adapter);

                        tvSetFeedCur.setText("" + (maxPicCount - selectedPhotos.size()));
                    } else {
                        picList.add("addpic");
                        adapter.notifyDataSetChanged();
                        tvSetFeedCur.setText("" + maxPicCount);
                    }

                }
                break;
            // 相册选择返回
            case 233:

                if (resultCode == RESULT_OK && data != null) {
                    // The picker was started with the current selection, so its result is the
                    // complete new list rather than a set of additions.
                    selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                    picList.clear();
                    picList.addAll(selectedPhotos);
                    if (selectedPhotos != null && selectedPhotos.size() < 6) {
                        picList.add("addpic");
                    }
                    adapter = new FeedbackGridAdapter(this, picList, this);
                    gvSetFeed.setAdapter(adapter);

                    tvSetFeedCur.setText("" + (maxPicCount - selectedPhotos.size()));
                }



            // The album case has no break, so it runs into this empty default.
            default:

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the header layout swaps the back icon and then falls through to finish, so
            // both views close the screen.
            case R.id.layout_set_feed_back:
                imgbtnSetFeedBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_set_feed_back:
                finish();
                break;
            case R.id.btn_set_feed_confirm:
                Log.d(TAG, "onClick: ");
                // Stays disabled until a result or an error arrives, so a second tap cannot start
                // a parallel upload chain.
                btnSetFeedConfirm.setClickable(false);

                if (selectedPhotos != null && selectedPhotos.size() > 0) {
                    if (progressDialog != null) {
                        progressDialog.show();
                    } else {
                        initProgressDialog();
                        progressDialog.show();
                    }

                    // Each confirm uploads the chosen pictures from the first, so a retry after a
                    // failed feedback request neither runs past the list nor repeats their urls.
                    uploadIndex = 0;
                    uploadedImages = null;
                    // Only the first picture is sent here; the rest follow one by one as each
                    // success is handled.
                    uploadPic(selectedPhotos.get(uploadIndex));

                } else {
                    String feedbackStr = etSetFeed.getText().toString();
                    feedbackParams.put("contents", feedbackStr);
                    Log.d(TAG, "" + feedbackParams.toString());

                    RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(feedbackParams));
                    presenter.upload(body);
                }


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static selection and index so that no paths carry over once this
        // screen is gone.
        selectedPhotos.clear();
        selectedPhotos = null;
        uploadIndex = 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 comes from initViews, whose array lists storage first and camera second, so
        // grantResults[0] and [1] follow that order. Codes 2 and 3 each carry one permission.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用write
                hasStoragePermission = true;
            } else {
                //用户不同意
                hasStoragePermission = false;
            }
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用Camera
                hasCameraPermission = true;
            } else {
                //用户不同意
                hasCameraPermission = false;
            }

            Log.i(TAG + "-permission1-", hasStoragePermission + "_" + hasCameraPermission);
        } else if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用write
                hasStoragePermission = true;
            } else {
                //用户不同意
                hasStoragePermission = false;
            }
            Log.i(TAG + "-permission2-", hasStoragePermission + "_" + hasCameraPermission);
        } else if (requestCode == 3) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用Camera
                hasCameraPermission = true;
            } else {
                //用户不同意
                hasCameraPermission = false;
            }
            Log.i(TAG + "-permission3-", hasStoragePermission + "_" + hasCameraPermission);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before Android M, permissions are granted at install, so both flags are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // initViews asks for both once; back from the settings screen they are read again
            hasStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        } else {
            hasStoragePermission = true;
            hasCameraPermission = true;
        }
    }

    @Override
    public void initViews() {
        // Runtime permissions exist from Android M on. The answer arrives in
        // onRequestPermissionsResult with code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
        // custId from the launching intent goes into every request body built here and in
        // uploadPic.
        custId = getIntent().getStringExtra("custId");
        presenter = new FeedPresenter(SetFeedbackActivity.this);
        picList = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        params.put("custId", custId);
        params.put("origin", "");
        feedbackParams.put("custId", custId);
        feedbackParams.put("origin", "");
        imgbtnSetFeedBack.setOnClickListener(this);
        layoutSetFeedBack.setOnClickListener(this);
        btnSetFeedConfirm.setOnClickListener(this);
        btnSetFeedConfirm.setClickable(canSubmit);

        etSetFeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every edit. Any non-empty text enables the confirm button and makes it
                // red; clearing the text disables it again.
                int curLen = charSequence.length();
                tvSetFeedLen.setText("" + curLen);
                if (curLen > 0) {
                    canSubmit = true;
                    btnSetFeedConfirm.setBackgroundResource(R.drawable.btn_dl_red);
                } else {
                    canSubmit = false;
                    btnSetFeedConfirm.setBackgroundResource(R.drawable.btn_dl);
                }

                btnSetFeedConfirm.setClickable(canSubmit);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The grid starts with only the add tile.
        picList.add("addpic");

        adapter = new FeedbackGridAdapter(this, picList, this);

        // Columns grow with the screen width in whole inches and never drop below four. At 1080
        // pixels and 480 dpi the width is 2, so 4 columns stay; at 1600 pixels and 160 dpi the
        // grid gets 10.
        int gvColumns = 4;
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int widthDpi = widthPixels / densityDpi;
        if (widthDpi >= gvColumns) {
            gvColumns = widthDpi;
        }

        gvSetFeed.setNumColumns(gvColumns);
        gvSetFeed.setAdapter(adapter);

        tvSetFeedCur.setText("" + maxPicCount);

        // Created up front so the confirm path can usually show it directly; the null check there
        // builds one otherwise.
        initProgressDialog();
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(SetFeedbackActivity.this);
        progressDialog.setMessage("Loading...");//设置进度条对话框//具体消息
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置圆形进度条
        // Back can dismiss the dialog, but the upload chain carries on, and the button stays
        // disabled until a callback re-enables it.
        progressDialog.setCancelable(true);//设置进度条是否可以按退回键取消
        progressDialog.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_feedback;
    }

    @Override
    public void onFeedbackAction(View view, int position, String deleteFlag) {
        Log.d(TAG, "onItemClick: " + position);
        // An empty flag means a tile was tapped. The add tile opens the source dialog, and a photo
        // tile opens a read-only preview at that position, which matches selectedPhotos because
        // photos come before the add tile.
        if (TextUtils.equals("", deleteFlag)) {

            if (TextUtils.equals("addpic", picList.get(position))) {
                showPicSourceDialog();
            } else {
                PhotoPreview.builder().setPhotos(selectedPhotos)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(SetFeedbackActivity.this);
            }


        } else if (TextUtils.equals("del", deleteFlag)) {
            // A "del" flag removes the photo at that position. Since the selection holds at most
            // six, at most five remain, and the add tile comes back.
            selectedPhotos.remove(position);
            picList.clear();
            if (selectedPhotos.size() < 6) {
                picList.addAll(selectedPhotos);
                picList.add("addpic");
            }
            // The adapter was built on picList, so refreshing it shows the edited list.
            adapter.notifyDataSetChanged();
            tvSetFeedCur.setText("" + (maxPicCount - selectedPhotos.size()));
        }
    }

    @SuppressWarnings("deprecation")
    private void showPicSourceDialog() {
        // The dialog layout offers camera and album. Listeners are attached after show, because
        // the views are in the window only then.
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setView(R.layout.dialog_pic)
                .show();
        Window window = dialog.getWindow();
        View tvPhoto = window.findViewById(R.id.pic_photo);
        View tvAlbum = window.findViewById(R.id.pic_album);

        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动相机
                if (hasCameraPermission) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // createImageFile also stores tempFile, which the camera result later adds.
                    // The authority must match a FileProvider declared for this package.
                    tempUri = FileProvider.getUriForFile(SetFeedbackActivity.this, getPackageName() + ".fileprovider", createImageFile());
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                    startActivityForResult(cameraIntent, requestCodeCamera);
                } else {
                    //启动申请权限界面
                    cameraPermissionTip = "请打开相机权限";
                    showPermissionDialog();
                }
                dialog.dismiss();
            }

        });

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Album picking is capped at six and seeded with the current selection. Its result
                // comes back under request code 233.
                PhotoPicker.builder()
                        .setShowCamera(true)
                        .setPhotoCount(6)
                        .setSelected(selectedPhotos)
                        .setShowGif(false)
                        .setPreviewEnabled(true)
                        .start(SetFeedbackActivity.this, 233);
                dialog.dismiss();
            }

        });
    }

    @SuppressWarnings("deprecation")
    private File createImageFile() {
        // The millisecond timestamp names the file, so each capture gets a new png in the app's
        // private evviria folder.
        long currentTimeMillis = System.currentTimeMillis();
        final String tempPath = getFilesDir() + File.separator;
        File file1 = new File(tempPath, "evviria" + File.separator);
        if (!file1.exists()) {
            boolean mkdir = file1.mkdir();
            Log.i("-file1-", mkdir + "");
        }
        if (file1.exists()) {
            tempFile = new File(file1.getAbsolutePath() + File.separator + currentTimeMillis + ".png");
        }
        // If the folder cannot be made, the previous tempFile, possibly null, is returned.
        return tempFile;
    }

    @SuppressWarnings("deprecation")
    private void showPermissionDialog() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(cameraPermissionTip)
                .setNegativeButton("打开设置界面", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens this app's system settings page. When the user comes back,
                        // onResume reads the flags again.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, requestCodeSettings);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onPicUploaded(PictureEntity picEntity) {
        try {
            int statusCode = picEntity.getStatusCode();
            Log.d(TAG, "onUploadPicSuccess: pic" + picEntity.toString());
            // On success, the handler is told to move on, and the url is then appended, keeping
            // the urls in upload order.
            if (statusCode == Constants.StatusCode.SUCCESS.intValue()) {
                handler.sendEmptyMessage(-1);

                String imgUrl = picEntity.getReturnObj().getImg();
                if (TextUtils.isEmpty(uploadedImages)) {
                    uploadedImages = imgUrl + ",";
                } else {
                    uploadedImages = uploadedImages + imgUrl + ",";
                }

                //最后一张上传完成后上传信息+所有图片url
                if (uploadIndex == selectedPhotos.size() - 1) {
                    String feedbackStr = etSetFeed.getText().toString();
                    feedbackParams.put("contents", feedbackStr);
                    feedbackParams.put("img", uploadedImages);
                    Log.d(TAG, "onUploadPicSuccess: all" + feedbackParams.toString());

                    RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(feedbackParams));
                    presenter.upload(body);
                }
            } else {
                // A failed picture ends the chain because no message is posted, so later pictures
                // are not sent, and confirm can start over from the first.
                progressDialog.cancel();
                btnSetFeedConfirm.setClickable(true);
                Toast.makeText(SetFeedbackActivity.this, picEntity.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFeedbackResult(ResetEntity entityObj) {
        try {
            // The dialog closes whatever the outcome. The server message is shown when present;
            // success closes the screen, and failure lets the user submit again.
            progressDialog.cancel();
            int statusCode = entityObj.getStatusCode();
            if (entityObj.getReturnObj() != null) {
                Toast.makeText(SetFeedbackActivity.this, entityObj.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFeedbackSuccess: " + entityObj.toString());
            }
            if (statusCode == Constants.StatusCode.SUCCESS.intValue()) {
                finish();
            } else {
                btnSetFeedConfirm.setClickable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg) {
        // Any request failure, whether for a picture or for the feedback, ends the chain and
        // re-enables confirm so the user can retry.
        progressDialog.cancel();
        btnSetFeedConfirm.setClickable(true);
        Toast.makeText(SetFeedbackActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the file at picPath, base64-encodes it and sends it with its last path segment as
     * fileName; the reply arrives in onPicUploaded. If reading fails, the error is printed and
     * file and fileName stay null in the request.
     */
    private static void uploadPic(String picPath) {
        String imgFileName = null;
        String imgStr = null;
        try {
            imgFileName = picPath.substring(picPath.lastIndexOf("/") + 1);
            imgStr = CodecUtils.base64Encode(FileUtils.readContent(FileUtils.openFile(picPath)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> picParams = new HashMap<>();
        picParams.put("custId", custId);
        picParams.put("origin", "");
        picParams.put("typeCode", "");
        picParams.put("file", imgStr);
        picParams.put("fileName", imgFileName);
        Log.i(TAG, "uploadPic " + uploadIndex
                + "\n" + picParams.toString());
        RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(picParams));
        presenter.uploadPicture(body);
    }

    // 每张图片上传成功后继续上传下一张
    private static class SetFeedbackHandler extends Handler {
        private final WeakReference<SetFeedbackActivity> activityRef;

        private SetFeedbackHandler(SetFeedbackActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    uploadIndex++;
                    if (uploadIndex < selectedPhotos.size()) {
                        uploadPic(selectedPhotos.get(uploadIndex));
                    }
                    break;
            }
        }
    }
}
