/*
 * Lets the user enter a search term, choose one of two search targets held in type ("1" or "2"),
 * and open SearchResultsActivity or SearchMaterialActivity with the term in the "search" extra.
 * initData loads the saved history from LoginUserInfoUtil into mData, which searchRecordAdapter
 * displays. The search key, a history row click, the clear-all button and the "delHistory" event
 * all read or change that one list. Each change to the list's contents is written back through
 * setSearchHistory. The "from" extra sets the starting type, and the popup built by initmenuOption
 * can switch it later.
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.SearchGoodsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.SearchRecordAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.UpPopupWindowView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 搜索商品
 */
public class SearchGoodsActivity extends BaseActivity<SearchGoodsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.search_goods_type_tv)
    TextView search_goods_type_tv;
    @BindView(R.id.search_goods_input_edt)
    EditText search_goods_input_edt;
    @BindView(R.id.search_goods_cancel_tv)
    TextView search_goods_cancel_tv;
    @BindView(R.id.search_goods_del_all_history_iv)
    ImageView search_goods_del_all_history_iv;
    @BindView(R.id.search_goods_history_ll)
    LinearLayout search_goods_history_ll;
    @BindView(R.id.search_goods_record_rv)
    RecyclerView search_goods_record_rv;
    private SearchRecordAdapter searchRecordAdapter;
    /**
     * The backing list for searchRecordAdapter. It is changed in place and never reassigned, so
     * the adapter always shows this same list. The newest entry is at index 0.
     */
    private List<String> mData = new ArrayList<>();
    private UpPopupWindowView menuOption;
    /**
     * Read by the search key handler and by the history click to choose the screen to open. Any
     * value other than "1" opens SearchMaterialActivity.
     */
    private String type = "1";//1商品2素材
    /**
     * Overwritten in initData by the intent extra, which is null when the caller sets none, as
     * SearchMaterialActivity does.
     */
    private String from = "0";//1 素材过来 0商品过来

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_goods;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only "1" switches the screen to the second type. Null or any other value keeps type "1"
        // with the layout's own label and hint.
        from = getIntent().getStringExtra("from");
        ArtUtils.configRecyclerView(search_goods_record_rv, new LinearLayoutManager(this));
        // The adapter wraps mData while it is still empty, so notifyDataSetChanged is needed once
        // the saved history has been added.
        searchRecordAdapter = new SearchRecordAdapter(mData);
        search_goods_record_rv.setAdapter(searchRecordAdapter);
        //展示搜索历史
        mData.addAll(LoginUserInfoUtil.getSearchHistory());
        searchRecordAdapter.notifyDataSetChanged();
        if (from != null && from.equals("1")) {
            type = "2";
            search_goods_type_tv.setText("素材");
            search_goods_input_edt.setHint("搜索图文");
        }

        // Hides the history list when nothing was saved, so an empty RecyclerView is not shown.
        if (mData == null || mData.size() == 0) {
            search_goods_record_rv.setVisibility(View.GONE);
        } else {
            search_goods_record_rv.setVisibility(View.VISIBLE);
        }
        // Must run after searchRecordAdapter is created, because initListener sets the item click
        // listener on it.
        initListener();
    }

    private void initListener() {
        search_goods_type_tv.setOnClickListener(this);
        search_goods_cancel_tv.setOnClickListener(this);
        search_goods_del_all_history_iv.setOnClickListener(this);
        search_goods_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action is consumed. Other actions return false, so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    // The keyboard is hidden whether or not the text is blank.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                    // Blank or whitespace-only input does nothing more. The extra carries the
                    // untrimmed text, while history stores the trimmed text: " abc " is searched
                    // with its spaces but saved as "abc".
                    if (search_goods_input_edt.getText().toString() != null && !search_goods_input_edt.getText().toString().trim().equals("")) {
                        if (type.equals("1")) {
                            startActivity(new Intent(SearchGoodsActivity.this, SearchResultsActivity.class).putExtra("search", search_goods_input_edt.getText().toString()));
                        } else {
                            startActivity(new Intent(SearchGoodsActivity.this, SearchMaterialActivity.class).putExtra("search", search_goods_input_edt.getText().toString()));
                        }
                        //添加插入数据判断去掉重复
                        if (mData.indexOf(search_goods_input_edt.getText().toString().trim()) == -1) {
                            // A term already in the list keeps its old position and is not moved.
                            // Only a new term is put at the front.
                            mData.add(0, search_goods_input_edt.getText().toString().trim());
                            searchRecordAdapter.notifyDataSetChanged();
                            // Needed because the list may have been hidden at start or by
                            // clear-all.
                            search_goods_record_rv.setVisibility(View.VISIBLE);
                        }
                        //插入数据后判断是否满了10个,如果满了,删去最后一个
                        if (mData.size() > 10) {
                            // Keeps at most ten entries. After an insert into a full list it holds
                            // eleven, and the oldest (last) entry is dropped before the list is
                            // saved.
                            mData.remove(mData.size() - 1);
                        }
                        //存入到持久化数据
                        LoginUserInfoUtil.setSearchHistory(mData);
                    }

                    // Returns true for every search action, including blank input, so the key is
                    // always consumed.
                    return true;
                }
                return false;
            }
        });

        // Searches again with a saved term under the current type. It neither reorders nor
        // re-saves the history.
        searchRecordAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes mData directly, which is correct only because the adapter was
                // built on this same list.
                search_goods_input_edt.setText(mData.get(position));
                //搜索
                if (type.equals("1")) {
                    startActivity(new Intent(SearchGoodsActivity.this, SearchResultsActivity.class).putExtra("search", mData.get(position)));
                } else {
                    startActivity(new Intent(SearchGoodsActivity.this, SearchMaterialActivity.class).putExtra("search", mData.get(position)));
                }

            }
        });
    }

    /**
     * Handles the EventBus event tagged "delHistory", whose payload is a row index into mData. It
     * removes that entry, refreshes the list and saves the shorter history.
     */
    @Subscriber(tag = "delHistory")
    private void delHistory(int Position) {
        mData.remove(Position);
        searchRecordAdapter.notifyDataSetChanged();
        //存入到持久化数据
        LoginUserInfoUtil.setSearchHistory(mData);

    }

    @Nullable
    @Override
    public SearchGoodsPresenter obtainPresenter() {
        return new SearchGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // No message codes are handled here, so every message is only checked for null and then
        // ignored.
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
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
        // Shows the text as a snackbar. No other UI state changes.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_goods_type_tv:
                initmenuOption(v);
                break;
            case R.id.search_goods_cancel_tv:
                finish();
                break;
            case R.id.search_goods_del_all_history_iv:
                // Clear-all empties and saves the list, and hides the RecyclerView instead of
                // refreshing it. A later search shows the list again.
                mData.clear();
                search_goods_record_rv.setVisibility(View.GONE);
                //存入到持久化数据
                LoginUserInfoUtil.setSearchHistory(mData);

                break;
        }
    }


    /**
     * Builds a new popup on every tap. Its two options set type to "1" or "2" and update the label
     * and hint.
     */
    private void initmenuOption(View v) {
        v.measure(0, 0);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_option);
        // The popup's content is this separately inflated view, and the two option TextViews are
        // looked up in it rather than in the popup.
        View parentView = View.inflate(this, R.layout.pupop_wondows_option, null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Changes the activity window's own system UI flags to hide the navigation bar in
        // immersive mode, and these flags stay set after the popup closes.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().setAttributes(params);
        menuOption.setContentView(parentView);
        menuOption.setFocusable(false);
        TextView pupop_wondows_goods_tv = (TextView) parentView.findViewById(R.id.pupop_wondows_goods_tv);
        TextView pupop_wondows_material_tv = (TextView) parentView.findViewById(R.id.pupop_wondows_material_tv);
        pupop_wondows_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes only the state used by the next search. No search runs until the user
                // submits again.
                type = "1";
                search_goods_type_tv.setText("商品");
                search_goods_input_edt.setHint("搜索商品");
                menuOption.dismiss();
            }
        });
        pupop_wondows_material_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint set here differs from the one initData uses for the same type.
                type = "2";
                search_goods_type_tv.setText("素材");
                search_goods_input_edt.setHint("搜索素材");
                menuOption.dismiss();
            }
        });

        menuOption.setOutsideTouchable(true);
        menuOption.showDown(v);
    }
}
