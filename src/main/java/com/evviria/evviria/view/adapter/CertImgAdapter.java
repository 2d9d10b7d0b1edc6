/*
 * Supplies certificate images to an AdapterView through BaseAdapter. getView reuses the recycled
 * row and the holder stored in its tag, or inflates item_cert_img and makes a new holder, then has
 * Glide load the entry's image string into the holder's ImageView, showing pic_icon if the load
 * fails. The list passed to the constructor is read directly and must be non-null, since getCount
 * calls size on it.
 */
package com.evviria.evviria.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.TeacherCertEntity;

import java.util.List;

public class CertImgAdapter extends BaseAdapter {
    private List<TeacherCertEntity.ReturnObjBean.ListBean.ImgBean> images;
    private Context context;

    public CertImgAdapter(List<TeacherCertEntity.ReturnObjBean.ListBean.ImgBean> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CertImgViewHolder holder = null;
        // A view is inflated only when the widget has none to recycle; the holder goes into the
        // view's tag so later calls can fetch it without findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cert_img, parent, false);
            holder = new CertImgViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CertImgViewHolder) convertView.getTag();
        }
        try {
            // An out-of-range position throws here and is caught below, and the recycled view is
            // returned unchanged.
            String img = images.get(position).getImg();
            // Glide.with(context) ties the load to that context's lifecycle, and loading into a
            // recycled ImageView replaces the request made for its previous row, so an older image
            // does not land in the reused cell.
            Glide
                    .with(context)
                    .load(img)
                    .error(R.drawable.pic_icon)
                    .into(holder.certImage);
        } catch (Exception e) {
            Log.e("CertImgAdapter", "getView: ");
            e.printStackTrace();
        }
        return convertView;
    }

    static class CertImgViewHolder {
        ImageView certImage;

        public CertImgViewHolder(View itemView) {
            certImage = (ImageView) itemView.findViewById(R.id.iv_cert);
        }
    }
}
