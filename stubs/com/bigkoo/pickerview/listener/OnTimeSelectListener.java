/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: written from the app's calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the chosen time when the picker's data is returned; v is the view given to show(v, ...). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
