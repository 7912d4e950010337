/*
 * Shows one article. onCreate reads "newsId" and "newsType", sets the bar title, and requests
 * either the strategy detail or the campus news detail by id on an IO thread. Both success
 * handlers pass the title, creation time and HTML body to showNews. showNews fills the text views
 * and loads the body into the WebView.
 */
package com.fentebex.employment.module.common.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentCampusNewsDetailResult;
import com.fentebex.employment.model.student.StudentStrategyDetailByIdResult;
import com.fentebex.employment.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 文章详情：newsType为"strategyNews"时显示求职攻略，否则显示校园资讯
 */
public class NewsDetailActivity extends AppCompatActivity {

    @BindView(R.id.title_tv_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;

    /**
     * Holds the single detail request so onDestroy can cancel it if it is still running.
     */
    protected Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);

        // A missing id arrives as -1 and is still sent to the server; nothing here stops the
        // request.
        int newsId = getIntent().getIntExtra("newsId", -1);
        String newsType = getIntent().getStringExtra("newsType");

        // Shared by both requests. It only shows a toast, so the page stays empty after a network
        // error.
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                Toast.makeText(NewsDetailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                Log.i("哈哈哈", "error" + throwable.getMessage());
            }
        };

        // Calling equals on the constant avoids a null check. With no "newsType" extra, or any
        // other value, the campus-news branch runs.
        if ("strategyNews".equals(newsType)) {
            tvBarTitle.setText("求职攻略");
            disposable = Network.getNetworkApi().getStudentStrategyDetailById(newsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentStrategyDetailByIdResult>() {
                        @Override
                        public void accept(@NonNull StudentStrategyDetailByIdResult result) throws Exception {
                            // Code 0 with a payload fills the page. Otherwise the server message
                            // is shown when present; with no message, the page stays blank without
                            // any notice.
                            if (result.code == 0 && result.data != null) {
                                showNews(result.data.getTitle(), result.data.getCreate_time(), result.data.getContent());
                            } else if (result.msg != null) {
                                Toast.makeText(NewsDetailActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, onError);
        } else {
            tvBarTitle.setText("校园资讯");
            disposable = Network.getNetworkApi().getStudentCampusNewsDetail(newsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentCampusNewsDetailResult>() {
                        @Override
                        public void accept(@NonNull StudentCampusNewsDetailResult result) throws Exception {
                            if (result.code == 0 && result.data != null) {
                                showNews(result.data.getTitle(), result.data.getCreate_time(), result.data.getContent());
                            } else if (result.msg != null) {
                                Toast.makeText(NewsDetailActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, onError);
        }
    }

    private void showNews(String title, String time, String content) {
        tvTitle.setText(title);
        tvTime.setText(time);
        // The base URL gives relative links and images in the HTML a host to resolve against. Null
        // content becomes an empty string, so an empty page loads instead.
        wvContent.loadDataWithBaseURL(Network.strURL, content == null ? "" : content, "text/html", "UTF-8", null);
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps a late reply from touching views after the activity is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
