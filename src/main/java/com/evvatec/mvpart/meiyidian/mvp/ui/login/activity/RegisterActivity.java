/*
 * Runs the phone sign-up screen, with fields for the account, an SMS code, a password and an
 * invitation code, plus an agreement checkbox. On start it asks the presenter for the agreement
 * title and wires click handling. Tapping the code label requests a code and starts a 60-second
 * countdown on that label. The register button checks each field before calling sign. Replies come
 * back through handleMessage: what 0 saves the token and user id and then requests the full user,
 * and what 3 stores that user, posts LOG_IN_OK, opens MainActivity and closes this screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.login.RegisterPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class RegisterActivity  extends BaseActivity<RegisterPresenter> implements IView, View.OnClickListener {



    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.register_account_edt)
    EditText register_account_edt;
    @BindView(R.id.register_code_edt)
    EditText register_code_edt;
    @BindView(R.id.register_code_tv)
    TextView register_code_tv;
    @BindView(R.id.register_password_edt)
    EditText register_password_edt;
    @BindView(R.id.register_invitation_code_edt)
    EditText register_invitation_code_edt;
    @BindView(R.id.register_user_agreement_check)
    CheckBox register_user_agreement_check;
    @BindView(R.id.register_user_agreement_tv)
    TextView register_user_agreement_tv;
    @BindView(R.id.register_user_agreement_tv2)
    TextView register_user_agreement_tv2;
    @BindView(R.id.register_btn)
    Button register_btn;

    /**
     * Latest countdown for the code label; null until the first code request and cleared in
     * onDestroy so no tick touches views after teardown.
     */
    private CountDownTimer timer;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置标题数据
        title_center_text.setText("免费注册");
        title_back_img.setVisibility(View.VISIBLE);

        // The reply is expected in handleMessage as what 1, which puts the agreement title on the
        // label.
        mPresenter.getUserAgreement(Message.obtain(this, "msg"));
        // Runs after the views are bound, because each listener is set on a bound field.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        register_code_tv.setOnClickListener(this);
        register_user_agreement_tv.setOnClickListener(this);
        register_user_agreement_tv2.setOnClickListener(this);
        register_btn.setOnClickListener(this);
    }

    @Override
    public RegisterPresenter obtainPresenter() {
        return new RegisterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a code was requested, so it may still be null here.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.makeText(this,message);
    }

    @Override
    public void handleMessage(Message message) {
        // Dispatches presenter replies by what code; unknown codes are ignored.
        switch (message.what) {
            case 0:
                //注册
                ArtUtils.makeText(this,"注册成功");
                // Unchecked cast that needs a list with the token at index 0 and the user id at
                // index 1; a shorter list throws IndexOutOfBoundsException.
                List<String> strings = (List<String>) message.obj;
                LoginUserInfoUtil.setToken(strings.get(0));
                // An id-only user is saved first so the id is stored before the full profile
                // arrives; getByUser then asks for that profile, which replaces this bean under
                // what 3.
                UserBean userBean = new UserBean();
                userBean.setId(strings.get(1));
                LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                //根据用户id获取用户信息
                mPresenter.getByUser(Message.obtain(this, "msg"),userBean.getId());



                break;
            case 1:
                AnnouncementBean announcementBean = (AnnouncementBean) message.obj;
                // Wraps the title in 《》, e.g. a title of "用户协议" shows as 《用户协议》.
                register_user_agreement_tv.setText("《"+announcementBean.getTitle()+"》");
                break;
            case 2:
                String str = (String) message.obj;
                ToastUtil.TextToast(this,str);
                break;
            // The full user replaces the id-only bean from what 0, and finish() keeps Back from
            // returning to the sign-up form.
            case 3:
                //根据用户id获取用户信息
                EventBus.getDefault().post("", "LOG_IN_OK");
                ArtUtils.makeText(this,"登录成功");
                UserBean userBean2 = (UserBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(userBean2);
                startActivity(new Intent(this, MainActivity.class));
                finish();

                break;
            default:
                break;
        }
    }

    //验证码
    private void code(String phone) {
        // The countdown below starts right away and does not wait for this request to succeed.
        mPresenter.captcha(Message.obtain(this, "msg"),phone,"0");
        // Lasts 60000 ms with a tick every 1000 ms, so the label counts down about 60 times before
        // onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once the activity is finishing, view updates are skipped. The timer itself
                // keeps running until the activity is destroyed.
                if (!isFinishing()) {
                    // Setting the label unclickable while counting stops a tap from requesting
                    // another code before the countdown ends.
                    register_code_tv.setClickable(false);
                    // Integer division drops the fraction, e.g. 58400 ms left shows as "58秒".
                    register_code_tv.setText(millisUntilFinished / 1000 + "秒");
                    register_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    // Makes the label clickable again so a new code can be requested.
                    register_code_tv.setText("重新获取");
                    register_code_tv.setClickable(true);
                    register_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        };
        timer.start();
    }

    //注册
    private void register(){
        String phone = register_account_edt.getText().toString().trim();
        String code = register_code_edt.getText().toString().trim();
        String password = register_password_edt.getText().toString().trim();
        String inviteCode = register_invitation_code_edt.getText().toString().trim();
        // Checks run in a fixed order (account, code, password, password format, agreement) and
        // the first failure shows a toast and stops, so sign runs only when all pass; the
        // invitation code is never checked and may be empty.
        if (phone == null || phone.equals("")){
            ArtUtils.makeText(this,"请输入账号");
            return;
        }
        if (code == null || code.equals("")){
            ArtUtils.makeText(this,"请输入验证码");
            return;
        }
        if (password == null || password.equals("")){
            ArtUtils.makeText(this,"请输入密码");
            return;
        }
        // The password rule lives in SystemManager.checkPassword; a false result stops
        // registration here.
        boolean is = SystemManager.checkPassword(password);
        if (!is){
            ArtUtils.makeText(this,"请输入6位以上的数字和字母密码");
            return;
        }
        boolean checked = register_user_agreement_check.isChecked();
        if (!checked){
            ArtUtils.makeText(this,"请阅读并同意《用户协议》");
            return;
        }
        // On success the reply should come back to handleMessage as what 0.
        mPresenter.sign(Message.obtain(this, "msg"),phone,code,password,inviteCode);
    }

    @Override
    public void onClick(View v) {
        // Only the five views given this listener in initListener reach this switch.
        switch (v.getId()) {
            case R.id.title_back_img: //返回
                finish();
                break;
            case R.id.register_code_tv: //获取验证码
                String phone = register_account_edt.getText().toString().trim();
                // Only emptiness is checked here; the phone's format is not checked before a code
                // is requested.
                if (phone==null || phone.equals("")){
                    ArtUtils.makeText(this,"请填写手机号");
                }else {
                    code(phone);
                }
                break;
            case R.id.register_user_agreement_tv: //用户协议
                // Opens the user agreement screen, with the "type" extra saying which agreement to
                // show.
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type","UserAgreement"));
                break;
            case R.id.register_user_agreement_tv2: //隐私协议
                // The privacy text is passed inline as the "content" extra, with its heading in
                // "name", and is not loaded from the server.
                Intent intent = new Intent(this,AgreementActivity.class);
                intent.putExtra("name","隐私协议");
                intent.putExtra("content","（一）适用范围：\n" +
                        "　　1、在用户注册美益点账户时，根据要求提供的个人注册信息；\n" +
                        "　　2、在用户使用美益点，或访问其相关网页时，美益点丽自动接收并记录的用户浏览器上的服务器数值，包括但不限于IP地址等数据及用户要求取用的网页记录。\n" +
                        "　　（二）信息使用：\n" +
                        "　　1、美益点不会向任何人出售或出借用户的个人信息，除非事先得到用户的许可；\n" +
                        "　　2、美益点亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播用户的个人信息。任何用户如从事上述活动，一经发现，美益点有权立即终止与该用户的服务协议，查封其账号；\n" +
                        "　　3、为达到服务用户的目的，美益点可能通过使用用户的个人信息，向用户提供服务，包括但不限于向用户发出产品和服务信息，或者与美益点合作伙伴共享信息以便他们向用户发送有关其产品和服务的信息。\n" +
                        "　　（三）信息披露：用户的个人信息将在下述情况下部分或全部被披露：\n" +
                        "　　1、经用户同意，向第三方披露；\n" +
                        "　　2、根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                        "　　3、如果用户出现违反中国有关法律或者网站政策的情况，需要向第三方披露；\n" +
                        "　　4、为提供用户所要求的产品和服务，而必须和第三方分享用户的个人信息；\n" +
                        "　　5、其它美益点根据法律或者网站政策认为合适的披露；\n" +
                        "　　6、用户使用美益点_时提供的银行账户信息，和第三方账户信息美益点将严格履行相关保密约定。");
                startActivity(intent);
                break;
            case R.id.register_btn: //注册
                // Validation and the sign request are both in register().
                register();
                break;
            default:
        }
    }



}
