/*
 * Lets the logged-in user ask to withdraw money by WeChat or Alipay, and shows the fee and the net
 * amount while the amount is typed. initData asks the presenter for the withdrawal data, which
 * returns as message 0, and for the explanation text, which returns as message 2. handleMessage
 * stores the WithdrawBean, and setData then shows the panel for the chosen way. Either confirm
 * button runs withdrawalApply: it checks the amount, a dialog asks for a name, and a WeChat auth
 * request is sent. Its result reaches wXLogin, which submits the withdrawal or binds WeChat
 * depending on MyApplication.isWxWithdraw.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WXOpenBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WithdrawBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.WithdrawPresenter;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 申请提现
 */


public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.withdraw_money_edt)
    EditText withdraw_money_edt;
    @BindView(R.id.withdraw_handling_fee_tv)
    TextView withdraw_handling_fee_tv;
    @BindView(R.id.withdraw_actual_arrival_tv)
    TextView withdraw_actual_arrival_tv;
    @BindView(R.id.withdraw_wx_confirm_tv)
    TextView withdraw_wx_confirm_tv;
    @BindView(R.id.withdraw_alipay_confirm_tv)
    TextView withdraw_alipay_confirm_tv;
    @BindView(R.id.withdraw_description_web1)
    WebView withdraw_description_web1;
    @BindView(R.id.withdraw_description_web2)
    WebView withdraw_description_web2;
    @BindView(R.id.wx_authorization)
    CircleImageView wx_authorization;
    @BindView(R.id.tv_wx_authorization)
    TextView tv_wx_authorization;
    @BindView(R.id.withdraw_bind_alipay_tv)
    TextView withdraw_bind_alipay_tv;
    @BindView(R.id.withdraw_alipay_name_tv)
    TextView withdraw_alipay_name_tv;
    @BindView(R.id.withdraw_alipay_account_tv)
    TextView withdraw_alipay_account_tv;
    @BindView(R.id.withdraw_bind_alipay_ll)
    LinearLayout withdraw_bind_alipay_ll;
    @BindView(R.id.withdraw_alipay_ll)
    LinearLayout withdraw_alipay_ll;
    @BindView(R.id.withdraw_alipay_rb)
    RadioButton withdraw_alipay_rb;
    @BindView(R.id.withdraw_wechat_rb)
    RadioButton withdraw_wechat_rb;
    @BindView(R.id.withdraw_bind_wechat_ll)
    LinearLayout withdraw_bind_wechat_ll;
    @BindView(R.id.withdraw_way_rg)
    RadioGroup withdraw_way_rg;
    /**
     * Null until message 0 arrives. It is replaced on each refresh, which comes from initData,
     * onRestart and a WeChat binding.
     */
    private WithdrawBean withdrawBean;
    /** An amount that Double.parseDouble reads, such as "200", "0.5", ".5" or "5."; not "." or "-". */
    private static final String AMOUNT = "[-+]?(\\d+\\.?\\d*|\\.\\d+)";
    /**
     * Last computed fee and net amount, kept between keystrokes. A number typed before
     * withdrawBean arrives therefore shows the previous values.
     */
    private String handling_fee = "";
    private String actual_arrival = "";

    /**
     * setData compares this value as a string, and wXLogin passes it to the presenter as the
     * withdrawal type.
     */
    private String withdraw_type = "0";  //默认微信 0, 1为支付宝

    //---------------------微信登录--------------------
    private IWXAPI wx_api;// 微信API接口
    private String APP_ID = "YOUR_WECHAT_APP_ID";    // APP_ID

    /**
     * Filled by wXLogin from the WeChat auth response.
     */
    private String openId = "";
    /**
     * amount is set by withdrawalApply and name by the name dialog. Both are read later in
     * wXLogin, when the auth result comes back, so they must be set before the request is sent.
     */
    private String amount, name;

    //-------------------------------------------------

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // initData works on the bound views, so they must come from this layout.
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wx_api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // Registration happens here, before any sendReq call in this activity.
        wx_api.registerApp(APP_ID);

        title_center_text.setText("申请提现");
        title_back_img.setVisibility(View.VISIBLE);

        // The WeChat button is checked before initListener attaches the change listener, so
        // setData is not called here. The Alipay panel made visible here is replaced when message
        // 0 arrives with the default type "0".
        withdraw_wechat_rb.setChecked(true);
        withdraw_alipay_ll.setVisibility(View.VISIBLE);
        withdraw_bind_wechat_ll.setVisibility(View.GONE);
        // The answer comes back through handleMessage as message 0.
        mPresenter.withdrawalData(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());

        // Asks for the explanation text under key "23"; it is shown when message 2 arrives.
        mPresenter.getExplain(Message.obtain(this, "msg"), "23");


        // Listeners are attached last, so view changes made earlier in initData trigger nothing.
        initListener();
    }

    private void initListener() {
        // Only these three are wired here. The WeChat confirm button and the authorization image
        // get or lose their listener in setData, depending on whether WeChat is bound.
        title_back_img.setOnClickListener(this);
        withdraw_bind_alipay_tv.setOnClickListener(this);
        withdraw_alipay_confirm_tv.setOnClickListener(this);
        //微信和支付宝切换


        withdraw_way_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Before message 0 has arrived setData shows nothing; message 0 then shows the
                // chosen way.
                switch (checkedId) {
                    case R.id.withdraw_wechat_rb:
                        withdraw_type = "0";
                        setData();
                        break;
                    case R.id.withdraw_alipay_rb:
                        withdraw_type = "1";
                        setData();
                        break;
                }
            }
        });

        withdraw_money_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fee rules. Up to 500 the fee is a flat 3, so 200 gives an arrival of 200 - 3 =
                // 197. Above 500 the fee is amount * rate, so 1000 at a rate of 0.01 gives a fee
                // of 10 and an arrival of 990. If that product is not above 0.01, the fee is fixed
                // at 0.01.
                // Text that is no number yet, such as a lone "." or "-", counts as empty.
                if (s.toString().trim().matches(AMOUNT)) {
                    if (withdrawBean != null) {
                        // A fee is computed only for an amount within the usable balance from
                        // getCanUse. Double.parseDouble ignores surrounding whitespace, so parsing
                        // the untrimmed text agrees with the trimmed check above.
                        if (Double.parseDouble(s.toString()) <= Double.parseDouble(withdrawBean.getCanUse())) {
                            //可用金额
                            if (Double.parseDouble(s.toString()) <= 500) {

                                handling_fee = "3";
                                // The net amount is formatted with
                                // StringUtils.floadFormatStrOnePoint, like every computed fee and
                                // net amount below.
                                actual_arrival = StringUtils.floadFormatStrOnePoint(Double.parseDouble(s.toString()) - 3);


                            } else if (Double.parseDouble(s.toString()) * Double.parseDouble(withdrawBean.getRate()) > 0.01) {
                                handling_fee = StringUtils.floadFormatStrOnePoint(Double.parseDouble(s.toString()) * Double.parseDouble(withdrawBean.getRate()));
                                actual_arrival = StringUtils.floadFormatStrOnePoint(Double.parseDouble(s.toString()) - Double.parseDouble(s.toString()) * Double.parseDouble(withdrawBean.getRate()));
                            } else {
                                //手续费不足0.01元时,按0.01元收取
                                handling_fee = "0.01";
                                actual_arrival = StringUtils.floadFormatStrOnePoint(Double.parseDouble(s.toString()) - 0.01);
                            }

                        } else {
                            ArtUtils.makeText(WithdrawActivity.this, "提现金额大于可提现金额");
                            // Puts the full usable balance back in the field. This setText fires
                            // the watcher again, and that inner pass stores the balance's fee and
                            // net amount in the fields. The outer pass then displays those same
                            // stored values.
                            withdraw_money_edt.setText(withdrawBean.getCanUse());
                        }
                    }


                } else {
                    // An empty field, or one without a number, shows a fee of 0 and an arrival of 0.
                    handling_fee = "0";
                    actual_arrival = "0";
                }
                // Runs on every pass. When withdrawBean is null, the previously stored values are
                // shown.
                withdraw_handling_fee_tv.setText(handling_fee + "元");
                withdraw_actual_arrival_tv.setText(actual_arrival + "元");
            }
        });


    }

    /**
     * Shows one of three panels, chosen by withdraw_type and the binding flags: the WeChat panel,
     * the Alipay account panel, or the prompt to bind Alipay. It is called by the radio listener
     * and on each arrival of message 0.
     */
    private void setData() {
        // Nothing to show before the withdrawal data has come; its arrival calls setData again.
        if (withdrawBean == null) {
            return;
        }
        switch (withdraw_type) {
            case "0":     //微信
                if (withdrawBean.isBindingWx()) {   //已绑定微信
                    // When WeChat is bound, only the confirm button listens for clicks. The image
                    // loses its listener, so tapping it no longer starts authorization.
                    withdraw_wx_confirm_tv.setOnClickListener(this);
                    wx_authorization.setOnClickListener(null);
                    withdraw_wx_confirm_tv.setBackgroundResource(R.drawable.login_btn);
                    tv_wx_authorization.setText("授权成功，可以提现了! \n微信提现单日，单账户每日限额5000（腾讯安全限制），大额提现请使用支付宝。");
                    wx_authorization.setImageResource(R.mipmap.icon_wx_sq);
                    withdraw_alipay_ll.setVisibility(View.GONE);
                    withdraw_bind_alipay_ll.setVisibility(View.GONE);
                    withdraw_bind_wechat_ll.setVisibility(View.VISIBLE);
                } else {    //未绑定微信
                    tv_wx_authorization.setText("点击授权提现 \n微信提现单日，单账户每日限额5000（腾讯安全限制），大额提现请使用支付宝。");
                    // When WeChat is not bound, the confirm button's listener is removed, and
                    // tapping the image starts WeChat authorization in onClick.
                    withdraw_wx_confirm_tv.setOnClickListener(null);
                    wx_authorization.setOnClickListener(this);
                    wx_authorization.setImageResource(R.mipmap.icon_wx_wsq);
                    withdraw_alipay_ll.setVisibility(View.GONE);
                    withdraw_bind_alipay_ll.setVisibility(View.GONE);
                    withdraw_bind_wechat_ll.setVisibility(View.VISIBLE);

                }
                break;
            case "1":    //支付宝
                if (withdrawBean.isBindingAli()) { //支付宝提现界面
                    withdraw_alipay_ll.setVisibility(View.VISIBLE);
                    withdraw_bind_alipay_ll.setVisibility(View.GONE);
                    withdraw_bind_wechat_ll.setVisibility(View.GONE);
                    // The bound Alipay account and real name come straight from the bean.
                    withdraw_alipay_account_tv.setText(withdrawBean.getAliAccount());
                    withdraw_alipay_name_tv.setText(withdrawBean.getRealName());
                } else {    //去绑定支付宝界面
                    withdraw_bind_wechat_ll.setVisibility(View.GONE);
                    withdraw_alipay_ll.setVisibility(View.GONE);
                    withdraw_bind_alipay_ll.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @Override
    @Nullable
    public WithdrawPresenter obtainPresenter() {
        return new WithdrawPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:  //提现详情
                // The bean must be stored before setData runs, because setData returns early while
                // withdrawBean is null.
                withdrawBean = (WithdrawBean) message.obj;
                setData();
                break;
            case 1:   //订单申请提交
                SignBean signBean = (SignBean) message.obj;
                ToastUtil.TextToast(this, "提现成功");
                // The order id from the result is passed to WithdrawSuccessActivity together with
                // the current withdraw_type.
                startActivity(new Intent(this, WithdrawSuccessActivity.class).putExtra("orderId", signBean.getOrderId()).putExtra("withdraw_type", withdraw_type));
                break;
            case 2:  //提现说明
                AnnouncementBean announcementBean = (AnnouncementBean) message.obj;

                // Replacements run in order. "&amp;" is turned into "&". The spaced
                // and ampersand-less entity forms are mapped too, and "&nbsp;" is replaced before
                // the bare "nbsp;".
                String contents = announcementBean.getContent().replaceAll("&amp;", "&").replaceAll("&quot;", "\"")
                        .replaceAll("& lt;", "<").replaceAll("&lt;", "<")
                        .replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<")
                        .replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
                // Because "&amp;" is replaced first, "&amp;lt;p&amp;gt;" becomes "&lt;p&gt;" and
                // then "<p>". The decoded text goes through SystemManager.getHtmlData, and the
                // result is loaded into both WebViews with no base URL.
                String htmlData = SystemManager.getHtmlData(contents);
                withdraw_description_web1.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
                withdraw_description_web2.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
                break;
            case 3:   //绑定微信
                Toast.makeText(this, "微信授权成功", Toast.LENGTH_SHORT).show();
                // Binding changes isBindingWx, so the data is fetched again, and the next message
                // 0 redraws the WeChat panel as authorized.
                mPresenter.withdrawalData(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
                break;
            default:
                break;

        }
    }


    private void withdrawalApply() {
        // Kept in a field because wXLogin sends it only after the WeChat auth round trip.
        amount = withdraw_money_edt.getText().toString().trim();
        // Only text that matches AMOUNT passes, so an empty field or a lone "." is refused before
        // any parsing.
        if (amount == null || !amount.matches(AMOUNT)) {
            ArtUtils.makeText(this, "请填写金额");
            return;
        }
        // An amount of 0 passes this check, while "-1" is stopped here.
        if (Double.parseDouble(amount) < 0) {
            ArtUtils.makeText(this, "提现金额不得少于0元");
            return;
        }
        // Nothing is sent yet; the request goes out later, from the name dialog and then wXLogin.
        showCancelDialog();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:  //返回
                finish();
                break;
            case R.id.withdraw_bind_alipay_tv:  //绑定支付宝
                startActivity(new Intent(this, AlipayAccountBindingActivity.class));
                break;
            case R.id.withdraw_alipay_confirm_tv:  //支付宝申请提现

                // Both confirm buttons take the same path. The withdrawal way is set by
                // withdraw_type, not by which button was pressed.
                withdrawalApply();

                break;
            case R.id.withdraw_wx_confirm_tv:  //微信申请提现
                withdrawalApply();

                break;
           case R.id.wx_authorization:    //微信授权
                // send oauth request
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo";
                // false marks this auth request as a binding, so wXLogin will call bindWx.
                MyApplication.isWxWithdraw = false;
                wx_api.sendReq(req);
                break;


        }
    }

    /**
     * 微信登录
     */
    @Subscriber(tag = "WXLogin")
    public void wXLogin(WXOpenBean wxOpenBean) {
        // Receives the auth result through the event bus tag "WXLogin". The openId is kept and
        // passed to whichever presenter call follows.
        openId = wxOpenBean.getOpenid();
        if (MyApplication.isWxWithdraw) {  //提现
            // Sends the amount and name saved earlier, together with the current withdraw_type and
            // the openId.
            mPresenter.withdrawalApply(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), withdraw_type, amount, "2", name, "", openId);
        } else { //绑定微信
            mPresenter.bindWx(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), openId);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from AlipayAccountBindingActivity, reloads the
        // data so that message 0 redraws the panels with the current binding state.
        mPresenter.withdrawalData(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());

    }


    /**
     * 输入自己的姓名
     */
    private void showCancelDialog() {
        // Builds the name-input dialog. Confirming with a non-empty name stores it and starts
        // WeChat auth as a withdrawal.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_withdraw_name_input, null);
        builder.setView(view);
        builder.setCancelable(true);
        final EditText nameEdt = (EditText) view.findViewById(R.id.name_edt);
        TextView cancel = (TextView) view.findViewById(R.id.cancel_tv);
        TextView sure = (TextView) view.findViewById(R.id.determine_tv);

        sure.setText("确定");

        final AlertDialog dialog = builder.create();

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //校验姓名是否为空
                String nameStr = nameEdt.getText().toString().trim();
                // A name of only spaces is trimmed to empty and refused, and the dialog stays
                // open.
                if (!TextUtils.isEmpty(nameStr)) {
                    name = nameStr;
                    // send oauth request
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo";
                    // Set before sendReq so that wXLogin treats the reply as a withdrawal.
                    MyApplication.isWxWithdraw = true;
                    wx_api.sendReq(req);
                    // Only closes the dialog; the auth request has already been sent.
                    dialog.cancel();
                } else {
                    ToastUtil.TextToast(WithdrawActivity.this, "请输入正确姓名之后再试");
                }


            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }


}
