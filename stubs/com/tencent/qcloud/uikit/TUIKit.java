/* Stand-in for Tencent TUIKit's TUIKit entry class (com.tencent.qcloud.uikit), which no registry serves: written from
 * the app's calls. unInit (the app calls it at logout) forgets the conversations kept in memory. */
package com.tencent.qcloud.uikit;

import com.tencent.qcloud.uikit.business.chat.model.Conversations;

public class TUIKit {
    private TUIKit() {
    }

    public static void unInit() {
        Conversations.clear();
    }
}
