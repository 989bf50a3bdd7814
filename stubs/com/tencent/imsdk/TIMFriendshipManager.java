/* Plain stand-in for Tencent IM SDK's TIMFriendshipManager (com.tencent.imsdk), which no registry serves: there is no
 * IM server, so getUsersProfile answers one profile per identifier asked for, whose nick name is that identifier;
 * the callback arrives on the main thread, as the SDK's would. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate,
                                final TIMValueCallBack<List<TIMUserProfile>> callBack) {
        if (callBack == null) {
            return;
        }
        final List<TIMUserProfile> profiles = new ArrayList<>();
        if (identifiers != null) {
            for (String identifier : identifiers) {
                profiles.add(new TIMUserProfile(identifier));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(profiles);
            }
        });
    }
}
