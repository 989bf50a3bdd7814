/* Stand-in for Tencent TUIKit's TUIKit entry class (com.tencent.qcloud.uikit), which no registry serves: written from
 * the app's calls. The stand-in panels keep their messages themselves, so unInit has nothing to release. */
package com.tencent.qcloud.uikit;

public class TUIKit {
    private TUIKit() {
    }

    public static void unInit() {
    }
}
