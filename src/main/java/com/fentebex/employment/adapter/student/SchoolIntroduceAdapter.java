/*
 * Adapter whose items are plain strings, each shown as is in one text view per row. It has no
 * click handling and keeps no context.
 */
package com.fentebex.employment.adapter.student;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.BaseRecyclerAdapter;
import com.fentebex.employment.adapter.CommonHolder;

/**
 * 学校简介: each item is one block of introduction text.
 */
public class SchoolIntroduceAdapter extends BaseRecyclerAdapter<String> {

    @Override
    public CommonHolder<String> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<String> {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public CardHolder(Context context, ViewGroup parent) {
            // Inflates item_student_school_introduce; the base constructor then binds tvContent.
            super(context, parent, R.layout.item_student_school_introduce);
        }

        @Override
        public void bindData(String content) {
            // A null string leaves the text view empty rather than failing.
            tvContent.setText(content);
        }
    }
}
