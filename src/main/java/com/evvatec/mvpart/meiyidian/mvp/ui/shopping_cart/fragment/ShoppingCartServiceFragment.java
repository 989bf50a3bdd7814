/*
 * Shows the logged-in user's service cart as a selectable list, keeps a running total of the
 * selected items' price times quantity, and lets the user delete the selected items or send them
 * to order confirmation. Cart loads go through the presenter, and results come back in
 * handleMessage, where what 0 replaces the contents of mData. The adapter is built over mData, so
 * every change to that list or to an item's selection is followed by notifyDataSetChanged and
 * totalPrice. Event-bus subscribers reload the cart, apply quantity edits from the list, and
 * switch the bottom bar between its buy and delete panels.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartNumBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.shopping_cart.ShoppingCartServicePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.adapter.ShoppingCartServiceAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * Serves both as the MVP view for ShoppingCartServicePresenter and as the click handler for the
 * buy and delete buttons.
 */
public class ShoppingCartServiceFragment extends BaseFragment<ShoppingCartServicePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.shopping_cart_service_rv)
    RecyclerView shopping_cart_service_rv;

    @BindView(R.id.shopping_cart_service_buy_now_ll)
    LinearLayout shopping_cart_service_buy_now_ll;

    @BindView(R.id.shopping_cart_service_select_all_check)
    CheckBox shopping_cart_service_select_all_check;

    @BindView(R.id.shopping_cart_service_buy_rl)
    RelativeLayout shopping_cart_service_buy_rl;

    @BindView(R.id.shopping_cart_service_del_ll)
    LinearLayout shopping_cart_service_del_ll;

    @BindView(R.id.shopping_cart_service_bottom_ll)
    LinearLayout shopping_cart_service_bottom_ll;

    @BindView(R.id.shopping_cart_service_del_rl)
    RelativeLayout shopping_cart_service_del_rl;

    @BindView(R.id.shopping_cart_service_total_price_tv)
    TextView shopping_cart_service_total_price_tv;

    @BindView(R.id.shopping_cart_service_srl)
    SmartRefreshLayout shopping_cart_service_srl;


    private ShoppingCartServiceAdapter shoppingCartServiceAdapter;
    /**
     * Handed to the adapter at creation. Loads refill this list in place rather than assigning a
     * new one, so the adapter and the fragment keep working on the same items.
     */
    private List<ShoppingCartBean> mData = new ArrayList<>();
    /**
     * Set true when the delete panel is shown and false when the buy panel returns.
     */
    private boolean isDel = false;
    private boolean delSelectAll = false;
    /**
     * True only after the select-all box was checked as a whole. Unchecking the box clears every
     * item only when this is true.
     */
    private boolean selectAll = false;
    /**
     * Rebuilt on each delete click as a comma-joined list of the selected item ids.
     */
    private String ids = "";
    /**
     * Read from the arguments in initData. A value of "0" marks checkout as coming from "cart",
     * and any other value marks it as "main".
     */
    private String type;

    /**
     * The type is stored under "type" and read back in initData with getString, which works
     * because a String is Serializable. initData calls getArguments without a null check, so the
     * fragment needs arguments set this way.
     */
    public static ShoppingCartServiceFragment newInstance(String type) {
        ShoppingCartServiceFragment fragment = new ShoppingCartServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_cart_service, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getArguments().getString("type");
        // Only pull-to-refresh is used; the cart is always loaded in full.
        shopping_cart_service_srl.setEnableLoadMore(false);
        ArtUtils.configRecyclerView(shopping_cart_service_rv, new LinearLayoutManager(getContext()));
        shoppingCartServiceAdapter = new ShoppingCartServiceAdapter(mData, getContext(), mPresenter);
        shopping_cart_service_rv.setAdapter(shoppingCartServiceAdapter);
        // The cart is requested only for a logged-in user, passing the user id and "1" to the
        // presenter.
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.shoppingCart(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1");
        }

        // Must run after the adapter exists, because initListener registers the item-click
        // listener on it.
        initListener();
    }

    /**
     * Reloads the cart for a logged-in user. Otherwise it hides both the list and the bottom bar.
     */
    @Subscriber(tag = "InitShoppingCart")
    public void initShoppingCart(String tag) {
        if (LoginUserInfoUtil.isLogin()) {
            shopping_cart_service_srl.setVisibility(View.VISIBLE);
            mPresenter.shoppingCart(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1");
        } else {
            shopping_cart_service_srl.setVisibility(View.GONE);
            shopping_cart_service_bottom_ll.setVisibility(View.GONE);
        }
    }

    /**
     * The event's position indexes mData directly, and the new quantity is stored as a string.
     * Example: position 1 with number 3 sets mData[1].number to "3" and recomputes the total.
     */
    @Subscriber(tag = "EditServiceCart")
    public void editServiceCart(ShoppingCartNumBean shoppingCartNumBean) {
        if (LoginUserInfoUtil.isLogin()) {
            if (shoppingCartNumBean != null) {
                mData.get(shoppingCartNumBean.getPosition()).setNumber("" + shoppingCartNumBean.getNumber());
                shoppingCartServiceAdapter.notifyDataSetChanged();
                totalPrice();
            }
        } else {
            shopping_cart_service_srl.setVisibility(View.GONE);
            shopping_cart_service_bottom_ll.setVisibility(View.GONE);
        }


    }

    private void initListener() {
        shopping_cart_service_del_rl.setOnClickListener(this);
        shopping_cart_service_buy_rl.setOnClickListener(this);
        // When no user is logged in, the refresh is ended at once so the spinner does not stay up.
        shopping_cart_service_srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (LoginUserInfoUtil.isLogin()) {
                    mPresenter.shoppingCart(Message.obtain(ShoppingCartServiceFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1");
                } else {
                    refreshLayout.finishRefresh();
                }

            }
        });
        // setChecked on this box also fires this listener, but only when its state actually
        // changes. Item clicks call setChecked, so this code runs for both user taps and
        // code-driven changes.
        shopping_cart_service_select_all_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectAll = true;
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(true);
                    }
                } else {
                    // Only clear all items when the uncheck comes from a previous "select all" state
                    if (selectAll) {
                        selectAll = false;
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(false);
                        }
                    }

                }
                shoppingCartServiceAdapter.notifyDataSetChanged();
                totalPrice();
            }
        });
        shoppingCartServiceAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // selectAll is cleared before setChecked(false). That way the listener takes the
                // no-op branch and does not deselect every item.
                if (mData.get(position).isSelect()) {
                    selectAll = false;
                    shopping_cart_service_select_all_check.setChecked(false);
                }
                mData.get(position).setSelect(!mData.get(position).isSelect());
                // Counts unselected items after the toggle. A count of zero means every item is
                // now selected.
                int checkNum = 0;
                for (int i = 0; i < mData.size(); i++) {
                    if (!mData.get(i).isSelect()) {
                        checkNum++;
                    }
                }
                // Checking the box here fires the listener, which marks all items selected. They
                // already are, so the only effect is that selectAll is set.
                if (checkNum == 0) {
                    selectAll = true;
                    shopping_cart_service_select_all_check.setChecked(true);
                }
                shoppingCartServiceAdapter.notifyDataSetChanged();
                totalPrice();
            }
        });
    }

    /**
     * Sums price times quantity over the selected items, and both fields must parse as numbers.
     * Example: selected items at "12.5" x "2" and "3" x "1" give 28.0, which is then formatted for
     * display.
     */
    private void totalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                totalPrice += Double.parseDouble(mData.get(i).getPrice()) * Integer.parseInt(mData.get(i).getNumber());
            }
        }
        shopping_cart_service_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(totalPrice));
    }

    /**
     * Does nothing on an empty cart. "编辑" shows the delete panel, "完成" shows the buy panel again,
     * and any other value is ignored.
     */
    @Subscriber(tag = "ShoppingCartEdit")
    private void shoppingCartEdit(String value) {
        if (mData != null && mData.size() != 0) {
            if (value.equals("编辑")) {
                isDel = true;
                shopping_cart_service_buy_now_ll.setVisibility(View.GONE);
                shopping_cart_service_del_ll.setVisibility(View.VISIBLE);
            } else if (value.equals("完成")) {
                isDel = false;
                shopping_cart_service_buy_now_ll.setVisibility(View.VISIBLE);
                shopping_cart_service_del_ll.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    @Override
    public ShoppingCartServicePresenter obtainPresenter() {
        return new ShoppingCartServicePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Also ends any refresh in progress, so a message shown after a failed load stops the spinner.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        shopping_cart_service_srl.finishRefresh();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries a fresh cart list in obj. what 2 asks for the cart to be loaded again.
        switch (message.what) {
            case 0:
                // Unchecking the box while selectAll is true fires the listener over the old items
                // before they are cleared. The total is reset because the new items arrive with
                // whatever selection state the result carries.
                shopping_cart_service_select_all_check.setChecked(false);
                shopping_cart_service_total_price_tv.setText("0.0");
                shopping_cart_service_srl.finishRefresh();
                mData.clear();
                List<ShoppingCartBean> list = (List<ShoppingCartBean>) message.obj;
                mData.addAll(list);
                shoppingCartServiceAdapter.notifyDataSetChanged();
                // The stored cart count is the sum of the quantities, not the number of rows.
                // Example: numbers "2" and "1" store 3, while an empty list stores 0 and hides the
                // bottom bar.
                if (list.size() == 0) {
                    LoginUserInfoUtil.setServiceCartNum(0);
                    shopping_cart_service_bottom_ll.setVisibility(View.GONE);
                } else {
                    int cart_num = 0;
                    for (int i = 0; i < list.size(); i++) {
                        cart_num += Integer.parseInt(list.get(i).getNumber());
                    }
                    LoginUserInfoUtil.setServiceCartNum(cart_num);
                    shopping_cart_service_bottom_ll.setVisibility(View.VISIBLE);
                }

                break;
            case 2:
                if (LoginUserInfoUtil.isLogin()) {
                    mPresenter.shoppingCart(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_cart_service_del_rl:
                // Selected ids are joined without a leading comma. Example: selected ids 5 and 9
                // give "5,9".
                ids = "";
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        if (ids == null || ids.equals("")) {
                            ids += mData.get(i).getId();
                        } else {
                            ids += "," + mData.get(i).getId();
                        }

                    }

                }
                // With nothing selected, a prompt is shown and no delete request is sent.
                if (ids == null || ids.equals("")) {
                    ArtUtils.makeText(getContext(), "请选择服务套餐");
                    break;
                }
                mPresenter.delete(Message.obtain(this, "msg"), ids);
                break;
            case R.id.shopping_cart_service_buy_rl:

                // Copies only the selected items. An ArrayList can travel as a Serializable intent
                // extra.
                List<ShoppingCartBean> list = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        list.add(mData.get(i));
                    }
                }
                if (list.size() == 0) {
                    ArtUtils.makeText(getContext(), "请选择服务套餐");
                    return;
                }
                Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                // Only the "from" extra depends on type. productType is "1" in both cases.
                if (type.equals("0")) {
                    intent.putExtra("shoppingCarts", (Serializable) list).putExtra("from", "cart").putExtra("productType", "1");
                } else {
                    intent.putExtra("shoppingCarts", (Serializable) list).putExtra("from", "main").putExtra("productType", "1");
                }


                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
