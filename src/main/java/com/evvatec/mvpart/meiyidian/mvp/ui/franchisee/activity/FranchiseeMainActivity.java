/*
 * Shows a franchisee's home dashboard, routes taps to detail screens, and lets the user scan a QR
 * code to verify and redeem an order. initData asks the presenter for home data using the
 * logged-in user's id, and onRestart repeats that request. The presenter answers through
 * handleMessage: what 0 stores the FranchiseeBean and fills the views via setData. onClick gates
 * navigation on that bean, so only status "1" opens the detail screens and the scanner, while
 * other statuses show a prompt. A scan result arrives in onActivityResult, is kept in orderNumber
 * and sent to verifyOrder; the what 2 reply opens a service or product confirm dialog whose OK
 * button calls ewmCoupons with that same orderNumber.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeMainPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.FranchiseeInformationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.MembersSoldNumberActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.ShippingStatisticsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.TodayIncomeActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @describe{ 加盟商主页面}
 */
public class FranchiseeMainActivity extends BaseActivity<FranchiseeMainPresenter> implements IView, View.OnClickListener {
    /**
     * The view fields below are injected by ButterKnife, by their R.id, from the layout returned
     * by initView.
     */
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.franchisee_main_store_name_tv)
    TextView franchisee_main_store_name_tv;
    @BindView(R.id.franchisee_main_business_hours_tv)
    TextView franchisee_main_business_hours_tv;
    @BindView(R.id.franchisee_main_delivery_time_tv)
    TextView franchisee_main_delivery_time_tv;
    @BindView(R.id.franchisee_main_store_site_tv)
    TextView franchisee_main_store_site_tv;
    @BindView(R.id.franchisee_main_subordinate_franchisee_tv)
    TextView franchisee_main_subordinate_franchisee_tv;
    @BindView(R.id.franchisee_main_franchisee_rights_tv)
    TextView franchisee_main_franchisee_rights_tv;
    @BindView(R.id.franchisee_main_store_image_iv)
    CircleImageView franchisee_main_store_image_iv;
    @BindView(R.id.franchisee_main_vip_number_tv)
    TextView franchisee_main_vip_number_tv;
    @BindView(R.id.franchisee_main_day_total_tv)
    TextView franchisee_main_day_total_tv;
    @BindView(R.id.franchisee_main_total_tv)
    TextView franchisee_main_total_tv;
    @BindView(R.id.franchisee_main_cumulative_sales_tv)
    TextView franchisee_main_cumulative_sales_tv;
    @BindView(R.id.franchisee_main_no_msg_tv)
    TextView franchisee_main_no_msg_tv;
    @BindView(R.id.franchisee_main_msg_ll)
    LinearLayout franchisee_main_msg_ll;

    //实名认证信息
    @BindView(R.id.franchisee_main_information_ll)
    LinearLayout franchisee_main_information_ll;
    //加盟商今日收益
    @BindView(R.id.franchisee_main_today_income_rl)
    RelativeLayout franchisee_main_today_income_rl;
    //加盟商累计收益
    @BindView(R.id.franchisee_main_cumulative_income_rl)
    RelativeLayout franchisee_main_cumulative_income_rl;
    //商品订单
    @BindView(R.id.franchisee_main_product_order_tv)
    TextView franchisee_main_product_order_tv;
    //待发货
    @BindView(R.id.franchisee_main_dfh_rl)
    LinearLayout franchisee_main_dfh_rl;
    //待收货
    @BindView(R.id.franchisee_main_dsh_rl)
    LinearLayout franchisee_main_dsh_rl;
    //待评价
    @BindView(R.id.franchisee_main_dpj_rl)
    LinearLayout franchisee_main_dpj_rl;
    //已完成
    @BindView(R.id.franchisee_main_ywc_rl)
    LinearLayout franchisee_main_ywc_rl;
    //服务订单
    @BindView(R.id.franchisee_main_service_order_tv)
    TextView franchisee_main_service_order_tv;
    //服务-消费中
    @BindView(R.id.franchisee_main_xfz_rl)
    LinearLayout franchisee_main_xfz_rl;
    //服务-已完成
    @BindView(R.id.franchisee_main_service_ywc_rl)
    LinearLayout franchisee_main_service_ywc_rl;
    //下级加盟商
    @BindView(R.id.franchisee_main_subordinate_franchisee_ll)
    LinearLayout franchisee_main_subordinate_franchisee_ll;
    //累计销售额
    @BindView(R.id.franchisee_main_cumulative_sales_ll)
    LinearLayout franchisee_main_cumulative_sales_ll;
    //评价代理
    @BindView(R.id.franchisee_main_evaluation_agent_ll)
    LinearLayout franchisee_main_evaluation_agent_ll;
    //已售人数
    @BindView(R.id.franchisee_main_members_sold_number_ll)
    LinearLayout franchisee_main_members_sold_number_ll;
    //加盟商权益
    @BindView(R.id.franchisee_main_franchisee_rights_ll)
    LinearLayout franchisee_main_franchisee_rights_ll;
    //扫一扫
    @BindView(R.id.franchisee_main_scan_code_tv)
    TextView franchisee_main_scan_code_tv;
    /**
     * Latest home data from the presenter; it is null until the first what 0 reply arrives, and
     * both onClick and onActivityResult branch on that null.
     */
    private FranchiseeBean franchiseeBean;
    /**
     * Text of the last scanned QR code, set in onActivityResult and read later by both confirm
     * dialogs when they call ewmCoupons, so the dialogs always submit the most recently scanned
     * code; the empty default means nothing has been scanned yet.
     */
    private String orderNumber="";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource id that the base activity inflates for this screen.
        return R.layout.activity_franchisee_main2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        title_center_text.setText("加盟商");
        title_back_img.setVisibility(View.VISIBLE);
        // Message.obtain(this, "msg") ties the request to this view, so the presenter's reply
        // comes back into handleMessage; the user id is read from the stored login info.
        mPresenter.allianceBusinessHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        // Listeners are attached right after the request is sent, so a tap before the reply
        // arrives goes through the null-bean branch of onClick.
        initListener();
    }

    private void initListener() {
        // Every clickable view shares the single onClick below, which dispatches on the view id.
        title_back_img.setOnClickListener(this);
        franchisee_main_information_ll.setOnClickListener(this);
        franchisee_main_today_income_rl.setOnClickListener(this);
        franchisee_main_cumulative_income_rl.setOnClickListener(this);
        franchisee_main_product_order_tv.setOnClickListener(this);
        franchisee_main_dfh_rl.setOnClickListener(this);
        franchisee_main_dsh_rl.setOnClickListener(this);
        franchisee_main_dpj_rl.setOnClickListener(this);
        franchisee_main_ywc_rl.setOnClickListener(this);
        franchisee_main_service_order_tv.setOnClickListener(this);
        franchisee_main_xfz_rl.setOnClickListener(this);
        franchisee_main_service_ywc_rl.setOnClickListener(this);
        franchisee_main_subordinate_franchisee_ll.setOnClickListener(this);
        franchisee_main_cumulative_sales_ll.setOnClickListener(this);
        franchisee_main_evaluation_agent_ll.setOnClickListener(this);
        franchisee_main_members_sold_number_ll.setOnClickListener(this);
        franchisee_main_franchisee_rights_ll.setOnClickListener(this);
        franchisee_main_scan_code_tv.setOnClickListener(this);

    }

    /**
     * 展示数据
     */
    private void setData() {
        String storeImage="";
        // The store images arrive as one comma-separated string and only the first entry is shown;
        // for example "a.jpg,b.jpg" splits into two entries and "a.jpg" is loaded.
        String[]  storeImages=franchiseeBean.getStoreImages().split(",");
        if(storeImages!=null&&storeImages.length!=0){
            storeImage=storeImages[0];
        }
        // Glide center-crops the image into the circular view and shows img_zhanwei both while
        // loading and when the load fails.
        Glide.with(this)
                .load(storeImage)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_zhanwei)
                        .error(R.mipmap.img_zhanwei))
                .into((ImageView) franchisee_main_store_image_iv);
        franchisee_main_store_name_tv.setText(franchiseeBean.getName());
        // The store fields get fixed Chinese labels in front, and the two money totals get a yen
        // sign.
        franchisee_main_business_hours_tv.setText("营业时间：" + franchiseeBean.getBusinessHours());
        franchisee_main_delivery_time_tv.setText("配送时间：" + franchiseeBean.getDeliveryTime());
        franchisee_main_store_site_tv.setText("地址：" + franchiseeBean.getStoreSite());
        franchisee_main_day_total_tv.setText("￥" + franchiseeBean.getDayTotal());
        franchisee_main_total_tv.setText("￥" + franchiseeBean.getTotal());
        franchisee_main_cumulative_sales_tv.setText(franchiseeBean.getCumulativeSales());
        // The member count is suffixed with "(次)" and the subordinate franchisee count with "(家)".
        franchisee_main_vip_number_tv.setText(franchiseeBean.getVipNumber() + "(次)");
        franchisee_main_subordinate_franchisee_tv.setText(franchiseeBean.getSubordinateNumber() + "(家)");
        // The expiry timestamp is parsed with the pattern "yyyy-MM-dd HH:mm:ss", re-formatted as
        // "yyyy年MM月dd日", and followed by 到期.
        franchisee_main_franchisee_rights_tv.setText(TimeUtil.timeToStr(TimeUtil.getTime(franchiseeBean.getPastdueTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy年MM月dd日")+"到期");


        // Status picks which block is visible. Codes "0" (under review), "2" (rejected) and "3"
        // (incomplete) show the message text and hide the data block. Any other value, including
        // "1", which onClick treats as approved, shows the data block instead.
        switch (franchiseeBean.getStatus()) {
            case "0":
                franchisee_main_no_msg_tv.setText("加盟商信息正在审核中...");
                franchisee_main_no_msg_tv.setVisibility(View.VISIBLE);
                franchisee_main_msg_ll.setVisibility(View.GONE);

                break;
            case "2":
                franchisee_main_no_msg_tv.setText("加盟商信息审核已驳回，请重新提交！");
                franchisee_main_no_msg_tv.setVisibility(View.VISIBLE);
                franchisee_main_msg_ll.setVisibility(View.GONE);
                break;
            case "3":
                franchisee_main_no_msg_tv.setText("去完善加盟商资料");
                franchisee_main_no_msg_tv.setVisibility(View.VISIBLE);
                franchisee_main_msg_ll.setVisibility(View.GONE);
                break;

            default:
                franchisee_main_no_msg_tv.setVisibility(View.GONE);
                franchisee_main_msg_ll.setVisibility(View.VISIBLE);

                break;
        }
        if(franchiseeBean.getProductOrderNumber().getStatus1()!=null&&!franchiseeBean.getProductOrderNumber().getStatus1().equals("")){
            if(franchiseeBean.getProductOrderNumber().getStatus1().equals("0")){


            }
        }
        if(franchiseeBean.getProductOrderNumber().getStatus2()!=null&&!franchiseeBean.getProductOrderNumber().getStatus2().equals("")){
            if(franchiseeBean.getProductOrderNumber().getStatus2().equals("0")){


            }
        }
        if(franchiseeBean.getProductOrderNumber().getStatus3()!=null&&!franchiseeBean.getProductOrderNumber().getStatus3().equals("")){
            if(franchiseeBean.getProductOrderNumber().getStatus3().equals("0")){


            }
        }
        if(franchiseeBean.getProductOrderNumber().getStatus4()!=null&&!franchiseeBean.getProductOrderNumber().getStatus4().equals("")){
            if(franchiseeBean.getProductOrderNumber().getStatus4().equals("0")){

            }
        }
        if(franchiseeBean.getServiceOrderNumber().getStatus3()!=null&&!franchiseeBean.getServiceOrderNumber().getStatus3().equals("")){
            if(franchiseeBean.getServiceOrderNumber().getStatus3().equals("0")){
            }
        }

    }
    @Override
    @Nullable
    public FranchiseeMainPresenter obtainPresenter() {
        // The presenter is built from the app component taken from this context.
        return new FranchiseeMainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message must be non-null; it is then shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Reply codes: 0 carries home data, 1 means redemption succeeded, 2 carries a verification
        // result, and 500 carries error text. Every other code is ignored.
        switch (message.what) {
            case 0:
                // The whole bean is replaced and the screen redrawn, which is also how the refresh
                // requested in onRestart lands.
                franchiseeBean=(FranchiseeBean)message.obj;
                setData();
                break;
            case 1:
                ArtUtils.makeText(this,"扫码验券成功");
                break;
            case 2:
                VerifyOrderBean verifyOrderBean=(VerifyOrderBean)message.obj;
                // Verify "1" means the code is valid. Type "1" is a service order with counted
                // uses and gets a dialog asking for a number; any other type gets a plain confirm
                // dialog. Verify "2" reports failure, "3" reports that the service uses are
                // exhausted, and other values show nothing.
                switch (verifyOrderBean.getVerify()){
                    case "1":
                        if(verifyOrderBean.getType().equals("1")){
                            setServiceScanDialog(verifyOrderBean);
                        }else{
                            setProductScanDialog();
                        }
                        break;
                    case "2":
                        ArtUtils.makeText(this,"验证失败");
                        break;
                    case "3":
                        ArtUtils.makeText(this,"服务次数已用完");
                        break;

                }
                break;
            case 500:
                // For code 500 the payload is the error text itself.
                String msg=(String)message.obj;
                ArtUtils.makeText(this,msg);
                break;

            default:
                break;
        }
    }

    /**
     * 点击事件
     *
     */
    @Override
    public void onClick(View v) {
        // There are three tiers: data loaded and approved, data loaded but not approved, and no
        // data yet. Only the first tier reaches the detail screens and the scanner.
        if(franchiseeBean!=null){
            if (franchiseeBean.getStatus().equals("1")) {
                switch (v.getId()) {
                    case R.id.title_back_img:
                        finish();
                        break;
                    case R.id.franchisee_main_information_ll:
                        // The information screen receives the alliance business id under the key
                        // "id", not "allianceBusinessId".
                        startActivity(new Intent(this, FranchiseeInformationActivity.class).putExtra("id", franchiseeBean.getAllianceBusinessId()));

                        break;
                    case R.id.franchisee_main_today_income_rl:
                        startActivity(new Intent(this, TodayIncomeActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()));
                        break;
                    case R.id.franchisee_main_cumulative_income_rl:
                        // The cumulative income screen needs the invite codes and grade as well as
                        // the business id.
                        startActivity(new Intent(this, FranchiseeCumulativeIncomeActivity.class)
                                .putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId())
                                .putExtra("myCode",franchiseeBean.getMyCode())
                                .putExtra("invitaCode",franchiseeBean.getInvitaCode())
                                .putExtra("gradeId",franchiseeBean.getGradeId())

                        );
                        break;
                    case R.id.franchisee_main_product_order_tv:
                        startActivity(new Intent(this, FranchiseeProductOrderActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()));
                        break;
                    case R.id.franchisee_main_dfh_rl:
                        // The "type" extra selects the order tab. Per the field comments, "1" to
                        // "4" mean to-ship, to-receive, to-review and completed, and the product
                        // order title opens the list with no type.
                        startActivity(new Intent(this, FranchiseeProductOrderActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()).putExtra("type","1"));
                        break;
                    case R.id.franchisee_main_dsh_rl:
                        startActivity(new Intent(this, FranchiseeProductOrderActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()).putExtra("type","2"));
                        break;
                    case R.id.franchisee_main_dpj_rl:
                        startActivity(new Intent(this, FranchiseeProductOrderActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()).putExtra("type","3"));
                        break;
                    case R.id.franchisee_main_ywc_rl:
                        startActivity(new Intent(this, FranchiseeProductOrderActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()).putExtra("type","4"));
                        break;
                    case R.id.franchisee_main_service_order_tv:
                        startActivity(new Intent(this, FranchiseeServiceOrderActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()));
                        break;
                    case R.id.franchisee_main_subordinate_franchisee_ll:
                        // Subordinate franchisees are looked up by this store's own code, passed
                        // under the key "code", together with its invite code.
                        startActivity(new Intent(this, SubordinateFranchiseeActivity.class).putExtra("code",franchiseeBean.getMyCode()).putExtra("invitaCode",franchiseeBean.getInvitaCode()));
                        break;
                    case R.id.franchisee_main_cumulative_sales_ll:
                        // Cumulative sales opens the shipping statistics screen with type "1".
                        startActivity(new Intent(this, ShippingStatisticsActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()).putExtra("type","1"));
                        break;
                    case R.id.franchisee_main_evaluation_agent_ll:
                        startActivity(new Intent(this, EvaluationAgentActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()));
                        break;
                    case R.id.franchisee_main_members_sold_number_ll:
                        startActivity(new Intent(this, MembersSoldNumberActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()));
                        break;
                    case R.id.franchisee_main_franchisee_rights_ll:
                        startActivity(new Intent(this, FranchiseeRightsActivity.class)
                                .putExtra("gradeId",franchiseeBean.getGradeId())
                                .putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId())
                                .putExtra("rightsInterestsId",franchiseeBean.getRightsInterestsId()));
                        break;
                    case R.id.franchisee_main_xfz_rl:
                        // The service order list uses type "1" for in-consumption and "2" for
                        // completed; the service order title opens it with no type.
                        startActivity(new Intent(this, FranchiseeServiceOrderActivity.class)
                                .putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId())
                                .putExtra("type","1"));

                        break;
                    case R.id.franchisee_main_service_ywc_rl:
                        startActivity(new Intent(this, FranchiseeServiceOrderActivity.class)
                                .putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId())
                                .putExtra("type","2"));
                        break;
                    case R.id.franchisee_main_scan_code_tv:
                        Intent intent = new Intent(this,CaptureActivity.class);
                        // The request code 0x102 must match the check in onActivityResult, or the
                        // scan result is dropped.
                        startActivityForResult(intent, 0x102);
                        break;

                    default:
                        break;
                }
            } else {
                // When not approved, back still works and the information entry leads to the edit
                // screen only for "2" (rejected) or "3" (incomplete); "0" (pending) just shows a
                // toast.
                switch (v.getId()) {
                    case R.id.title_back_img:
                        finish();
                        break;
                    case R.id.franchisee_main_information_ll:
                        switch (franchiseeBean.getStatus()) {
                            case "0":
                                ArtUtils.makeText(this,"资料待审核！");
                                break;
                            case "2":
                                startActivity(new Intent(this, FranchiseeInformationActivity.class).putExtra("id",franchiseeBean.getAllianceBusinessId()));
                                break;
                            case "3":
                                startActivity(new Intent(this, FranchiseeInformationActivity.class).putExtra("id",franchiseeBean.getAllianceBusinessId()));
                                break;

                            default:
                                break;
                        }
                        break;

                    default:
                        // Every other tap only explains why it is blocked, based on the status. An
                        // unknown status does nothing.
                        switch (franchiseeBean.getStatus()) {
                            case "0":
                                ArtUtils.makeText(this,"资料待审核！");
                                break;
                            case "2":
                                ArtUtils.makeText(this,"加盟商信息审核已驳回，请重新提交！");
                                break;
                            case "3":
                                ArtUtils.makeText(this,"请完善加盟商资料！");
                                break;

                            default:
                                break;
                        }
                        break;
                }
            }
        }else{
            // Reached before the first home reply. Back and the information entry still work, and
            // every other tap asks the user to complete their information.
            switch (v.getId()) {
                case R.id.title_back_img:
                    finish();
                    break;
                case R.id.franchisee_main_information_ll:
                    // no data loaded yet, so there is no id to pass
                    startActivity(new Intent(this, FranchiseeInformationActivity.class));

                    break;
                default:
                    ArtUtils.makeText(this,"请完善加盟商资料！");
                    break;
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; this screen then acts only on the scanner
        // request.
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled scan returns a non-OK result code and is ignored silently.
        if (requestCode == 0x102 && resultCode == RESULT_OK) {
            if (data != null) {
                // The scanner library returns the decoded text in the extras under "codedContent";
                // a result with no extras is dropped without a toast.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                orderNumber = bundle.getString("codedContent");
                if(orderNumber!=null&&!orderNumber.equals("")&&franchiseeBean!=null){
                    // The scan screen is only opened from the status "1" branch of onClick, but
                    // franchiseeBean may not be loaded yet if the activity was recreated meanwhile.
                    mPresenter.verifyOrder(Message.obtain(this,"msg"),orderNumber,franchiseeBean.getAllianceBusinessId());
                }
            }else{
                // Only a missing Intent reports a decode failure; an empty code is ignored quietly
                // by the check above.
                ArtUtils.makeText(this,"解析二维码失败");
            }
        }
    }
    /**
     * 提交展示
     * @param verifyOrderBean
     */
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean) {

        // Builds a custom dialog for service orders that shows the usage counts and takes the
        // number of uses to redeem now. Tapping outside the dialog or back cancels it, because it
        // is cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_service_scan, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView msg = (TextView) view.findViewById(R.id.dialog_service_scan_msg_tv);
        EditText edt= (EditText) view.findViewById(R.id.dialog_service_scan_times_edt);
        Button cancel = (Button) view.findViewById(R.id.dialog_service_scan_cancel_btn);
        Button sure = (Button) view.findViewById(R.id.dialog_service_scan_ok_btn);
        // For example, total 10, used 3 and remaining 7 show as "总共10次，已使用3次，剩余7次".
        msg.setText("总共"+verifyOrderBean.getTotalNumber()+"次，已使用"+verifyOrderBean.getUseNumber()+"次，剩余"+verifyOrderBean.getResidueNumber()+"次");
        final AlertDialog dialog = builder.create();
        dialog.show();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The entered count is trimmed before it is checked, so input that is only spaces
                // counts as empty and triggers the "please fill in" toast.
                String complaint=edt.getText().toString().trim();
                if(complaint!=null&&!complaint.equals("")){
                    //判断次数
                    if( Integer.parseInt(complaint)>Integer.parseInt(verifyOrderBean.getResidueNumber())){
                        ArtUtils.makeText(FranchiseeMainActivity.this,"服务次数不足，请重新填写");
                        edt.setText("");
                        return;
                    }
                    // The count is sent as text together with the scanned order number. The dialog
                    // closes as soon as the request is sent, and the outcome arrives later as
                    // reply 1 or 500.
                    mPresenter.ewmCoupons(Message.obtain(FranchiseeMainActivity.this,"msg"),orderNumber,complaint);
                    dialog.dismiss();
                }else{
                    ArtUtils.makeText(FranchiseeMainActivity.this,"请填写服务次数");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }
    /**
     * 提交展示
     *
     */
    private void setProductScanDialog() {

        // Product orders get a plain confirm dialog with no count input, built the same way as the
        // service dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_product_scan, null);
        builder.setView(view);
        builder.setCancelable(true);
        Button cancel = (Button) view.findViewById(R.id.dialog_product_scan_cancel_btn);
        Button sure = (Button) view.findViewById(R.id.dialog_product_scan_ok_btn);
        final AlertDialog dialog = builder.create();
        dialog.show();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redeems the scanned order, passing null where the service dialog passes the
                // entered count.
                mPresenter.ewmCoupons(Message.obtain(FranchiseeMainActivity.this,"msg"),orderNumber,null);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the home data each time the user returns from another screen, including the
        // scanner, so changes made there, such as a resubmitted application changing the status,
        // are reflected through the what 0 reply.
        mPresenter.allianceBusinessHome(Message.obtain(FranchiseeMainActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }




}
