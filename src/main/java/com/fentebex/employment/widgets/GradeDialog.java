/*
 * Builds a drop-down popup that shows the year of each SchSelectGradeData.DataBean entry as one
 * tappable row and reports the tapped row's index. The constructor stores the list and calls
 * initView, which configures the popup and inflates the container. initView then calls
 * bindItemView to fill the rows and size the popup to its widest row. A tap closes the popup and
 * passes the index to the listener, which must be set through the setter before the user taps.
 */
package com.fentebex.employment.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.model.school.SchSelectGradeData;

import java.util.List;

public class GradeDialog extends PopupWindow implements View.OnClickListener {

	private Context mContext;

	private List<SchSelectGradeData.DataBean> titles;

	private List<String> grades;

	private int[] icos;

	private boolean displayIconFlag = true;

	private OnActionBarPopItemClick onActionBarPopItemClick;

	private LinearLayout itemLayout;

	/**
	 * titles is assigned before initView runs because bindItemView reads it. Rows are built only
	 * here, so later changes to the list are not shown.
	 */
	public GradeDialog(Context context, List<SchSelectGradeData.DataBean> titles) {
		mContext = context;
		this.titles = titles;
		displayIconFlag = false;

		initView();
	}

	private void initView(){
		setFocusable(true);
		setOutsideTouchable(true);
		// ColorDrawable(0) is fully transparent, so only the inflated layout is visible. Together
		// with focusable and outside-touchable, a tap outside the popup closes it.
		setBackgroundDrawable(new ColorDrawable(0));
		View view = LinearLayout.inflate(mContext,R.layout.actionbar_main_pop, null);
		itemLayout = (LinearLayout) view.findViewById(R.id.itemLayout);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		bindItemView();
	}

	private void bindItemView() {
		if (itemLayout.getChildCount() > 0) {
			itemLayout.removeAllViews();
		}

		if (titles != null && titles.size() > 0) {
			for (int i = 0; i < titles.size(); i++) {
				// Passing the container with attachToRoot false gives the row layout params from
				// the container without attaching it. The row is added to the container explicitly
				// below.
				RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.actionbar_main_pop_item, this.itemLayout, false);
				// The tag is the row's index in titles; onClick reads it back as an Integer.
				itemLayout.setTag(i);
				itemLayout.setOnClickListener(this);
				ImageView iconIV = (ImageView) itemLayout.findViewById(R.id.iconIV);
				TextView textView = (TextView) itemLayout.findViewById(R.id.pop_navi_text);
				textView.setText(titles.get(i).year + "");

				this.itemLayout.addView(itemLayout);
			}
		}

		// 弹窗宽度取最宽的一项
		int tmpWidth = 0;
		for (int i = 0; i < itemLayout.getChildCount(); i++) {
			View itemView = itemLayout.getChildAt(i);
			if(itemView instanceof RelativeLayout) {
				// A spec of 0 means UNSPECIFIED, so each row reports its natural width. For
				// example, rows of 120, 180 and 150 px give a popup width of 180. With no titles,
				// the width is 0.
				itemView.measure(0, 0);
				int w = itemView.getMeasuredWidth();
				if (w > tmpWidth) {
					tmpWidth = w;
				}
			}
		}
		setWidth(tmpWidth);

		// The cast requires the container's parent in actionbar_main_pop to be a FrameLayout; any
		// other parent throws ClassCastException here.
		FrameLayout.LayoutParams parm = (android.widget.FrameLayout.LayoutParams) itemLayout.getLayoutParams();
		itemLayout.setPadding(0, 0, 0, 0);
		parm.setMargins(0, 0, 0, 0);
		itemLayout.setLayoutParams(parm);
	}

	@Override
	public void onClick(View v) {
		// The popup closes even when no listener is set, so with a null listener a tap only
		// dismisses it.
		dismiss();
		Integer tag = (Integer) v.getTag();

		if (onActionBarPopItemClick != null) {
			onActionBarPopItemClick.onActionBarPopItemClick(tag);
		}
	}

	public int[] getIcos() {
		return icos;
	}

	public void setIcos(int[] icos) {
		this.icos = icos;
	}

	public OnActionBarPopItemClick getOnActionBarPopItemClick() {
		return onActionBarPopItemClick;
	}

	public void setOnActionBarPopItemClick(OnActionBarPopItemClick onActionBarPopItemClick) {
		this.onActionBarPopItemClick = onActionBarPopItemClick;
	}

	public boolean isDisplayIconFlag() {
		return displayIconFlag;
	}

	public void setDisplayIconFlag(boolean displayIconFlag) {
		this.displayIconFlag = displayIconFlag;
	}

	public interface OnActionBarPopItemClick {
		public void onActionBarPopItemClick(int position);
	}
}
