/*
 * Shows a teacher's certificates grouped by type. initViews sends teacherId and custId from the
 * launching intent to TeacherCertPresenter and shows a spinner, which showCertificates or
 * showMessage closes. Each returned group becomes a CertTypeHolder section appended to
 * layoutTeacherCert. Each entry in a group becomes an ItemHolder row inside that section, and each
 * row lists its images in a grid. Tapping an image opens PhotoPreview on that row's URL list at
 * the tapped position.
 */
package com.evviria.evviria.view.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.utils.MyGirdView;
import com.evviria.evviria.bean.TeacherCertEntity;
import com.evviria.evviria.presenter.TeacherCertPresenter;
import com.evviria.evviria.view.adapter.CertImgAdapter;
import com.evviria.evviria.view.contract.TeacherCertView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPreview;

import okhttp3.RequestBody;

/**
 * 老师成就页面
 */
public class TeacherAchievementActivity extends BaseActivity implements View.OnClickListener, TeacherCertView {

    private final String TAG = TeacherAchievementActivity.class.getSimpleName();

    @BindView(R.id.imgbtn_teacher_back)
    ImageButton imgbtnTeacherBack;
    @BindView(R.id.layout_teacher_back)
    LinearLayout layoutTeacherBack;
    @BindView(R.id.layout_teacher_cert)
    LinearLayout layoutTeacherCert;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    private ProgressDialog progressDialog;
    private TeacherCertPresenter presenter;

    @Override
    public void showCertificates(TeacherCertEntity certEntity) {
        // Dismissing does nothing if the user has already closed the cancelable dialog.
        progressDialog.dismiss();
        List<TeacherCertEntity.ReturnObjBean> list = certEntity.getReturnObj();
        // A null or empty group list shows the no-data panel. Otherwise the panel is hidden and
        // one section per group is appended in order, without removing sections added by an
        // earlier call.
        if (list!=null&&list.size()>0) {
            layoutNoData.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                List<TeacherCertEntity.ReturnObjBean.ListBean> certList = list.get(i).getList();
                String certTypeName = list.get(i).getCertTypeName();
                // CertTypeHolder inflates and fills its own view, including every entry row,
                // inside its constructor.
                CertTypeHolder certTypeHolder = new CertTypeHolder(certTypeName,certList);
                layoutTeacherCert.addView(certTypeHolder.itemView);
            }
        } else {
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Closes the spinner before any toast, so an error report also ends loading.
        progressDialog.dismiss();
        if(!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgbtn_teacher_back:
                finish();
                break;
            case R.id.layout_teacher_back:
                // The back row also swaps in the arrow drawable before finishing.
                imgbtnTeacherBack.setBackgroundResource(R.drawable.arrow);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_achievement;
    }

    @Override
    public void initViews() {
        String teacherId = getIntent().getStringExtra("teacherId");
        String custId = getIntent().getStringExtra("custId");
        presenter = new TeacherCertPresenter(this);

        // Extras that are absent go into the map as null; origin is a fixed value.
        Map<String, String> map = new HashMap<>();
        map.put("custId", custId);
        map.put("origin", "002002");
        map.put("teacherId", teacherId);
        Log.d(TAG, "initView:" + map.toString());
        RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(map));
        presenter.queryTeacherCert(body);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Touching outside or pressing back can close the spinner while the query is still
        // pending.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        imgbtnTeacherBack.setOnClickListener(this);
        layoutTeacherBack.setOnClickListener(this);
    }

/****************************************Holder******************************************************************/

    class ItemHolder{

        @BindView(R.id.tv_teacher_cert)
        TextView tvTeacherCert;
        @BindView(R.id.tv_teacher_text)
        TextView tvTeacherText;
        @BindView(R.id.gv_cert)
        MyGirdView gvCert;

        /**
         * Root of item_teacher_cert_des; the cast requires that root to be a LinearLayout.
         */
        LinearLayout itemView;
        /**
         * Image URLs in the same order as the adapter's list, so a grid position indexes the
         * matching URL for the preview.
         */
        private ArrayList<String> imageUrls = new ArrayList<>();

        ItemHolder(TeacherCertEntity.ReturnObjBean.ListBean list){
            // Inflated against layoutTeacherCert for its layout parameters but not attached;
            // CertTypeHolder adds it to its own layoutCert.
            itemView = (LinearLayout) LayoutInflater.from(TeacherAchievementActivity.this).inflate(
                    R.layout.item_teacher_cert_des, layoutTeacherCert,false);
            // Fills the @BindView fields from itemView through the generated ItemHolder binding,
            // so it has to run before bindData.
            ButterKnife.bind(this,itemView);
            bindData(list);
        }

        /**
         *  显示数据
         */
        private void bindData(TeacherCertEntity.ReturnObjBean.ListBean list) {
            String certName = list.getCertName();
            String certDesc = list.getCertDesc();
            //设置屏显信息
            tvTeacherCert.setText(certName);
            tvTeacherText.setText(certDesc);
            //设置图片列表显示
            List<TeacherCertEntity.ReturnObjBean.ListBean.ImgBean> imgList = list.getImg();
            imageUrls.clear();
            for (TeacherCertEntity.ReturnObjBean.ListBean.ImgBean bean : imgList) {
               imageUrls.add(bean.getImg());
            }
            CertImgAdapter adapter = new CertImgAdapter(imgList, TeacherAchievementActivity.this);
            gvCert.setAdapter(adapter);
            gvCert.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes the whole URL list and the tapped position to PhotoPreview.
                    PhotoPreview.builder()
                            .setPhotos(imageUrls)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(TeacherAchievementActivity.this);
                }
            });

        }
    }

    class CertTypeHolder {
        @BindView(R.id.tv_cert_title)
        TextView tvCertTitle;
        @BindView(R.id.layout_cert)
        LinearLayout layoutCert;

        LinearLayout itemView;
        CertTypeHolder(String certTypeName,List<TeacherCertEntity.ReturnObjBean.ListBean> beanList){
            // Built the same way as ItemHolder: inflated against layoutTeacherCert without
            // attaching, bound, then filled. The caller adds itemView to the page.
            itemView = (LinearLayout) LayoutInflater.from(TeacherAchievementActivity.this).inflate(
                    R.layout.item_teacher_cert, layoutTeacherCert,false);
            ButterKnife.bind(this,itemView);
            bindData(certTypeName,beanList);
        }


        /**
         * 历年证书或表演类型标题
         * @param certTypeName
         * @param beanList
         */
        private void bindData(String certTypeName, List<TeacherCertEntity.ReturnObjBean.ListBean> beanList) {
            tvCertTitle.setText(certTypeName);
            // Each entry becomes a new ItemHolder whose view is appended to this section's
            // layoutCert in list order.
            for(int i=0;i<beanList.size();i++){
                TeacherCertEntity.ReturnObjBean.ListBean list = beanList.get(i);
                ItemHolder certTypeHolder = new ItemHolder(list);
                layoutCert.addView(certTypeHolder.itemView);
            }
        }
    }
}
