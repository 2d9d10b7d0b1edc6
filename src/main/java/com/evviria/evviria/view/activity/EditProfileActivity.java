/*
 * Lets a logged-in customer view and edit avatar, nickname, birthday, sex, address and position,
 * starting from a customer query built from the "login" preferences. Each edit opens a child
 * activity for a result (nickname, address, position), shows a dialog (sex, birthday, photo
 * source), or runs the camera or album, then crop, then base64 upload chain. Most edits are sent
 * through UserDataPresenter or PicturePresenter, and their callbacks update the screen. Edited
 * values are also collected in the map field, which onPause saves under the "edit" preferences,
 * and nickname or avatar changes are returned to the caller with result code 700 on leaving. Sex
 * and position both go through updateProfile and share onProfileSaved, so positionPending tells
 * the two replies apart.
 */
package com.evviria.evviria.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.PictureEntity;
import com.evviria.evviria.bean.ProfileEntity;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.presenter.PicturePresenter;
import com.evviria.evviria.presenter.UserDataPresenter;
import com.evviria.evviria.utils.CircleImageView;
import com.evviria.evviria.utils.CodecUtils;
import com.evviria.evviria.utils.DateChooseDialog;
import com.evviria.evviria.utils.FileUtils;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.PictureView;
import com.evviria.evviria.view.contract.UserDataView;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Acts as its own click listener for every row and as the view for both presenters, so server
 * replies come back into the onCustomerLoaded, onPictureUploaded, onBirthUpdated and
 * onProfileSaved methods below.
 */
public class EditProfileActivity extends BaseActivity implements View.OnClickListener, UserDataView, PictureView {
    @BindView(R.id.layout_edit_back)
    LinearLayout layoutEditBack;
    @BindView(R.id.imgbtn_edit_back)
    ImageButton imgbtnEditBack;
    @BindView(R.id.layout_edit_pic)
    RelativeLayout layoutEditPic;
    @BindView(R.id.layout_edit_nickname)
    RelativeLayout layoutEditNickname;
    @BindView(R.id.layout_edit_account)
    RelativeLayout layoutEditAccount;
    @BindView(R.id.layout_edit_birth)
    RelativeLayout layoutEditBirth;
    @BindView(R.id.layout_edit_sex)
    RelativeLayout layoutEditSex;
    @BindView(R.id.layout_edit_address)
    RelativeLayout layoutEditAddress;
    @BindView(R.id.layout_edit_position)
    RelativeLayout layoutEditPosition;
    @BindView(R.id.tv_edit_birth)
    TextView tvEditBirth;
    @BindView(R.id.tv_edit_account)
    TextView tvEditAccount;
    @BindView(R.id.iv_edit_pic)
    CircleImageView ivEditPic;
    @BindView(R.id.tv_edit_nickname)
    TextView tvEditNickname;
    @BindView(R.id.tv_edit_sex)
    TextView tvEditSex;
    @BindView(R.id.tv_edit_address)
    TextView tvEditAddress;
    @BindView(R.id.tv_edit_position)
    TextView tvEditPosition;
    private UserDataPresenter presenter;

    /**
     * Holds the launching intent from getIntent(); it is reused as the result data, gaining the
     * nickName and image-URL extras, when setResult(700, intent) runs.
     */
    private Intent intent;
    private String imgUrl;
    /**
     * Last status from onPictureUploaded, onBirthUpdated or onProfileSaved; each one overwrites it
     * before testing it.
     */
    private int statusCode;
    private String custId, mobile, password, nickname, avatarUrl;
    private String sex;
    private String birthDay;
    /**
     * Year, month and day strings of the last date picked; onBirthUpdated reads indexes 1 and 2
     * from it, so showBirthDialog must have set it before that callback runs.
     */
    private String[] birthParts;
    /**
     * Set by createPhotoFile; it keeps its previous value if the photo folder could not be
     * created.
     */
    private File photoFile;
    private String storageState;
    /**
     * Content URI the camera writes into; the camera result is read back through it because, with
     * EXTRA_OUTPUT, the image is not in the returned intent.
     */
    private Uri photoUri;

