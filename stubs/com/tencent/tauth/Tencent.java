/* Stand-in for the QQ connect SDK's Tencent (com.tencent.tauth), which no registry serves: a plain sign-in stand-in written from the app's calls. There is no QQ app or server here: login() opens the stand-in sign-in screen QQLoginActivity for a result, and the activity's onActivityResult hands that result to onActivityResultData, which reports it to the listener. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final String TAG = "Tencent";

    /** The request code of the sign-in screen's result. */
    public static final int REQUEST_LOGIN = 3001;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Always false: no QQ session is kept here. */
    public boolean isSessionValid() {
        return false;
    }

    /** Opens the sign-in screen for a result; the listener hears of it through onActivityResultData. */
    public int login(Activity activity, String scope, IUiListener listener) {
        Log.i(TAG, "QQ login (app " + appId + ", scope " + scope + ")");
        activity.startActivityForResult(new Intent(activity, QQLoginActivity.class), REQUEST_LOGIN);
        return 0;
    }

    /**
     * Reports the sign-in screen's result: onComplete with {"openid": ...} when signed in, else
     * onCancel. Returns false for any other request.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(QQLoginActivity.OPENID) != null) {
            try {
                listener.onComplete(new JSONObject().put("openid", data.getStringExtra(QQLoginActivity.OPENID)));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        } else {
            listener.onCancel();
        }
        return true;
    }
}
