/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: written from the app's calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picker's custom layout, once inflated, to find its views and set their listeners. */
public interface CustomListener {
    void customLayout(View v);
}
