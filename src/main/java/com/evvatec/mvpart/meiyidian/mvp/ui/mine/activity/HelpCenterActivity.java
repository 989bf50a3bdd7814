/*
 * Shows a help page with a list of FAQ entries, a hotline button and a link to customer chat.
 * initData builds the list around the shared mData list and fires two presenter requests. Their
 * replies reach handleMessage as what 0, whose FAQ entries are appended to mData, and as what 1,
 * which carries the service phone record. Tapping an entry opens a graphic or video detail page by
 * its type, the hotline row opens a confirm dialog that dials the stored number, and the chat row
 * requires a login.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.chat_tx.ChatActivity;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ServiceMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.HelpCenterPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.GraphicDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.VideoDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.FaqAdapter;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HelpCenterActivity extends BaseActivity<HelpCenterPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.help_center_question_rv)
    RecyclerView help_center_question_rv;
    @BindView(R.id.help_center_dial_number_rl)
    RelativeLayout help_center_dial_number_rl;
    @BindView(R.id.help_center_service_center_rl)
    RelativeLayout help_center_service_center_rl;

    /**
     * Built over mData itself, so appending to mData and notifying the adapter is how the list
     * gets its rows.
     */
    private FaqAdapter faqAdapter;
    /**
     * Null until the phone request answers; the hotline dialog checks this and does not open
     * before then.
     */
    private ServiceMessageBean serviceMessageBean;
    private List<FaqBean> mData = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_help_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("帮助中心");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(help_center_question_rv, new LinearLayoutManager(this));
        faqAdapter=new FaqAdapter(mData);
        help_center_question_rv.setAdapter(faqAdapter);
        // The two requests are independent and may answer in either order; handleMessage handles
        // each reply in its own case.
        mPresenter.getFaq(Message.obtain(this, "msg"));
        mPresenter.getServicePhone(Message.obtain(this, "msg"));
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        help_center_dial_number_rl.setOnClickListener(this);
        help_center_service_center_rl.setOnClickListener(this);
        faqAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only types "0" and "1" open a page, and both pass "type" as "1" along with the
                // entry's id; entries of any other type do nothing when tapped.
                switch (mData.get(position).getType()){
                    case "0":
                        //图文
                        startActivity(new Intent(HelpCenterActivity.this, GraphicDetailsActivity.class).putExtra("type","1").putExtra("id",mData.get(position).getId()));
                        break;
                    case "1":
                        //视频
                        startActivity(new Intent(HelpCenterActivity.this, VideoDetailsActivity.class).putExtra("type","1").putExtra("id",mData.get(position).getId()));
                        break;
                }
            }
        });
    }

    @Override
    @Nullable
    public HelpCenterPresenter obtainPresenter() {
        return new HelpCenterPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                List<FaqBean> list= (List<FaqBean>) message.obj;
                // Appends instead of replacing, so each delivery adds its entries after those
                // already shown.
                mData.addAll(list);
                faqAdapter.notifyDataSetChanged();
                break;
            case 1:
                serviceMessageBean= (ServiceMessageBean) message.obj;
                break;
        }
    }

    /**
     * 客服热线弹窗
     */
    private void showConsumerHotlineDialog() {
        // A tap before the phone number has loaded is ignored without any message.
        if (serviceMessageBean == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(inflate);
        // Besides the cancel button, tapping outside the dialog or pressing back also dismisses
        // it.
        builder.setCancelable(true);

        TextView consumer_hotline_tv = inflate.findViewById(R.id.consumer_hotline_tv);
        TextView cancel_tv = inflate.findViewById(R.id.cancel_tv);
        TextView determine_tv = inflate.findViewById(R.id.determine_tv);
        consumer_hotline_tv.setText(serviceMessageBean.getServicePhone());
        // The dialog is created before the listeners are set so that both buttons can close it.
        AlertDialog dialog = builder.create();
        determine_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read from the bean at the time of the tap, not from the label
                // text.
                SystemManager.callPhone(HelpCenterActivity.this,serviceMessageBean.getServicePhone());
                dialog.cancel();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.help_center_dial_number_rl:
                //拨打电话
                showConsumerHotlineDialog();
                break;
            case R.id.help_center_service_center_rl:
                //客服中心
                if (LoginUserInfoUtil.isLogin()) {
                    // Opens a one-to-one chat with the peer "admin".
                    ChatActivity.startC2CChat(this, "admin");
                } else {
                    // Logged-out users see a prompt and are sent to the login screen instead of
                    // the chat.
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }
}
