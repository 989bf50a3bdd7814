/*
 * Lists the user's bank cards in a RecyclerView inside a pull-to-refresh layout, and lets the user
 * add or unbind cards. The list always ends with an empty BankCardBean placeholder; clicks
 * reported with viewType 99 open the card input screen, and other clicks remember the position and
 * open an unbind popup. Confirming the popup opens a dialog, whose confirm calls the presenter's
 * signCancel with the selected card's account. Replies arrive in handleMessage: what 0 carries the
 * card list, and what 1 triggers a reload. The list is requested in initData, on pull-to-refresh
 * and on onRestart, and the popup dims the window until it closes.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.BankCardPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.MyBankCardAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @Describe 我的银行卡
 */
public class BankCardActivity extends BaseActivity<BankCardPresenter> implements IView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_center_img)
    ImageView titleCenterImg;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_right2_im)
    ImageView titleRight2Im;
    @BindView(R.id.title_right_im)
    ImageView titleRightIm;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_shopping_cart_num_tv)
    TextView titleShoppingCartNumTv;
    @BindView(R.id.title_shopping_cart_point_rl)
    RelativeLayout titleShoppingCartPointRl;
    @BindView(R.id.my_bankcard_rv)
    RecyclerView myBankcardRv;
    @BindView(R.id.my_bankcard_srl)
    SmartRefreshLayout myBankcardSrl;
    private MyBankCardAdapter myBankCardAdapter;
    /**
     * The adapter is built on this list object, so later updates clear and refill it instead of
     * assigning a new list.
     */
    private List<BankCardBean> mData = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleCenterText.setText("我的银行卡");
        titleBackImg.setVisibility(View.VISIBLE);
        titleBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Before the first reply the list holds only the placeholder, so just the add entry is
        // shown.
        mData = new ArrayList<>();
        myBankcardRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BankCardBean bankCardBean = new BankCardBean();
        mData.add(bankCardBean);
        myBankCardAdapter = new MyBankCardAdapter(mData, this);
        myBankcardRv.setAdapter(myBankCardAdapter);

        myBankCardAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // viewType 99 starts the card input screen with extra "from" set to
                // "BankCardActivity"; any other item is treated as a card to unbind.
                if (viewType == 99) {
                    startActivity(new Intent(BankCardActivity.this, BankCardAddInputCardActivity.class).putExtra("from", "BankCardActivity"));
                } else {
                    // Saved so the dialog's confirm can look up which card's account to send.
                    seletedcardPostion = position;
                    showUnBindPop();
                }
            }
        });

        // Only refresh issues a request; load-more does nothing, so there is no paging.
        myBankcardSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getBankCardList(Message.obtain(BankCardActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    @Nullable
    @Override
    public BankCardPresenter obtainPresenter() {
        return new BankCardPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0:
                // The placeholder is appended to the received list before it is copied, e.g. 2
                // cards from a reply give mData 3 entries with the placeholder last. finishRefresh
                // ends the pull indicator after any successful load.
                List<BankCardBean> list = (List<BankCardBean>) message.obj;

                BankCardBean bankCardBean = new BankCardBean();
                list.add(bankCardBean);
                mData.clear();
                mData.addAll(list);
                myBankCardAdapter.notifyDataSetChanged();
                myBankcardSrl.finishRefresh();
                break;
            // what 1 fetches the list again so the screen shows the current set of cards.
            case 1:
                mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields against this activity's content.
        ButterKnife.bind(this);
    }

    /**
     * 弹出解绑
     */
    private void showUnBindPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_unbind_bankcard, null);
        TextView confirm = (TextView) view.findViewById(R.id.pop_unbind_confirm);
        TextView cancle = (TextView) view.findViewById(R.id.pop_unbind_cancle);
        // Full width and content height, shown at the bottom edge; being focusable lets it take
        // key input such as back.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setClippingEnabled(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // Restores full opacity however the popup closes, including back or outside dismissal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Myy(1.0f);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The popup closes before the confirmation dialog opens, so only one of them is on
                // screen at a time.
                showUnbindDialog();
                Myy(1.0f);
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Myy(1.0f);
            }
        });
        // Dims the window while the popup is open; the dismiss listener and both buttons reset it
        // to 1.0.
        Myy(0.5f);
    }

    /**
     * Index into mData of the last card item tapped, read when the dialog's confirm is pressed; 0
     * until a card is tapped.
     */
    int seletedcardPostion = 0;

    /**
     * 窗口颜色加深
     *
     * @param bg
     */
    public void Myy(float bg) {
        // lp.alpha is the opacity of the whole activity window: 1.0 is opaque, 0.5 is half
        // transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bg;
        getWindow().setAttributes(lp);
    }

    /**
     * 解绑弹框
     */
    private void showUnbindDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_unbind_bankcard, null);
        TextView confirm = (TextView) view.findViewById(R.id.comfirm_tv);
        TextView cancle = (TextView) view.findViewById(R.id.cancel_tv);

        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        final AlertDialog finalDialog = dialog;
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent; the reply is left to
                // handleMessage.
                finalDialog.cancel();
                mPresenter.signCancel(Message.obtain(BankCardActivity.this, "msg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        mData.get(seletedcardPostion).getAccount());
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Reloads when the screen comes back to the front, so a card added on the screens it started
     * shows up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getBankCardList(Message.obtain(BankCardActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
