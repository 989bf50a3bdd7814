/*
 * Loads one franchisee's store record through the presenter, shows it with inputs locked or
 * unlocked according to its review status, and passes the edited values on to
 * AgencyInformationNextActivity. initData asks the presenter for the record by the intent's "id".
 * The reply comes back in handleMessage with what == 0, which stores the bean and calls setData to
 * fill the views, copy values into the String fields and set which inputs can be edited. Two
 * hour-and-minute pickers are built once in initData. They keep start and finish times in shared
 * fields and write "HH:mm-HH:mm" into the business-hours and delivery-time views, while the map
 * screen (request code 342) supplies the address, city and coordinates. next reads the inputs back
 * into the same fields, checks them one after another and opens the next screen, and an event
 * tagged "franchiseeFinish" closes this one.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeInformationBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.FranchiseeInformationPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MapActivity;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.evvatec.mvpart.meiyidian.util.HtmlUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 加盟商资料
 */
public class FranchiseeInformationActivity extends BaseActivity<FranchiseeInformationPresenter> implements IView, View.OnClickListener {

    /**
     * initData, setData and the picker callbacks use these bound views directly, so they have to
     * be bound before initData runs.
     */
    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回按钮
    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题名称

    @BindView(R.id.franchisee_information_store_name_edt)
    EditText franchisee_information_store_name_edt;//店铺名称
    @BindView(R.id.franchisee_information_user_name_edt)
    EditText franchisee_information_user_name_edt;//法定代表
    @BindView(R.id.franchisee_information_id_card_edt)
    EditText franchisee_information_id_card_edt;//身份证
    /**
     * Clicking this row opens pvBusinessHours. setData clears its clickable flag while the status
     * is "0".
     */
    @BindView(R.id.franchisee_information_business_hours_ll)
    LinearLayout franchisee_information_business_hours_ll;//营业时间点击事件
    @BindView(R.id.franchisee_information_business_hours_tv)
    TextView franchisee_information_business_hours_tv;//营业时间
    @BindView(R.id.franchisee_information_delivery_time_ll)
    LinearLayout franchisee_information_delivery_time_ll;//配送时间点击事件
    @BindView(R.id.franchisee_information_delivery_time_tv)
    TextView franchisee_information_delivery_time_tv;//配送时间
    @BindView(R.id.franchisee_information_store_phone_edt)
    EditText franchisee_information_store_phone_edt;//店铺电话
    /**
     * Clicking this row opens MapActivity, and its result sets storeSite, city, longitude and
     * latitude in onActivityResult.
     */
    @BindView(R.id.franchisee_information_city_ll)
    LinearLayout franchisee_information_city_ll;//地址点击事件
    @BindView(R.id.franchisee_information_city_tv)
    TextView franchisee_information_city_tv;//地址
    @BindView(R.id.franchisee_information_address_edt)
    EditText franchisee_information_address_edt;//详细地址
    @BindView(R.id.franchisee_information_invitation_code_edt)
    EditText franchisee_information_invitation_code_edt;//邀请码
    @BindView(R.id.franchisee_information_introduction_edt)
    EditText franchisee_information_introduction_edt;//店铺简介

    /**
     * setData shows this row for statuses "0", "2" and "3" and hides it for "1". The message text
     * goes into franchisee_information_tips_tv.
     */
    @BindView(R.id.franchisee_information_tips_rl)
    RelativeLayout franchisee_information_tips_rl;//消息布局隐藏
    @BindView(R.id.franchisee_information_tips_tv)
    TextView franchisee_information_tips_tv;//消息

    @BindView(R.id.franchisee_information_next_btn)
    Button franchisee_information_next_btn;//下一步按钮

    /**
     * Every field starts as "" so the emptiness checks in next behave before any data arrives.
     * setData can replace them with bean values that may be null, which is why each check in next
     * also tests for null. city, storeSite, longitude, latitude and status are never read back
     * from a view; they come only from the bean or from the map result.
     */
    private String id="",name="",legalPerson="",legalPersonId="",businessHours="",deliveryTime="",storePhone="",city="",storeSite="",longitude="",latitude="",storeIntroduce="",referrerInvitaCode="",status="",siteExplain="";//数据传递的字段

