/* Stand-in for Tencent TUIKit's bundled option picker listener (com.tencent.qcloud.uikit.common.component.datepicker),
 * which no registry serves: written from the app's calls. */
package com.tencent.qcloud.uikit.common.component.datepicker.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** options1 is the chosen index in the list given to setPicker; options2 and options3 are always 0. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
