/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: written from the app's calls. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Hears every change the user makes on the time wheels. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
