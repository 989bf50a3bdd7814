/* Stand-in for Tencent TUIKit's MessageInfo (com.tencent.qcloud.uikit.business.chat.model), which no registry serves:
 * written from the app's calls. A text message as the stand-in chat list shows it. */
package com.tencent.qcloud.uikit.business.chat.model;

public class MessageInfo {
    private final String text;
    private final boolean self;
    private final long msgTime;

    MessageInfo(String text, boolean self, long msgTime) {
        this.text = text;
        this.self = self;
        this.msgTime = msgTime;
    }

    public String getText() {
        return text;
    }

    /** True for a message this user sends. */
    public boolean isSelf() {
        return self;
    }

    /** When it was built, in milliseconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }
}
