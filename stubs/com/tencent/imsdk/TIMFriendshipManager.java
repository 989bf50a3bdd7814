/* Stand-in for Tencent IM SDK's TIMFriendshipManager (com.tencent.imsdk), which no registry serves: there is no IM
 * server, so getUsersProfile asks the shop's backend (the setting shop.api.url, GET im/profile) for the nick names of
 * the identifiers; it answers one profile per known identifier, or the backend's error. The callback arrives on the
 * main thread, as the SDK's would. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs each profile request on its own worker thread against the shop backend and posts the
 * outcome back to the main looper. Error numbers come from the backend's code, or -1 for a failed
 * request or unreadable code, and are not the SDK's own error codes.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * forceUpdate is ignored here, so every call goes to the network. In the SDK, forceUpdate
     * decides whether profiles are pulled from the server or may come from the local cache.
     */
    public void getUsersProfile(final List<String> identifiers, boolean forceUpdate,
                                final TIMValueCallBack<List<TIMUserProfile>> callBack) {
        if (callBack == null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<TIMUserProfile> profiles = new ArrayList<>();
                String code = "200";
                String desc = null;
                try {
                    JSONObject reply = new JSONObject(get(System.getProperty("shop.api.url", "https://api.shop.example/")
                            + "im/profile?identifiers=" + URLEncoder.encode(TextUtils.join(",", identifiers), "UTF-8")));
                    code = reply.optString("code");
                    desc = reply.optString("message");
                    JSONArray data = reply.optJSONArray("data");
                    for (int i = 0; "200".equals(code) && data != null && i < data.length(); i++) {
                        profiles.add(new TIMUserProfile(data.getJSONObject(i).optString("nickName")));
                    }
                } catch (IOException | JSONException e) {
                    code = "-1";
                    desc = e.toString();
                }
                final int error = "200".equals(code) ? 0 : parse(code);
                final String message = desc;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == 0) {
                            callBack.onSuccess(profiles);
                        } else {
                            callBack.onError(error, message);
                        }
                    }
                });
            }
        }, "im-profile").start();
    }

    private static int parse(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
