/*
 * Shows the logged-in user's shopping cart, tracks which items are selected, keeps a running total
 * of the selected items, and sends the selection to checkout or to deletion. Cart loads go through
 * the presenter, which answers through handleMessage: a what of 0 replaces the list and a what of
 * 2 asks for a reload. Event-bus subscribers react to login changes, quantity edits and the
 * edit/done toggle. The view listeners keep the select-all box, each item's select flag and the
 * total in step. mData is the single list shared with the adapter, so each change to it is
 * followed by notifyDataSetChanged.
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.shopping_cart.ShoppingCartChildPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.adapter.ShoppingCartChildAdapter;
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

public class ShoppingCartChildFragment extends BaseFragment<ShoppingCartChildPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.shopping_cart_child_rv)
    RecyclerView shopping_cart_child_rv;
    @BindView(R.id.shopping_cart_child_buy_now_ll)
    LinearLayout shopping_cart_child_buy_now_ll;
    @BindView(R.id.shopping_cart_child_select_all_check)
    CheckBox shopping_cart_child_select_all_check;//全选
    @BindView(R.id.shopping_cart_child_buy_rl)
    RelativeLayout shopping_cart_child_buy_rl;//确认
    @BindView(R.id.shopping_cart_child_del_ll)
    LinearLayout shopping_cart_child_del_ll;
    @BindView(R.id.shopping_cart_child_bottom_ll)
    LinearLayout shopping_cart_child_bottom_ll;
    @BindView(R.id.shopping_cart_child_del_rl)
    RelativeLayout shopping_cart_child_del_rl;//删除
    @BindView(R.id.shopping_cart_child_total_price_tv)
    TextView shopping_cart_child_total_price_tv;//总价
    @BindView(R.id.shopping_cart_child_srl)
    SmartRefreshLayout shopping_cart_child_srl;
    private ShoppingCartChildAdapter shoppingCartChildAdapter;
    /**
     * Page kind read from the arguments; "0" sends checkout with from=cart, and any other value
     * sends from=main.
     */
    private String type;
    /**
     * Backing list handed to the adapter by reference in initData; it is cleared and refilled in
     * place and never replaced, so the adapter keeps seeing the current items.
     */
    private List<ShoppingCartBean> mData = new ArrayList<>();
    private boolean isDel = false;//是否编辑状态
    private boolean delSelectAll = false;
    /**
     * Tracks whether every item is selected. The select-all listener uses it to tell a user
     * uncheck, which clears all items, from the programmatic uncheck made when one item is
     * deselected.
     */
    private boolean selectAll = false;
    /**
     * Comma-joined ids of the selected items, rebuilt on each delete tap.
     */
    private String ids = "";

    /**
     * Stores the type with putSerializable; initData reads it back with getString, which works
     * because the stored value is a String.
     */
    public static ShoppingCartChildFragment newInstance(String type) {
        ShoppingCartChildFragment fragment = new ShoppingCartChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the framework attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_shopping_cart_child, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getArguments().getString("type");
        shopping_cart_child_srl.setEnableLoadMore(false);
        ArtUtils.configRecyclerView(shopping_cart_child_rv, new LinearLayoutManager(getContext()));
        shoppingCartChildAdapter = new ShoppingCartChildAdapter(mData, getContext(), mPresenter);
        shopping_cart_child_rv.setAdapter(shoppingCartChildAdapter);
        // No request is made when logged out, so the list stays empty until the InitShoppingCart
        // event or a refresh loads it.
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.shoppingCart(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");
        }
        // Must run after the adapter is created, because initListener registers the item click
        // listener on it.
        initListener();
    }

    /**
     * Runs on the InitShoppingCart event: it reloads when logged in, otherwise it hides the list
     * and the bottom bar.
     */
    @Subscriber(tag = "InitShoppingCart")
    public void initShoppingCart(String tag) {
        if (LoginUserInfoUtil.isLogin()) {
            shopping_cart_child_srl.setVisibility(View.VISIBLE);
            mPresenter.shoppingCart(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");
        } else {
            shopping_cart_child_srl.setVisibility(View.GONE);
            shopping_cart_child_bottom_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a quantity change from the EditProductCart event to the item at the given position,
     * which must index mData, then refreshes the rows and the total.
     */
    @Subscriber(tag = "EditProductCart")
    public void editProductCart(ShoppingCartNumBean shoppingCartNumBean) {
        if (LoginUserInfoUtil.isLogin()) {
            if (shoppingCartNumBean != null) {
                // The quantity is stored as a string, for example 3 becomes "3", because
                // totalPrice and handleMessage parse it back.
                mData.get(shoppingCartNumBean.getPosition()).setNumber(shoppingCartNumBean.getNumber() + "");
                shoppingCartChildAdapter.notifyDataSetChanged();
                totalPrice();
            }
        } else {
            shopping_cart_child_srl.setVisibility(View.GONE);
            shopping_cart_child_bottom_ll.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        shopping_cart_child_del_rl.setOnClickListener(this);
        shopping_cart_child_buy_rl.setOnClickListener(this);
        // Pull-to-refresh reloads the cart; load-more was turned off in initData.
        shopping_cart_child_srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (LoginUserInfoUtil.isLogin()) {
                    mPresenter.shoppingCart(Message.obtain(ShoppingCartChildFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");
                }
            }
        });
        shopping_cart_child_select_all_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectAll = true;
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(true);
                    }
                } else {
                    // Clears the items only when selectAll was set. An item click sets selectAll
                    // to false before unchecking the box, so deselecting one of three selected
                    // items unchecks the box without clearing the other two.
                    if (selectAll) {
                        selectAll = false;
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(false);
                        }
                    }
                }
                shoppingCartChildAdapter.notifyDataSetChanged();
                totalPrice();
            }
        });
        shoppingCartChildAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Deselecting a selected item ends select-all; selectAll is cleared first so that
                // the listener call caused by setChecked(false) keeps the other selections.
                if (mData.get(position).isSelect()) {
                    selectAll = false;
                    shopping_cart_child_select_all_check.setChecked(false);
                }
                mData.get(position).setSelect(!mData.get(position).isSelect());
                // Counts unselected items after the toggle. Zero means every item is selected, so
                // the box is checked, which runs the select-all listener and marks all items
                // selected again.
                int checkNum = 0;
                for (int i = 0; i < mData.size(); i++) {
                    if (!mData.get(i).isSelect()) {
                        checkNum++;
                    }
                }
                if (checkNum == 0) {
                    selectAll = true;
                    shopping_cart_child_select_all_check.setChecked(true);
                }
                shoppingCartChildAdapter.notifyDataSetChanged();
                totalPrice();
            }
        });
    }

    /**
     * Sums price times quantity over the selected items, parsing price as a double and quantity as
     * an int. For example, a selected item with price "12.5" and number "2" adds 25.0. A
     * non-numeric string throws NumberFormatException.
     */
    private void totalPrice() {
        double totalP = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                double price = Double.parseDouble(mData.get(i).getPrice());
                double number = Integer.parseInt(mData.get(i).getNumber());
                totalP += price * number;
            }
        }
        // The sum is passed through StringUtils.floadFormatStrTwoPoint before it is shown.
        shopping_cart_child_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(totalP));
    }

    /**
     * Switches the bottom bar between buy and delete only when the cart has items. The value "编辑"
     * shows delete and "完成" shows buy; any other value changes nothing.
     */
    @Subscriber(tag = "ShoppingCartEdit")
    private void shoppingCartEdit(String value) {
        if (mData != null && mData.size() != 0) {
            if (value.equals("编辑")) {
                isDel = true;
                shopping_cart_child_buy_now_ll.setVisibility(View.GONE);
                shopping_cart_child_del_ll.setVisibility(View.VISIBLE);
            } else if (value.equals("完成")) {
                isDel = false;
                shopping_cart_child_buy_now_ll.setVisibility(View.VISIBLE);
                shopping_cart_child_del_ll.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    @Override
    public ShoppingCartChildPresenter obtainPresenter() {
        return new ShoppingCartChildPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        // Ends the pull-to-refresh spinner so that a message sent in place of data does not leave
        // it running.
        shopping_cart_child_srl.finishRefresh();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Replaces the cart with the list carried in obj.
            case 0:
                // Unchecking first runs the select-all listener on the old items, and the total is
                // reset to match a list whose selection starts over.
                shopping_cart_child_select_all_check.setChecked(false);
                shopping_cart_child_total_price_tv.setText("0.0");
                shopping_cart_child_srl.finishRefresh();
                mData.clear();
                List<ShoppingCartBean> list = (List<ShoppingCartBean>) message.obj;
                mData.addAll(list);
                shoppingCartChildAdapter.notifyDataSetChanged();
                // The cart count stored for the user is the sum of the item quantities; for
                // example, numbers "2" and "3" store 5. An empty list stores 0 and hides the
                // bottom bar.
                if (list.size() == 0) {
                    LoginUserInfoUtil.setProductCartNum(0);
                    shopping_cart_child_bottom_ll.setVisibility(View.GONE);
                } else {
                    int cart_num = 0;
                    for (int i = 0; i < list.size(); i++) {
                        cart_num += Integer.parseInt(list.get(i).getNumber());
                    }
                    LoginUserInfoUtil.setProductCartNum(cart_num);
                    shopping_cart_child_bottom_ll.setVisibility(View.VISIBLE);
                }

                break;
            case 1:
                break;
            // A what of 2 triggers a fresh load for the logged-in user.
            case 2:
                if (LoginUserInfoUtil.isLogin()) {
                    mPresenter.shoppingCart(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_cart_child_buy_rl:
                // Collects the selected items; if there are none, a toast is shown and no screen
                // opens.
                List<ShoppingCartBean> list = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        list.add(mData.get(i));
                    }
                }
                if (list.size() == 0) {
                    ArtUtils.makeText(getContext(), "请选择商品");
                    return;
                }
                // The chosen items travel as a Serializable list extra, and only the from value
                // depends on type.
                Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                if (type.equals("0")) {
                    intent.putExtra("shoppingCarts", (Serializable) list).putExtra("from", "cart").putExtra("productType", "0");
                } else {
                    intent.putExtra("shoppingCarts", (Serializable) list).putExtra("from", "main").putExtra("productType", "0");
                }
                startActivity(intent);
                break;
            case R.id.shopping_cart_child_del_rl:
                // Reset so that ids from an earlier tap do not carry over. The first selected id
                // is appended without a comma and later ones with a comma, giving for example
                // "4,9".
                ids = "";
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        if (ids != null && !ids.equals("")) {
                            ids = ids + "," + mData.get(i).getId();
                        } else {
                            ids = ids + mData.get(i).getId();
                        }
                    }
                }
                if (ids == null || ids.equals("")) {
                    ArtUtils.makeText(getContext(), "请选择商品");
                    return;
                }
                // The presenter receives the joined ids; its reply arrives through handleMessage.
                mPresenter.delete(Message.obtain(this, "msg"), ids);
                break;
        }
    }

}
