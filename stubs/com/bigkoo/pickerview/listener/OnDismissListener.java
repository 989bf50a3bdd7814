/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: written from the app's calls. */
package com.bigkoo.pickerview.listener;

/** Told when a picker closes; o is the picker. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