    /**
     * Updated from onRequestPermissionsResult; both flags are set true up front below API 23,
     * where permissions are granted at install.
     */
    private boolean storagePermissionGranted;
    private boolean cameraPermissionGranted;
    /**
     * Values 3 to 5 match the literal cases in onActivityResult; codes 0 to 2 already belong to
     * the nickname, address and position activities, so these must not reuse them.
     */
    private final int requestCamera = 3;
    private final int requestAlbum = 4;
    private final int requestCrop = 5;
    private final int requestSettings = 6;
    private long photoTimestamp;
    /**
     * Accumulates edited values (nickName, imgUrl, birthDay and the sex entry), which onPause
     * writes to the "edit" preferences.
     */
    private Map map;
    /**
     * These flags, together with a non-empty nickname or imgUrl, decide whether leaving returns
     * result 700.
     */
    private boolean nicknameChanged = false;
    private boolean avatarChanged = false;
    /**
     * Set to one of two fixed messages before showPermissionDialog; the requestSettings branch of
     * onActivityResult compares it to choose which permission to ask for again.
     */
    private String permissionMessage;
    private String location, provinceCode, cityCode, areaCode, countyName, defaultAddress;
    /**
     * Holds Constants.StatusCode.SUCCESS while a position update is in flight and is reset to 0
     * once onProfileSaved shows it; any other value makes onProfileSaved treat the reply as a sex
     * update.
     */
    private int positionPending = 0;
    private final String logTag = EditProfileActivity.class.getSimpleName();
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void initViews() {
        // The presenter must exist before loadCustomerInfo runs, because that method sends the
        // customer query through it.
        presenter = new UserDataPresenter(this);
        map = new HashMap();
        loadCustomerInfo();

        // Every row and the back button route to onClick, which switches on the view id.
        imgbtnEditBack.setOnClickListener(this);
        layoutEditBack.setOnClickListener(this);
        layoutEditPic.setOnClickListener(this);
        layoutEditNickname.setOnClickListener(this);
        layoutEditAccount.setOnClickListener(this);
        layoutEditBirth.setOnClickListener(this);
        layoutEditSex.setOnClickListener(this);
        layoutEditAddress.setOnClickListener(this);
        layoutEditPosition.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Runs on every pause, so the values edited so far reach the "edit" preferences
            // whenever another screen comes to the front; the null check covers a pause before map
            // exists, and failures are only printed.
            if(map != null) {
                PrefsHelper.getInstance().savePreferences(this, "edit", map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCustomerInfo() {
        // Runtime permissions exist from API 23 on; both are requested together with code 1, and
        // onRequestPermissionsResult reads grantResults[0] as storage and [1] as camera, so the
        // array order here must not change.
        if(Build.VERSION.SDK_INT >= 23) {
            String[] permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(EditProfileActivity.this, permissions, 1);
        } else {
            storagePermissionGranted = true;
            cameraPermissionGranted = true;
        }
        intent = getIntent();
        // Phone, password and customer id come from the "login" preferences; a value that is
        // missing or not a String leaves its field null.
        Map loginMap = PrefsHelper.getInstance().getAllPreferences(this, "login");
        Log.i(logTag, "loginMap" + loginMap.keySet());
        Object custMobile = loginMap.get("custMobile");
        Object pass = loginMap.get("");
        Object id = loginMap.get("custId");

        if(custMobile!= null && custMobile instanceof String) {
            mobile = (String) custMobile;
        }
        if(pass != null && pass instanceof String) {
            password = (String) pass;
        }
        if(id != null && id instanceof String) {
            custId = (String) id;
        }
        // The query is built from those stored login values and sent through queryCustomer; the
        // returned bean is rendered by onCustomerLoaded.
        Map mapLogin = new HashMap();
        mapLogin.put("phone", mobile);
        mapLogin.put("custId", custId);
        mapLogin.put("origin", "");
        mapLogin.put("passWord", password);
        Log.i(logTag, "toLoginMap" + mapLogin.keySet());
        RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(mapLogin));
        presenter.queryCustomer(body);
        // Shows the stored phone number at once; onCustomerLoaded replaces it with the server's
        // value.
        tvEditAccount.setText(mobile);
    }

    @Override
    public void onCustomerLoaded(QueryCustomerBeans bean) {
        // This local shadows the statusCode field, so the field keeps the last update status.
        int statusCode = bean.getStatusCode();
        if(statusCode == Constants.StatusCode.SUCCESS) {
            if(bean.getReturnObj() != null) {
                mobile = bean.getReturnObj().getCustMobile();
                avatarUrl = bean.getReturnObj().getCustImgurl();
                nickname = bean.getReturnObj().getNickname();
                String birthDay = bean.getReturnObj().getBirthDay();
                // The birthday is expected as year-month-day; after the split, index 1 (month) and
                // index 2 (day) are shown side by side.
                if(!TextUtils.isEmpty(birthDay)) {
                    String[] ss = birthDay.split("-");
                    tvEditBirth.setText(ss[1] + "" + ss[2] + "");
                }
                sex = bean.getReturnObj().getCustSex();
                defaultAddress = bean.getReturnObj().getDefaultAddress();
                countyName = bean.getReturnObj().getCountyName2();
                // The memory cache is skipped and the signature is the current time, so Glide's
                // cache key differs on every load and an avatar replaced under the same URL is
                // fetched again instead of being shown from cache.
                Glide.with(this).load(avatarUrl)
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESULT).signature(new StringSignature(System.currentTimeMillis() + ""))
                        .placeholder(R.drawable.pic_default).into(ivEditPic);
                tvEditAccount.setText(mobile);
                tvEditNickname.setText(nickname);
                // Only the codes "0" and "1" set the sex label; any other value leaves it as it
                // was.
                if("0".equals(sex)) {
                    tvEditSex.setText("");
                }else if("1".equals(sex)) {
                    tvEditSex.setText("");
                }
                tvEditPosition.setText(countyName);
                tvEditAddress.setText(defaultAddress);
                Log.i("userEntity", bean.toString());
            }
        } else {
            if(bean.getReturnObj() != null) {
                Toast.makeText(this, bean.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
            }
            Log.i("statusCode", statusCode + "");
        }
    }

    private void showPhotoDialog() {
        // The dialog is shown before getWindow().findViewById is called, because the option views
        // from dialog_pic are only reachable once it is showing.
        final AlertDialog alertDialog = new AlertDialog.Builder(EditProfileActivity.this).setView(R.layout.dialog_pic).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        if(window != null){
            View photoView = window.findViewById(R.id.pic_photo);

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(cameraPermissionGranted) {
                        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes to a FileProvider URI for a new file; the authority
                        // must match the provider declared for this package, and the result
                        // returns to onActivityResult case 3.
                        photoUri = FileProvider.getUriForFile(EditProfileActivity.this, getPackageName() + ".fileprovider", createPhotoFile());
                        intent1.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(intent1, requestCamera);
                    } else {
                        // The message is set before the dialog so that the settings round trip
                        // re-requests only the camera permission.
                        permissionMessage = "请打开相机权限";
                        showPermissionDialog();
                    }
                    alertDialog.dismiss();
                }
            });
            View albumView = window.findViewById(R.id.pic_album);
            // The album pick returns its URI in the result data, which is handled in case 4.
            albumView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(Intent.ACTION_PICK);
                    intent1.setType("image/*");
                    startActivityForResult(intent1, requestAlbum);
                    alertDialog.dismiss();
                }
            });
        }
    }

    private File createPhotoFile() {
        // The current time in milliseconds names the photo, so a time value T gives the file
        // T.png.
        long time = System.currentTimeMillis();

        String separator = File.separator;
        String root = getFilesDir() + separator;
        // Photos go in an evviria folder under the app's private files directory.
        File file = new File(root, "evviria" + separator);

        if(!file.exists()){
            Log.i("-file1-", file.mkdir() + "");
        }

        // If the folder still does not exist, photoFile is not replaced, and the previous file (or
        // null on first use) is returned.
        if(file.exists()) {
            photoFile = new File(file.getAbsolutePath() + separator + time  + ".png");
        }

        return photoFile;
    }

    /**
     * 选择性别
     */
    private void showSexDialog() {
        // Captures the current value so that tapping the sex already held sends nothing.
        final String originSex = sex;
        final AlertDialog alertDialog = new AlertDialog.Builder(EditProfileActivity.this).setView(R.layout.dialog_sex).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // This local map is shared by both buttons and shadows the field; only the field reaches
        // preferences, through onProfileSaved.
        final Map map = new HashMap();
        map.put("custId", custId);
        map.put("origin", "");
        if(window != null){
            View maleView = window.findViewById(R.id.sex_male);
            maleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sex is assigned before the request, so onProfileSaved reads the new value
                    // when it relabels; the dialog closes whether or not a request was sent.
                    sex = "1";
                    if(!sex.equals(originSex)) {
                        map.put("", sex);
                        RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(map));
                        Log.d(logTag, "" + map.toString());
                        presenter.updateProfile(body);
                    }
                    alertDialog.dismiss();
                }
            });
            View femaleView = window.findViewById(R.id.sex_female);
            femaleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sex = "0";
                    if(!sex.equals(originSex)) {
                        map.put("", sex);
                        RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(map));
                        Log.d(logTag, "" + map.toString());
                        presenter.updateProfile(body);
                    }
                    alertDialog.dismiss();
                }
            });
        }

    }

    /**
     * 选择日期
     */
    private void showBirthDialog() {
        // Captures the previous date so that picking the same date again sends nothing.
        final String originDate = birthDay;
        new DateChooseDialog(this, new DateChooseDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                birthDay = date;
                // The dialog's date is split as year-month-day and each part is parsed as an int,
                // so "05" reads as 5.
                birthParts = birthDay.split("-");

                int year = Calendar.getInstance().get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, hence the +1 so it can be compared with the picked
                // month.
                int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                boolean choiceWrong = false;
                // Rejects dates after today: any later year, a later month in this year, or a
                // later day in this month. For example, if today is day 10 of month 5, then day 12
                // of month 5 or any day of month 6 is rejected, while today itself passes.
                if(year == Integer.parseInt(birthParts[0])) {
                    if(month == Integer.parseInt(birthParts[1])){
                        if(day < Integer.parseInt(birthParts[2])) {
                            choiceWrong = true;
                        }
                    }else if(month < Integer.parseInt(birthParts[1])){
                        choiceWrong = true;
                    }
                }else if(year < Integer.parseInt(birthParts[0])) {
                    choiceWrong = true;
                }
                if(choiceWrong) {
                    Toast.makeText(EditProfileActivity.this, "您的选择有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!birthDay.equals(originDate)) {
                    Map map = new HashMap();
                    map.put("custId", custId);
                    map.put("birthDay", birthDay);
                    map.put("origin", "");
                    JSONObject jsonObject = new JSONObject(map);
                    // The body is built with org.json here; updateBirthday's reply is handled by
                    // onBirthUpdated, which is the only place the label changes.
                    RequestBody body = RequestBody.create(Constants.jsonMediaType, jsonObject.toString());
                    presenter.updateBirthday(body);
                }
            }
        }).showDialog();
    }

    /**
     * 请求系统图库裁剪
     * 
     * @param uri
     */
    protected void startCrop(Uri uri) {
        // A null URI only logs, and no crop starts.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }else {

            // Uses the camera app's crop action; FLAG_GRANT_READ_URI_PERMISSION lets the crop app
            // read a FileProvider URI coming from the camera path.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // 设置裁剪
            intent.putExtra("crop", "true");

            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            // outputX,outputY 是裁剪图片宽高
            intent.putExtra("outputX", 160);
            intent.putExtra("outputY", 160);
            // return-data makes the cropped bitmap come back in the result extras under "data",
            // which handleCropResult reads; the 160 by 160 output keeps that bitmap small enough
            // to travel in an intent.
            intent.putExtra("return-data", true);
            intent.putExtra("noFaceDetection", true); 
            // The cropped result returns to onActivityResult case 5.
            startActivityForResult(intent, requestCrop);
        }
    }

    /**
     * 调用系统图库裁剪处理后的结果
     * 
     * @param data
     */
    protected void handleCropResult(Intent data) {
        // 拿到剪切数据

        Bundle bundle = data.getExtras();
        // The same timestamp names the uploaded file, as T.png.
        photoTimestamp = System.currentTimeMillis();

        if (bundle != null) {
            Bitmap bitmap = bundle.getParcelable("data");
            // The cropped bitmap is shown immediately; imgUrl and avatarChanged are set only when
            // onPictureUploaded reports success.
            ivEditPic.setImageBitmap(bitmap);
            // The bitmap is turned into bytes and then into Base64 text, so the image travels
            // inside the JSON body under "file".
            byte[] bytes = FileUtils.bitmapToBytes(bitmap);
            String encode = CodecUtils.base64Encode(bytes);
            PicturePresenter picturePresenter = new PicturePresenter(this);
            Map map = new HashMap();
            map.put("custId", custId);
            map.put("file", encode);
            map.put("fileName", photoTimestamp + ".png");
            map.put("origin", "");
            Log.i("", map.toString());
            RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(map));
            picturePresenter.uploadPicture( body);
        }
    }

    @Override
    public void onPictureUploaded(PictureEntity bean) {
        statusCode = bean.getStatusCode();
        // On success, the returned image URL goes into the result intent and the saved map, and
        // avatarChanged makes leaving report result 700.
        if(statusCode == Constants.StatusCode.SUCCESS) {
            imgUrl = bean.getReturnObj().getImgUrl();
            intent.putExtra("", imgUrl);
            avatarChanged = true;
            map.put("imgUrl", imgUrl);
            Log.i("", imgUrl);
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cases 0 to 2 answer the nickname, address and position activities started in onClick; 3
        // to 5 are requestCamera, requestAlbum and requestCrop; requestSettings is the return from
        // the app settings screen.
        switch (requestCode) {
            case 0:
                // The nickname screen signals a change with result code 200 and puts the new name
                // in the "nick" extra; the name is only recorded locally, and no request is sent
                // from here.
                if(resultCode == 200) {
                    if(data != null) {
                        nickname = data.getStringExtra("nick");
                        map.put("nickName", nickname);
                        nicknameChanged = true;
                        intent.putExtra("nickName", nickname);

                        tvEditNickname.setText(nickname);
                    }
                    //修改昵称
                }
                break;
            case 1:
                Log.d(logTag, "onActivityResult: address1");
                if(data != null) {
                    Log.d(logTag, "onActivityResult: address2");
                    // Address results come in two forms: SUCCESS carries an "address" extra and
                    // its negation carries a "location" extra; either one only changes the label.
                    if(resultCode == Constants.StatusCode.SUCCESS) {
                        String address = data.getStringExtra("address");
                        Log.i("address", "onActivityResult: " + data.getStringExtra("countyName2") + address);
                        tvEditAddress.setText(address);
                    }
                    if(resultCode == -Constants.StatusCode.SUCCESS) {
                        String location = data.getStringExtra("location");
                        tvEditAddress.setText(location);
                    }
                }
                //修改地址
                break;
            case 2:
                if(resultCode == Constants.StatusCode.SUCCESS) {
                    if(data != null) {
                        // The area code is sent as countyCode, and positionPending marks the next
                        // onProfileSaved reply as belonging to this change; the label waits for
                        // that reply.
                        location = data.getStringExtra("location");
                        areaCode = data.getStringExtra("areaCode");
                        cityCode = data.getStringExtra("cityCode");
                        provinceCode = data.getStringExtra("provinceCode");
                        Map map1 = new HashMap();
                        map1.put("custId", custId);
                        map1.put("countyCode", areaCode);
                        map1.put("origin", "");
                        RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(map1));
                        presenter.updateProfile(body);
                        positionPending = Constants.StatusCode.SUCCESS;
                        countyName = location;
                    }
                    //修改位置
                }
                break;
            case 3:
                // The picture is read back through photoUri, and a capture that does not return
                // RESULT_OK starts no crop.
                if(photoUri != null){
                    if(resultCode == RESULT_OK){
                        startCrop(photoUri);
                    }
                }else{
                    Log.i("-camera3-", "null");
                }
                break;
            case 4:
                // Any returned data goes on to the crop step with its URI.
                if(data != null){
                    Uri uri = data.getData();
                    startCrop(uri);
                }
                break;
            case 5:
                // The crop result is used only with RESULT_OK and non-null data, since
                // handleCropResult reads data's extras.
                if (data != null && resultCode == RESULT_OK) {
                    handleCropResult(data);
                }
                break;
            case requestSettings:
                // After the settings screen, only the permission named in permissionMessage is
                // requested again, with code 2 or 3, so onRequestPermissionsResult updates a
                // single flag from grantResults[0].
                if("请打开存储权限".equals(permissionMessage)) {
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(EditProfileActivity.this, permissions, 2);
                } else if("请打开相机权限".equals(permissionMessage)) {
                    String[] permissions = new String[]{Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(EditProfileActivity.this, permissions, 3);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // && binds tighter than ||, so this reads as (image URL set and avatar changed) or
        // (nickname set and nickname changed); result 700 with the launch intent carries the new
        // values back.
        if(!TextUtils.isEmpty(imgUrl) && avatarChanged || !TextUtils.isEmpty(nickname) && nicknameChanged) {
            Log.d(logTag, "onPause: " + nickname);
            setResult(700, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_edit_back:
                // No break here: after swapping the arrow image this falls through to the
                // back-button case, so both views run the same exit.
                imgbtnEditBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_edit_back:
                if(!TextUtils.isEmpty(imgUrl) && avatarChanged || !TextUtils.isEmpty(nickname) && nicknameChanged) {
                    Log.d(logTag, "onPause: " + nickname);
                    setResult(700, intent);
                }
                finish();
                break;
            case R.id.layout_edit_pic:
                Log.i("-permission-", storagePermissionGranted + "");
                // The picker opens only with storage permission and mounted external storage; when
                // storage is not mounted, the click does nothing.
                if (storagePermissionGranted) {
                    storageState = Environment.getExternalStorageState();
                    if (Environment.MEDIA_MOUNTED.equals(storageState)) {
                        showPhotoDialog();
                    }
                } else {
                    permissionMessage = "请打开存储权限";
                    showPermissionDialog();
                }
                break;
            case R.id.layout_edit_nickname:
                // Request codes 0, 1 and 2 used here select the matching cases in
                // onActivityResult.
                Intent nicknameIntent = new Intent(this, EditNicknameActivity.class);
                nicknameIntent.putExtra("custId", custId);
                nicknameIntent.putExtra("nickname", nickname);
                startActivityForResult(nicknameIntent, 0);
                break;
            case R.id.layout_edit_birth:
                showBirthDialog();
                break;
            case R.id.layout_edit_sex:
                showSexDialog();
                break;
            case R.id.layout_edit_address:
                Intent addressIntent = new Intent(this, EditAddressActivity.class);
                addressIntent.putExtra("custId", custId);
                startActivityForResult(addressIntent, 1);
                break;
            case R.id.layout_edit_position:
                Intent positionIntent = new Intent(this, EditPositionActivity.class);
                positionIntent.putExtra("custId", custId);
                startActivityForResult(positionIntent, 2);
                //修改位置
                break;
        }
    }

    @Override
    public void onBirthUpdated(ProfileEntity entity) {
        // The label uses birthParts from the last date chosen in showBirthDialog; on failure, only
        // a non-empty server message is shown.
        statusCode = entity.getStatusCode();
        if (statusCode == Constants.StatusCode.SUCCESS) {
            map.put("birthDay", birthDay);
            tvEditBirth.setText(birthParts[1] + "" + birthParts[2] + "");
            tvEditBirth.setTextColor(Color.rgb(33, 33, 33));
        } else if (entity.getReturnObj() != null) {
            String msg = entity.getReturnObj().getMsg();
            if (!TextUtils.isEmpty(msg)) {
                Log.d(logTag, "onBirthSuccess: ");
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onProfileSaved(ProfileEntity bean) {
        statusCode = bean.getStatusCode();
        if (statusCode == Constants.StatusCode.SUCCESS) {
            // This callback serves both position and sex updates; positionPending says which
            // change it answers, and it is reset to 0 so a later sex reply is not taken for a
            // position one.
            if (positionPending == Constants.StatusCode.SUCCESS) {
                tvEditPosition.setText(location);
                positionPending = 0;
                //修改位置
            } else {
                Log.d(logTag, ""+bean.toString());
                // Stores the sex code in the saved map and relabels; "0" and "1" are the only
                // codes handled.
                map.put("", sex);
                if("0".equals(sex)) {
                    tvEditSex.setText("");
                }else if("1".equals(sex)) {
                    tvEditSex.setText("");
                }
            }
        }else{
            if(bean.getReturnObj() != null) {
                String msg = bean.getReturnObj().getMsg();
                if(!TextUtils.isEmpty(msg)) {
                    Log.d(logTag, "");
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Offers a single button that opens this app's details page in system settings; the return
     * lands in onActivityResult under requestSettings.
     */
    public void showPermissionDialog() {
        new android.support.v7.app.AlertDialog.Builder(EditProfileActivity.this)
                .setMessage(permissionMessage)
                .setNegativeButton("打开设置界面", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, requestSettings);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the combined request from loadCustomerInfo, so index 0 is storage and index 1
        // is camera; codes 2 and 3 are the single re-requests made after the settings return.
        if(requestCode == 1) {
            storagePermissionGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            cameraPermissionGranted = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
            Log.i(logTag + "-permission1-", storagePermissionGranted + "_" + cameraPermissionGranted);
        } else if(requestCode == 2){
            storagePermissionGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            Log.i(logTag + "-permission2-", storagePermissionGranted + "_" + cameraPermissionGranted);
        } else if(requestCode == 3) {
            cameraPermissionGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            Log.i(logTag + "-permission3-", storagePermissionGranted + "_" + cameraPermissionGranted);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
