/*
 * Lets a logged-in supplier review and edit company details, then hands them on to
 * SupplierInformationNextActivity. initData asks SupplierPresenter for the supplier record and the
 * referrer invitation code, and the answers come back through handleMessage. handleMessage stores
 * the beans, fills the form and locks the fields that already hold a legal person, ID number or
 * referrer code. Two hour-and-minute pickers build "start-finish" strings for business and
 * delivery hours, and MapActivity, started with request code 342, returns the address, city and
 * coordinates. next() reads the form into the private string fields, checks the required ones in
 * order and forwards everything as intent extras, and an EventBus event tagged franchiseeFinish
 * closes the screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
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
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InvitaCodeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.SupplierPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MapActivity;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.evvatec.mvpart.meiyidian.util.HtmlUtil;

import java.io.InputStream;
import java.net.URL;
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
 * 供应商信息
 */

public class SupplierInformationActivity extends BaseActivity<SupplierPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.franchisee_information_store_name_edt)
    EditText franchisee_information_store_name_edt;
    @BindView(R.id.franchisee_information_user_name_edt)
    EditText franchisee_information_user_name_edt;
    @BindView(R.id.franchisee_information_id_card_edt)
    EditText franchisee_information_id_card_edt;
    @BindView(R.id.franchisee_information_store_phone_edt)
    EditText franchisee_information_store_phone_edt;
    /**
     * Shows storeSite, which is filled either from the loaded record or from the address the map
     * screen returns.
     */
    @BindView(R.id.franchisee_information_city_tv)
    TextView franchisee_information_city_tv;
    /**
     * Tapping this row opens MapActivity for a result instead of letting the user type a city.
     */
    @BindView(R.id.franchisee_information_city_ll)
    LinearLayout franchisee_information_city_ll;
    @BindView(R.id.franchisee_information_address_edt)
    EditText franchisee_information_address_edt;
    @BindView(R.id.franchisee_information_introduction_edt)
    EditText franchisee_information_introduction_edt;
    /**
     * Made non-focusable by handleMessage once a referrer code is known.
     */
    @BindView(R.id.franchisee_information_invitation_code_edt)
    EditText franchisee_information_invitation_code_edt;
    @BindView(R.id.franchisee_information_tips_tv)
    TextView franchisee_information_tips_tv;
    @BindView(R.id.franchisee_information_tips_rl)
    RelativeLayout franchisee_information_tips_rl;
    @BindView(R.id.franchisee_information_next_btn)
    Button franchisee_information_next_btn;
    /**
     * Record id taken from the launching intent and forwarded unchanged to the next screen.
     */
    private String id = "";
    /**
     * These strings are the values handed to the next screen: setData seeds them from the loaded
     * record, onActivityResult updates the location ones, and next() overwrites the typed ones
     * from the edit texts.
     */
    private String name = "";
    private String legalPerson = "";
    private String legalPersonId = "";
    private String businessHours = "";
    private String deliveryTime = "";
    private String storePhone = "";
    private String city = "";
    private String storeSite = "";
    private String longitude = "";
    private String latitude = "";
    private String storeIntroduce = "";
    private String referrerInvitaCode = "";
    private String status = "";
    private String siteExplain = "";

    /**
     * Filled as HH:mm by the picker's change listener and joined into businessHours only when the
     * picker's finish button is pressed.
     */
    private String businessHoursStart = "";//营业开始时间
    private String businessHoursFinish = "";//营业结束时间
    private String deliveryTimeStart = "";//配送开始时间
    private String deliveryTimeFinish = "";//配送结束时间
    /**
     * Set from the what-0 message and passed whole to the next screen.
     */
    private SupplierBean franchiseeInformationBean;
    private InvitaCodeBean invitaCodeBean;
    /**
     * Built in initData; they stay null until then, which is why onClick checks them before
     * showing.
     */
    private TimePickerView pvBusinessHours, pvDeliveryTime;
    /**
     * Must stay in step with the checked radio button; it starts at "1" because the start button
     * is checked when the picker layout is built.
     */
    private String selectHoursType = "1";//选择营业或配送时间时间类型 1-开始时间 2-结束时间
    private String selectDeliveryType = "1";//选择营业或配送时间时间类型 1-开始时间 2-结束时间
    private String provinceName = "";//省
    private String cityName = "";//市
    private String countyName = "";//县（区）

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Pan mode shifts the window instead of resizing it, so the focused field stays visible
        // above the keyboard in this long form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时平移页面
        return R.layout.activity_supplier_information;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Replaces the "" default with null if the starting intent carried no "id" extra.
        id = getIntent().getStringExtra("id");
        title_center_text.setText("供应商资料");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
        // Both requests use the logged-in user's id and are answered asynchronously through
        // handleMessage, so the form stays blank until the what-0 answer arrives.
        mPresenter.loadByOneSupplier(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        mPresenter.loadByInvitaCode(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        // The pickers are built after the requests are issued; handleMessage never touches them,
        // and onClick checks them for null before use.
        initBusinessHours();
        initDeliveryTime();
    }

    /**
     * Routes the back arrow, the address row and the next button to this activity's onClick.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        franchisee_information_city_ll.setOnClickListener(this);
        franchisee_information_next_btn.setOnClickListener(this);
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Expects franchiseeInformationBean and its supplier details to be non-null, since every
        // getter is dereferenced directly; handleMessage assigns the bean just before calling
        // here.
        franchisee_information_store_name_edt.setText(franchiseeInformationBean.getSupplierDetails().getName());//公司名称
        if (!TextUtils.isEmpty(franchiseeInformationBean.getSupplierDetails().getLegalPerson())) {//法人代表
            // A stored legal person makes the field non-focusable, so it shows the value but can't
            // be typed into; an empty value leaves it editable.
            franchisee_information_user_name_edt.setFocusable(false);
            franchisee_information_user_name_edt.setText(franchiseeInformationBean.getSupplierDetails().getLegalPerson());
        }
        if (!TextUtils.isEmpty(franchiseeInformationBean.getSupplierDetails().getLegalPersonId())) {//法人代表身份证号
            // Locked the same way as the legal person field, and only when an ID number is already
            // stored.
            franchisee_information_id_card_edt.setFocusable(false);
            franchisee_information_id_card_edt.setText(franchiseeInformationBean.getSupplierDetails().getLegalPersonId());
        }
        franchisee_information_store_phone_edt.setText(franchiseeInformationBean.getSupplierDetails().getStorePhone());
        //地址
        franchisee_information_city_tv.setText(franchiseeInformationBean.getSupplierDetails().getStoreSite());
        //详细地址
        franchisee_information_address_edt.setText(franchiseeInformationBean.getSupplierDetails().getSiteExplain());
        //还原被转义的html字符
        String content = franchiseeInformationBean.getSupplierDetails().getStoreIntroduce().replaceAll("&amp;", "&")
                .replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<")
                .replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
        // The replace chain above turns entities back into markup:
        // "&lt;p&gt;Hi&nbsp;there&lt;/p&gt;" becomes "<p>Hi there</p>". Because "&amp;" is
        // replaced first, "&amp;lt;" also ends up as "<". Parsing runs on a new thread because the
        // image getter downloads each picture with blocking network reads.
        new Thread(new Runnable() { //开启线程获得网路图片转换为Drawable
            @Override
            public void run() {
                //第一个参数为标签内容,第二个参数是一个ImageGetter对象,Html.fromHtml(text,imageGetter,null)；此方法为慢查询，加入到线程中
                final Spanned sp = Html.fromHtml(content, new Html.ImageGetter() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public Drawable getDrawable(String source) {
                        // Html.fromHtml calls this for each img tag, synchronously on this
                        // background thread, so every download holds up parsing until it finishes.
                        Drawable d = null;
                        InputStream is = null;
                        try {
                            // 获取网路图片输入流
                            is = (InputStream) new URL(source)
                                    .getContent();
                            // If the stream is not a decodable image, createFromStream yields
                            // null, setBounds then throws, and the catch below returns null just
                            // as for a failed download.
                            d = Drawable.createFromStream(is, "src");
                            // 获取屏幕宽度
                            Display display = getWindowManager().getDefaultDisplay();
                            // Every image is stretched to the full screen width with a height of
                            // that width plus 60 px, whatever its own aspect ratio; on a 1080 px
                            // wide screen the bounds are 0,0,1080,1140.
                            int surfaceWidth = display.getWidth();

                            d.setBounds(0, 0, surfaceWidth, surfaceWidth + 60);
                            is.close();
                        } catch (Exception e) {
                            // Closes the stream if it was opened before the failure; close errors
                            // are swallowed so that null is still returned.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (Exception ignored) {
                                }
                            }
                            return null;// 抓不到图片就丢回一个 null
                        }
                        return d;// 返回一个 Drawable 替代原来的标签
                    }
                }, null);
                //把获得的值发送到主线程进行处理
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Views may only be changed on the main thread, hence the hop; the spanned
                        // text replaces anything typed into the introduction box before loading
                        // finished.
                        franchisee_information_introduction_edt.setText(sp);
                    }
                });
            }
        }).start();

        // Values the form doesn't collect, such as businessHours, deliveryTime, city, storeSite
        // and the coordinates, reach the next screen only through these assignments or later
        // picker and map results.
        name = franchiseeInformationBean.getSupplierDetails().getName();
        legalPerson = franchiseeInformationBean.getSupplierDetails().getLegalPerson();
        legalPersonId = franchiseeInformationBean.getSupplierDetails().getLegalPersonId();
        businessHours = franchiseeInformationBean.getSupplierDetails().getBusinessHours();
        deliveryTime = franchiseeInformationBean.getSupplierDetails().getDeliveryTime();
        storePhone = franchiseeInformationBean.getSupplierDetails().getStorePhone();
        city = franchiseeInformationBean.getSupplierDetails().getCity();
        storeSite = franchiseeInformationBean.getSupplierDetails().getStoreSite();
        longitude = franchiseeInformationBean.getSupplierDetails().getLongitude();
        latitude = franchiseeInformationBean.getSupplierDetails().getLatitude();
        // Keeps the raw, still-escaped text until next() replaces it with the plain text of the
        // edit box, so the spans and images shown there are not forwarded.
        storeIntroduce = franchiseeInformationBean.getSupplierDetails().getStoreIntroduce();
        status = franchiseeInformationBean.getSupplierDetails().getStatus();
        siteExplain = franchiseeInformationBean.getSupplierDetails().getSiteExplain();

        if (city != null && !city.equals("")) {
            this.city.split("-");
        }

        String content1 = "";
        String contentPic1 = content1.replaceAll("&amp;", "&")
                .replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<")
                .replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");

        StringBuilder sb = new StringBuilder();
        sb.append(SystemManager.getHtmlData(contentPic1));
        //去掉html标签
        franchisee_information_tips_tv.setText(HtmlUtil.delHTMLTag(contentPic1));
    }

    /**
     * Builds, but does not show, the business-hours picker. The type array enables only the hour
     * and minute columns, and the custom layout's radio pair decides whether wheel changes go to
     * the start or the finish time.
     */
    private void initBusinessHours() {
        // Selections are captured by the change listener and committed by the custom tv_finish
        // button, so this callback does nothing.
        pvBusinessHours = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_finish);
                //开始/结束时间切换
                final RadioGroup rg_time = v.findViewById(R.id.rg_time);
                final RadioButton rb_start = v.findViewById(R.id.rb_start);
                final RadioButton rb_finish = v.findViewById(R.id.rb_finish);
                // Start is checked at build time so the UI agrees with selectHoursType's initial
                // "1"; the larger text size marks the active tab.
                rb_start.setChecked(true);
                rb_start.setTextSize(15);
                rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_start:
                                selectHoursType = "1";
                                rb_start.setTextSize(15);
                                rb_finish.setTextSize(14);
                                // Switching tabs moves the wheels back to the time already chosen
                                // for that end, so a stored "09:30" puts the picker at 09:30; an
                                // empty value leaves the wheels where they are.
                                if (businessHoursStart != null && !businessHoursStart.equals("")) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(new Date());
                                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                    try {
                                        // Only hour and minute come from the parsed string, which
                                        // is all this picker displays.
                                        calendar.setTime(sdf.parse(businessHoursStart));
                                        pvBusinessHours.setDate(calendar);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case R.id.rb_finish:
                                selectHoursType = "2";
                                rb_start.setTextSize(14);
                                rb_finish.setTextSize(15);
                                if (businessHoursFinish != null && !businessHoursFinish.equals("")) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(new Date());
                                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                    try {
                                        calendar.setTime(sdf.parse(businessHoursFinish));
                                        pvBusinessHours.setDate(calendar);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                        }
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both ends are filled only by the change listener, so a wheel must have
                        // moved while each tab was active; otherwise a toast is shown and the
                        // picker stays open.
                        if (businessHoursStart == null || businessHoursStart.equals("")) {
                            ArtUtils.makeText(SupplierInformationActivity.this, "请选择开始时间");
                            return;
                        }
                        if (businessHoursFinish == null || businessHoursFinish.equals("")) {
                            ArtUtils.makeText(SupplierInformationActivity.this, "请选择结束时间");
                            return;
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        try {
                            // The wheels are set back to the start time before the picker closes.
                            calendar.setTime(sdf.parse(businessHoursStart));
                            pvBusinessHours.setDate(calendar);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Stored as "start-finish", for example "08:00-22:00"; the two times are
                        // not compared, so "22:00-02:00" is kept as chosen.
                        businessHours = businessHoursStart + "-" + businessHoursFinish;
                        pvBusinessHours.dismiss();
                    }
                });
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {//时间改变事件回调回调
                // Routes each wheel change to one end: with "1" a move to 8:05 stores "08:05" in
                // businessHoursStart, and with "2" the same value goes to businessHoursFinish.
                switch (selectHoursType) {
                    case "1"://开始
                        SimpleDateFormat sdfStart = new SimpleDateFormat("HH:mm");
                        businessHoursStart = sdfStart.format(date);
                        break;
                    case "2"://结束
                        SimpleDateFormat sdfFinish = new SimpleDateFormat("HH:mm");
                        businessHoursFinish = sdfFinish.format(date);
                        break;
                }
            }
        }).setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)
                .setDividerColor(0xFFE6E6E6)
                .build();
    }

    /**
     * Same construction as initBusinessHours, with slightly tighter wheel spacing, but it writes
     * the deliveryTime fields and selectDeliveryType; the two pickers keep separate state, so
     * choosing one range never changes the other.
     */
    private void initDeliveryTime() {
        pvDeliveryTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_finish);
                //开始/结束时间切换
                final RadioGroup rg_time = v.findViewById(R.id.rg_time);
                final RadioButton rb_start = v.findViewById(R.id.rb_start);
                final RadioButton rb_finish = v.findViewById(R.id.rb_finish);
                rb_start.setChecked(true);
                rb_start.setTextSize(15);
                rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_start:
                                selectDeliveryType = "1";
                                rb_start.setTextSize(15);
                                rb_finish.setTextSize(14);
                                // Restores the stored delivery start on the wheels when its tab is
                                // chosen again; the finish case below does the same for the end
                                // time.
                                if (deliveryTimeStart != null && !deliveryTimeStart.equals("")) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(new Date());
                                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                    try {
                                        calendar.setTime(sdf.parse(deliveryTimeStart));
                                        pvDeliveryTime.setDate(calendar);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case R.id.rb_finish:
                                selectDeliveryType = "2";
                                rb_start.setTextSize(14);
                                rb_finish.setTextSize(15);
                                if (deliveryTimeFinish != null && !deliveryTimeFinish.equals("")) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(new Date());
                                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                    try {
                                        calendar.setTime(sdf.parse(deliveryTimeFinish));
                                        pvDeliveryTime.setDate(calendar);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                        }
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As with business hours, both ends must have been set by wheel movement
                        // before the range can be confirmed.
                        if (deliveryTimeStart == null || deliveryTimeStart.equals("")) {
                            ArtUtils.makeText(SupplierInformationActivity.this, "请选择开始时间");
                            return;
                        }
                        if (deliveryTimeFinish == null || deliveryTimeFinish.equals("")) {
                            ArtUtils.makeText(SupplierInformationActivity.this, "请选择结束时间");
                            return;
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        try {
                            calendar.setTime(sdf.parse(deliveryTimeStart));
                            pvDeliveryTime.setDate(calendar);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Committed as "start-finish", for example "10:00-20:30", and forwarded by
                        // next() without further checks.
                        deliveryTime = deliveryTimeStart + "-" + deliveryTimeFinish;
                        pvDeliveryTime.dismiss();
                    }
                });
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {//时间改变事件回调回调
            @Override
            public void onTimeSelectChanged(Date date) {
                // selectDeliveryType decides which delivery field receives the HH:mm text of the
                // new wheel position.
                switch (selectDeliveryType) {
                    case "1"://开始
                        SimpleDateFormat sdfStart = new SimpleDateFormat("HH:mm");
                        deliveryTimeStart = sdfStart.format(date);
                        break;
                    case "2"://结束
                        SimpleDateFormat sdfFinish = new SimpleDateFormat("HH:mm");
                        deliveryTimeFinish = sdfFinish.format(date);
                        break;
                }
            }
        }).setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false)
                .setDividerColor(0xFFE6E6E6)
                .build();
    }

    @Override
    @Nullable
    public SupplierPresenter obtainPresenter() {
        // Builds the presenter from the application-wide component obtained through this context.
        return new SupplierPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No progress indicator is shown while the two requests are in flight.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message up front, then shows the text as a snackbar through ArtUtils.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The what code decides the payload type: 0 carries a SupplierBean and refills the whole
        // form, 1 carries an InvitaCodeBean, and any other code is ignored. A payload of another
        // type would fail the cast.
        switch (message.what) {
            case 0:
                franchiseeInformationBean = (SupplierBean) message.obj;
                setData();
                break;
            case 1:
                invitaCodeBean = (InvitaCodeBean) message.obj;
                // A null or empty referrer code shows as "" and leaves the field editable; a
                // present code is shown, cached in referrerInvitaCode and locked against edits.
                franchisee_information_invitation_code_edt.setText(TextUtils.isEmpty(invitaCodeBean.getReferrerInvitaCode()) ? "" : invitaCodeBean.getReferrerInvitaCode());
                referrerInvitaCode = TextUtils.isEmpty(invitaCodeBean.getReferrerInvitaCode()) ? "" : invitaCodeBean.getReferrerInvitaCode();
                if (!TextUtils.isEmpty(invitaCodeBean.getReferrerInvitaCode())) {//推荐人
                    franchisee_information_invitation_code_edt.setFocusable(false);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Picker rows open their picker only once it has been built; the address row starts the
        // map with request code 342, which onActivityResult matches.
        switch (v.getId()) {
            case R.id.franchisee_information_business_hours_ll://选择营业时间区间
                if (pvBusinessHours != null) {
                    pvBusinessHours.show();
                }
                break;
            case R.id.franchisee_information_delivery_time_ll://选择配送时间区间
                if (pvDeliveryTime != null) {
                    pvDeliveryTime.show();
                }
                break;
            case R.id.title_back_img:
                finish();
                break;
            case R.id.franchisee_information_city_ll:
                startActivityForResult(new Intent(this, MapActivity.class), 342);
                break;
            case R.id.franchisee_information_next_btn:
                next();
                break;
        }
    }

    /**
     * Form values win over loaded ones: each edit text is read and trimmed into its field, so a
     * field holding only spaces counts as empty. Checks run in form order and stop at the first
     * failure with a toast.
     */
    private void next() {
        name = franchisee_information_store_name_edt.getText().toString().trim();
        legalPerson = franchisee_information_user_name_edt.getText().toString().trim();
        legalPersonId = franchisee_information_id_card_edt.getText().toString().trim();
        storePhone = franchisee_information_store_phone_edt.getText().toString().trim();
        siteExplain = franchisee_information_address_edt.getText().toString().trim();
        referrerInvitaCode = franchisee_information_invitation_code_edt.getText().toString().trim();
        //手动填写
        storeIntroduce = franchisee_information_introduction_edt.getText().toString().trim();

        if (name == null || name.equals("")) {
            ArtUtils.makeText(this, "请填写公司名称");
            return;
        }
        if (legalPerson == null || legalPerson.equals("")) {
            ArtUtils.makeText(this, "请填写法人代表");
            return;
        }
        if (legalPersonId == null || legalPersonId.equals("")) {
            ArtUtils.makeText(this, "请填写法人代表身份证号");
            return;
        }
        if (storePhone == null || storePhone.equals("")) {
            ArtUtils.makeText(this, "请填写公司电话");
            return;
        }
        // Only the length is checked: "1234567" passes and "123456" is rejected, while the
        // characters themselves are not inspected.
        if (storePhone.length() < 7) {
            ArtUtils.makeText(this, "请填写正确格式公司电话");
            return;
        }
        // city is not typed on this screen; it is non-empty only if the loaded record had one or
        // the map returned one.
        if (city == null || city.equals("")) {
            ArtUtils.makeText(this, "请选择地址");
            return;
        }
        if (siteExplain == null || siteExplain.equals("")) {
            ArtUtils.makeText(this, "请填写详细地址");
            return;
        }
        if (storeIntroduce == null || storeIntroduce.equals("")) {
            ArtUtils.makeText(this, "请填写公司简介");
            return;
        }
        // businessHours and deliveryTime are not validated and may be "" or the loaded values if
        // no picker was confirmed; status is sent as the fixed "3" rather than the stored field.
        // Passing the bean through putExtra requires SupplierBean to be Serializable or
        // Parcelable.
        startActivity(new Intent(this, SupplierInformationNextActivity.class)
                .putExtra("id", id)
                .putExtra("type", "franchisee")
                .putExtra("name", name)
                .putExtra("legalPerson", legalPerson)
                .putExtra("legalPersonId", legalPersonId)
                .putExtra("businessHours", businessHours)
                .putExtra("deliveryTime", deliveryTime)
                .putExtra("storePhone", storePhone)
                .putExtra("city", city)
                .putExtra("storeSite", storeSite)
                .putExtra("longitude", longitude)
                .putExtra("latitude", latitude)
                .putExtra("storeIntroduce", storeIntroduce)
                .putExtra("referrerInvitaCode", referrerInvitaCode)
                .putExtra("status", "3")
                .putExtra("siteExplain", siteExplain)
                .putExtra("franchiseeInformationBean", franchiseeInformationBean)
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 342:
                // Only requestCode is matched, not resultCode; a result without data leaves the
                // previous address, city and coordinates untouched.
                if (data != null) {
                    franchisee_information_city_tv.setText(data.getStringExtra("address"));
                    storeSite = data.getStringExtra("address");
                    city = data.getStringExtra("city");
                    longitude = data.getStringExtra("longitude");
                    latitude = data.getStringExtra("latitude");
                }
                break;
        }
    }

    /**
     * Closes this screen when an EventBus event with the franchiseeFinish tag is delivered; the
     * string payload is ignored.
     */
    @Subscriber(tag = "franchiseeFinish")
    public void franchiseeFinish(String value) {
        finish();
    }
}
