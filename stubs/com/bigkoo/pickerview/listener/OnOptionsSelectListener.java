/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: written from the app's calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the chosen positions when the picker's data is returned (only the first level is built). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
