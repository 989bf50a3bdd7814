/* Stand-in for Tencent IM SDK's TIMUserProfile (com.tencent.imsdk), which no registry serves: written from the app's calls. */
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String nickName;

    /** Made by TIMFriendshipManager only. */
    TIMUserProfile(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
