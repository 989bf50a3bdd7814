/*
 * A full-screen popup whose content is the popup_shipment_category layout. It takes focus, is
 * dismissed by touches outside its content, and dims the screen behind it with a tinted
 * background.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evvatec.mvpart.meiyidian.R;

public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(Context context) {
        super(context);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);// 设置popWindow弹出窗体可点击
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x55000000));// 实例化一个ColorDrawable颜色为半透明
        // Inflated with a null root, so the root layout params in the XML are ignored and the
        // popup's MATCH_PARENT size governs instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_shipment_category, null, false);
        setContentView(contentView);

    }

}
