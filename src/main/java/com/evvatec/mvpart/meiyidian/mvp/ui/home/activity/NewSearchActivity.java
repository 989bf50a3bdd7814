/*
 * Lets the user type or pick a search term, keeps a history of recent searches, and hands the
 * chosen term to the rest of the app over EventBus before closing. initData loads the saved
 * history from LoginUserInfoUtil into mData, which backs the RecyclerView adapter. It then applies
 * the "from" and "content" intent extras and wires the listeners. Every path that changes mData (a
 * new search, delete-all, the "delHistory" event) writes the whole list back with
 * setSearchHistory, so the stored history follows the list in memory. A popup on the type label
 * switches the type field between "1" and "2".
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewSearchActivity extends BaseActivity<SearchGoodsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.search_goods_type_tv)
    TextView search_goods_type_tv;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.icClose)
    ImageView icClose;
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

    /**
     * Backs searchRecordAdapter, with the newest entry at index 0 and at most 10 entries kept by
     * the search action.
     */
    private List<String> mData = new ArrayList<>();
    private SearchRecordAdapter searchRecordAdapter;
    private UpPopupWindowView menuOption;
    /**
     * Search category, "1" by default. It becomes "2" when the screen is opened with from "1", and
     * the two popup options switch it.
     */
    private String type = "1";
    /**
     * Replaced in initData by the "from" intent extra, which is null when the extra is absent,
     * hence the null check there.
     */
    private String from = "0";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_goods2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        from = getIntent().getStringExtra("from");
        String content = getIntent().getStringExtra("content");

        ArtUtils.configRecyclerView(search_goods_record_rv, new LinearLayoutManager(this));

        searchRecordAdapter = new SearchRecordAdapter(mData);
        search_goods_record_rv.setAdapter(searchRecordAdapter);


        // History is added after the adapter is attached, so notifyDataSetChanged is needed for it
        // to appear.
        mData.addAll(LoginUserInfoUtil.getSearchHistory());
        searchRecordAdapter.notifyDataSetChanged();


        // Opening with from "1" preselects type "2" with its label and hint; any other value, or
        // none, keeps the type "1" defaults from the layout.
        if (from != null && from.equals("1")) {
            type = "2";
            search_goods_type_tv.setText("素材");
            search_goods_input_edt.setHint("搜索素材");
        }

        // Shows the clear icon only while the trimmed input is non-empty. It is registered before
        // setText(content) below, so prefilled text already sets the icon's visibility.
        search_goods_input_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(search_goods_input_edt.getText().toString().trim())) {
                    icClose.setVisibility(View.GONE);
                } else {
                    icClose.setVisibility(View.VISIBLE);
                }
            }
        });

        search_goods_input_edt.setText(content);

        // The list is hidden when no history was saved; mData cannot be null here because it is
        // set at declaration and never reassigned.
        if (mData == null || mData.size() == 0) {
            search_goods_record_rv.setVisibility(View.GONE);
        } else {
            search_goods_record_rv.setVisibility(View.VISIBLE);
        }

        initListener();
    }

    private void initListener() {
        search_goods_type_tv.setOnClickListener(this);
        search_goods_cancel_tv.setOnClickListener(this);
        title_back_img.setOnClickListener(this);
        icClose.setOnClickListener(this);
        search_goods_del_all_history_iv.setOnClickListener(this);

        search_goods_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed by returning true;
                // other actions return false so their default handling still runs. The keyboard is
                // hidden even when the input is blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                    if (search_goods_input_edt.getText().toString() != null && !search_goods_input_edt.getText().toString().trim().equals("")) {

                        // A term already in the history is not added again and keeps its place. A
                        // new term goes to the front: with 10 saved entries, inserting makes 11
                        // and the last, oldest entry is removed, keeping the cap at 10.
                        if (mData.indexOf(search_goods_input_edt.getText().toString().trim()) == -1) {
                            mData.add(0, search_goods_input_edt.getText().toString().trim());
                            searchRecordAdapter.notifyDataSetChanged();
                        }

                        if (mData.size() > 10) {
                            mData.remove(mData.size() - 1);
                        }
                        // Saved before search() because search() finishes the activity.
                        LoginUserInfoUtil.setSearchHistory(mData);

                        search();
                    }

                    return true;
                }
                return false;
            }
        });

        // Tapping a history entry reruns that term without reordering or saving the history.
        searchRecordAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                search_goods_input_edt.setText(mData.get(position));
                search();
            }
        });
    }

    /**
     * Posts the trimmed input under the tag "searchInputString" to whatever subscribers listen for
     * that tag, then closes this screen.
     */
    private void search() {
        EventBus.getDefault().post(search_goods_input_edt.getText().toString().trim(), "searchInputString");
        finish();
    }

    /**
     * Removes the entry at the posted position and saves the shorter list; a position outside
     * mData throws IndexOutOfBoundsException.
     */
    @Subscriber(tag = "delHistory")
    private void delHistory(int position) {
        mData.remove(position);
        searchRecordAdapter.notifyDataSetChanged();
        LoginUserInfoUtil.setSearchHistory(mData);
    }

    @Nullable
    @Override
    public SearchGoodsPresenter obtainPresenter() {
        return new SearchGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Delete-all empties mData, hides the list and saves the now empty history.
            case R.id.search_goods_del_all_history_iv:

                mData.clear();
                search_goods_record_rv.setVisibility(View.GONE);
                LoginUserInfoUtil.setSearchHistory(mData);
                break;
            case R.id.icClose:

                // Clearing the input fires the TextWatcher, which hides icClose again.
                search_goods_input_edt.setText("");
                break;
            case R.id.search_goods_cancel_tv:
            case R.id.title_back_img:
                finish();

                break;
            case R.id.search_goods_type_tv:

                initmenuOption(v);
                break;
        }
    }

    /**
     * Builds a new popup on every tap of the type label. The option layout is inflated here and
     * set as the content view so its two option views can be found and wired. Each option sets
     * type, the label text and the input hint, then dismisses the popup. Before the popup is
     * shown, the window is switched to immersive mode with the navigation bar hidden.
     */
    private void initmenuOption(View Popmenu) {
        Popmenu.measure(0, 0);
        int[] location = new int[2];
        Popmenu.getLocationOnScreen(location);

        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_option);

        View parentView = View.inflate(this, R.layout.pupop_wondows_option, null);



        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        this.getWindow().setAttributes(params);

        menuOption.setContentView(parentView);
        menuOption.setFocusable(false);

        TextView pupop_wondows_goods_tv = parentView.findViewById(R.id.pupop_wondows_goods_tv);
        TextView pupop_wondows_material_tv = parentView.findViewById(R.id.pupop_wondows_material_tv);
        pupop_wondows_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                search_goods_type_tv.setText("商品");
                search_goods_input_edt.setHint("搜索商品");
                menuOption.dismiss();
            }
        });

        pupop_wondows_material_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                search_goods_type_tv.setText("素材");
                search_goods_input_edt.setHint("搜索素材");
                menuOption.dismiss();
            }
        });

        menuOption.setOutsideTouchable(true);

        // Shown anchored to the tapped type label through UpPopupWindowView.showDown.
        menuOption.showDown(Popmenu);
    }
}
