/*
 * Shows the joining offer for one tier, lets the user choose a full-year or half-year term, and
 * starts an order. initData reads the "id" and "gradeId" extras and asks the presenter for the
 * offer. handleMessage receives the offer as what 0, and setData fills the labels, price and HTML
 * description from it. The term selector and the buy button both rely on equityBean and share the
 * price and isHalfYear fields. Placing an order returns a SignBean as what 1, which opens the
 * payment screen with the grade, the chosen price and the sign.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FranchiseesSettledPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;

import java.text.DecimalFormat;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 加盟商入驻
 */

public class FranchiseesSettledActivity extends BaseActivity<FranchiseesSettledPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.franchisees_settled_franchisee_type_tv)
    TextView franchisees_settled_franchisee_type_tv;
    @BindView(R.id.franchisees_settled_content_web)
    WebView franchisees_settled_content_web;
    @BindView(R.id.franchisees_settled_price_tv)
    TextView franchisees_settled_price_tv;
    @BindView(R.id.franchisees_settled_buy_now_tv)
    TextView franchisees_settled_buy_now_tv;
    @BindView(R.id.franchisees_settled_tips_tv)
    TextView franchisees_settled_tips_tv;
    @BindView(R.id.franchisees_settled_img_iv)
    ImageView franchisees_settled_img_iv;
    @BindView(R.id.order_year_rg)
    RadioGroup orderYearRg;

    /**
     * Passed with gradeId to the presenter to fetch the offer; initData replaces both with the
     * intent extras, so they become null when an extra is absent.
     */
    private String id = "";
    private String gradeId = "";
    private EquityBean equityBean;
    /**
     * Sent to memberOrderAdd as the string "true" or "false"; only the term selector changes it.
     */
    private String isHalfYear = "false";
    /**
     * Amount forwarded to the payment screen; setData sets it to the full price, and the term
     * selector switches it between full and halved.
     */
    private String price = "0";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_franchisees_settled;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        gradeId = getIntent().getStringExtra("gradeId");
        title_center_text.setText("加盟商入驻");
        title_back_img.setVisibility(View.VISIBLE);
        // The reply arrives later through handleMessage as what 0, and the price text stays unset
        // until then.
        mPresenter.getOneEquity(Message.obtain(this,"msg"),id,gradeId);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        franchisees_settled_buy_now_tv.setOnClickListener(this);
        orderYearRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A term picked before the offer has arrived changes nothing, because there is no
                // price yet to derive from.
                if (equityBean == null) {
                    return;
                }
                switch (radioGroup.getCheckedRadioButtonId()){
                    case R.id.order_halfyear_rb:
                        // Half a year costs half the yearly price, formatted to two decimals; for
                        // example, a price of "199" gives 99.5, which is shown and stored as
                        // "99.50".
                        Double priceD= Double.parseDouble(equityBean.getPrice())/2;
                        DecimalFormat df   = new DecimalFormat("0.00");//格式化小数
                        price=df.format(priceD);//返回的是String类型的
                        franchisees_settled_price_tv.setText(price);
                        isHalfYear="true";
                        break;
                    case R.id.order_year_rb:
                        isHalfYear="false";
                        // The yearly price is used exactly as the server sent it, without
                        // reformatting.
                        price=equityBean.getPrice();
                        franchisees_settled_price_tv.setText(price);
                        break;
                }
            }
        });
    }

    private void setData() {
        franchisees_settled_price_tv.setText(equityBean.getPrice());
        // Chooses the heading, tier label and hint by grade. "1", "2" and "3" share the franchisee
        // heading and hint, and the empty string switches every text to the agent variant. Any
        // other value leaves the texts as they were.
        switch (gradeId){
            case "1":
                title_center_text.setText("加盟商入驻");
                franchisees_settled_franchisee_type_tv.setText("加盟商");
                franchisees_settled_tips_tv.setText("加入加盟商，能够享受以下服务");
                break;
            case "2":
                title_center_text.setText("加盟商入驻");
                franchisees_settled_franchisee_type_tv.setText("形象店");
                franchisees_settled_tips_tv.setText("加入加盟商，能够享受以下服务");
                break;
            case "3":
                title_center_text.setText("加盟商入驻");
                franchisees_settled_franchisee_type_tv.setText("合伙人");
                franchisees_settled_tips_tv.setText("加入加盟商，能够享受以下服务");
                break;
            case "":
                title_center_text.setText("代理商入驻");
                franchisees_settled_franchisee_type_tv.setText("代理商");
                franchisees_settled_tips_tv.setText("加入代理商，能够享受以下服务");
                break;
        }
        if (equityBean!=null){
            price=equityBean.getPrice();
            // Null or empty content leaves the WebView untouched. The replacements run in order,
            // and "&amp;" is turned into "&". For example, "&amp;nbsp;"
            // becomes "&nbsp;" and then a space.
            if (equityBean.getContent()!=null&&!equityBean.getContent().equals("")){
                //网页数据优化
                String contents = equityBean.getContent().
                        replaceAll("&amp;", "&").replaceAll("&quot;", "\"").replaceAll("& lt;", "<")
                        .replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">")
                        .replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;", " ")
                        .replaceAll("nbsp;", " ");

                // Wraps the unescaped markup in a full page so that images scale to the WebView
                // width.
                String data = getHtmlData(contents);
                // The page is passed inline with UTF-8 encoding, so non-ASCII text in the content
                // renders as is.
                franchisees_settled_content_web.loadDataWithBaseURL(null, "" + data, "text/html", "utf-8", null);
            }
        }
    }
    /**
     * 将html文本内容中包含img标签的图片，宽度限制为不超过屏幕宽度，高度根据宽度比例自适应
     **/
    private String getHtmlData(String bodyHTML) {
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        // The body is inserted unchanged, so any html or head tags it carries end up nested inside
        // this body.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    @Nullable
    public FranchiseesSettledPresenter obtainPresenter() {
        return new FranchiseesSettledPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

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
        // what 0 carries the EquityBean from getOneEquity and what 1 carries the SignBean from
        // memberOrderAdd; other codes are ignored.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                equityBean= (EquityBean) message.obj;
                setData();
                break;
            case 1:
                SignBean signBean= (SignBean) message.obj;
                // price holds the value last set by setData or the term selector, so the payment
                // screen gets the halved amount while the half-year option is checked.
                startActivity(new Intent(this,FranchiseeOrderPayActivity.class).putExtra("gradeId",gradeId).putExtra("price",price).putExtra("sign",signBean.getSign()));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views; the setters and listeners
        // elsewhere rely on these fields being bound.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.franchisees_settled_buy_now_tv:
                // Logged-out users go to login. Logged-in users with identity type "0" or "1"
                // place an order, any other type gets the already-settled message, and a missing
                // user record does nothing.
                if (LoginUserInfoUtil.isLogin()) {
                    if (LoginUserInfoUtil.getLoginUserInfoBean()!=null){
                        if (LoginUserInfoUtil.getLoginUserInfoBean().getIdentityType().equals("0")||LoginUserInfoUtil.getLoginUserInfoBean().getIdentityType().equals("1")){
                            // Orders the current grade for the logged-in user's id, with
                            // isHalfYear carrying the chosen term; the reply comes back as what 1.
                            mPresenter.memberOrderAdd(Message.obtain(this,"msg"),gradeId, LoginUserInfoUtil.getLoginUserInfoBean().getId(),"0",isHalfYear);
                        }else {
                            ArtUtils.makeText(this,"你已经完成商家入驻");
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
