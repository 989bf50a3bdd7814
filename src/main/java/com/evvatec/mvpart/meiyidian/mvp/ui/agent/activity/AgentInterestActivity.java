/*
 * Shows one agent equity and starts its purchase. initData reads rightsInterestsId and agentId
 * from the intent and asks the presenter for the equity; the reply arrives in handleMessage as
 * what 0 and is stored in businessEquityBean. setData then writes the validity period and price,
 * and setWeb renders the equity's HTML content. Tapping buy-now asks the presenter to add an
 * order, and its what 1 reply carries a SignBean whose sign, along with the stored price, opens
 * FranchiseeOrderPayActivity. businessEquityBean is the state that connects the two replies.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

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
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.AgentInterestPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.FranchiseeOrderPayActivity;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AgentInterestActivity extends BaseActivity<AgentInterestPresenter>  implements IView, View.OnClickListener{


    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.agent_interest_validity_period_tv)
    TextView agent_interest_validity_period_tv;
    @BindView(R.id.agent_interest_content_web)
    WebView agent_interest_content_web;
    @BindView(R.id.agent_interest_price_tv)
    TextView agent_interest_price_tv;
    @BindView(R.id.agent_interest_buy_now_tv)
    TextView agent_interest_buy_now_tv;

    /**
     * The empty defaults are replaced in initData by getStringExtra, which yields null when the
     * extra is missing.
     */
    private String rightsInterestsId="";
    private String agentId="";

    /**
     * Stays null until the what 0 reply arrives, and setData, setWeb and the what 1 branch all
     * read it.
     */
    private BusinessEquityBean businessEquityBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout resource for this screen.
        return R.layout.activity_agent_interest;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rightsInterestsId =getIntent().getStringExtra("rightsInterestsId");
        agentId =getIntent().getStringExtra("agentId");

        title_center_text.setText("代理商权益");
        title_back_img.setVisibility(View.VISIBLE);

        // The result does not come back from this call; it arrives later through handleMessage,
        // because the Message is obtained with this activity as its target.
        mPresenter.getAgentEquity(Message.obtain(this,"msg"),rightsInterestsId,agentId);


        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        agent_interest_buy_now_tv.setOnClickListener(this);

    }

    /**
     * Must only run once businessEquityBean is set, since its first line dereferences it;
     * handleMessage calls it right after assigning the bean.
     */
    private void setData() {
        if(businessEquityBean.getEquityDetails()!=null){
            // Both branches write the same text: begin and pastdue times are parsed with the
            // "yyyy-MM-dd HH:mm:ss" pattern and reformatted as "yyyy.MM.dd", joined by "-" inside
            // "(有效期:...)".
            if(businessEquityBean.getEquityDetails().getUpdateTime()==null||businessEquityBean.getEquityDetails().getUpdateTime().equals("")){
                agent_interest_validity_period_tv.setText("(有效期:"+ TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getBeginTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd")+"-"+TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getPastdueTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd")+")");
            }else{
                agent_interest_validity_period_tv.setText("(有效期:"+ TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getBeginTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd")+"-"+TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getPastdueTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd")+")");

            }
            // setWeb calls getEquityDetails() without checking for null, so calling it only inside
            // this check keeps that call safe.
            setWeb();

        }
        // The price is written even when equity details are null.
        agent_interest_price_tv.setText(businessEquityBean.getPrice());
    }


    /*****************************设置富文本内容******************************/
    public void setWeb() {
        // Nothing is loaded into the WebView when the content is null or empty, so it keeps
        // whatever it showed before.
        if (businessEquityBean != null) {
            if (businessEquityBean.getEquityDetails().getContent() != null&&!businessEquityBean.getEquityDetails().getContent().equals("")) {
                // Turns escaped entities back into markup so the body renders as HTML. "&amp;" is
                // turned into "&". The spaced "& lt;" and "& gt;" are replaced
                // before the bare " lt;" and " gt;", and "&nbsp;" before "nbsp;"; the other order
                // would leave a stray "&" in front.
                String contents= businessEquityBean.getEquityDetails().getContent().replaceAll("&amp;", "&").replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;"," ").replaceAll("nbsp;"," ");
                // The unescaped markup is only a body fragment, so it is wrapped in a full HTML
                // page before loading.
                String htmlData = getHtmlData(contents);
                // The null base URL means relative links and image paths in the content have no
                // base to resolve against.
                agent_interest_content_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
            }
        }
    }
    //拼接html文本内容
    private String getHtmlData(String bodyHTML) {
        // The viewport fits the page to the device width and turns off zooming; the img rule
        // limits images to the page width while keeping their aspect ratio.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        // The result has the form "<html><head>...</head><body>" + fragment + "</body></html>".
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
    @Nullable
    @Override
    public AgentInterestPresenter obtainPresenter() {
        // The presenter gets the app-wide component taken from this context.
        return new AgentInterestPresenter( ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries the loaded equity and what 1 the signed order; any other code is ignored.
        switch (message.what) {
            case 0:
                businessEquityBean  = (BusinessEquityBean) message.obj;
                setData();
                break;
            case 1:
                SignBean signBean  = (SignBean) message.obj;
              // The price comes from the loaded equity; the pay screen is not opened until what 0
              // has delivered it.
              // gradeId is always sent empty.
              if (businessEquityBean == null) {
                  break;
              }
              startActivity(new Intent(AgentInterestActivity.this,FranchiseeOrderPayActivity.class).putExtra("gradeId","").putExtra("price",businessEquityBean.getPrice()).putExtra("sign",signBean.getSign()));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.agent_interest_buy_now_tv:
                // Sends an empty first argument, the logged-in user's id and "1"; the reply comes
                // back as what 1 in handleMessage.
                mPresenter.memberOrderAdd(Message.obtain(this,"msg"),"", LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1");
                break;
        }
    }
}
