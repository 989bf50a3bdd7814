/*
 * A search screen that lists products matching a typed query, limited to the category and coupon
 * given in the intent extras. initData reads the extras, attaches ClassifiedGoodsAdapter to the
 * RecyclerView over the shared mData list, and then registers the listeners. The keyboard's search
 * action sends the query to the presenter. The presenter replies through handleMessage with what 0
 * and a product list, which replaces the contents of mData. Tapping a row opens a product or
 * service detail screen, and the clear icon empties both the input and the list.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.ClassifiedSearchPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ClassifiedGoodsAdapter;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ClassifiedSearchActivity extends BaseActivity<ClassifiedSearchPresenter> implements IView, View.OnClickListener{


    @BindView(R.id.activity_classified_title_back_img)
    ImageView activity_classified_title_back_img;
    @BindView(R.id.classified_search_input_edt)
    EditText classified_search_input_edt;
    @BindView(R.id.classified_search_clear_iv)
    ImageView classified_search_clear_iv;
    @BindView(R.id.activity_classified_srl)
    SmartRefreshLayout activity_classified_srl;
    @BindView(R.id.activity_classified_rv)
    RecyclerView activity_classified_rv;

    private ClassifiedGoodsAdapter classifiedGoodsAdapter;

    /**
     * The adapter holds this same list. It is only changed in place and then followed by
     * notifyDataSetChanged, so assigning a new list would leave the adapter showing the old one.
     */
    private List<ProductBean> mData = new ArrayList<>();


    /**
     * initData overwrites this default with the "type" extra. A value of "1" sends "" as the
     * fourth search argument, and any other value sends "1".
     */
    private String type = "1";
    private CategoryBean category;
    /**
     * Stays "" when no category extra is passed, and is sent to the presenter unchanged.
     */
    private String categoryId = "";
    private String couponId = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_classified_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        couponId = getIntent().getStringExtra("couponId");
        // The category extra is optional. Only its id is kept, in categoryId.
        category = (CategoryBean)getIntent().getSerializableExtra("category");
        ArtUtils.configRecyclerView(activity_classified_rv,new LinearLayoutManager(this));
        classifiedGoodsAdapter = new ClassifiedGoodsAdapter(mData,this);
        activity_classified_rv.setAdapter(classifiedGoodsAdapter);

        if (category != null){
            categoryId = category.getId();
        }
        // Must run after the adapter is created, because initListener registers the item click
        // listener on classifiedGoodsAdapter.
        initListener();
    }


    private void initListener() {
        classified_search_clear_iv.setOnClickListener(this);
        activity_classified_title_back_img.setOnClickListener(this);
        classified_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is handled, and returning true consumes it. Other
                // actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the query goes out, so the results are not
                    // covered.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                    String name = classified_search_input_edt.getText().toString();
                    // An empty query sends no request, so the list keeps its previous results.
                    if (classified_search_input_edt.getText().toString() != null && !classified_search_input_edt.getText().toString().equals("")){
                        // Both calls pass the same category, name, sixth argument "1" and
                        // couponId. They differ only in the fourth argument, which is "" for type
                        // "1" and "1" otherwise.
                        if (type.equals("1")){
                            mPresenter.loadByProduct(Message.obtain(ClassifiedSearchActivity.this,"msg"),categoryId,name,"","","1","",couponId);
                        }else {
                            mPresenter.loadByProduct(Message.obtain(ClassifiedSearchActivity.this,"msg"),categoryId,name,"1","","1","",couponId);
                        }

                    }
                    return true;
                }
                return false;
            }
        });

        classifiedGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Type "0" opens ProductDetailsActivity and any other type opens
                // ServiceDetailsActivity. Both receive the row's id under the "productId" key.
                if (mData.get(position).getType().equals("0")){
                    startActivity(new Intent(ClassifiedSearchActivity.this,ProductDetailsActivity.class)
                            .putExtra("productId",mData.get(position).getId()));
                }else {
                    startActivity(new Intent(ClassifiedSearchActivity.this,ServiceDetailsActivity.class)
                            .putExtra("productId",mData.get(position).getId()));
                }
            }
        });
    }

    @Nullable
    @Override
    public ClassifiedSearchPresenter obtainPresenter() {
        return new ClassifiedSearchPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }




    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled. Any other code is ignored.
        switch(message.what){
            case 0:
                // The old results are cleared before the new ones are added. For example, 5 old
                // rows followed by 3 new results leaves 3 rows.
                mData.clear();
                List<ProductBean> list = (List<ProductBean>)message.obj;
                mData.addAll(list);
                classifiedGoodsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.activity_classified_title_back_img:
                finish();
                break;
            // Clearing empties both the text and the results. It sends no new request.
            case R.id.classified_search_clear_iv:
                classified_search_input_edt.setText("");
                mData.clear();
                classifiedGoodsAdapter.notifyDataSetChanged();
                break;
        }
    }
}
