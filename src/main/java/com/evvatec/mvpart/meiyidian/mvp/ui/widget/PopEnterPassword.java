/*
 * Shows a bottom popup with six digit boxes over a 3x4 number pad. buildContent creates every view
 * and wires each key to press, which edits the password buffer and redraws the boxes. When the
 * buffer reaches six digits, press clears it and hands the digits to onFinish, which closes the
 * popup and posts them. The close button only dismisses. Colors, sizes and texts are fixed in
 * code.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.listener.OnPasswordInputFinish;

import org.simple.eventbus.EventBus;

/**
 * Bottom popup for the six-digit payment password, typed on its own number pad (views built in
 * code). On the sixth digit the popup closes and the password is posted on EventBus under
 * "finishInput" (OrderPaymentActivity) and "BalancePay" (FranchiseeOrderPayActivity).
 */
public class PopEnterPassword extends PopupWindow {

    /**
     * Digits per password; sets both the number of boxes and the point where entry completes.
     */
    private static final int LENGTH = 6;

    /**
     * Digits typed so far; reused across openings of the same popup.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    /**
     * Closes the popup before posting, then posts the same string under both tags, so a subscriber
     * of either tag receives it.
     */
    private final OnPasswordInputFinish onFinish = new OnPasswordInputFinish() {
        @Override
        public void inputFinish(String password) {
            dismiss();
            EventBus.getDefault().post(password, "finishInput");
            EventBus.getDefault().post(password, "BalancePay");
        }
    };

    public PopEnterPassword(Activity activity) {
        super(activity);
        setContentView(buildContent(activity));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes touches and the back key; outside touches dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        // On older Android releases a PopupWindow only dismisses on outside touch when it has a
        // background drawable.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private View buildContent(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text(context, "×", 22);
        close.setPadding(dp(context, 15), 0, dp(context, 15), 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here keeps any digits already typed in password, so reopening this
                // instance continues from them.
                dismiss();
            }
        });
        header.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 48)));
        header.addView(text(context, "请输入支付密码", 16), new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        // An empty view on the right offsets the close button so the title sits nearer the centre.
        header.addView(new View(context), new LinearLayout.LayoutParams(dp(context, 44), 1));
        content.addView(header);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setGravity(Gravity.CENTER);
        boxRow.setPadding(0, dp(context, 10), 0, dp(context, 20));
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = text(context, "", 20);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(Math.max(1, dp(context, 1)), 0xFFCCCCCC);
            boxes[i].setBackgroundDrawable(frame);
            boxRow.addView(boxes[i], new LinearLayout.LayoutParams(dp(context, 44), dp(context, 44)));
        }
        content.addView(boxRow);

        // Twelve keys read as 4 rows of 3 by index row * 3 + col; e.g. row 3, col 1 is index 10,
        // "0". The blank entry is an inert cell.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (int row = 0; row < 4; row++) {
            LinearLayout keyRow = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                // Final so the click listener can capture the key it belongs to.
                final String key = keys[row * 3 + col];
                TextView button = text(context, key, 20);
                // The blank cell gets a darker fill and no listener, so taps on it do nothing.
                button.setBackgroundColor(key.isEmpty() ? 0xFFE5E5E5 : 0xFFF7F7F7);
                if (!key.isEmpty()) {
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            press(key);
                        }
                    });
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(context, 52), 1);
                // 1px margins leave gaps between keys where the white background shows.
                lp.setMargins(1, 1, 1, 1);
                keyRow.addView(button, lp);
            }
            content.addView(keyRow);
        }
        return content;
    }

    private void press(String key) {
        if ("删除".equals(key)) {
            // Delete on an empty buffer does nothing.
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < LENGTH) {
            password.append(key);
        }
        // Boxes are redrawn on every key press: one dot for each typed digit.
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // Boxes are drawn before the reset, so all six dots stay visible as the popup closes; e.g.
        // "12345" plus "6" posts "123456".
        if (password.length() == LENGTH) {
            String entered = password.toString();
            // Cleared before the callback so the next entry starts empty.
            password.setLength(0);
            onFinish.inputFinish(entered);
        }
    }

    private static TextView text(Context context, String text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        // setTextSize with one argument takes sp units.
        view.setTextSize(sizeSp);
        view.setTextColor(0xFF333333);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static int dp(Context context, float value) {
        // Rounds to the nearest pixel for the given context's density.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
