/*
 * Shows a small popup below a given view with two actions, one opening AddImageActivity and one
 * opening AddVideoActivity, started from the activity passed to show. While the popup is visible,
 * the activity window is dimmed to 0.7 alpha. The dismiss listener restores full alpha and clears
 * both popupWindow and contentView. Because show first closes any popup still open, and a
 * dismissal clears the fields, the next show after a dismissal inflates a fresh layout bound to
 * the current activity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evvatec.mvpart.meiyidian.R;

/**
 * Singleton that holds one PopupWindow. It is built on each show and released on dismiss,
 * so that its buttons start screens from the activity that shows it.
 */
public class AddPopUtil {
    /**
     * Created eagerly; the popup and its view live in this one instance, so only one popup from
     * this class can exist at a time across activities.
     */
    private static final AddPopUtil ourInstance = new AddPopUtil();

    public static AddPopUtil getInstance() {
        return ourInstance;
    }

    private AddPopUtil() {
    }

    PopupWindow popupWindow;
    View contentView;

    /* 显示popupWinodw
     *
     * @param activity
     * @param v
     *            : 点击出发popupWinodw的View
     */
    public void show(Activity activity, View v) {
        hidePop();
        // contentView is read only when popupWindow is non-null, and the two fields are set and
        // cleared together. A view inflated for another activity is rebuilt, so the buttons start
        // screens from the current one.
        if (popupWindow == null || contentView.getContext() != activity) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.pop_window, null);
            LinearLayout addImage = contentView.findViewById(R.id.buttonAddImage);
            LinearLayout AddVadio = contentView.findViewById(R.id.buttonAddVadio);

            addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first runs the dismiss listener, which restores the window alpha
                    // and clears the fields before the new screen starts.
                    popupWindow.dismiss();
                    activity.startActivity(new Intent(activity, AddImageActivity.class));

                }
            });
            AddVadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    activity.startActivity(new Intent(activity, AddVideoActivity.class));
                }
            });
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // A focusable popup takes key input, so the back key closes it and runs the dismiss
            // listener.
            popupWindow.setFocusable(true);
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        // 监听PopupWindow退出
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
                popupWindow = null;
                contentView = null;
            }
        });
        // 在v下方以偏移量为（10,5）显示PopupWindow
        popupWindow.showAsDropDown(v, 10, 5);

    }

    /**
     * 隐藏PopupWindow窗口
     */

    private boolean hidePop() {
        // Returns whether a visible popup was closed; show ignores the result.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
