/* Stand-in for Tencent TUIKit's BaseFragment (com.tencent.qcloud.uikit.common), which no registry serves: a plain
 * support-library Fragment base, written from the app's calls. */
package com.tencent.qcloud.uikit.common;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
