/*
 * Lets the user type feedback text and submit it through FeedbackPresenter together with the
 * logged-in user's id. onClick sends the back button to finish and the submit button to feedback,
 * which checks the text before calling the presenter. A message with what 0 that reaches
 * handleMessage shows its text and closes the screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FeedbackPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.feedback_content_edt)
    EditText feedback_content_edt;
    @BindView(R.id.feedback_submit_tv)
    TextView feedback_submit_tv;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("意见反馈");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        feedback_submit_tv.setOnClickListener(this);
    }

    @Nullable
    @Override
    public FeedbackPresenter obtainPresenter() {
        return new FeedbackPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // obj must hold a String for this cast to succeed; any other type throws
                // ClassCastException.
                String msg=(String)message.obj;
                ArtUtils.makeText(this,msg);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.feedback_submit_tv:
                feedback();
                break;
            default:
                break;
        }
    }

    private void feedback(){
        // Trimmed first, so text made only of spaces counts as empty and is refused.
        String content=feedback_content_edt.getText().toString().trim();
        if(content==null||content.equals("")){
            ArtUtils.makeText(this,"请输入反馈意见");
            return;
        }
        // getLoginUserInfoBean() is dereferenced directly, so this path expects a stored login;
        // the message is created with this activity as its view, alongside the text "msg".
        mPresenter.userFeedback(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),content);
    }
}