    /**
     * The four time fields stay "" until onTimeSelectChanged writes a formatted "HH:mm" value.
     * selectHoursType and selectDeliveryType decide which end of a period the wheels edit: "1"
     * means start and "2" means finish. Both start at "1", which matches the start radio button
     * being checked when the layout is created.
     */
    private String businessHoursStart="",businessHoursFinish="",deliveryTimeStart="",deliveryTimeFinish="",selectHoursType="1",selectDeliveryType="1",provinceName="",cityName="",countyName="";//选择时间传递的字段

    /**
     * Both pickers are built once in initData and reused on every click. The null checks in
     * onClick only guard against a click before they exist.
     */
    private TimePickerView pvBusinessHours, pvDeliveryTime;
    /**
     * Set only by handleMessage. setData dereferences it, and next forwards it as an extra, where
     * it is null if no successful reply has arrived.
     */
    private FranchiseeInformationBean franchiseeInformationBean;//页面数据

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // ADJUST_PAN moves the window, not the layout, so the focused EditText stays visible above
        // the soft keyboard on this long form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The base activity inflates the layout whose id is returned here.
        return R.layout.activity_franchisee_information;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //接收传递的数据
        id =getIntent().getStringExtra("id");

        title_center_text.setText("加盟商资料");
        title_back_img.setVisibility(View.VISIBLE);

        //初始化监听器
        initListener();
        // The Message targets this view, so the presenter's answer arrives in handleMessage. Only
        // a reply with what == 0 fills the form.
        mPresenter.getOneAllianceBusiness(Message.obtain(this,"msg"),id);

