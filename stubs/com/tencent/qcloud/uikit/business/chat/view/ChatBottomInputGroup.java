/* Stand-in for Tencent TUIKit's ChatBottomInputGroup (com.tencent.qcloud.uikit.business.chat.view), which no registry
 * serves: written from the app's calls. An input row: a text box and a send button; send hands the typed text (if
 * not blank) to the OnSendListener and clears the box. */
package com.tencent.qcloud.uikit.business.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Offers only a text box and a send button. TUIKit's input group also has voice, emoji and
 * more-actions inputs.
 */
public class ChatBottomInputGroup extends LinearLayout {
    /** Receives each text the user sends. */
    public interface OnSendListener {
        void onSend(String text);
    }

    private final EditText input;
    private OnSendListener onSendListener;

    public ChatBottomInputGroup(Context context) {
        this(context, null);
    }

    public ChatBottomInputGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBottomInputGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(8 * density);
        setPadding(pad, pad, pad, pad);
        if (getBackground() == null) {
            setBackgroundColor(0xFFF6F6F6);
        }

        input = new EditText(context);
        input.setHint("请输入消息");
        input.setMaxLines(4);
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        input.setBackgroundColor(Color.WHITE);
        input.setPadding(pad, pad, pad, pad);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
        LayoutParams inputParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        inputParams.setMarginEnd(pad);
        addView(input, inputParams);

        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        addView(sendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || onSendListener == null) {
            return;
        }
        input.setText("");
        onSendListener.onSend(text);
    }
}
