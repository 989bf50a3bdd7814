/*
 * Shows the benefits page for one of two roles, chosen by the "type" intent extra. initData sets
 * the title texts and asks the presenter for the matching equity data. The result is read in
 * handleMessage, which stores an EquityBean on what 0 and calls setData. setData turns the HTML
 * entities in the content back into markup, wraps it in a full page and loads it into the WebView.
 * The back image closes the activity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.supervision.SupervisoryInterestPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SupervisoryInterestActivity extends BaseActivity<SupervisoryInterestPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.supervisory_interest_type_tv)
    TextView supervisory_interest_type_tv;
    @BindView(R.id.supervisory_interest_tips_tv)
    TextView supervisory_interest_tips_tv;
    @BindView(R.id.supervisory_interest_content_web)
    WebView supervisory_interest_content_web;

    /**
     * initData overwrites this default with getStringExtra when the intent carries "type"; if it
     * is absent, this default is kept.
     */
    private String type = "supervisor";
    /**
     * Null until a what-0 message arrives. While it is null, setData does nothing.
     */
    private EquityBean equityBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain every @BindView id above, or binding fails.
        return R.layout.activity_supervisory_interest;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        title_center_text.setText("督导权益");
        title_back_img.setVisibility(View.VISIBLE);

        // The match is exact and case-sensitive, so any other value, for example "Supervisor",
        // takes the regional-manager branch. type is never null here, because it only takes a
        // non-null default or a non-null extra.
        if (type.equals("supervisor")) {
            title_center_text.setText("督导权益");
            supervisory_interest_type_tv.setText("督导经理");
            supervisory_interest_tips_tv.setText("成为督导，能够享受以下服务");
            // The Message carries this view. Results come back through handleMessage, which acts
            // only on what 0.
            mPresenter.getSupervisorEquity(Message.obtain(this, "msg"));
        } else {
            title_center_text.setText("片区业务经理权益");
            supervisory_interest_type_tv.setText("片区业务经理");
            supervisory_interest_tips_tv.setText("成为片区业务经理，能够享受以下服务");
            mPresenter.getRegionalManagerEquity(Message.obtain(this, "msg"));
        }

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    /**
     * Null or empty content leaves the WebView showing whatever it already had.
     */
    private void setData() {
        if (equityBean != null) {
            if (equityBean.getContent() != null && !equityBean.getContent().equals("")) {
                // The replacements run in order: "& lt;" is matched before " lt;", and "&nbsp;"
                // before "nbsp;", so the longer forms are consumed whole. "&amp;" becomes "&".
                // For example, "&lt;p&gt;a&nbsp;b&lt;/p&gt;" becomes "<p>a
                // b</p>".
                String html = equityBean.getContent().replaceAll("&amp;", "&").replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">")
                        .replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
                // The unescaped string is replaceAll's regex output, but none of the patterns
                // contain regex metacharacters, so they match literally. Because "&amp;" is
                // replaced first, "&amp;lt;" ends up as "<".
                html = getHtmlData(html);
                // html is never null here, so the concatenation does not change its value.
                supervisory_interest_content_web.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
            }
        }
    }

    @Nullable
    @Override
    public SupervisoryInterestPresenter obtainPresenter() {
        return new SupervisoryInterestPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws on null before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled, and other codes are ignored. A null obj sets equityBean to null,
        // so nothing loads. An obj of another type throws ClassCastException at the cast.
        switch (message.what) {
            case 0:
                equityBean = (EquityBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, in initListener.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width and turns off zoom. The img rule
        // caps images at the screen width while keeping their aspect ratio.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
