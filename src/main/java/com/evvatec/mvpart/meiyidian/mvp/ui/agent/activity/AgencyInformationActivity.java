/*
 * Shows an agent's profile form, loads the saved record, and passes the edited values to the next
 * step. initData asks the presenter for the record by the intent's "id". The presenter answers
 * through handleMessage, and setData then fills the fields, copies the values into the string
 * fields, and uses the status to pick which fields can be edited and what tip to show. Tapping the
 * site row opens MapActivity, whose result updates the site and the city. next() reads the fields
 * back, checks them in a fixed order, and sends everything to AgencyInformationNextActivity. An
 * "agentFinish" event closes the screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AgentMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.AgencyInformationPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MapActivity;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.evvatec.mvpart.meiyidian.util.HtmlUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 代理商信息
 */
public class AgencyInformationActivity extends BaseActivity<AgencyInformationPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回按钮
    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题文字
    /**
     * Tip banner: setData shows it for statuses 0, 2 and 3 and hides it for status 1.
     */
    @BindView(R.id.agency_information_tips_rl)
    RelativeLayout agency_information_tips_rl;
    @BindView(R.id.agency_information_tips_tv)
    TextView agency_information_tips_tv;
    @BindView(R.id.agency_information_name_edt)
    EditText agency_information_name_edt;
    @BindView(R.id.agency_information_legal_person_edt)
    EditText agency_information_legal_person_edt;
    @BindView(R.id.agency_information_legal_person_id_edt)
    EditText agency_information_legal_person_id_edt;
    @BindView(R.id.agency_information_company_phone_edt)
    EditText agency_information_company_phone_edt;
    @BindView(R.id.agency_information_company_site_ll)
    LinearLayout agency_information_company_site_ll;
    @BindView(R.id.agency_information_company_site_tv)
    TextView agency_information_company_site_tv;
    @BindView(R.id.agency_information_company_address_edt)
    EditText agency_information_company_address_edt;
    @BindView(R.id.agency_information_referrer_invita_code_edt)
    EditText agency_information_referrer_invita_code_edt;
    @BindView(R.id.agency_information_store_introduce_edt)
    EditText agency_information_store_introduce_edt;
    @BindView(R.id.agency_information_next_btn)
    Button agency_information_next_btn;

    /**
     * Record id from the launching intent, or null if the caller set no "id". It goes to the
     * presenter and is passed to the next step unchanged.
     */
    private String id = "";
    private String name = "";
    private String legalPerson = "";
    private String legalPersonId = "";
    private String companyPhone = "";
    /**
     * Shown in the site text view and set from the record or from the map's "address" extra.
     * next() passes it on without checking it.
     */
    private String companySite = "";
    private String storeIntroduce = "";
    /**
     * Not read from any view: only setData or the map result sets it. Until one of them has run it
     * stays "", and next() stops at the address check.
     */
    private String city = "";
    private String referrerInvitaCode = "";
    /**
     * Status string from the record, passed to the next step as is.
     */
    private String status = "";
    private String siteExplain = "";

    /**
     * Record delivered by the presenter. It is null until handleMessage runs and is then passed
     * whole to the next step.
     */
    private AgentMessageBean agentMessageBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //当键盘弹出时，隐藏键盘回收时，状态栏会上移问题。即不改变布局的大小
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The returned id is the layout this screen uses, and it must contain every view bound
        // above.
        return R.layout.activity_agency_information;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        title_center_text.setText("代理商资料");
        title_back_img.setVisibility(View.VISIBLE);
        // Listeners are attached before the request is sent. Taps work while the record is still
        // loading, and next() then stops at the first empty field.
        initListener();
        // The reply arrives later through handleMessage with what == 0.
        mPresenter.getOneAgent(Message.obtain(this, "msg"), id);
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        agency_information_company_site_ll.setOnClickListener(this);
        agency_information_next_btn.setOnClickListener(this);
    }

    /**
     * Needs agentMessageBean to be set; handleMessage assigns it just before calling this.
     */
    private void setData() {
        agency_information_name_edt.setText(agentMessageBean.getName());
        agency_information_legal_person_edt.setText(agentMessageBean.getLegalPerson());
        agency_information_legal_person_id_edt.setText(agentMessageBean.getLegalPersonId());
        agency_information_company_phone_edt.setText(agentMessageBean.getCompanyPhone());
        agency_information_company_site_tv.setText(agentMessageBean.getCompanySite());
        agency_information_company_address_edt.setText(agentMessageBean.getSiteExplain());
        agency_information_referrer_invita_code_edt.setText(agentMessageBean.getReferrerInvitaCode());
        // The introduction is shown with delHTMLTag applied, but storeIntroduce below keeps the
        // raw value until next() overwrites it with the edited text.
        agency_information_store_introduce_edt.setText(HtmlUtil.delHTMLTag(agentMessageBean.getStoreIntroduce()));

        name = agentMessageBean.getName();
        legalPerson = agentMessageBean.getLegalPerson();
        legalPersonId = agentMessageBean.getLegalPersonId();
        companyPhone = agentMessageBean.getCompanyPhone();
        companySite = agentMessageBean.getCompanySite();
        city = agentMessageBean.getCity();
        storeIntroduce = agentMessageBean.getStoreIntroduce();
        referrerInvitaCode = agentMessageBean.getReferrerInvitaCode();
        status = agentMessageBean.getStatus();
        siteExplain = agentMessageBean.getSiteExplain();
        String tipsStr = "";


        // A switch on a String compares with equals, so getStatus() must not be null. Status
        // values other than "0" to "3" match no case: the banner and the fields keep their layout
        // settings and the tip stays empty.
        switch (agentMessageBean.getStatus()) {
            // Status 0 locks every text field. The banner says payment is under review: online
            // when payType is "0", offline for any other value.
            case "0":
                agency_information_tips_rl.setVisibility(View.VISIBLE);
                if (agentMessageBean.getPayType().equals("0")) {
                    tipsStr = "线上付款审核中";
                } else {
                    tipsStr = "线下付款审核中";
                }

                agency_information_name_edt.setFocusable(false);
                agency_information_name_edt.setFocusableInTouchMode(false);
                agency_information_legal_person_edt.setFocusable(false);
                agency_information_legal_person_edt.setFocusableInTouchMode(false);
                agency_information_legal_person_id_edt.setFocusable(false);
                agency_information_legal_person_id_edt.setFocusableInTouchMode(false);
                agency_information_company_phone_edt.setFocusable(false);
                agency_information_company_phone_edt.setFocusableInTouchMode(false);
                agency_information_company_address_edt.setFocusable(false);
                agency_information_company_address_edt.setFocusableInTouchMode(false);
                agency_information_referrer_invita_code_edt.setFocusable(false);
                agency_information_referrer_invita_code_edt.setFocusableInTouchMode(false);
                agency_information_store_introduce_edt.setFocusable(false);
                agency_information_store_introduce_edt.setFocusableInTouchMode(false);
                break;
            // Status 1 keeps name, phone, address and introduction editable and locks legal
            // person, ID number and referrer code. The banner is hidden and the tip stays empty.
            case "1":
                agency_information_tips_rl.setVisibility(View.GONE);

                agency_information_name_edt.setFocusable(true);
                agency_information_name_edt.setFocusableInTouchMode(true);
                agency_information_legal_person_edt.setFocusable(false);
                agency_information_legal_person_edt.setFocusableInTouchMode(false);
                agency_information_legal_person_id_edt.setFocusable(false);
                agency_information_legal_person_id_edt.setFocusableInTouchMode(false);
                agency_information_company_phone_edt.setFocusable(true);
                agency_information_company_phone_edt.setFocusableInTouchMode(true);
                agency_information_company_address_edt.setFocusable(true);
                agency_information_company_address_edt.setFocusableInTouchMode(true);
                agency_information_referrer_invita_code_edt.setFocusable(true);
                agency_information_referrer_invita_code_edt.setFocusableInTouchMode(true);
                agency_information_store_introduce_edt.setFocusable(true);
                agency_information_store_introduce_edt.setFocusableInTouchMode(true);

                // These lines run after the setFocusable(true) calls above and win, so the
                // referrer code ends up locked for status 1.
                agency_information_referrer_invita_code_edt.setFocusable(false);
                agency_information_referrer_invita_code_edt.setFocusableInTouchMode(false);
                break;
            // Statuses 2 and 3 unlock the other fields. Status 2 shows the rejection reason from
            // the record, and status 3 shows a prompt to complete the profile.
            case "2":
            case "3":
                agency_information_tips_rl.setVisibility(View.VISIBLE);
                if (agentMessageBean.getStatus().equals("2")) {
                    tipsStr = agentMessageBean.getReasonRejection();
                } else {
                    tipsStr = "完善资料之后，才能够享受代理商的权益，请尽快完善！";
                }

                agency_information_name_edt.setFocusable(true);
                agency_information_name_edt.setFocusableInTouchMode(true);
                agency_information_legal_person_edt.setFocusable(true);
                agency_information_legal_person_edt.setFocusableInTouchMode(true);
                agency_information_legal_person_id_edt.setFocusable(true);
                agency_information_legal_person_id_edt.setFocusableInTouchMode(true);
                agency_information_company_phone_edt.setFocusable(true);
                agency_information_company_phone_edt.setFocusableInTouchMode(true);
                agency_information_company_address_edt.setFocusable(true);
                agency_information_company_address_edt.setFocusableInTouchMode(true);
                agency_information_store_introduce_edt.setFocusable(true);
                agency_information_store_introduce_edt.setFocusableInTouchMode(true);

                // A referrer code can be typed only while none is stored. A stored value such as
                // "A1" makes the field read-only.
                if (referrerInvitaCode == null || referrerInvitaCode.equals("")) {
                    agency_information_referrer_invita_code_edt.setFocusable(true);
                    agency_information_referrer_invita_code_edt.setFocusableInTouchMode(true);
                } else {
                    agency_information_referrer_invita_code_edt.setFocusable(false);
                    agency_information_referrer_invita_code_edt.setFocusableInTouchMode(false);
                }
                break;
        }

        // Turns entity forms, including variants with a space or without '&', into characters
        // before tags are stripped. For example, "& lt;b& gt;" becomes "<b>". Order matters: "&
        // lt;" must go before " lt;", and "&nbsp;" before "nbsp;". Otherwise the shorter pattern
        // matches inside the longer one and leaves a stray "&". None of the patterns contain regex
        // metacharacters, so replaceAll matches them literally.
        tipsStr = tipsStr
                .replaceAll("&amp;", "&")
                .replaceAll("&quot;", "\"")
                .replaceAll("& lt;", "<")
                .replaceAll("&lt;", "<")
                .replaceAll("& gt;", ">")
                .replaceAll("&gt;", ">")
                .replaceAll(" gt;", ">")
                .replaceAll(" lt;", "<")
                .replaceAll("&nbsp;", " ")
                .replaceAll("nbsp;", " ");

        StringBuilder markupString = new StringBuilder();
        markupString.append(SystemManager.getHtmlData(tipsStr));
        agency_information_tips_tv.setText(HtmlUtil.delHTMLTag(tipsStr));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 342 is the request code passed to startActivityForResult in onClick. The result code is
        // not checked, so any returned intent updates the site and the city. A null intent leaves
        // both unchanged.
        if (requestCode == 342 && intent != null) {
            agency_information_company_site_tv.setText(intent.getStringExtra("address"));
            this.companySite = intent.getStringExtra("address");
            city = intent.getStringExtra("city");
        }
    }

    @Nullable
    @Override
    public AgencyInformationPresenter obtainPresenter() {
        // The presenter gets its dependencies from the app component found through this context.
        return new AgencyInformationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No loading indicator is shown; this method and hideLoading do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it in a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * 处理回调信息
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 carries the record in obj. Any other what value is ignored and the form
        // stays empty.
        if (message.what == 0) {
            agentMessageBean = (AgentMessageBean) message.obj;
            setData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.agency_information_company_site_ll:
                // Uses the same 342 request code that onActivityResult looks for.
                startActivityForResult(new Intent(this, MapActivity.class), 342);
                break;
            case R.id.agency_information_next_btn:
                next();
                break;
        }
    }

    /**
     * Reads each field back into its string field, trimmed, so a value of only spaces counts as
     * empty. The checks run in order, and the first failure shows a toast and returns, so each tap
     * shows at most one message.
     */
    private void next() {
        name = agency_information_name_edt.getText().toString().trim();
        legalPerson = agency_information_legal_person_edt.getText().toString().trim();
        legalPersonId = agency_information_legal_person_id_edt.getText().toString().trim();
        companyPhone = agency_information_company_phone_edt.getText().toString().trim();
        siteExplain = agency_information_company_address_edt.getText().toString().trim();
        referrerInvitaCode = agency_information_referrer_invita_code_edt.getText().toString().trim();
        storeIntroduce = agency_information_store_introduce_edt.getText().toString().trim();

        if (name == null || name.equals("")) {
            ArtUtils.makeText(this, "请填写公司名称");
            return;
        }
        if (legalPerson == null || legalPerson.equals("")) {
            ArtUtils.makeText(this, "请填写公司法人姓名");
            return;
        }
        if (legalPersonId == null || legalPersonId.equals("")) {
            ArtUtils.makeText(this, "请填写法人身份证号码");
            return;
        }
        if (companyPhone == null || companyPhone.equals("")) {
            ArtUtils.makeText(this, "请填写公司电话");
            return;
        }

        // Only the length is checked. For example, "123456" (six characters) fails and "1234567"
        // passes, whatever the characters are.
        if (companyPhone.length() < 7) {
            ArtUtils.makeText(this, "请填写正确格式公司电话");
            return;
        }

        // Checks the city set by setData or the map, not any text field.
        if (city == null || city.equals("")) {
            ArtUtils.makeText(this, "请选择公司地址");
            return;
        }
        if (siteExplain == null || siteExplain.equals("")) {
            ArtUtils.makeText(this, "请填写公司详细地址");
            return;
        }
        if (storeIntroduce == null || storeIntroduce.equals("")) {
            ArtUtils.makeText(this, "请填写代理商简介");
            return;
        }


        // The next screen gets each value as a String extra, plus the record itself; "type" is
        // always "agency".
        Intent intent = new Intent(this, AgencyInformationNextActivity.class);
        intent.putExtra("type", "agency");
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("legalPerson", legalPerson);
        intent.putExtra("legalPersonId", legalPersonId);
        intent.putExtra("companyPhone", companyPhone);
        intent.putExtra("companySite", companySite);
        intent.putExtra("storeIntroduce", storeIntroduce);
        intent.putExtra("city", city);
        intent.putExtra("referrerInvitaCode", referrerInvitaCode);
        intent.putExtra("status", status);
        intent.putExtra("agentMessageBean", agentMessageBean);
        intent.putExtra("siteExplain", siteExplain);
        startActivity(intent);
    }

    /**
     * Closes this screen when a String event tagged "agentFinish" arrives through the event bus,
     * so a later step can end the flow. The event's content is not used.
     */
    @Subscriber(tag = "agentFinish")
    public void agentFinish(String agentFinish) {
        finish();
    }
}
