/*
 * Shows an about screen that fills in its title and version label, asks the presenter for service
 * contact data, and wires click handling for its rows. The presenter answers asynchronously
 * through handleMessage, where a message with what 0 carries a ServiceMessageBean. Its phone
 * number is displayed and kept in a field, and the phone row dials only after that field is set.
 * The other rows close the screen, open the app introduction, start an update check, or open the
 * service agreement, whose title and full text travel as intent extras.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ServiceMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.AboutUsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.AgreementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Acts as both the MVP view for AboutUsPresenter and the single click listener for every clickable
 * child, so onClick tells the sources apart by view id.
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.about_us_check_for_updates_ll)
    LinearLayout about_us_check_for_updates_ll;
    @BindView(R.id.about_us_phone_tv)
    TextView about_us_phone_tv;
    @BindView(R.id.about_us_phone_ll)
    LinearLayout about_us_phone_ll;
    @BindView(R.id.about_us_vision_tv)
    TextView about_us_vision_tv;
    @BindView(R.id.app_introduce_ll)
    LinearLayout app_introduce_ll;
    @BindView(R.id.sever_argment)
    TextView sever_argment;

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    /**
     * Stays null until the presenter delivers a what 0 message, and the phone row checks it before
     * dialing.
     */
    private ServiceMessageBean serviceMessageBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id, and the bound views above must exist in that layout.
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("关于我们");
        title_back_img.setVisibility(View.VISIBLE);
        // Prefixes the installed version name with "V", so a version name of "1.2.0" is shown as
        // "V1.2.0".
        about_us_vision_tv.setText("V" + SystemManager.getVersionName(this));
        // The message targets this view, so the reply comes back through handleMessage, and the
        // phone label stays unchanged until then.
        mPresenter.getServicePhone(Message.obtain(this, "msg"));
        // Listeners are attached only after the views above have been set up, so an early tap
        // cannot act on a half-filled screen.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        app_introduce_ll.setOnClickListener(this);
        about_us_phone_ll.setOnClickListener(this);
        about_us_check_for_updates_ll.setOnClickListener(this);
        sever_argment.setOnClickListener(this);

    }

    @Nullable
    @Override
    public AboutUsPresenter obtainPresenter() {
        // Builds the presenter from the app component taken from this context.
        return new AboutUsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Intentionally empty, so no loading indicator is shown while the phone request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before the text reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is acted on, and every other code falls through with no effect.
        switch (message.what) {
            case 0:
                // The cast assumes what 0 always carries a ServiceMessageBean, and storing it is
                // what enables dialing from the phone row.
                serviceMessageBean = (ServiceMessageBean) message.obj;
                about_us_phone_tv.setText(serviceMessageBean.getServicePhone());
                break;
            default:
                break;
        }

    }

    /**
     * Inflates the dialog layout with no parent, applies the dialog style, lets back or an outside
     * tap dismiss it, and shows it at once.
     */
    private void showCheckForUpdatesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_for_updates, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView view2 = (TextView) view.findViewById(R.id.consumer_hotline_tv);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.app_introduce_ll:
                // Opens UserAgreementActivity with the extra "type" set to "AppIntroduce", which
                // is the only data it receives from here.
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type", "AppIntroduce"));
                break;
            case R.id.about_us_phone_ll:
                // Tapping before the presenter has answered does nothing, because no number is
                // known yet.
                if (serviceMessageBean != null) {
                    SystemManager.callPhone(this, serviceMessageBean.getServicePhone());
                }
                break;
            case R.id.about_us_check_for_updates_ll:
                // Starts a manual update check through the update helper singleton, identified by
                // this app's package name.
                UpdateHelper.getInstance().manualUpdate(getPackageName());
                break;
            case R.id.sever_argment:
                // The agreement is not loaded from a resource or the network; the title goes in
                // the "name" extra and the whole text goes in the "content" extra.
                Intent intent = new Intent(AboutUsActivity.this,AgreementActivity.class);
                intent.putExtra("name","服务协议");
                intent.putExtra("content","一、特别提示\n" +
                        "　　（一）在此特别提醒用户在注册成为悠密她品用户之前，请认真阅读本《悠密她品用户服务协议》（以下简称“协议”）。确保用户充分理解本协议中各条款，请审慎阅读并选择接受或不接受本协议。同意并点击确认本协议条款且完成注册程序后，才能成为悠密她品的正式注册用户，并享受悠密她品的各类服务。注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。若不同意本协议，或对本协议中的条款存在任何疑问，请立即停止悠密她品_用户注册程序，并可以选择不使用本网站服务。\n" +
                        "　　（二）本协议约定悠密她品_与用户之间关于“用户”服务（以下简称“服务”）的权利义务。“用户”是指注册、登录、使用本服务的个人、单位。本协议可由悠密她品随时更新，更新后的协议条款一旦公布即代替原来的协议条款，恕不再另行通知，用户可在本APP中查阅最新版协议条款。在修改协议条款后，如果用户不接受修改后的条款，请立即停止使用悠密她品提供的服务，用户继续使用悠密她品提供的服务将被视为接受修改后的协议。\n" +
                        "　　二、账号注册\n" +
                        "　　（一）用户在使用本服务前需要注册一个“悠密她品”账号。“悠密她品”账号应当使用手机号码绑定注册，请用户使用尚未与“悠密她品”账号绑定的手机号码，以及未被_悠密她品根据本协议封禁的手机号码注册“悠密她品”账号。悠密她品可以根据用户需求或产品需要对账号注册和绑定的方式进行变更，而无须事先通知用户。\n" +
                        "　　（二）如果注册申请者有被悠密她品封禁的先例或涉嫌虚假注册及滥用他人名义注册，及其他不能得到许可的理由，悠密她品将拒绝其注册申请。\n" +
                        "　　（三）鉴于“悠密她品”账号的绑定注册方式，用户同意悠密她品在注册时将允许用户的手机号码及手机设备识别码等信息用于注册。\n" +
                        "　　（四）在用户注册及使用本服务时，悠密她品需要搜集能识别用户身份的个人信息以便悠密她品可以在必要时联系用户，或为用户提供更好的使用体验。悠密她品搜集的信息包括但不限于用户的姓名、地址；悠密她品同意对这些信息的使用将受限于第三条用户个人隐私信息保护的约束。\n" +
                        "　　三、账户安全\n" +
                        "　　（一）用户一旦注册成功，成为悠密她品的用户，将得到一个用户名和密码，并有权利使用自己的用户名及密码随时登陆悠密她品。\n" +
                        "　　（二）用户对用户名和密码的安全负全部责任，同时对以其用户名进行的所有活动和事件负全责。\n" +
                        "　　（三）用户不得以任何形式擅自转让或授权他人使用自己的悠密她品用户名。\n" +
                        "　　（四）用户对密码加以妥善保管，切勿将密码告知他人，因密码保管不善而造成的所有损失由用户自行承担。\n" +
                        "　　（五）如果用户泄漏了密码，有可能导致不利的法律后果，因此不管任何原因导致用户的密码安全受到威胁，应该立即和悠密她品客服人员取得联系，否则后果自负。\n" +
                        "　　四、用户声明与保证\n" +
                        "　　（一）用户承诺其为具有完全民事行为能力的民事主体，且具有达成交易履行其义务的能力。\n" +
                        "　　（二）用户有义务在注册时提供自己的真实资料，并保证诸如手机号码、姓名、所在地区等内容的有效性及安全性，保证悠密她品工作人员可以通过上述联系方式与用户取得联系。同时，用户也有义务在相关资料实际变更时及时更新有关注册资料。\n" +
                        "　　（三）用户通过使用悠密她品的过程中所制作、上载、复制、发布、传播的任何内容，包括但不限于账号头像、名称、用户说明等注册信息及认证资料，或文字、语音、图片、视频、图文等发送、回复和相关链接页面，以及其他使用账号或本服务所产生的内容，不得违反国家相关法律制度，包含但不限于如下原则：\n" +
                        "　　1、违反宪法所确定的基本原则的；\n" +
                        "　　2、危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的；\n" +
                        "　　3、损害国家荣誉和利益的；\n" +
                        "　　4、煽动民族仇恨、民族歧视，破坏民族团结的；\n" +
                        "　　5、破坏国家宗教政策，宣扬邪教和封建迷信的；\n" +
                        "　　6、散布谣言，扰乱社会秩序，破坏社会稳定的；\n" +
                        "　　7、散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的；\n" +
                        "　　8、侮辱或者诽谤他人，侵害他人合法权益的；\n" +
                        "　　9、含有法律、行政法规禁止的其他内容的。\n" +
                        "　　（四）用户不得利用“悠密她品”账号或本服务制作、上载、复制、发布、传播等干扰“悠密她品”正常运营，以及侵犯其他用户或第三方合法权益的内容：\n" +
                        "　　1、含有任何性或性暗示的；\n" +
                        "　　2、含有辱骂、恐吓、威胁内容的；\n" +
                        "　　3、含有骚扰、垃圾广告、恶意信息、诱骗信息的；\n" +
                        "　　4、涉及他人隐私、个人信息或资料的；\n" +
                        "　　5、侵害他人名誉权、肖像权、知识产权、商业秘密等合法权利的；\n" +
                        "　　6、含有其他干扰本服务正常运营和侵犯其他用户或第三方合法权益内容的信息。\n" +
                        "　　五、服务内容\n" +
                        "　　悠密她品有权随时审核或删除用户发布/传播的涉嫌违法或违反社会主义精神文明，或者被悠密她品认为不妥当的内容（包括但不限于文字、语音、图片、视频、图文)");
                // Launches only after both extras are set, so the agreement screen receives its
                // title and text together.
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
