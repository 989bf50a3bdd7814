/* Part of the stand-in for Tencent TUIKit (com.tencent.qcloud.uikit), which no registry serves: there is no IM server,
 * so this device's one-to-one conversations are kept in memory, by peer id, in the order sent. C2CChatPanel shows and
 * adds to them; TUIKit.unInit (at logout) forgets them. */
package com.tencent.qcloud.uikit.business.chat.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Conversations {
    private static final Map<String, List<MessageInfo>> BY_PEER = new HashMap<>();

    private Conversations() {
    }

    /** The messages of the conversation with the peer, oldest first. */
    public static synchronized List<MessageInfo> of(String peer) {
        List<MessageInfo> messages = BY_PEER.get(peer);
        return messages == null ? new ArrayList<MessageInfo>() : new ArrayList<>(messages);
    }

    public static synchronized void add(String peer, MessageInfo message) {
        List<MessageInfo> messages = BY_PEER.get(peer);
        if (messages == null) {
            messages = new ArrayList<>();
            BY_PEER.put(peer, messages);
        }
        messages.add(message);
    }

    public static synchronized void clear() {
        BY_PEER.clear();
    }
}
