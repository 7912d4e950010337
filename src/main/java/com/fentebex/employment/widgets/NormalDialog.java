/*
 * Builds a drop-down popup from a list of plain strings, one tappable row each, and reports the
 * tapped row's index. The constructor stores the list and calls initView. initView makes the popup
 * focusable and closable from outside, inflates the container and calls bindItemView. bindItemView
 * fills the rows and sets the popup width to the widest row. The listener is typed as
 * GradeDialog.OnActionBarPopItemClick, so callers implement that interface, not the nested one
 * declared here.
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

import java.util.List;

public class NormalDialog extends PopupWindow implements View.OnClickListener {

	private Context mContext;

	private List<String> titles;

	private List<String> grades;

	private int[] icos;

	private boolean displayIconFlag = true;

	private GradeDialog.OnActionBarPopItemClick onActionBarPopItemClick;

	private LinearLayout itemLayout;

	/**
	 * The list must be set before initView because bindItemView reads it. The rows are built once
	 * and not refreshed.
	 */
	public NormalDialog(Context context, List<String> titles) {
		mContext = context;
		this.titles = titles;
		displayIconFlag = false;

		initView();
	}

	private void initView(){
		setFocusable(true);
		setOutsideTouchable(true);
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
				// attachToRoot is false so the row gets the container's layout params but is only
				// attached by the addView call below.
				RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.actionbar_main_pop_item, this.itemLayout, false);
				// The tag is the row's position in titles and is read back in onClick.
				itemLayout.setTag(i);
				itemLayout.setOnClickListener(this);
				ImageView iconIV = (ImageView) itemLayout.findViewById(R.id.iconIV);
				TextView textView = (TextView) itemLayout.findViewById(R.id.pop_navi_text);
				textView.setText(titles.get(i) + "");

				this.itemLayout.addView(itemLayout);
			}
		}

		// 弹窗宽度取最宽的一项
		int tmpWidth = 0;
		for (int i = 0; i < itemLayout.getChildCount(); i++) {
			View itemView = itemLayout.getChildAt(i);
			if(itemView instanceof RelativeLayout) {
				// measure(0, 0) asks for each row's unconstrained width. Widths of 90 and 140 px
				// give a popup 140 px wide, and an empty list gives 0.
				itemView.measure(0, 0);
				int w = itemView.getMeasuredWidth();
				if (w > tmpWidth) {
					tmpWidth = w;
				}
			}
		}
		setWidth(tmpWidth);

		// This only works if the container's parent in the layout is a FrameLayout.
		FrameLayout.LayoutParams parm = (android.widget.FrameLayout.LayoutParams) itemLayout.getLayoutParams();
		itemLayout.setPadding(0, 0, 0, 0);
		parm.setMargins(0, 0, 0, 0);
		itemLayout.setLayoutParams(parm);
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed first, so a null listener still closes it.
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

	public GradeDialog.OnActionBarPopItemClick getOnActionBarPopItemClick() {
		return onActionBarPopItemClick;
	}

	/**
	 * The setter takes GradeDialog's interface; an implementation of the nested interface below
	 * cannot be passed here.
	 */
	public void setOnActionBarPopItemClick(GradeDialog.OnActionBarPopItemClick onActionBarPopItemClick) {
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
