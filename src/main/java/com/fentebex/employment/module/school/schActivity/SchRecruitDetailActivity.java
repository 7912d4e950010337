/*
 * Shows one campus recruitment application and lets the school approve or refuse it. initData
 * reads the enterprise id and approval status from the intent, then calls requrestNet. requrestNet
 * fetches the detail on an IO thread and fills the time, address and content views on the main
 * thread. The two buttons call isAgreeApproval, which sends back the content id and address kept
 * from that reply and then hides the buttons. Both requests are stored in the same disposable,
 * which onDestroy disposes.
 */
package com.fentebex.employment.module.school.schActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.R;
import com.fentebex.employment.model.school.SchRecruitDetailData;
import com.fentebex.employment.model.school.SchStuApplyAgreeResult;
import com.fentebex.employment.network.SchNetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 招聘详情
*/

public class SchRecruitDetailActivity extends AppCompatActivity implements View.OnClickListener{

	private ImageView back;
	private TextView title;
	private LinearLayout rlBtn;
	private TextView tvAgree;
	private TextView tvDisagree;
	private TextView tvTime;
	private TextView tvAddress;
	private TextView tvContent;

	/**
	 * Read from the intent; -1 when the extra is missing, and sent as is with the detail request.
	 */
	private int mEnterpriseId;
	/**
	 * Approval status passed in by the caller; the buttons are revealed only when it is 0.
	 */
	private int mStatues;
	private Disposable disposable;
	/**
	 * Kept from the detail reply because the approval request sends it back.
	 */
	private String mAddress;
	/**
	 * Set from the detail reply, which also reveals the buttons that send it.
	 */
	private int mContentId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sch_recruit_detail);
		initView();
		initData();
	}

	//请求网络
	private void requrestNet() {
		disposable = SchNetworkRequest.getInstance().getApiServers().getSchRecruitDetailData(BaseApplication.account_type, BaseApplication.col_1, mEnterpriseId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<SchRecruitDetailData>() {
					@Override
					public void accept(@NonNull SchRecruitDetailData schRecruitDetailData) throws Exception {
						int code = schRecruitDetailData.code;
						// A code of 0 means success. Any other code shows the server's msg, if one
						// is present, and leaves the views unfilled.
						if (code == 0 ) {
							mAddress = schRecruitDetailData.data.address ;
							String applyDate = schRecruitDetailData.data.apply_date ;
							String endDate = schRecruitDetailData.data.end_date;
							String applyBody = schRecruitDetailData.data.apply_body;
							mContentId = schRecruitDetailData.data.id;

							tvTime.setText(applyDate + " 至 " + endDate);
							tvAddress.setText(mAddress);
							tvContent.setText(applyBody);
							// For any status other than 0 the buttons are not revealed, so the
							// application can only be viewed.
							if (mStatues == 0) {
								rlBtn.setVisibility(View.VISIBLE);
							}
						}else {
							if (schRecruitDetailData.msg != null) {
								Toast.makeText(SchRecruitDetailActivity.this, schRecruitDetailData.msg, Toast.LENGTH_SHORT).show();
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(@NonNull Throwable throwable) throws Exception {
						Toast.makeText(SchRecruitDetailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
					}
				});
	}

	//是否同意审批
	private void isAgreeApproval(int iaAgree) {
		// mContentId and mAddress hold reply values only after a successful detail reply; before
		// that they are still 0 and null.
		disposable = SchNetworkRequest.getInstance().getApiServers().getRecruitApplyApprovalData(BaseApplication.account_type,BaseApplication.col_1,mContentId,iaAgree,mAddress)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<SchStuApplyAgreeResult>() {
					@Override
					public void accept(@NonNull SchStuApplyAgreeResult schStuApplyAgreeResult) throws Exception {

							// The reply's msg is shown and the buttons are hidden whatever the
							// reply code, so no further decision can be pressed here.
							Toast.makeText(SchRecruitDetailActivity.this, schStuApplyAgreeResult.msg, Toast.LENGTH_SHORT).show();
							rlBtn.setVisibility(View.GONE);

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(@NonNull Throwable throwable) throws Exception {
						Toast.makeText(SchRecruitDetailActivity.this, "网络异常" + throwable, Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		tvTime = (TextView) findViewById(R.id.tv_time);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		tvContent = (TextView) findViewById(R.id.tv_content);
		rlBtn = (LinearLayout) findViewById(R.id.rl_btn);
		tvAgree = (TextView) findViewById(R.id.tv_agree);
		tvDisagree = (TextView) findViewById(R.id.tv_disagree);

	}

	private void initData() {
		back.setOnClickListener(this);
		tvAgree.setOnClickListener(this);
		tvDisagree.setOnClickListener(this);

		title.setText("校园招聘申请");
		Intent intent = getIntent();
		mEnterpriseId = intent.getIntExtra("enterprise_id", -1);
		mStatues = intent.getIntExtra("statues_approval", -1);
		requrestNet();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_agree:
				isAgreeApproval(1);//同意审批
				Intent intent = new Intent();
				intent.putExtra("is_refresh", true);
				// The result is set as soon as the request is sent, not when it answers. Closing
				// the screen then returns result code 1 with is_refresh true.
				setResult(1 , intent);
				break;

			case R.id.tv_disagree:
				// Disagree is sent as 2, not 0, and sets the same refresh result.
				isAgreeApproval(2);//不同意申请
				setResult(1, new Intent().putExtra("is_refresh", true));
				break;

		}
	}

	@Override
	protected void onDestroy() {
		// Disposes whichever request was started last, because each request overwrites this field.
		disposable.dispose();
		super.onDestroy();
	}
}
