/* Stand-in for the QQ app's sign-in screen that the QQ connect SDK (com.tencent.tauth, which no registry serves) opens: a plain sign-in stand-in, written from the app's calls. It must be registered in the app's manifest. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * There is no QQ app here. When the system property {@value #PROPERTY_OPENID} is set, the user
 * counts as signed in to QQ with that openid and the screen answers RESULT_OK with it at once (as
 * the extra {@value #OPENID}); otherwise QQ is not available and it answers RESULT_CANCELED.
 */
public class QQLoginActivity extends Activity {
    public static final String PROPERTY_OPENID = "qq.openid";
    static final String OPENID = "openid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String openId = System.getProperty(PROPERTY_OPENID);
        if (openId == null || openId.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(OPENID, openId));
        }
        finish();
    }
}
