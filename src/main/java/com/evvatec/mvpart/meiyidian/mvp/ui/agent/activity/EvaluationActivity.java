/*
 * Collects an evaluation text and submits it along with five values taken from the launching
 * intent. initData stores the values and wires the back and submit clicks. Submit trims the input,
 * and either sends the presenter request or shows a prompt when the text is empty. A what 0 reply
 * shows a success toast and closes the screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.EvaluationPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class EvaluationActivity extends BaseActivity<EvaluationPresenter> implements IView, View.OnClickListener{

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.evaluation_content_edt)
    EditText evaluation_content_edt;
    @BindView(R.id.evaluation_submit_btn)
    TextView evaluation_submit_btn;

    /**
     * Holds the trimmed text of the latest submit attempt.
     */
    private String evaluationContent;
    /**
     * These five are copied from the intent in initData and passed to the presenter unchanged; any
     * absent extra stays null.
     */
    private String beEvaluatedId;
    private String valuatorId;
    private String type;
    private String name;
    private String evaluatorStatus;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_evaluation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        beEvaluatedId =getIntent().getStringExtra("beEvaluatedId");
        valuatorId =getIntent().getStringExtra("valuatorId");
        type =getIntent().getStringExtra("type");
        name =getIntent().getStringExtra("name");
        evaluatorStatus =getIntent().getStringExtra("evaluatorStatus");
        title_center_text.setText("评价");
        title_back_img.setVisibility(View.VISIBLE);

        initListener();

    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        evaluation_submit_btn.setOnClickListener(this);
    }

    /**
     * 请求
     */
    private void addEvaluationAgentSupervisor(){
        // Trimming means input made only of whitespace counts as empty and is not sent.
        evaluationContent = evaluation_content_edt.getText().toString().trim();
        if(evaluationContent!=null&&!evaluationContent.equals("")){
            // The outcome is delivered later to handleMessage through the Message tied to this
            // activity.
            mPresenter.addEvaluationAgentSupervisor(Message.obtain(this, "msg"),evaluationContent,beEvaluatedId,valuatorId,type,name,evaluatorStatus);

        }else{
            // No request is sent in this branch; the user sees the prompt and stays on the screen.
            ArtUtils.makeText(EvaluationActivity.this,"请填写评论内容");
        }
    }



    @Nullable
    @Override
    public EvaluationPresenter obtainPresenter() {
        return new EvaluationPresenter( ArtUtils.obtainAppComponentFromContext(this));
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
        // Only what 0 is handled; other codes leave the screen open with no feedback.
        switch (message.what) {
            case 0:
                ArtUtils.makeText(EvaluationActivity.this,"评论成功");
                // Closing right after the toast returns the user to the previous screen once the
                // evaluation is saved.
                EvaluationActivity.this.finish();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.evaluation_submit_btn:
                addEvaluationAgentSupervisor();
                break;
        }
    }
}
