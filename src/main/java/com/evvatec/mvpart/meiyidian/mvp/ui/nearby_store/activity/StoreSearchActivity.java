/*
 * Takes a search term with a saved history and sends it on according to the "from" extra. The
 * history is loaded from LoginUserInfoUtil into mData, which the adapter shares, both on creation
 * and on every onRestart. The history section is shown only when the list has entries. A keyboard
 * search or a tap on a history item either opens StoreResultsActivity ("near_by") or returns the
 * term to the caller with result code 360 and closes ("choose_store"). Every change to the history
 * is written back in full: a new term added at the front, a single deletion arriving as an event,
 * or clearing everything.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.presenter.nearby_store.StoreSearchPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.SearchRecordAdapter;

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
 * 搜索
 */
public class StoreSearchActivity extends BaseActivity<StoreSearchPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.store_search_input_edt)
    EditText store_search_input_edt;
    @BindView(R.id.store_search_cancel_tv)
    TextView store_search_cancel_tv;
    @BindView(R.id.store_search_clean_input_iv)
    ImageView store_search_clean_input_iv;
    @BindView(R.id.store_search_del_all_history_iv)
    ImageView store_search_del_all_history_iv;
    @BindView(R.id.store_search_history_ll)
    LinearLayout store_search_history_ll;
    @BindView(R.id.store_search_record_rv)
    RecyclerView store_search_record_rv;

    private SearchRecordAdapter searchRecordAdapter;
    /**
     * The history is kept newest first. The adapter shows this same list, and it is saved as a
     * whole after each change.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Holds the caller's routing value. Only "near_by" and "choose_store" lead to an action.
     */
    private String from = "";

    /**
     * this method is used to set layout
     *
     * @param savedInstanceState
     * @return your layout id
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store_search;
    }

    /**
     * this method is used to init the data for the view
     * cannot be null
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        from = getIntent().getStringExtra("from");
        ArtUtils.configRecyclerView(store_search_record_rv, new LinearLayoutManager(this));
        searchRecordAdapter = new SearchRecordAdapter(mData);
        store_search_record_rv.setAdapter(searchRecordAdapter);

        // This calls the no-argument overload below, which reloads the history. It is not a
        // recursive call.
        initData();
        initListener();
    }

    private void initData() {
        mData.clear();
        // The list is cleared first so that reloading on each onRestart does not add the saved
        // history twice.
        mData.addAll(LoginUserInfoUtil.getSearchHistory());
        searchRecordAdapter.notifyDataSetChanged();
        if (mData != null && mData.size() != 0) {
            store_search_history_ll.setVisibility(View.VISIBLE);
        }else {
            store_search_history_ll.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        store_search_cancel_tv.setOnClickListener(this);
        store_search_clean_input_iv.setOnClickListener(this);
        store_search_del_all_history_iv.setOnClickListener(this);
        store_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other actions return false so the
                // editor's default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // Blank input still hides the keyboard and consumes the event, but nothing is
                    // saved or opened.
                    if(store_search_input_edt.getText().toString() == null || store_search_input_edt.getText().toString().trim().equals("")){
                        return true;
                    }
                    // The duplicate check uses the trimmed text, and a term that is already there
                    // keeps its position. For example, searching " c " in ["a","b"] gives
                    // ["c","a","b"], while searching "b" leaves the list unchanged.
                    if (mData.indexOf(store_search_input_edt.getText().toString().trim()) == -1) {
                        mData.add(0, store_search_input_edt.getText().toString().trim());
                        LoginUserInfoUtil.setSearchHistory(mData);
                    }
                    // The trimmed term is what gets saved, but the untrimmed text is what is
                    // passed on. Any other non-null value of from still consumes the action and
                    // does nothing more.
                    switch (from) {
                        case "near_by":
                            startActivity(new Intent(StoreSearchActivity.this,StoreResultsActivity.class).putExtra("search",store_search_input_edt.getText().toString()));
                            break;
                        case "choose_store":
                            Intent intent = new Intent();
                            intent.putExtra("search",store_search_input_edt.getText().toString());
                            // The caller that started this screen for a result reads result code
                            // 360 and the "search" extra.
                            setResult(360,intent);
                            finish();
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
        searchRecordAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // A history tap follows the same routing as a keyboard search. The position
                // indexes mData, and the tapped entry is not moved to the front.
                switch (from) {
                    case "near_by":
                        startActivity(new Intent(StoreSearchActivity.this,StoreResultsActivity.class).putExtra("search",mData.get(position)));
                        break;
                    case "choose_store":
                        Intent intent = new Intent();
                        intent.putExtra("search",mData.get(position));
                        setResult(360,intent);
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Posting the tag "delHistory" with a list index removes that entry by position and saves the
     * shortened history.
     */
    @Subscriber(tag = "delHistory")
    private void delHistory(int position){
        mData.remove(position);
        searchRecordAdapter.notifyDataSetChanged();
        LoginUserInfoUtil.setSearchHistory(mData);
    }

    /**
     * These methods are the life cycle of the activity for Presenter
     *
     * @return Presenter or null
     */
    @Nullable
    @Override
    public StoreSearchPresenter obtainPresenter() {
        return new StoreSearchPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * show a debugging message
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * This method is used to handle a predefined event
     *
     * @param message
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            //处理服务器返回的消息
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_search_cancel_tv:
                finish();
                break;
            case R.id.store_search_clean_input_iv:
                store_search_input_edt.setText("");
                break;
            // Clearing everything empties the list, hides the whole history section and saves the
            // empty list.
            case R.id.store_search_del_all_history_iv:
                mData.clear();
                store_search_history_ll.setVisibility(View.GONE);
                LoginUserInfoUtil.setSearchHistory(mData);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        // Reloads the history when the user comes back, for example from a results screen opened
        // in the "near_by" flow, which leaves this activity on the stack.
        super.onRestart();
        initData();
    }
}
