package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LocationBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.main.MinePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeMainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.MessageActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.AddressListActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.CouponActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.InvitationCodeActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MerchantsSettledActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyCollectionActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyPurseActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyUserInfoActivityActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyVIPActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.RevenueStatisticsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ServiceOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.SettingCenterActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.SupplierActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity.NewRoleMainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity.SupervisionMainActivity;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * The "我的" tab. It shows the logged-in user's profile, role badge and counts, and routes each
 * tapped entry to its screen. While logged out, every tap leads to the login screen instead.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_right_red_point_iv)
    ImageView title_right_red_point_iv;
    @BindView(R.id.title_right_rl)
    RelativeLayout title_right_rl;
    /**
     * Empty until a "LocationStore" event arrives. Until then the collection screens receive empty
     * strings as coordinates.
     */
    private String latitude = "";
    private String longitude = "";

    //获取当前位置position
    @Subscriber(tag = "LocationStore")
    public void initLocationStore(LocationBean locationBean) {
        // Later events overwrite both values, so the collection screens always get the most recent
        // location posted.
        latitude = locationBean.getLatitude();
        longitude = locationBean.getLongitude();
    }

    @BindView(R.id.mine_user_avatar_iv)
    ImageView mine_user_avatar_iv;
    @BindView(R.id.mine_user_name_tv)
    TextView mine_user_name_tv;
    @BindView(R.id.mine_user_identity_tv)
    TextView mine_user_identity_tv;
    @BindView(R.id.mine_setting_center_ll)
    ImageView mine_setting_center_ll;
    //钱包
    @BindView(R.id.mine_my_purse_rl)
    LinearLayout mine_my_purse_rl;//钱包整体

    @BindView(R.id.mine_my_purse_tv)
    TextView mineMyPurseTv;//钱包数量
    //优惠券
    @BindView(R.id.mine_coupon_rl)
    LinearLayout mine_coupon_rl;//优惠券整体

    @BindView(R.id.mine_coupon_tv)
    TextView mineCouponTv;//优惠券数量

    @BindView(R.id.mine_address_ll)
    LinearLayout mine_address_ll;//地址管理
    @BindView(R.id.mine_my_collection_ll)
    LinearLayout mine_my_collection_ll;//我的收藏
    @BindView(R.id.mine_my_collection_product_ll)
    LinearLayout mine_my_collection_product_ll;//商品收藏
    @BindView(R.id.mine_my_collection_product_tv)
    TextView mineMyCollectionProductTv;//商品收藏数量
    @BindView(R.id.mine_my_collection_store_ll)
    LinearLayout mine_my_collection_store_ll;//店铺收藏
    @BindView(R.id.mine_my_collection_store_tv)
    TextView mineMyCollectionStoreTv;//店铺收藏数量
    @BindView(R.id.mine_invitation_code_ll)
    LinearLayout mine_invitation_code_ll;//邀请码
    @BindView(R.id.mine_service_order_ll)
    RelativeLayout mine_service_order_ll;//服务订单
    @BindView(R.id.mine_product_order_rl)
    RelativeLayout mine_product_order_rl;//商品订单
    @BindView(R.id.mine_merchants_settled_ll)
    LinearLayout mine_merchants_settled_ll;//商家入驻
    @BindView(R.id.mine_revenue_statistics_ll)
    LinearLayout mine_revenue_statistics_ll;//营业统计
    @BindView(R.id.mine_invitation_code_tv)
    TextView mine_invitation_code_tv;//邀请码内容

    @BindView(R.id.mine_vip_open)
    TextView mineVipOpen;

    //商品订单
    @BindView(R.id.mine_product_order_pay)
    LinearLayout mineProductOrderPay;
    @BindView(R.id.mine_product_order_push)
    LinearLayout mineProductOrderPush;
    @BindView(R.id.mine_product_order_pull)
    LinearLayout mineProductOrderPull;
    @BindView(R.id.mine_product_order_recommend)
    LinearLayout mineProductOrderRecommend;
    //服务订单
    @BindView(R.id.mine_service_order_pay)
    LinearLayout mineServiceOrderPay;
    @BindView(R.id.mine_service_order_use)
    LinearLayout mineServiceOrderUse;
    @BindView(R.id.mine_service_order_complete)
    LinearLayout mineServiceOrderComplete;

    @BindView(R.id.user_type_bg)
    LinearLayout userTypeBg;

    @BindView(R.id.user_type_img)
    ImageView userTypeImg;

    @BindView(R.id.user_type_name)
    TextView userTypeName;


    private MessageNumBean messageNumBean;

    /**
     * Takes no arguments. All state comes from LoginUserInfoUtil and from events once the view
     * exists.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_mine2, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The red point starts hidden. It appears only after the unread count comes back from
        // onResume, or after a "pushMessage" broadcast.
        title_right_red_point_iv.setVisibility(View.GONE);
        initUser();
        initListener();

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // "pushMessage" shows the red point and "dismiss" hides it. This fragment itself sends
        // "dismiss" when the message list is opened.
        intentFilter.addAction("pushMessage");
        intentFilter.addAction("dismiss");
        // Registered on the activity, so it must be unregistered on the same activity. onDestroy
        // does that.
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        //初始化消息数量
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getId())) {
            // Runs on every resume, so the red point reflects messages read on other screens. It
            // is skipped while the cached user has no id. The count comes back in handleMessage as
            // what 100.
            mPresenter.messageNum(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }
    }

    //初始化数据
    public void initUser() {
        // Logged in: the profile is reloaded through the presenter and rendered later in
        // handleMessage, case 0 or 10. Logged out: the placeholders are filled in right away.
        if (LoginUserInfoUtil.isLogin()) {
            Timber.e("MineFragment.initUser()");
            mPresenter.getByUser(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
            mine_user_identity_tv.setVisibility(View.VISIBLE);
        } else {
            mine_user_avatar_iv.setImageResource(R.mipmap.ic_user);
            mine_user_name_tv.setText("未登录");
            mine_user_identity_tv.setVisibility(View.GONE);
            mine_user_identity_tv.setVisibility(View.GONE);
            mineMyPurseTv.setText("¥0.00");
            mineCouponTv.setText("0");
            mineMyCollectionStoreTv.setText("0");
            mineMyCollectionProductTv.setText("0");
        }

    }

    /**
     * Reloads the user from the server. When logged out, only the avatar is reset, and the other
     * fields keep what they last showed.
     */
    @Subscriber(tag = "UpDataUser")
    public void upDataUser(String data) {
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.getByUser(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
            mine_user_identity_tv.setVisibility(View.VISIBLE);
        } else {
            mine_user_avatar_iv.setImageResource(R.mipmap.ic_user);
        }
    }

    /**
     * Re-renders from the locally cached bean without a network call. The logged-out branch resets
     * every field that setUserBean fills.
     */
    @Subscriber(tag = "UpDataUserBean")
    public void upDataUserBean(String data) {
        if (LoginUserInfoUtil.isLogin()) {
            UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
            setUserBean(userBean);
        } else {
            mine_user_avatar_iv.setImageResource(R.mipmap.ic_user);
            mine_user_name_tv.setText("未登录");
            mine_user_identity_tv.setVisibility(View.GONE);
            userTypeBg.setVisibility(View.GONE);
            mineMyPurseTv.setText("¥0.00");
            mineCouponTv.setText("0");
            mineMyCollectionStoreTv.setText("0");
            mineMyCollectionProductTv.setText("0");
            mine_invitation_code_tv.setText("邀请码：");
        }
    }


    //跳转到vip
    @Subscriber(tag = "toVip")
    public void toVIP(String data) {
        // Re-posts under the "GotoVIP" tag, the same event the VIP button sends, so both entry
        // points end in one handler.
        EventBus.getDefault().post("GotoVIP", "GotoVIP");//去vip
    }

    /**
     * Every registered view goes through onClick. A view not registered here reaches onClick only
     * if something else sets this fragment as its listener.
     */
    private void initListener() {
        mine_user_avatar_iv.setOnClickListener(this);
        title_right_rl.setOnClickListener(this);
        mine_my_purse_rl.setOnClickListener(this);
        mine_coupon_rl.setOnClickListener(this);
        mineVipOpen.setOnClickListener(this);
        getView().findViewById(R.id.mine_vip_ll).setOnClickListener(this);


        mine_revenue_statistics_ll.setOnClickListener(this);
        mine_merchants_settled_ll.setOnClickListener(this);
        mine_invitation_code_ll.setOnClickListener(this);
        mine_address_ll.setOnClickListener(this);
        mine_setting_center_ll.setOnClickListener(this);
        mine_my_collection_ll.setOnClickListener(this);
        mine_my_collection_product_ll.setOnClickListener(this);
        mine_my_collection_store_ll.setOnClickListener(this);

        mine_product_order_rl.setOnClickListener(this);
        mine_service_order_ll.setOnClickListener(this);

        //产品订单
        mineProductOrderPay.setOnClickListener(this);
        mineProductOrderPush.setOnClickListener(this);
        mineProductOrderPull.setOnClickListener(this);
        mineProductOrderRecommend.setOnClickListener(this);
        //服务订单
        mineServiceOrderPay.setOnClickListener(this);
        mineServiceOrderUse.setOnClickListener(this);
        mineServiceOrderComplete.setOnClickListener(this);

        userTypeBg.setOnClickListener(this);

    }


    /**
     * Renders a user bean into the header, role badge and counters. The "upDataBindData" event is
     * posted first, so listeners refresh even if rendering below stops partway.
     */
    private void setUserBean(UserBean userBean) {
        //刷新我的
        EventBus.getDefault().post("upDataBindData", "upDataBindData");

        // ic_user serves as both placeholder and error image. A missing or failing avatar URL
        // therefore shows the default icon.
        Glide.with(getContext()).load(userBean.getAvatar())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_user)
                        .error(R.mipmap.ic_user))
                .into(mine_user_avatar_iv);

        String identityType;

        // A null or empty identity type is treated as "0", an ordinary user.
        if (TextUtils.isEmpty(userBean.getIdentityType())) {
            identityType = "0";
        } else {
            identityType = userBean.getIdentityType();
        }
        // Identity codes: 0 and 1 are plain users with the badge INVISIBLE, so it still takes its
        // layout space. 2 to 8 are fixed roles. 20 to 31 and 100 show the server-supplied role
        // name. Any other code matches no case, so the identity text and badge keep their previous
        // state.
        switch (identityType) {
            case ""://普通用户
            case "0"://普通用户
                mine_user_identity_tv.setText("普通用户");
                userTypeBg.setVisibility(View.INVISIBLE);
                break;
            case "1"://优享用户
                mine_user_identity_tv.setText("优享用户");
                userTypeBg.setVisibility(View.INVISIBLE);
                break;
            case "2"://加盟商
                // ifShareholder "0" means not a shareholder. Any other value adds the （股东） suffix.
                if (userBean.getIfShareholder().equals("0")) {//0不是股东
                    mine_user_identity_tv.setText("加盟商");
                } else {
                    mine_user_identity_tv.setText("加盟商（股东）");
                }
                userTypeBg.setVisibility(View.VISIBLE);
                // Roles 2, 3 and 4 share the franchisee badge label and icon. They differ only in
                // the identity text above the badge.
                userTypeName.setText("加盟商");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_jms));
                break;

            case "3"://形象店
                if (userBean.getIfShareholder().equals("0")) {//0不是股东
                    mine_user_identity_tv.setText("形象店");
                } else {
                    mine_user_identity_tv.setText("形象店（股东）");
                }
                userTypeBg.setVisibility(View.VISIBLE);
                userTypeName.setText("加盟商");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_jms));
                break;
            case "4"://合伙人
                if (userBean.getIfShareholder().equals("0")) {//0不是股东
                    mine_user_identity_tv.setText("合伙人");
                } else {
                    mine_user_identity_tv.setText("合伙人（股东）");
                }
                userTypeBg.setVisibility(View.VISIBLE);
                userTypeName.setText("加盟商");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_jms));
                break;
            case "5"://代理商
                if (userBean.getIfShareholder().equals("0")) {//0不是股东
                    mine_user_identity_tv.setText("代理商");
                } else {
                    mine_user_identity_tv.setText("代理商（股东）");
                }
                userTypeBg.setVisibility(View.VISIBLE);
                userTypeName.setText("代理商");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dls));
                break;
            case "6"://督导
                mine_user_identity_tv.setText("督导");
                userTypeBg.setVisibility(View.VISIBLE);
                userTypeName.setText("督导");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dd));
                break;
            case "7"://片区经理
                // No icon is set for this role, so the badge keeps whatever image it showed
                // before.
                userTypeBg.setVisibility(View.VISIBLE);
                mine_user_identity_tv.setText("片区经理");
                userTypeName.setText("片区经理");
                break;
            case "8"://供应商
                userTypeBg.setVisibility(View.VISIBLE);
                mine_user_identity_tv.setText("供应商");
                userTypeName.setText("供应商");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_gys));
                break;
            case "20"://其他
            case "21"://其他
            case "22"://其他
            case "23"://其他
            case "24"://其他
            case "25"://其他
            case "26"://其他
            case "27"://其他
            case "28"://其他
            case "29"://其他
            case "30"://其他
            case "31"://其他
            case "100"://其他
                // Both the identity text and the badge show getOtherRoleName(), with the generic
                // icon_js.
                userTypeBg.setVisibility(View.VISIBLE);
                mine_user_identity_tv.setText(userBean.getOtherRoleName());
                userTypeName.setText(userBean.getOtherRoleName());
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_js));
                break;
        }
        mine_user_name_tv.setText(userBean.getName());
        mine_invitation_code_tv.setText("邀请码：" + userBean.getInvitaCode());


        //拓展字段
        UserBean.UserInfoExtend userInfoExtend = userBean.getUserInfoExtend();
        // The counters are overwritten only when the extension block is present. Without it, they
        // keep their previous values.
        if (userInfoExtend != null) {
            // The amount is prefixed with "¥" as the server sends it, with no formatting here. For
            // example, "12.5" displays as "¥12.5".
            mineMyPurseTv.setText("¥" + userInfoExtend.getMoney());//剩余金额
            mineCouponTv.setText(userInfoExtend.getCouponNum() + "");//优惠券数量
            mineMyCollectionStoreTv.setText(userInfoExtend.getAllianceBusinessCollectNum() + "");//店铺收藏数量
            mineMyCollectionProductTv.setText(userInfoExtend.getProductCollectNum() + "");//商品收藏数量

        }

    }

    @Override
    public MinePresenter obtainPresenter() {
        // The presenter is built from the app component on the hosting activity. It is therefore
        // only valid once the fragment is attached.
        return new MinePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // The what codes come from MinePresenter. 0 and 10 both carry a UserBean, 1 is ignored,
        // and 100 carries the unread message count.
        switch (message.what) {
            case 0:
                UserBean userInfoBean = (UserBean) message.obj;
                //刷新用户信息
                LoginUserInfoUtil.setLoginUserInfoBean(userInfoBean);
                setUserBean(userInfoBean);
                break;
            case 1:
                break;
            case 10:
                // setUserBean sets the name from the bean afterwards, so this text stays only if
                // that render stops before the name is set.
                mine_user_name_tv.setText("请登录");
                UserBean userBean111 = (UserBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(userBean111);
                setUserBean(userBean111);
                break;

            case 100://小红点
                messageNumBean = (MessageNumBean) message.obj;
                // Total is a numeric string. For example, "3" shows the red point and "0" hides
                // it.
                if (Integer.parseInt(messageNumBean.getTotal()) > 0) {
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                } else {
                    title_right_red_point_iv.setVisibility(View.GONE);
                }

                break;

        }

    }

    @Override
    public void onClick(View v) {
        // Read once per tap. Every role check below uses this cached bean, not a fresh server
        // copy.
        UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
        if (!LoginUserInfoUtil.isLogin()) {
            // The login entry opens the login screen directly. Any other tap while logged out
            // first shows a "please log in" toast, then opens the same screen.
            if (v.getId() == R.id.mine_goto_login_ll) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                ArtUtils.makeText(getContext(), "未登录，请先登录");
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
            return;
        }


        switch (v.getId()) {

            // The badge routes by identity type. Disabled is always checked before expired, so a
            // user who is both sees only the disabled message. Each role branch returns, so only
            // one screen opens.
            case R.id.user_type_bg:
                //加盟商 2 3 4
                if (userBean.getIdentityType().equals("2") || userBean.getIdentityType().equals("3") || userBean.getIdentityType().equals("4")) {
                    // ifForbidden "0" means disabled. ifPastDue "1" means expired.
                    if (userBean.getIfForbidden().equals("0")) {//是否冻结（0 ：冻结，1：未冻结）
                        ArtUtils.makeText(getContext(), "您的加盟商已被禁用");
                    } else if (userBean.getIfPastDue().equals("1")) {//是否过期（0：正常，1：过期）
                        ArtUtils.makeText(getContext(), "您的加盟商已过期");
                    } else {
                        startActivity(new Intent(getContext(), FranchiseeMainActivity.class));
                    }
                    return;
                }

                if (userBean.getIdentityType().equals("5")) {//代理商
                    if (userBean.getIfForbidden().equals("0")) {//是否冻结（0 ：冻结，1：未冻结）
                        ArtUtils.makeText(getContext(), "您的代理商已被禁用");
                    } else if (userBean.getIfPastDue().equals("1")) {//是否过期（0：正常，1：过期）
                        ArtUtils.makeText(getContext(), "您的代理商已过期");
                    } else {
                        startActivity(new Intent(getContext(), AgentActivity.class));
                    }
                    return;
                }

                // Supervisors, regional managers and code 100 are checked only for disabled, never
                // for expiry.
                if (userBean.getIdentityType().equals("6")) {//督导
                    if (userBean.getIfForbidden().equals("0")) {//是否冻结（0 ：冻结，1：未冻结）
                        ArtUtils.makeText(getContext(), "您的督导已被禁用");
                    } else {
                        startActivity(new Intent(getContext(), SupervisionMainActivity.class).putExtra("type", "supervisor"));
                    }
                    return;
                }
                if (userBean.getIdentityType().equals("7")) {//片区经理
                    if (userBean.getIfForbidden().equals("0")) {//是否冻结（0 ：冻结，1：未冻结）
                        ArtUtils.makeText(getContext(), "您的片区业务经理已被禁用");
                    } else {
                        startActivity(new Intent(getContext(), SupervisionMainActivity.class).putExtra("type", "regionalManager"));
                    }
                    return;
                }

                // Suppliers open their screen with no disabled or expiry check.
                if (userBean.getIdentityType().equals("8")) {//供应商
                    startActivity(new Intent(getContext(), SupplierActivity.class));
                    return;
                }

                if (userBean.getIdentityType().equals("100")) {//其他
                    if (userBean.getIfForbidden().equals("0")) {//是否冻结（0 ：冻结，1：未冻结）
                        ArtUtils.makeText(getContext(), "您的" + userBean.getOtherRoleName() + "已被禁用");
                    } else {
                        startActivity(new Intent(getContext(), SupervisionMainActivity.class).putExtra("type", "otherRole"));
                    }
                    return;
                }

                // Any other identity lands here. Code "23" opens the new-role screen, and every
                // other code opens the supervision screen in "newRole" mode.
                if (userBean.getIfForbidden().equals("0")) {//是否冻结（0 ：冻结，1：未冻结）
                    ArtUtils.makeText(getContext(), "您的" + userBean.getOtherRoleName() + "已被禁用");
                } else {
                    if (userBean.getIdentityType().equals("23")) {
                        startActivity(new Intent(getContext(), NewRoleMainActivity.class).putExtra("type", "newRole"));
                    } else {
                        startActivity(new Intent(getContext(), SupervisionMainActivity.class).putExtra("type", "newRole"));
                    }

                }
                break;
            case R.id.mine_merchants_settled_ll://商家入驻
                startActivity(new Intent(getContext(), MerchantsSettledActivity.class));
                break;

            case R.id.mine_vip_open: //vip开通
                EventBus.getDefault().post("GotoVIP", "GotoVIP");//去vip
                break;


            //产品订单
            case R.id.mine_product_order_pay://待付款
                // The tab extras are 1 pending payment, 2 pending shipment, 3 pending receipt and
                // 4 recommended. With no extra, ProductOrderActivity opens on its own default tab.
                startActivity(new Intent(getContext(), ProductOrderActivity.class).putExtra("tab", 1));
                break;
            case R.id.mine_product_order_push://待发货
                startActivity(new Intent(getContext(), ProductOrderActivity.class).putExtra("tab", 2));
                break;
            case R.id.mine_product_order_pull://待收货
                startActivity(new Intent(getContext(), ProductOrderActivity.class).putExtra("tab", 3));
                break;
            case R.id.mine_product_order_recommend://推荐
                startActivity(new Intent(getContext(), ProductOrderActivity.class).putExtra("tab", 4));
                break;
            case R.id.mine_product_order_rl://商品订单
                startActivity(new Intent(getContext(), ProductOrderActivity.class));
                break;
            //服务订单
            case R.id.mine_service_order_pay://待付款
                // Service order tabs are 1 pending payment and 2 pending use. Completed passes no
                // tab, so it opens the same view as the whole service order entry.
                startActivity(new Intent(getContext(), ServiceOrderActivity.class).putExtra("tab", 1));
                break;
            case R.id.mine_service_order_use://待使用
                startActivity(new Intent(getContext(), ServiceOrderActivity.class).putExtra("tab", 2));
                break;
            case R.id.mine_service_order_complete://已完成
                startActivity(new Intent(getContext(), ServiceOrderActivity.class));
                break;
            case R.id.mine_service_order_ll://服务订单
                startActivity(new Intent(getContext(), ServiceOrderActivity.class));
                break;

            case R.id.mine_user_avatar_iv://头像&&昵称
            case R.id.mine_user_edit_iv://头像&&昵称
                // The id is read again from LoginUserInfoUtil, not taken from the local bean.
                startActivity(new Intent(getContext(), MyUserInfoActivityActivity.class).putExtra("id", LoginUserInfoUtil.getLoginUserInfoBean().getId()));
                break;

            case R.id.title_right_rl://消息列表
                // The point is hidden here, and "dismiss" is also broadcast so any other receiver
                // of that action hides its own point too.
                title_right_red_point_iv.setVisibility(View.GONE);//隐藏小红点
                Intent intent = new Intent();
                intent.setAction("dismiss");
                getActivity().sendBroadcast(intent); //发送广播
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;


            case R.id.mine_my_purse_rl://我的钱包
                startActivity(new Intent(getContext(), MyPurseActivity.class));
                break;
            case R.id.mine_coupon_rl://优惠券
                // Type "3" is the value this entry passes to CouponActivity.
                startActivity(new Intent(getContext(), CouponActivity.class).putExtra("type","3"));
                break;
            case R.id.mine_revenue_statistics_ll://营业统计
                startActivity(new Intent(getContext(), RevenueStatisticsActivity.class));
                break;

            case R.id.mine_address_ll://地址管理
                startActivity(new Intent(getContext(), AddressListActivity.class));
                break;

            case R.id.mine_setting_center_ll://设置
                startActivity(new Intent(getContext(), SettingCenterActivity.class));
                break;
            case R.id.mine_my_collection_ll://我的收藏
            case R.id.mine_my_collection_product_ll://商品收藏
                // The all-collections entry and the product-collections entry open the same screen
                // on its default tab. The store entry differs only by adding tab 1.
                startActivity(new Intent(getContext(), MyCollectionActivity.class).putExtra("latitude", latitude).putExtra("longitude", longitude));
                break;

            case R.id.mine_my_collection_store_ll://商户收藏
                startActivity(new Intent(getContext(), MyCollectionActivity.class).putExtra("latitude", latitude).putExtra("longitude", longitude).putExtra("tab", 1));
                break;
            case R.id.mine_invitation_code_ll://邀请码
                startActivity(new Intent(getContext(), InvitationCodeActivity.class));
                break;
            case R.id.mine_shop_car_ll://购物车
                startActivity(new Intent(getContext(), ShoppingCartActivity.class));
                break;
            case R.id.mine_vip_ll://我的VIP
                startActivity(new Intent(getContext(), MyVIPActivity.class));
                break;


            case R.id.mine_agent_ll://代理商
                if (userBean.getIfForbidden().equals("0")) {//是否冻结（0 ：冻结，1：未冻结）
                    ArtUtils.makeText(getContext(), "您的代理商已被禁用");
                } else if (userBean.getIfPastDue().equals("1")) {//是否过期（0：正常，1：过期）
                    ArtUtils.makeText(getContext(), "您的代理商已过期");
                } else {
                    startActivity(new Intent(getContext(), AgentActivity.class));
                }
                break;


            case R.id.mine_franchisee_ll://加盟商
                if (userBean.getIfForbidden().equals("0")) {//是否冻结（0 ：冻结，1：未冻结）
                    ArtUtils.makeText(getContext(), "您的加盟商已被禁用");
                } else if (userBean.getIfPastDue().equals("1")) {//是否过期（0：正常，1：过期）
                    ArtUtils.makeText(getContext(), "您的加盟商已过期");
                } else {
                    startActivity(new Intent(getContext(), FranchiseeMainActivity.class));
                }
                break;
            case R.id.mine_supplier_ll://供应商
                startActivity(new Intent(getContext(), SupplierActivity.class));
                break;
            // The same routing as the badge's roles 6, 100 and the fallback, including the special
            // case for code "23".
            case R.id.mine_supervision_ll://督导
                if (userBean.getIdentityType().equals("6")) {
                    if (userBean.getIfForbidden().equals("0")) {//是否冻结（0 ：冻结，1：未冻结）
                        ArtUtils.makeText(getContext(), "您的督导已被禁用");
                    } else {
                        startActivity(new Intent(getContext(), SupervisionMainActivity.class).putExtra("type", "supervisor"));
                    }
                } else if (userBean.getIdentityType().equals("100")) {
                    if (userBean.getIfForbidden().equals("0")) {//是否冻结（0 ：冻结，1：未冻结）
                        ArtUtils.makeText(getContext(), "您的" + userBean.getOtherRoleName() + "已被禁用");
                    } else {
                        startActivity(new Intent(getContext(), SupervisionMainActivity.class).putExtra("type", "otherRole"));
                    }
                } else {
                    if (userBean.getIfForbidden().equals("0")) {//是否冻结（0 ：冻结，1：未冻结）
                        ArtUtils.makeText(getContext(), "您的" + userBean.getOtherRoleName() + "已被禁用");
                    } else {
                        if (userBean.getIdentityType().equals("23")) {
                            startActivity(new Intent(getContext(), NewRoleMainActivity.class).putExtra("type", "newRole"));
                        } else {
                            startActivity(new Intent(getContext(), SupervisionMainActivity.class).putExtra("type", "newRole"));
                        }
                    }
                }
                break;
            case R.id.mine_regional_manager_ll://片区业务经理
                if (userBean.getIfForbidden().equals("0")) {//是否冻结（0 ：冻结，1：未冻结）
                    ArtUtils.makeText(getContext(), "您的片区业务经理已被禁用");
                } else {
                    startActivity(new Intent(getContext(), SupervisionMainActivity.class).putExtra("type", "regionalManager"));
                }
                break;


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData. The receiver stays registered while the view is
        // destroyed and recreated.
        getActivity().unregisterReceiver(receiver);
    }


    /**
     * Reacts only to the two actions registered in initData.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 到这里，说明接收到广播了，广播中可能会携带信息
            if (title_right_red_point_iv == null) {
                return;
            }
            switch (intent.getAction()) {
                case "pushMessage":
                    title_right_red_point_iv.setVisibility(View.VISIBLE);//显示红点
                    break;
                case "dismiss":
                    title_right_red_point_iv.setVisibility(View.GONE);//隐藏红点
                    break;
            }
        }
    };


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates through initView. Binding happens only after that, so bound
        // fields are valid from here until onDestroyView.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Nothing may touch them after this point until the view is
        // created again.
        unbinder.unbind();
    }
}
