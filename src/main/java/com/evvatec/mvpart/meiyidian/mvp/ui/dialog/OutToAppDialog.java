/*
 * Shows a title and a message in a transparent-styled dialog with cancel and confirm buttons,
 * where the text and the behaviour are all set by the constructor. onCreate inflates the layout,
 * finds the views and then routes clicks from cancel, confirm and the outer layout to one onClick
 * switch. Cancel always dismisses. Confirm hands the dialog to the caller's listener without
 * dismissing it, so the listener decides whether to close it. A click on the outer layout closes
 * the dialog only when isNullOut was passed as true.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;

import java.io.Serializable;

/**
 * 描述：公共弹出框
 */
public class OutToAppDialog extends Dialog implements Serializable, View.OnClickListener {
    //确认的监听
    private OnConfirmListener mListener;
    /**
     * When true, a click on the all_rl layout dismisses the dialog; when false, such clicks have
     * no effect.
     */
    private boolean isNullOut = false;
    private TextView title_tv;
    private TextView content_tv;
    private TextView cancel_tv;
    private TextView confirm_tv;
    private String title;
    private String content;
    private RelativeLayout all_rl;

    public OutToAppDialog(@NonNull Context context, boolean isNullOut, String title, String content, OnConfirmListener onConfirmListener) {
        super(context, R.style.LOGINT_Transparent);
        this.isNullOut = isNullOut;
        this.title = title;
        this.content = content;
        this.mListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_out_to_app);
        initView();
        // Listeners are attached after initView because they use the view fields that initView
        // assigns; running them first would dereference null fields.
        initListener();
    }

    private void initView() {
        all_rl = findViewById(R.id.all_rl);
        title_tv = findViewById(R.id.title_tv);
        content_tv = findViewById(R.id.content_tv);
        cancel_tv = findViewById(R.id.cancel_tv);
        confirm_tv = findViewById(R.id.confirm_tv);
        title_tv.setText(title);
        content_tv.setText(content);
    }

    private void initListener() {
        cancel_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        all_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                this.dismiss();

                break;
            case R.id.confirm_tv:
                // With a null listener, confirm does nothing, and the dialog stays open in either
                // case.
                if (mListener != null) {
                    mListener.OnConfirm(this);
                }
                break;
            case R.id.all_rl:
                if (isNullOut) {
                    this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The callback receives the dialog itself, so it can call dismiss after acting.
     */
    public interface OnConfirmListener {
        void OnConfirm(Dialog dialog);
    }
}
