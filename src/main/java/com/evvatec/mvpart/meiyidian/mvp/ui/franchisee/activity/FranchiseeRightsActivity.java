/*
 * Shows one franchisee-rights package and lets the user buy it. initData reads three intent
 * extras, sets the header and asks the presenter for the package through
 * getAllianceBusinessEquity. The presenter answers through handleMessage: code 0 stores the
 * BusinessEquityBean and fills the validity period, price and HTML content, and code 1 carries a
 * SignBean and opens FranchiseeOrderPayActivity. The buy button calls memberOrderAdd only after
 * businessEquityBean is set, so the payment step always has a loaded price to pass on. The
 * @BindView fields must be bound before initData touches them.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeRightsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.FranchiseeOrderPayActivity;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class FranchiseeRightsActivity extends BaseActivity<FranchiseeRightsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.franchisee_rights_pic_iv)
    ImageView franchisee_rights_pic_iv;
    @BindView(R.id.franchisee_rights_validity_period_tv)
    TextView franchisee_rights_validity_period_tv;
    @BindView(R.id.franchisee_right_content_web)
    WebView franchisee_right_content_web;
    @BindView(R.id.franchisee_rights_initial_fee_tv)
    TextView franchisee_rights_initial_fee_tv;
    @BindView(R.id.franchisee_rights_buy_now_tv)
    TextView franchisee_rights_buy_now_tv;


    /**
     * Filled from the intent extras in initData. getStringExtra returns null for a missing extra,
     * and that null replaces these empty defaults.
     */
    private String rightsInterestsId="";
    private String allianceBusinessId="";
    private String gradeId="";

    /**
     * Null until handleMessage case 0 delivers it. onClick checks it before ordering, and
     * handleMessage case 1 reads its price.
     */
    private BusinessEquityBean businessEquityBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource handed to the base activity for this screen.
        return R.layout.activity_franchisee_rights;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rightsInterestsId=getIntent().getStringExtra("rightsInterestsId");
        allianceBusinessId=getIntent().getStringExtra("allianceBusinessId");
        gradeId=getIntent().getStringExtra("gradeId");
        title_center_text.setText("加盟商权益");
        title_back_img.setVisibility(View.VISIBLE);
        // All three grade values pick the same image, and any other value leaves the image the
        // layout gave it. A switch on a String calls hashCode on it, so gradeId must be non-null
        // here.
        switch (gradeId) {
            case "1":
                franchisee_rights_pic_iv.setImageResource(R.mipmap.piv_vip);
                break;
            case "2":
                franchisee_rights_pic_iv.setImageResource(R.mipmap.piv_vip);
                break;
            case "3":
                franchisee_rights_pic_iv.setImageResource(R.mipmap.piv_vip);
                break;
        }
        // Starts the load. The result comes back later through handleMessage with what 0, on a
        // Message addressed to this view.
        mPresenter.getAllianceBusinessEquity(Message.obtain(this, "msg"),rightsInterestsId,allianceBusinessId);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        franchisee_rights_buy_now_tv.setOnClickListener(this);
    }


    /**
     * Runs from handleMessage case 0 once businessEquityBean is set. Both validity branches parse
     * the begin and past-due times with pattern yyyy-MM-dd HH:mm:ss and reprint them as
     * yyyy.MM.dd, joined by a dash inside brackets.
     */
    private void setData(){
        if (businessEquityBean.getEquityDetails()!=null) {
            if (businessEquityBean.getEquityDetails().getUpdateTime()!=null&&!businessEquityBean.getEquityDetails().getUpdateTime().equals("")){
                franchisee_rights_validity_period_tv.setText("(有效期:"+TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getBeginTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd")+"-"
                        +TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getPastdueTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd")+")");
            }else {
                franchisee_rights_validity_period_tv.setText("(有效期:"+TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getBeginTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd")+"-"
                        +TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getPastdueTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd")+")");
            }
            // setWeb reads getEquityDetails() without checking it, so it is only called inside
            // this non-null branch.
            setWeb();
        }
        // The price label is filled even when the equity details are null.
        franchisee_rights_initial_fee_tv.setText(businessEquityBean.getPrice());
    }
    /**
     * Callers must have set a bean whose getEquityDetails() is non-null, as setData ensures.
     * Nothing is loaded when the content is null or empty.
     */
    public void setWeb() {
        if (businessEquityBean!=null) {
            if (businessEquityBean.getEquityDetails().getContent() != null && !businessEquityBean.getEquityDetails().getContent().equals("")) {
                // Turn the escaped entities of the stored content back into HTML markup
                String commodityContent = businessEquityBean.getEquityDetails().getContent();
                // &amp; is decoded first, so a doubly escaped &amp;lt; becomes &lt; here and then
                // turns into < in the later steps. replaceAll takes a regex, but none of these
                // patterns contain special characters, so each one matches literally.
                String commodityContentStr = commodityContent.replaceAll("&amp;", "&");
                commodityContentStr = commodityContentStr.replaceAll("&quot;", "\"");
                // The spaced forms such as "& lt;" are replaced before "&lt;", and the bare " lt;"
                // / " gt;" after. This stops a longer pattern from being consumed piecemeal by a
                // shorter one.
                commodityContentStr = commodityContentStr.replaceAll("& lt;", "<");
                commodityContentStr = commodityContentStr.replaceAll("&lt;", "<");
                commodityContentStr = commodityContentStr.replaceAll("& gt;", ">");
                commodityContentStr = commodityContentStr.replaceAll("&gt;", ">");
                commodityContentStr = commodityContentStr.replaceAll(" gt;", ">");
                commodityContentStr = commodityContentStr.replaceAll(" lt;", "<");
                commodityContentStr = commodityContentStr.replaceAll("&nbsp;", " ");
                // Runs after "&nbsp;" so that a full entity becomes one space instead of "&"
                // followed by a space.
                commodityContentStr = commodityContentStr.replaceAll("nbsp;", " ");
                // Wraps the decoded body in a full page before loading it.
                String data = getHtmlData(commodityContentStr);
                // The base URL and history URL are null, so the content loads as plain data with
                // no base for relative paths.
                franchisee_right_content_web.loadDataWithBaseURL(null, "" + data, "text/html", "utf-8", null);
            }
        }
    }


    @Nullable
    @Override
    public FranchiseeRightsPresenter obtainPresenter() {
        // Builds the presenter from the app component held by this context's application.
        return new FranchiseeRightsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Both loading callbacks are empty, so no progress is shown while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Case 0 carries the BusinessEquityBean and case 1 a SignBean. Any other code does
        // nothing.
        switch (message.what) {
            case 0:
                businessEquityBean = (BusinessEquityBean) message.obj;
                setData();
                break;
            case 1:
                SignBean signBean= (SignBean) message.obj;
                // Passes the grade, the price from the loaded bean and the sign from the order
                // reply to the payment screen. businessEquityBean is non-null here because the buy
                // button orders only after it has loaded.
                startActivity(new Intent(this, FranchiseeOrderPayActivity.class)
                        .putExtra("gradeId",gradeId)
                        .putExtra("price",businessEquityBean.getPrice())
                        .putExtra("sign",signBean.getSign())

                );
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.franchisee_rights_buy_now_tv:
                // Taps are ignored until the equity data has arrived.
                if (businessEquityBean == null) {
                    break;
                }
                // Orders the grade for the logged-in user, with a fixed "1" as the last argument.
                // handleMessage case 1 then opens payment with the returned SignBean.
                mPresenter.memberOrderAdd(Message.obtain(this, "msg"),gradeId, LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1");
                break;
        }
    }
    /**
     * The head sets a device-width viewport with zoom disabled. Its CSS caps images at 100% of the
     * width and keeps their aspect ratio, so wide pictures don't force sideways scrolling.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
