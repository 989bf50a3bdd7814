/*
 * Builds the tab fragments, swaps in any the FragmentManager restored, wires the five labels to
 * showFragment and opens Home; then asks the presenter for the app settings, which handleMessage
 * reads as an AppConfig when what is 0. showFragment is the only place that changes the visible
 * tab and the label colours, and the "GotoVIP" event reaches it too. The "LOG_IN_OK" event is
 * passed on as "UpDataUser".
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AppConfig;
import com.evvatec.mvpart.meiyidian.mvp.presenter.main.MainPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.AddPopUtil;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.FindFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.MineFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.ShoppingCartFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.VIPFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Main screen: the five tabs (home, find, VIP, cart, mine) shown one at a time in main_container
 * with hide/show, and the bottom bar that switches them. A tab's fragment is added the first time
 * it is shown. On start it loads the app settings and keeps bankQuickPay in MyApplication.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.main_home_tv)
    TextView main_home_tv;
    @BindView(R.id.main_find_tv)
    TextView main_find_tv;
    @BindView(R.id.main_vip_tv)
    TextView main_vip_tv;
    @BindView(R.id.main_shopping_cart_tv)
    TextView main_shopping_cart_tv;
    @BindView(R.id.main_mine_tv)
    TextView main_mine_tv;

    /**
     * Tab i shows fragment i. The order is the bottom bar's order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Parallel to mFragments: label i is coloured as selected when fragment i is shown.
     */
    private List<TextView> tabs = new ArrayList<>();
    /**
     * Null until the first showFragment, so the first call never takes the early return.
     */
    private Fragment currentFragment;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mFragments.add(HomeFragment.newInstance());
        mFragments.add(FindFragment.newInstance());
        mFragments.add(VIPFragment.newInstance());
        mFragments.add(ShoppingCartFragment.newInstance());
        mFragments.add(MineFragment.newInstance());
        // After recreation the FragmentManager already holds the tabs that had been shown, under
        // the tags "0" to "4" given in showFragment; swapping them in keeps a second copy from
        // being added on top. Example: if only tabs 0 and 3 were opened, slots 0 and 3 take the
        // restored ones and the others keep their fresh instances.
        if (savedInstanceState != null) {
            for (int i = 0; i < mFragments.size(); i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
                if (restored != null) {
                    mFragments.set(i, restored);
                }
            }
        }
        // Same order as mFragments and as the switch in onClick.
        tabs.addAll(Arrays.asList(main_home_tv, main_find_tv, main_vip_tv, main_shopping_cart_tv, main_mine_tv));
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showFragment(0);

        // handleMessage expects the settings with what 0 and an AppConfig in obj.
        mPresenter.getSmallAppSet(Message.obtain(this, "msg"));
    }

    /**
     * Hides the tab shown now and shows tab index. Allowing state loss lets "GotoVIP" switch tabs
     * while another screen covers this one.
     */
    private void showFragment(int index) {
        Fragment fragment = mFragments.get(index);
        // A tap on the tab already shown starts no transaction.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment other : mFragments) {
            // Fragments never added are skipped, since only added ones can be hidden.
            if (other != fragment && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The index becomes the tag that initData looks up after recreation.
            transaction.add(R.id.main_container, fragment, String.valueOf(index));
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;

        for (int i = 0; i < tabs.size(); i++) {
            // E.g. index 3 colours the cart label with colorPrimary and the other four with
            // color_666666.
            tabs.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.color_666666));
        }
    }

    /**
     * FindFragment's "+" button: offers posting images or a video, below that button.
     */
    public void showAddPop() {
        // findViewById searches the whole activity window for the anchor; it returns null if no
        // view with that id is attached.
        AddPopUtil.getInstance().show(this, findViewById(R.id.iv_find_add));
    }

    //去vip
    @Subscriber(tag = "GotoVIP")
    public void gotoVIP(String data) {
        // Index 2 is VIPFragment in mFragments.
        showFragment(2);
    }

    /**
     * The login screens only finish after a login, so the Mine tab reloads the user here.
     */
    @Subscriber(tag = "LOG_IN_OK")
    public void logInOk(String data) {
        EventBus.getDefault().post("UpDataUser", "UpDataUser");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_home_tv:
                showFragment(0);
                break;
            case R.id.main_find_tv:
                showFragment(1);
                break;
            case R.id.main_vip_tv:
                showFragment(2);
                break;
            case R.id.main_shopping_cart_tv:
                showFragment(3);
                break;
            case R.id.main_mine_tv:
                showFragment(4);
                break;
        }
    }

    @Nullable
    @Override
    public MainPresenter obtainPresenter() {
        return new MainPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // obj must be an AppConfig or the cast throws; other what values are ignored.
                MyApplication.bankQuickPay = ((AppConfig) message.obj).getBankQuickPay();
                break;
        }
    }
}
