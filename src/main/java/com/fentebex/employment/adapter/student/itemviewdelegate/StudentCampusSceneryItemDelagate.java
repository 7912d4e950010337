/*
 * Binds each campus scenery entry to a row with an image and a caption, and it accepts every item
 * at any position. convert joins the server base with the item's image path, has Glide load that
 * into the image view using the stored context, then sets the title.
 */
package com.fentebex.employment.adapter.student.itemviewdelegate;

import android.content.Context;
import android.widget.ImageView;

import com.fentebex.employment.R;
import com.fentebex.employment.config.Constants;
import com.fentebex.employment.model.student.StudentCampusSceneryResult;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class StudentCampusSceneryItemDelagate implements ItemViewDelegate<StudentCampusSceneryResult.SceneryList> {

    Context mContext;

    public StudentCampusSceneryItemDelagate(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_student_campus_scenery;
    }

    @Override
    public boolean isForViewType(StudentCampusSceneryResult.SceneryList item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, StudentCampusSceneryResult.SceneryList sceneryList, int position) {
        // No separator is added here, so the image path must carry its own leading slash: a path
        // of /a.png with server base X gives X/a.png.
        String url = Constants.strURL + sceneryList.getImg();
        Glide.with(mContext).load(url).into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title, sceneryList.getTitle());
    }
}