        //修改营业时间
        initBusinessHours();
        //配送时间
        initDeliveryTime();
    }

    /**
     * 初始化监听器
     */
    private void initListener(){
        // setOnClickListener also makes each view clickable. setData runs after this (initListener
        // is called before the request), so its setClickable calls win.
        title_back_img.setOnClickListener(this);//返回按钮点击事件
        franchisee_information_business_hours_ll.setOnClickListener(this);//营业时间点击事件
        franchisee_information_delivery_time_ll.setOnClickListener(this);//配送时间点击事件
        franchisee_information_city_ll.setOnClickListener(this);//地址点击事件
        franchisee_information_next_btn.setOnClickListener(this);//下一步按钮点击事件
    }

    /**
     * 填写消息数据
     */
    private void setData(){
        //填写页面数据
        franchisee_information_store_name_edt.setText(franchiseeInformationBean.getName());//店铺名称
        franchisee_information_user_name_edt.setText(franchiseeInformationBean.getLegalPerson());//法定代表
        franchisee_information_id_card_edt.setText(franchiseeInformationBean.getLegalPersonId());//身份证
        franchisee_information_business_hours_tv.setText(franchiseeInformationBean.getBusinessHours());//营业时间
        franchisee_information_delivery_time_tv.setText(franchiseeInformationBean.getDeliveryTime());//配送时间
        franchisee_information_store_phone_edt.setText(franchiseeInformationBean.getStorePhone());//店铺电话
        franchisee_information_city_tv.setText(franchiseeInformationBean.getStoreSite());//地址
        franchisee_information_address_edt.setText(franchiseeInformationBean.getSiteExplain());//详细地址
        franchisee_information_invitation_code_edt.setText(franchiseeInformationBean.getReferrerInvitaCode());//邀请码
        // The introduction is shown with HtmlUtil.delHTMLTag applied, but storeIntroduce keeps the
        // raw server text until next replaces it with the trimmed text of this input.
        franchisee_information_introduction_edt.setText(HtmlUtil.delHTMLTag(franchiseeInformationBean.getStoreIntroduce()));//店铺简介

        //数据传递
        name =franchiseeInformationBean.getName();
        legalPerson =franchiseeInformationBean.getLegalPerson();
        legalPersonId =franchiseeInformationBean.getLegalPersonId();
        businessHours=franchiseeInformationBean.getBusinessHours();
        deliveryTime=franchiseeInformationBean.getDeliveryTime();
        storePhone =franchiseeInformationBean.getStorePhone();
        city =franchiseeInformationBean.getCity();
        storeSite =franchiseeInformationBean.getStoreSite();
        longitude =franchiseeInformationBean.getLongitude();
        latitude =franchiseeInformationBean.getLatitude();
        storeIntroduce =franchiseeInformationBean.getStoreIntroduce();
        referrerInvitaCode =franchiseeInformationBean.getReferrerInvitaCode();
        status =franchiseeInformationBean.getStatus();
        siteExplain =franchiseeInformationBean.getSiteExplain();

        if(city!=null&&!city.equals("")){
            city.split("-");
        }

        String content="";
        // Status "0" locks every input and row. Status "1" allows editing the store name, phone,
        // introduction and detailed address and the three picker rows, but locks the legal person,
        // ID card and invitation code. Statuses "2" and "3" unlock everything except an invitation
        // code that is already filled in. Any other status leaves content as "" and the views as
        // the layout defined them.
        switch (franchiseeInformationBean.getStatus()){
            case "0"://审核中
                franchisee_information_tips_rl.setVisibility(View.VISIBLE);

                // A payType of "0" gives the online-payment message, and any other value gives the
                // offline one.
                if(franchiseeInformationBean.getPayType().equals("0")){//线上支付
                    content ="线上付款审核中";
                }
                else{//线下支付
                    content ="线下付款审核中";
                }
                //审核中禁用输入框
                franchisee_information_store_name_edt.setFocusable(false);//店铺名称
                franchisee_information_store_name_edt.setFocusableInTouchMode(false);
                franchisee_information_user_name_edt.setFocusable(false);//法定代表
                franchisee_information_user_name_edt.setFocusableInTouchMode(false);
                franchisee_information_id_card_edt.setFocusable(false);//身份证
                franchisee_information_id_card_edt.setFocusableInTouchMode(false);
                franchisee_information_store_phone_edt.setFocusable(false);//店铺电话
                franchisee_information_store_phone_edt.setFocusableInTouchMode(false);
                franchisee_information_invitation_code_edt.setFocusable(false);//邀请码
                franchisee_information_invitation_code_edt.setFocusableInTouchMode(false);
                franchisee_information_introduction_edt.setFocusable(false);//店铺简介
                franchisee_information_introduction_edt.setFocusableInTouchMode(false);
                franchisee_information_address_edt.setFocusable(false);//详细地址
                franchisee_information_address_edt.setFocusableInTouchMode(false);

                // With clickable cleared, touches no longer reach onClick for these rows even
                // though the listener stays attached, so neither picker nor the map can open.
                franchisee_information_business_hours_ll.setClickable(false);//修改营业时间按钮
                franchisee_information_delivery_time_ll.setClickable(false);//修改配送时间按钮
                franchisee_information_city_ll.setClickable(false);//地址
                break;
            case "1":
                // The message is still written into franchisee_information_tips_tv below, but the
                // row holding it is hidden for this status.
                franchisee_information_tips_rl.setVisibility(View.GONE);

                content = "线下付款审核中";

                //支持修改
                franchisee_information_store_name_edt.setFocusable(true);//店铺名称
                franchisee_information_store_name_edt.setFocusableInTouchMode(true);
                // In status "1" the legal person and ID card number stay read-only, while store
                // name, phone, introduction and address stay editable.
                franchisee_information_user_name_edt.setFocusable(false);//法定代表
                franchisee_information_user_name_edt.setFocusableInTouchMode(false);
                franchisee_information_id_card_edt.setFocusable(false);//身份证
                franchisee_information_id_card_edt.setFocusableInTouchMode(false);
                franchisee_information_store_phone_edt.setFocusable(true);//店铺电话
                franchisee_information_store_phone_edt.setFocusableInTouchMode(true);
                franchisee_information_introduction_edt.setFocusable(true);//店铺简介
                franchisee_information_introduction_edt.setFocusableInTouchMode(true);
                franchisee_information_address_edt.setFocusable(true);//详细地址
                franchisee_information_address_edt.setFocusableInTouchMode(true);
                franchisee_information_invitation_code_edt.setFocusable(false);//邀请码
                franchisee_information_invitation_code_edt.setFocusableInTouchMode(false);

                // These rows must be made clickable explicitly, because the same views may already
                // have been set by an earlier call of setData.
                franchisee_information_business_hours_ll.setClickable(true);//修改营业时间按钮
                franchisee_information_delivery_time_ll.setClickable(true);//修改配送时间按钮
                franchisee_information_city_ll.setClickable(true);//地址
                break;
            case "2"://审核失败
            case "3":
                franchisee_information_tips_rl.setVisibility(View.VISIBLE);

                // Status "2" shows the rejection reason sent by the server, and status "3" shows a
                // fixed prompt to complete the profile.
                if(franchiseeInformationBean.getStatus().equals("2")){//审核失败
                    content = franchiseeInformationBean.getReasonRejection();
                }
                else if(franchiseeInformationBean.getStatus().equals("3")){
                    content ="完善资料之后，才能够享受加盟商的权益，请尽快完善！";
                }

                //支持修改
                franchisee_information_store_name_edt.setFocusable(true);//店铺名称
                franchisee_information_store_name_edt.setFocusableInTouchMode(true);
                franchisee_information_user_name_edt.setFocusable(true);//法定代表
                franchisee_information_user_name_edt.setFocusableInTouchMode(true);
                franchisee_information_id_card_edt.setFocusable(true);//身份证
                franchisee_information_id_card_edt.setFocusableInTouchMode(true);
                franchisee_information_store_phone_edt.setFocusable(true);//店铺电话
                franchisee_information_store_phone_edt.setFocusableInTouchMode(true);
                franchisee_information_introduction_edt.setFocusable(true);//店铺简介
                franchisee_information_introduction_edt.setFocusableInTouchMode(true);
                franchisee_information_address_edt.setFocusable(true);//详细地址
                franchisee_information_address_edt.setFocusableInTouchMode(true);
                // The invitation code can be edited only while it is empty. Once the record holds
                // a referrer code, the field is locked for statuses "2" and "3" as well.
                if(referrerInvitaCode!=null&&!referrerInvitaCode.equals("")){
                    franchisee_information_invitation_code_edt.setFocusable(false);//邀请码
                    franchisee_information_invitation_code_edt.setFocusableInTouchMode(false);
                }
                else{
                    franchisee_information_invitation_code_edt.setFocusable(true);//邀请码
                    franchisee_information_invitation_code_edt.setFocusableInTouchMode(true);
                }
                franchisee_information_business_hours_ll.setClickable(true);//修改营业时间按钮
                franchisee_information_delivery_time_ll.setClickable(true);//修改配送时间按钮
                franchisee_information_city_ll.setClickable(true);//地址
                break;
        }

        // Order matters: "& lt;" and "& gt;" are replaced before " lt;" and " gt;", which would
        // otherwise leave a stray "&", and "&nbsp;" goes before "nbsp;" so its ampersand is
        // consumed too. For example "a&nbsp;b" becomes "a b", and "& lt;p& gt;" becomes "<p>".
        String contents = content.replaceAll("&amp;", "&")
                .replaceAll("&quot;", "\"")
                .replaceAll("& lt;", "<")
                .replaceAll("&lt;", "<")
                .replaceAll("& gt;", ">")
                .replaceAll("&gt;", ">")
                .replaceAll(" gt;", ">")
                .replaceAll(" lt;", "<")
                .replaceAll("&nbsp;", " ")
                .replaceAll("nbsp;", " ");

        StringBuilder sb = new StringBuilder();
        sb.append(SystemManager.getHtmlData(contents));

        // Entity decoding runs first, so HtmlUtil.delHTMLTag receives "<p>" rather than "& lt;p&
        // gt;", and the cleaned text becomes the visible message.
        franchisee_information_tips_tv.setText(HtmlUtil.delHTMLTag(contents));
    }

    /**
     * 修改营业时间
     */
    private void initBusinessHours() {
        // The picker's own select callback is left empty. The custom layout supplies its own
        // finish button, and values are collected through the change listener instead.
        pvBusinessHours = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout holds a start/finish radio group and a finish text
                        // view. All four views are looked up once when the picker is built and
                        // captured by the lambdas below.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        RadioGroup rg_time = (RadioGroup) v.findViewById(R.id.rg_time);
                        RadioButton rb_start = (RadioButton) v.findViewById(R.id.rb_start);
                        RadioButton rb_finish = (RadioButton) v.findViewById(R.id.rb_finish);
                        // Start is checked first, which matches selectHoursType "1". The active
                        // tab uses text size 15 and the inactive one 14.
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15);
                        // Switching tabs changes which field the wheels write to, and moves the
                        // wheels to the time already chosen for that end. For example, picking
                        // "09:00" as start, switching to finish and back again puts the wheels on
                        // 09:00 again.
                        rg_time.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
                            switch (checkedId) {
                                case R.id.rb_start:
                                    selectHoursType="1";
                                    rb_start.setTextSize(15);
                                    rb_finish.setTextSize(14);
                                    if (businessHoursStart != null && !businessHoursStart.equals("")) {
                                        try {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date());
                                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                            // Parsing "HH:mm" gives only hour and minute, and the
                                            // date part falls on the epoch day, which does not
                                            // matter because only hour and minute wheels are
                                            // shown. The setTime(new Date()) call just before is
                                            // replaced by this one.
                                            calendar.setTime(sdf.parse(businessHoursStart));
                                            pvBusinessHours.setDate(calendar);
                                        } catch (ParseException e) {
                                            // A value that fails to parse is only logged, and the
                                            // wheels stay where they were.
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                                case R.id.rb_finish:
                                    selectHoursType="2";
                                    rb_start.setTextSize(14);
                                    rb_finish.setTextSize(15);
                                    if (businessHoursFinish != null && !businessHoursFinish.equals("")) {
                                        try {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date());
                                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                            calendar.setTime(sdf.parse(businessHoursFinish));
                                            pvBusinessHours.setDate(calendar);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                            }
                        });

                        // Both ends must have been written by onTimeSelectChanged; otherwise a
                        // toast asks for the missing one and the picker stays open. The two times
                        // are not compared, so "22:00-06:00" is accepted as written.
                        tvSubmit.setOnClickListener(v1 -> {
                            if (businessHoursStart != null && !businessHoursStart.equals("")) {
                                if (businessHoursFinish != null && !businessHoursFinish.equals("")) {
                                    // 监听确定选择按钮
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());
                                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                        calendar.setTime(sdf.parse(businessHoursStart));
                                        // The wheels are put back on the start time before the
                                        // picker closes, so it reopens showing that value.
                                        pvBusinessHours.setDate(calendar);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // For example, start "09:00" and finish "21:30" give
                                    // "09:00-21:30". next reads this text back from the view, not
                                    // from this field.
                                    businessHours =businessHoursStart+"-"+businessHoursFinish;
                                    franchisee_information_business_hours_tv.setText(businessHours);
                                    pvBusinessHours.dismiss();
                                } else {
                                    ArtUtils.makeText(FranchiseeInformationActivity.this, "请选择结束时间");
                                }
                            } else {
                                ArtUtils.makeText(FranchiseeInformationActivity.this, "请选择开始时间");
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        SimpleDateFormat sdf;
                        // Each wheel change is formatted as "HH:mm" and stored in the start or
                        // finish field according to the active tab. A selectHoursType other than
                        // "1" or "2" stores nothing.
                        switch (selectHoursType) {
                            case "1":
                                sdf = new SimpleDateFormat("HH:mm");
                                businessHoursStart = sdf.format(date);
                                break;
                            case "2":
                                sdf = new SimpleDateFormat("HH:mm");
                                businessHoursFinish = sdf.format(date);
                                break;
                        }
                    }
                })
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)
                .setDividerColor(0xFFE6E6E6)
                .build();
    }

    /**
     * 修改配送时间
     */
    private void initDeliveryTime() {
        // Built the same way as pvBusinessHours, but it writes deliveryTimeStart,
        // deliveryTimeFinish and deliveryTime and follows selectDeliveryType. Only the line
        // spacing differs (2 rather than 2.5).
        pvDeliveryTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        RadioGroup rg_time = (RadioGroup) v.findViewById(R.id.rg_time);
                        RadioButton rb_start = (RadioButton) v.findViewById(R.id.rb_start);
                        RadioButton rb_finish = (RadioButton) v.findViewById(R.id.rb_finish);
                        // The start tab is checked first to match selectDeliveryType "1", so the
                        // first wheel movement sets deliveryTimeStart.
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15);
                        // Switching tabs changes which delivery field the wheels write to, and
                        // moves them to the time already chosen for that end, if one parses.
                        rg_time.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
                            switch (checkedId) {
                                case R.id.rb_start:
                                    selectDeliveryType="1";
                                    rb_start.setTextSize(15);
                                    rb_finish.setTextSize(14);
                                    if (deliveryTimeStart != null && !deliveryTimeStart.equals("")) {
                                        try {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date());
                                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                            calendar.setTime(sdf.parse(deliveryTimeStart));
                                            pvDeliveryTime.setDate(calendar);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                                case R.id.rb_finish:
                                    selectDeliveryType="2";
                                    rb_start.setTextSize(14);
                                    rb_finish.setTextSize(15);
                                    if (deliveryTimeFinish != null && !deliveryTimeFinish.equals("")) {
                                        try {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date());
                                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                            calendar.setTime(sdf.parse(deliveryTimeFinish));
                                            pvDeliveryTime.setDate(calendar);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                            }
                        });

                        // Confirming needs both delivery ends to be set; otherwise a toast names
                        // the missing end. The times are not compared with each other or with the
                        // business hours.
                        tvSubmit.setOnClickListener(v12 -> {
                            if (deliveryTimeStart != null && !deliveryTimeStart.equals("")) {
                                if (deliveryTimeFinish != null && !deliveryTimeFinish.equals("")) {
                                    // 监听确定选择按钮
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());
                                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                        calendar.setTime(sdf.parse(deliveryTimeStart));
                                        pvDeliveryTime.setDate(calendar);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // For example, "10:00" and "20:00" give "10:00-20:00", shown
                                    // in the delivery-time view and read back from there by next.
                                    deliveryTime =deliveryTimeStart+"-"+deliveryTimeFinish;
                                    franchisee_information_delivery_time_tv.setText(deliveryTime);
                                    pvDeliveryTime.dismiss();
                                } else {
                                    ArtUtils.makeText(FranchiseeInformationActivity.this, "请选择结束时间");
                                }
                            } else {
                                ArtUtils.makeText(FranchiseeInformationActivity.this, "请选择开始时间");
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        SimpleDateFormat sdf;
                        // Wheel changes go to deliveryTimeStart or deliveryTimeFinish according to
                        // the delivery tab, separately from the business-hours fields.
                        switch (selectDeliveryType) {
                            case "1":
                                sdf = new SimpleDateFormat("HH:mm");
                                deliveryTimeStart = sdf.format(date);
                                break;
                            case "2":
                                sdf = new SimpleDateFormat("HH:mm");
                                deliveryTimeFinish = sdf.format(date);
                                break;
                        }
                    }
                })
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false)
                .setDividerColor(0xFFE6E6E6)
                .build();
    }

    @Nullable
    @Override
    public FranchiseeInformationPresenter obtainPresenter() {
        // The presenter gets the app component from this context. The base activity keeps it as
        // mPresenter, which initData uses to send the request.
        return new FranchiseeInformationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No progress indicator is shown while the record is loading.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter are shown in a snackbar. A null message fails the
        // precondition check first.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 carries the record, and obj must then be a FranchiseeInformationBean for
        // the cast to succeed. Other codes are ignored, and the form keeps its empty defaults.
        if (message.what == 0) {
            franchiseeInformationBean = (FranchiseeInformationBean) message.obj;
            setData();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id for the five views registered in initListener. Rows whose
        // clickable flag was cleared by setData do not get here from touches.
        switch (v.getId()) {
            case R.id.title_back_img://页面关闭
                finish();
                break;
            case R.id.franchisee_information_business_hours_ll://营业时间
                if (pvBusinessHours != null) {
                    pvBusinessHours.show();
                }
                break;
            case R.id.franchisee_information_delivery_time_ll://配送时间
                if (pvDeliveryTime != null) {
                    pvDeliveryTime.show();
                }
                break;
            case R.id.franchisee_information_city_ll://地址
                // 342 is the request code that onActivityResult checks, so the two values must
                // stay the same.
                startActivityForResult(new Intent(this, MapActivity.class),342);
                break;
            case R.id.franchisee_information_next_btn://下一步按钮
                next();
                break;
        }
    }

    /**
     * 下一步按钮
     */
    private void next(){
        // Every editable value is read again and trimmed, so an input holding only spaces counts
        // as empty. The picker results are taken from their text views, which also hold the values
        // loaded by setData.
        name=franchisee_information_store_name_edt.getText().toString().trim();
        legalPerson=franchisee_information_user_name_edt.getText().toString().trim();
        legalPersonId=franchisee_information_id_card_edt.getText().toString().trim();
        businessHours = franchisee_information_business_hours_tv.getText().toString().trim();
        deliveryTime =franchisee_information_delivery_time_tv.getText().toString().trim();
        storePhone =franchisee_information_store_phone_edt.getText().toString().trim();
        siteExplain =franchisee_information_address_edt.getText().toString().trim();
        referrerInvitaCode=franchisee_information_invitation_code_edt.getText().toString().trim();
        storeIntroduce=franchisee_information_introduction_edt.getText().toString().trim();

        // Checks run in a fixed order: store name, legal person, ID card number, business hours,
        // delivery time, phone, city, detailed address, introduction. Only the first failure shows
        // its toast, and nothing is submitted. The invitation code is optional.
        if ( name != null && !name.equals("")) {
            if (legalPerson != null && !legalPerson.equals("")) {
                if (legalPersonId != null && !legalPersonId.equals("")) {
                    if ( businessHours != null && !businessHours.equals("")) {
                        if ( deliveryTime != null && !deliveryTime.equals("")) {
                            if ( storePhone != null && !storePhone.equals("")) {
                                // Only the length is checked: "1234567" passes and "123456" fails,
                                // and any characters are allowed.
                                if(this.storePhone.length() < 7){
                                    ArtUtils.makeText(FranchiseeInformationActivity.this, "请填写正确格式店铺电话");
                                }
                                else{
                                    // The chosen address is checked through city, which comes from
                                    // the bean or the map result, not through the text shown in
                                    // the address row.
                                    if ( city != null && !city.equals("")) {
                                        if ( siteExplain != null && !siteExplain.equals("")) {
                                            if ( storeIntroduce != null && !storeIntroduce.equals("")) {

                                                // This screen is not closed here. It stays open
                                                // until an event tagged "franchiseeFinish" arrives.
                                                // The extras carry every collected field, a fixed
                                                // type value, the record id and the loaded bean.
                                                startActivity(new Intent(this, AgencyInformationNextActivity.class)
                                                        .putExtra("id", id)
                                                        .putExtra("type","franchisee")
                                                        .putExtra("name", name)
                                                        .putExtra("legalPerson", legalPerson)
                                                        .putExtra("legalPersonId", legalPersonId)
                                                        .putExtra("businessHours", businessHours)
                                                        .putExtra("deliveryTime", deliveryTime)
                                                        .putExtra("storePhone", storePhone)
                                                        .putExtra("city", city)
                                                        .putExtra("storeSite", storeSite)
                                                        .putExtra("longitude",longitude)
                                                        .putExtra("latitude",latitude)
                                                        .putExtra("storeIntroduce",storeIntroduce)
                                                        .putExtra("referrerInvitaCode", referrerInvitaCode)
                                                        .putExtra("status",status)
                                                        .putExtra("siteExplain",siteExplain)
                                                        .putExtra("franchiseeInformationBean",franchiseeInformationBean));
                                            } else {
                                                ArtUtils.makeText(this, "请填写店铺简介");
                                            }
                                        } else {
                                            ArtUtils.makeText(this, "请填写详细地址");
                                        }
                                    } else {
                                        ArtUtils.makeText(this, "请选择地址");
                                    }
                                }
                            } else {
                                ArtUtils.makeText(this, "请填写店铺电话");
                            }
                        } else {
                            ArtUtils.makeText(this, "请选择配送时间");
                        }
                    } else {
                        ArtUtils.makeText(this, "请选择营业时间");
                    }
                } else {
                    ArtUtils.makeText(this, "请填写法人代表身份证号");
                }
            } else {
                ArtUtils.makeText(this, "请填写法人代表");
            }
        } else {
            ArtUtils.makeText(this, "请填写店铺名称");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any Intent returned with request 342 is applied. Pressing
        // back, which returns no data, changes nothing.
        if(requestCode == 342 && data != null) {
            // The address is both shown and stored as storeSite. city, longitude and latitude
            // replace the bean values, and become null if the returned Intent lacks those extras.
            franchisee_information_city_tv.setText(data.getStringExtra("address"));
            storeSite=data.getStringExtra("address");
            city=data.getStringExtra("city");
            longitude=data.getStringExtra("longitude");
            latitude=data.getStringExtra("latitude");
        }
    }

    /**
     * Runs when an event with the tag "franchiseeFinish" is posted, closing this screen. The
     * String payload is ignored.
     */
    @Subscriber(tag = "franchiseeFinish")
    public void franchiseeFinish(String value){
        finish();
    }


}
