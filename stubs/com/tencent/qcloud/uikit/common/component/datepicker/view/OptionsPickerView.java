/* Stand-in for Tencent TUIKit's bundled OptionsPickerView (com.tencent.qcloud.uikit.common.component.datepicker), which
 * no registry serves: written from the app's calls. A Dialog holding a cancel/submit row over a NumberPicker wheel;
 * submit hands the chosen index to the listener. */
package com.tencent.qcloud.uikit.common.component.datepicker.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a bottom-anchored Dialog with a cancel/submit bar over one NumberPicker wheel, which
 * setPicker refills from its list. Submit dismisses the dialog and passes the wheel's index to the
 * listener. Cancel, a tap outside and an empty list report nothing. The library's picker can link
 * up to three wheels, but this stub offers only the first.
 */
public class OptionsPickerView {
    private final OnOptionsSelectListener listener;
    private final Dialog dialog;
    private final LinearLayout container;
    private final NumberPicker wheel;
    private final List<String> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String cancelText, String submitText) {
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(15 * density);

        FrameLayout root = new FrameLayout(context);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        container.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = button(context, cancelText, pad);
        cancel.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView submit = button(context, submitText, pad);
        submit.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(v);
            }
        });
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        fillWheel();
        container.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView button(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF057DFF);
        view.setPadding(pad, pad, pad, pad);
        view.setClickable(true);
        return view;
    }

    /** The options to choose from; the first one is selected. */
    public void setPicker(List<String> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
        fillWheel();
    }

    private void fillWheel() {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setValue(0);
        if (items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
        } else {
            wheel.setMaxValue(items.size() - 1);
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            wheel.setDisplayedValues(labels);
        }
    }

    private void submit(View v) {
        dismiss();
        if (listener != null && !items.isEmpty()) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's content: a child of a FrameLayout, so it takes FrameLayout.LayoutParams. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
