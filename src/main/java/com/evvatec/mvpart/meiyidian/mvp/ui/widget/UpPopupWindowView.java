/*
 * A wrap-content popup built from a layout the caller supplies, with helpers that place it beside
 * an anchor view in screen coordinates. The constructor inflates the layout and measures it
 * unconstrained to record its width and height; every show method repeats that measurement before
 * computing an absolute position for showAtLocation. The context must be an Activity, because
 * construction changes the system UI flags of that Activity's window.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class UpPopupWindowView extends PopupWindow {

    private View parentView;
    private int popupWidth;
    private int popupHeight;

    public UpPopupWindowView(Context context, int layout) {
        super(context);

        initView(context, layout);

        setPopConfig();

        initData(context);
    }

    private void initView(Context context, int layout) {
        parentView = View.inflate(context, layout, null);

        // The cast throws ClassCastException for a non-Activity context. The flags hide the
        // navigation bar in immersive mode for the whole window, not only for the popup.
        WindowManager.LayoutParams params = ((Activity) context).getWindow()
                .getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        ((Activity) context).getWindow().setAttributes(params);

        setContentView(parentView);

    }

    private void initData(Context context) {

    }


    private void setPopConfig() {

        //宽度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //是否可获取焦点
        setFocusable(true);

        // The background drawable together with outside-touchable lets a tap outside the content
        // dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0);

        // 设置背景色
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);

        // UNSPECIFIED with size 0 lets the content report its natural size, which is how a
        // WRAP_CONTENT popup's dimensions are known before it is shown.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        parentView.measure(widthMeasureSpec, heightMeasureSpec);

        popupHeight = parentView.getMeasuredHeight();//获取高度
        popupWidth = parentView.getMeasuredWidth();//获取宽度
    }

    /**
     * Reads the last measurement directly instead of the popupHeight field; the two match after
     * setPopConfig has run.
     */
    public int getPopHeight() {
        return parentView.getMeasuredHeight();
    }

    public void showUp(View v) {
        setPopConfig();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Places the popup left of v and centred on it vertically. For v at (300, 500) with height
        // 80 and a 120x40 popup, x = 300 - 120 = 180 and y = 500 + 40 - 20 = 520.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popupWidth, location[1] + v.getHeight() / 2 - popupHeight / 2);
    }

    public void showLeft(View v) {
        setPopConfig();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Places the popup just right of v, with its top a quarter of v's height below v's top.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth(), location[1] + v.getHeight() / 4);
    }

    public void showDown(View v) {
        setPopConfig();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Places the popup directly under v, with the left edges aligned.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + v.getHeight());
    }

    public void showUp(View v, View locationView) {
        setPopConfig();
        int[] location = new int[2];
        locationView.getLocationOnScreen(location);
        // Uses locationView's position but v's size: the popup ends half of v's width left of
        // locationView's x, and is centred by v's height from locationView's top.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popupWidth - v.getWidth() / 2, location[1] + v.getHeight() / 2 - popupHeight / 2);

    }


}
