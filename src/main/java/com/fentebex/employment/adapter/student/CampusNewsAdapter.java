/*
 * Adapter for a list of campus news items. Binding loads each item's image through Glide from a
 * URL built by prefixing Network.strURL, then fills in the title and time. A tap starts
 * NewsDetailActivity with the item's id and a fixed news type of "campusNews".
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.BaseRecyclerAdapter;
import com.fentebex.employment.adapter.CommonHolder;
import com.fentebex.employment.model.student.StudentCampusNewsResult;
import com.fentebex.employment.module.common.activity.NewsDetailActivity;
import com.fentebex.employment.network.Network;
import com.bumptech.glide.Glide;

/**
 * 校园新闻列表. A tap opens the article in the news detail screen.
 */
public class CampusNewsAdapter extends BaseRecyclerAdapter<StudentCampusNewsResult.NewsList> {

    @Override
    public CommonHolder<StudentCampusNewsResult.NewsList> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<StudentCampusNewsResult.NewsList> {
        /**
         * Context of the RecyclerView, used both for Glide and for starting the detail screen.
         */
        Context mContext;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_student_campus_news);
            mContext = context;
        }

        @Override
        public void bindData(final StudentCampusNewsResult.NewsList news) {
            // The relative image path is appended to the school's host, as on the school page.
            String imgUrl = Network.strURL + news.getImg_url();
            // The URL is plain string concatenation, so a null relative path ends the URL with the
            // text "null". Loading into ivImg cancels any earlier request on that view, so a
            // recycled row does not show a late image from its old item.
            Glide.with(mContext).load(imgUrl).into(ivImg);
            tvTitle.setText(news.getTitle());
            tvTime.setText(news.getCreate_time());
            // Set on each bind so that a recycled row opens its current article; news is final so
            // the listener can capture it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                    // Any type other than "strategyNews" is loaded as campus news.
                    intent.putExtra("newsId", news.getId());
                    // The same value for every item; only the id differs between rows.
                    intent.putExtra("newsType", "campusNews");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
