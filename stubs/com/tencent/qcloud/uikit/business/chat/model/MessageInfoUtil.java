/* Stand-in for Tencent TUIKit's MessageInfoUtil (com.tencent.qcloud.uikit.business.chat.model), which no registry
 * serves: written from the app's calls. */
package com.tencent.qcloud.uikit.business.chat.model;

public class MessageInfoUtil {
    private MessageInfoUtil() {
    }

    /** A text message from this user. */
    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(text == null ? "" : text, true, System.currentTimeMillis());
    }
}
