/*
 * Displays one product row of the shopping cart and lets the user change its quantity. setData
 * copies a ShoppingCartBean into the row's views and wires the plus and minus buttons. Each click
 * asks ShoppingCartChildPresenter to set the new count for the item's id, and records the row
 * position and count in shoppingCartNumBean. handleMessage receives Messages addressed to this
 * holder, and on what 1 posts that stored bean on the default EventBus under the tag
 * "EditProductCart". ShoppingCartChildItemHolder_ViewBinding must fill the view fields before
 * setData runs.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartNumBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.shopping_cart.ShoppingCartChildPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class ShoppingCartChildItemHolder extends BaseHolder<ShoppingCartBean> implements IView {

    private Context mContext;

    @BindView(R.id.item_shopping_cart_child_check)
    CheckBox item_shopping_cart_child_check;
    @BindView(R.id.item_shopping_cart_child_iv)
    RoundAngleImageView item_shopping_cart_child_iv;
    @BindView(R.id.item_shopping_cart_child_name_tv)
    TextView item_shopping_cart_child_name_tv;
    @BindView(R.id.item_shopping_cart_child_specification_tv)
    TextView item_shopping_cart_child_specification_tv;
    @BindView(R.id.item_shopping_cart_child_price_tv)
    TextView item_shopping_cart_child_price_tv;
    @BindView(R.id.item_shopping_cart_child_reduce_iv)
    ImageView item_shopping_cart_child_reduce_iv;
    @BindView(R.id.item_shopping_cart_child_num_tv)
    TextView item_shopping_cart_child_num_tv;
    @BindView(R.id.item_shopping_cart_child_add_iv)
    ImageView item_shopping_cart_child_add_iv;
    @BindView(R.id.item_shopping_cart_child_specification_ll)
    LinearLayout item_shopping_cart_child_specification_ll;


    /**
     * Each click hands it a Message targeting this holder, which is how the outcome reaches
     * handleMessage.
     */
    private ShoppingCartChildPresenter mPresenter;

    public ShoppingCartChildItemHolder(View itemView, Context context, ShoppingCartChildPresenter presenter) {
        super(itemView);
        mContext = context;

        mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Written by the click listeners and read by handleMessage, so it holds the position and count
     * of the last accepted click; it is null until a click is accepted.
     */
    private ShoppingCartNumBean shoppingCartNumBean;

    @Override
    public void setData(final ShoppingCartBean data, final int position) {

        // Both branches set the checkbox so no earlier state survives when setData runs again.
        if (data.isSelect()) {
            item_shopping_cart_child_check.setChecked(true);
        } else {
            item_shopping_cart_child_check.setChecked(false);
        }

        Glide.with(mContext)
                .load(data.getImage())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                .into(item_shopping_cart_child_iv);

        item_shopping_cart_child_name_tv.setText(data.getName());
        item_shopping_cart_child_specification_tv.setText(data.getValue());
        item_shopping_cart_child_price_tv.setText(data.getPrice());
        // The quantity arrives as a string, which the listeners parse back to an int.
        item_shopping_cart_child_num_tv.setText(data.getNumber());

        // A null or empty specification hides the whole specification row instead of leaving a
        // blank label.
        if (data.getValue() == null || data.getValue().equals("")) {
            item_shopping_cart_child_specification_ll.setVisibility(View.GONE);
        } else {
            item_shopping_cart_child_specification_ll.setVisibility(View.VISIBLE);
        }

        //增加商品数量
        item_shopping_cart_child_add_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the count held in the bean at click time, so "3" sends "4"; a non-numeric
                // string makes parseInt throw NumberFormatException.
                int num = Integer.parseInt(data.getNumber());
                num++;
                mPresenter.changeNumber(Message.obtain(ShoppingCartChildItemHolder.this, "msg"), data.getId(), num + "");

                // Built after the request is issued; handleMessage posts whichever bean was stored
                // last.
                shoppingCartNumBean = new ShoppingCartNumBean();
                shoppingCartNumBean.setPosition(position);
                shoppingCartNumBean.setNumber(num);
            }
        });

        //减少商品数量
        item_shopping_cart_child_reduce_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only counts above 1 are decreased: "2" sends "1", while at 1 the click does
                // nothing, so this button never reaches zero.
                if (Integer.parseInt(data.getNumber()) > 1) {
                    int num = Integer.parseInt(data.getNumber());
                    num--;
                    mPresenter.changeNumber(Message.obtain(ShoppingCartChildItemHolder.this, "msg"), data.getId(), num + "");

                    shoppingCartNumBean = new ShoppingCartNumBean();
                    shoppingCartNumBean.setPosition(position);
                    shoppingCartNumBean.setNumber(num);
                }
            }
        });

    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Any what other than 1 is ignored.
        switch (message.what) {
            case 1:
                EventBus.getDefault().post(shoppingCartNumBean, "EditProductCart");
                break;
        }
    }
}
