/*
 * Shows the new-user gift packages, lets the user select some or all of them, totals the selected
 * prices and sends the selection to order confirmation. initData asks the presenter to load the
 * gifts, and handleMessage with what 0 fills mData, which backs registerGiftAdapter. The
 * select-all check box and item clicks both toggle the isSelect flags in mData and then call
 * totalPrice. The selectAll field stops the two listeners from undoing each other. The buy button
 * requires a logged-in user and turns the selected gifts into ShoppingCartBean entries for
 * ConfirmOrderActivity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.RegisterGiftBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.NewUserSpreePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.RegisterGiftAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class NewUserSpreeActivity extends BaseActivity<NewUserSpreePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.new_user_spree_rule_tv)
    TextView new_user_spree_rule_tv;
    @BindView(R.id.new_user_spree_rv)
    RecyclerView new_user_spree_rv;
    @BindView(R.id.new_user_spree_selector_check)
    CheckBox new_user_spree_selector_check;
    @BindView(R.id.new_user_spree_price_tv)
    TextView new_user_spree_price_tv;
    @BindView(R.id.new_user_spree_buy_now_btn)
    Button new_user_spree_buy_now_btn;

    private RegisterGiftAdapter registerGiftAdapter;
    private List<RegisterGiftBean> mData = new ArrayList<>();
    /**
     * True while select-all was set, either by checking the box or by every item becoming
     * selected. It lets the uncheck branch tell a user's uncheck, which clears all items, from the
     * uncheck forced by deselecting a single item, which keeps the rest.
     */
    private boolean selectAll;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_user_spree;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("新用户注册大礼包");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(new_user_spree_rv, new LinearLayoutManager(this));
        registerGiftAdapter = new RegisterGiftAdapter(mData, this);
        new_user_spree_rv.setAdapter(registerGiftAdapter);

        // The loaded list comes back through handleMessage with what 0.
        mPresenter.loadByRegisterGift(Message.obtain(this, "msg"));

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        new_user_spree_buy_now_btn.setOnClickListener(this);

        new_user_spree_selector_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking selects every gift. Unchecking clears every gift only while selectAll
                // is still true; the item listener sets selectAll to false before forcing the box
                // off, so in that case this branch leaves the other selections alone.
                if (isChecked) {
                    selectAll = true;
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(true);
                    }
                } else {
                    if (selectAll) {
                        selectAll = false;
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(false);
                        }
                    }
                }

                registerGiftAdapter.notifyDataSetChanged();
                totalPrice();
            }
        });

        registerGiftAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Trace with three selected gifts and the box checked: tapping one clears
                // selectAll and unchecks the box, and the listener above then clears nothing. The
                // tapped gift is toggled off, leaving two selected.
                if (mData.get(position).isSelect()) {
                    selectAll = false;
                    new_user_spree_selector_check.setChecked(false);
                }
                mData.get(position).setSelect(!mData.get(position).isSelect());

                // checkNum counts unselected gifts. Zero means every gift is now selected, so the
                // box is checked to match, which runs the select-all branch.
                int checkNum = 0;
                for (int i = 0; i < mData.size(); i++) {
                    if (!mData.get(i).isSelect()) {
                        checkNum++;
                    }
                }
                if (checkNum == 0) {
                    selectAll = true;
                    new_user_spree_selector_check.setChecked(true);
                }

                registerGiftAdapter.notifyDataSetChanged();
                totalPrice();
            }
        });
    }

    /**
     * Sums the vipPrice of selected gifts at quantity 1, parsed with Double.parseDouble, so a
     * price that is not a number throws NumberFormatException. For example, selected prices "19.9"
     * and "30" give 49.9, which is formatted by StringUtils.floadFormatStrTwoPoint for display.
     */
    private void totalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                totalPrice += Double.parseDouble(mData.get(i).getVipPrice()) * 1;
            }
        }
        new_user_spree_price_tv.setText(StringUtils.floadFormatStrTwoPoint(totalPrice));
    }

    @Nullable
    @Override
    public NewUserSpreePresenter obtainPresenter() {
        return new NewUserSpreePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            // Replaces the whole list with the presenter's list; the unchecked cast expects obj to
            // hold a List of RegisterGiftBean.
            case 0:
                mData.clear();
                List<RegisterGiftBean> list = (List<RegisterGiftBean>) message.obj;
                mData.addAll(list);
                registerGiftAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();

                break;
            case R.id.new_user_spree_buy_now_btn:
                // Logged-out users get a notice and are sent to LoginActivity instead of building
                // an order.
                if (LoginUserInfoUtil.isLogin()) {
                    List<ShoppingCartBean> cartList = new ArrayList<>();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isSelect()) {
                            // Each selected gift becomes one cart entry with quantity "1", its
                            // vipPrice as price and its collectId as id, matching the quantity
                            // used in totalPrice.
                            ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
                            shoppingCartBean.setImage(mData.get(i).getCoverImg());
                            shoppingCartBean.setName(mData.get(i).getName());
                            shoppingCartBean.setPrice(mData.get(i).getVipPrice());
                            shoppingCartBean.setNumber("1");
                            shoppingCartBean.setValue(mData.get(i).getValue());
                            shoppingCartBean.setId(mData.get(i).getCollectId());

                            cartList.add(shoppingCartBean);
                        }
                    }

                    // With nothing selected, a toast is shown and no order screen opens.
                    if (cartList.size() < 1) {
                        ToastUtil.TextToast(this, "请选择大礼包");
                        return;
                    }
                    // ArrayList implements Serializable, so the cast of cartList for the extra
                    // holds.
                    startActivity(new Intent(this, ConfirmOrderActivity.class)
                            .putExtra("type", "3")
                            .putExtra("productType", "0")
                            .putExtra("from", "register_gift")
                            .putExtra("shoppingCarts", (Serializable) cartList));
                } else {
                    ArtUtils.makeText(this, "未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }
}
