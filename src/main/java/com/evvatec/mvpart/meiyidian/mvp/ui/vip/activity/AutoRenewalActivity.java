/*
 * Screen for turning VIP automatic renewal on or off and choosing the account it charges. initData
 * reads the renewal state and VIP id from the launching intent and shows the matching buttons. It
 * then asks AutoRenewalPresenter for the user's bank cards and the VIP fee figures. Results come
 * back through handleMessage, keyed by message.what. The card list is stored in payTypes, which
 * the popup selector, its adapter and the confirm button all index, with seleted holding the
 * chosen position. Confirming sends the selected entry's bound card id to the presenter, while
 * cancelling first shows a dialog with fee amounts taken from vipMoney.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardUiBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipMoney;
import com.evvatec.mvpart.meiyidian.mvp.presenter.vip.AutoRenewalPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.BankCardAddInputCardActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.FixItemListView;
import com.evvatec.mvpart.meiyidian.util.BankCardUiUtil;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Implements IView so the presenter can report back through handleMessage and showMessage.
 */
public class AutoRenewalActivity extends BaseActivity<AutoRenewalPresenter> implements IView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_shopping_cart_num_tv)
    TextView titleShoppingCartNumTv;
    @BindView(R.id.title_shopping_cart_point_rl)
    RelativeLayout titleShoppingCartPointRl;
    @BindView(R.id.title_right2_im)
    ImageView titleRight2Im;
    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;
    @BindView(R.id.auto_pay_shop)
    TextView autoPayShop;
    @BindView(R.id.auto_pay_scene)
    TextView autoPayScene;
    @BindView(R.id.auto_pay_type_name)
    TextView autoPayTypeName;
    @BindView(R.id.auto_pay_type)
    RelativeLayout autoPayType;
    @BindView(R.id.auto_pay_comfirm)
    TextView autoPayComfirm;
    @BindView(R.id.auto_pay_cancle)
    TextView autoPayCancle;
    @BindView(R.id.auto_pay_user_agreement_cb)
    CheckBox autoPayUserAgreementCb;
    @BindView(R.id.auto_pay_user_agreement)
    TextView autoPayUserAgreement;
    @BindView(R.id.auto_pay_user_agreement_ll)
    LinearLayout autoPayUserAgreementLl;

    /**
     * Renewal state from the intent extra of the same name; "1" is treated as already on, and any
     * other value as off.
     */
    String automaticRenewal;
    /**
     * Null until the presenter's card list arrives in handleMessage case 0; listSize, the adapter
     * and the confirm button all treat null as no entries yet.
     */
    List<BankCardBean> payTypes;
    //vip费用
    VipMoney vipMoney = new VipMoney();
    /**
     * Written as HTML so Html.fromHtml in initData can draw the label in grey and the value in
     * dark text within one TextView; scene uses the same two-colour pattern.
     */
    String shop = "<font color='#666666'>签约商户：</font><font color='#222222'>星禾会员</font>";
    String scene = "<font color='#666666'>扣款场景：</font><font color='#222222'>在你会员到期当天凌晨0点时将会为你自动续费，代扣金额以实时价格为准，你可以随时在“我的VIP-VIP自动续费”处取消自动续费。</font>";
    /**
     * VIP id from the "vipid" extra, sent with the presenter requests that price, open and cancel
     * renewal.
     */
    String vipId;
    /**
     * Index into payTypes of the chosen entry. It starts at 0, the entry whose label case 0 shows
     * by default, and the popup never sets it to the last, add-card position.
     */
    int seleted = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_autopay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);

        automaticRenewal = getIntent().getStringExtra("automaticRenewal");
        vipId = getIntent().getStringExtra("vipid");
        // When renewal is already on, only the cancel button shows and the payment row ignores
        // taps; otherwise the confirm button and the agreement checkbox row show instead.
        if (automaticRenewal.equals("1")) {
            //不允许修改
            autoPayType.setEnabled(false);
            autoPayCancle.setVisibility(View.VISIBLE);
            autoPayComfirm.setVisibility(View.GONE);
            autoPayUserAgreementLl.setVisibility(View.GONE);
        } else {
            autoPayType.setEnabled(true);
            autoPayCancle.setVisibility(View.GONE);
            autoPayComfirm.setVisibility(View.VISIBLE);
            autoPayUserAgreementLl.setVisibility(View.VISIBLE);
        }
        titleCenterText.setVisibility(View.VISIBLE);
        titleCenterText.setText("VIP自动续费");

        autoPayShop.setText(Html.fromHtml(shop));
        autoPayScene.setText(Html.fromHtml(scene));
        // Both requests pass this activity as the message target, so their results reach
        // handleMessage, which casts a card list under what 0 and a VipMoney under what 3.
        mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        mPresenter.getVipTypeBenefit(Message.obtain(this, "msg"), vipId, LoginUserInfoUtil.getLoginUserInfoBean().getId());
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
            // Real cards come first, then the balance, then one "add new card" entry that is always
            // last. The popup click handler and the adapter both rely on it being at the last
            // position.
            case 0:
                payTypes = new ArrayList<>();
                BankCardBean balance = new BankCardBean();
                balance.setOrganName("账户余额");
                BankCardBean bankCardBean = new BankCardBean();
                bankCardBean.setOrganName("添加新的银行卡");
                payTypes.addAll((List<BankCardBean>) message.obj);
                payTypes.add(balance);
                payTypes.add(bankCardBean);
                // The first card becomes the default label; for example, an account ending in 5678
                // shows as the organ name followed by (5678). With no card, the first entry is the
                // balance, which has no account.
                if (payTypes.size() > 1) {
                    String idcard = payTypes.get(0).getAccount();
                    if (TextUtils.isEmpty(idcard)) {
                        autoPayTypeName.setText("未绑定银行卡");
                    } else {
                        String sub = idcard.substring(idcard.length() - 4);
                        autoPayTypeName.setText(payTypes.get(0).getOrganName() + "(" + sub + ")");
                    }
                }
                break;
            case 1:
            case 2:
                // Cases 1 and 2 carry a String that is shown as a snackbar just before the screen
                // closes.
                showMessage((String) message.obj);
                finish();
                break;
            case 3:
                // Replaces the empty default VipMoney so the cancel dialog shows the fetched
                // amounts.
                vipMoney = (VipMoney) message.obj;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the base class has run its setup, ButterKnife binds the @BindView fields and the
        // @OnClick handler through the generated AutoRenewalActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back_img, R.id.auto_pay_type, R.id.auto_pay_comfirm, R.id.auto_pay_cancle, R.id.auto_pay_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.auto_pay_type:
                showTypeSeletePop();
                break;
            case R.id.auto_pay_comfirm:
                // Opening requires the agreement box to be ticked. A tap before the card list
                // arrives does nothing; otherwise the bound card id of the entry at seleted goes
                // to the presenter. The balance entry is built in handleMessage with only its
                // organ name set.
                if (autoPayUserAgreementCb.isChecked()) {
                    if (payTypes == null) break;
                    mPresenter.openAutomaticRenewal(Message.obtain(this, "msg"), vipId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), payTypes.get(seleted).getBindBankCardId());
                } else {
                    showMessage("请先阅读并同意用户协议之后再进行开通");
                }
                break;
            case R.id.auto_pay_cancle:
                showCloseAutoPayDialog();
                break;
            case R.id.auto_pay_user_agreement:
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type", "UserAgreement"));
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public AutoRenewalPresenter obtainPresenter() {
        // Builds the presenter from the application component found through this context.
        return new AutoRenewalPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * A new popup and adapter are built on every tap, so the list shows payTypes as it stands at
     * that moment.
     */
    private void showTypeSeletePop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_auto_selete_pay_type, null);
        // Full screen width and as tall as its content; it is shown at the bottom of the screen
        // further down.
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setClippingEnabled(true);
        // Being focusable lets the popup take key and touch focus, so the back key closes it.
        popupWindow.setFocusable(true);
        FixItemListView listView = (FixItemListView) popView.findViewById(R.id.pay_type_lst);
        // Passes the current number of entries to the list view.
        listView.setFixItemCount(listSize());
        listView.setDividerHeight(0);//设置分割线高度
        listView.setAdapter(new PayTypeSeletAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is the add-card entry: it opens the card input screen with a
                // "from" marker and leaves seleted and the label unchanged. With two cards, for
                // example, payTypes holds four entries: positions 0 and 1 are cards, 2 is the
                // balance and 3 opens card entry.
                if (position == payTypes.size() - 1) {
                    startActivity(new Intent(AutoRenewalActivity.this, BankCardAddInputCardActivity.class).putExtra("from", "AutoRenewalActivity"));
                } else {
                    seleted = position;
                    BankCardBean bankCardBean = payTypes.get(position);
                    String idcard = bankCardBean.getAccount();
                    if (TextUtils.isEmpty(idcard)) {
                        autoPayTypeName.setText(bankCardBean.getOrganName());
                    } else {
                        // Keeps the last four characters of the account; a ten-character account,
                        // for instance, gives substring(6), its characters 7 to 10.
                        String sub = idcard.substring(idcard.length() - 4);
                        autoPayTypeName.setText(bankCardBean.getOrganName() + "(" + sub + ")");
                    }
                }
                // Dismissing in both branches also fires the dismiss listener, which restores full
                // window opacity.
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Myy(1f);
            }
        });

        // The window is dimmed to half opacity once the popup is shown, and the dismiss listener
        // sets it back to 1.
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        Myy(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void Myy(float bgAlpha) {
        // Edits the alpha of this activity's own window attributes and reapplies them; 1f is fully
        // opaque and 0.5f half.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void showCloseAutoPayDialog() {
        // Uses the app's dialog style and a custom layout, with no builder buttons; the layout's
        // own views act as buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        final View popView = LayoutInflater.from(this).inflate(R.layout.dialog_close_autopay, null);
        TextView money_tv1 = (TextView) popView.findViewById(R.id.money_tv1);
        TextView money_tv2 = (TextView) popView.findViewById(R.id.money_tv2);
        // Amounts come from vipMoney, which stays the empty default instance until case 3 of
        // handleMessage replaces it.
        money_tv1.setText(vipMoney.getBenefitMoney() + "元");
        money_tv2.setText(vipMoney.getVipRegister() + "元");
        final TextView confirm = (TextView) popView.findViewById(R.id.comfirm_tv);
        final TextView cancle = (TextView) popView.findViewById(R.id.cancel_tv);
        builder.setView(popView);
        builder.setCancelable(true);//点击空白处取消
        final AlertDialog dialog = builder.create();
        final AlertDialog finalDialog = dialog;
        // The view with id comfirm_tv only closes the dialog, leaving renewal on.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.cancel();
            }
        });
        // The view with id cancel_tv closes the dialog and then asks the presenter to cancel
        // renewal; its result comes back through handleMessage.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.cancel();
                mPresenter.cancelAutomaticRenewal(Message.obtain(AutoRenewalActivity.this, "msg"), vipId, LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }
        });
        dialog.show();
    }

    /**
     * 获取支付类型的数量
     */
    public int listSize() {
        if (payTypes == null) return 0;
        return payTypes.size();

    }

    /**
     * Draws payTypes in the selection popup, reading the outer list directly rather than a copy.
     */
    public class PayTypeSeletAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (payTypes == null) return 0; //没数据 0条
            return payTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return payTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BankCardBean bankCardBean = (BankCardBean) getItem(position);
            // A new row is inflated on every call instead of reusing convertView.
            View view = LayoutInflater.from(AutoRenewalActivity.this).inflate(R.layout.item_pay_type_selete, parent, false);
            ImageView pay_type_icon = (ImageView) view.findViewById(R.id.pay_type_icon);
            TextView pay_type_name = (TextView) view.findViewById(R.id.pay_type_name);
            ImageView pay_type_selected = (ImageView) view.findViewById(R.id.pay_type_selected);

            String idcard = bankCardBean.getAccount();
            if (TextUtils.isEmpty(idcard)) {
                pay_type_name.setText(bankCardBean.getOrganName());
            } else {
                String sub = idcard.substring(idcard.length() - 4);
                pay_type_name.setText(bankCardBean.getOrganName() + "(" + sub + ")");
            }
            // The icon is looked up from the entry's organ name, including for the balance and
            // add-card entries.
            BankCardUiBean b = BankCardUiUtil.getBeanByName(bankCardBean.getOrganName());
            // Only the last, add-card row has its icon set to 15dp square; other rows keep the
            // icon size from the row layout.
            if (position == payTypes.size() - 1) {
                pay_type_icon.setImageDrawable(getResources().getDrawable(b.getIcon()));
                ViewGroup.LayoutParams localParams = pay_type_icon.getLayoutParams();
                localParams.height = UIUtils.getPxByDp(15);
                localParams.width = UIUtils.getPxByDp(15);
                pay_type_icon.setLayoutParams(localParams);
            } else {
                pay_type_icon.setImageDrawable(getResources().getDrawable(b.getIcon()));
            }

            return view;
        }
    }
}
