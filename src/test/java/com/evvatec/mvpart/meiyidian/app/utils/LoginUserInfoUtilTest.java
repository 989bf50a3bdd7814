/*
 * Exercises the login store under Robolectric: a user counts as logged in only when the saved user
 * has a non-empty id, the token and user read back what was saved, and a stored user that is not
 * valid JSON reads as a user with no id.
 */
package com.evvatec.mvpart.meiyidian.app.utils;

import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginUserInfoUtilTest {

    private static UserBean user(String id) {
        UserBean bean = new UserBean();
        bean.setId(id);
        return bean;
    }

    @Test
    public void loggedInOnlyWithAStoredNonEmptyUserId() {
        // The store is reached through MyApplication's instance, so this first checks that it is
        // the Robolectric application; the isLogin that follows sees the empty store each test
        // starts with.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertFalse(LoginUserInfoUtil.isLogin());

        LoginUserInfoUtil.setLoginUserInfoBean(user(""));
        assertFalse(LoginUserInfoUtil.isLogin());

        LoginUserInfoUtil.setLoginUserInfoBean(user("42"));
        assertTrue(LoginUserInfoUtil.isLogin());

        LoginUserInfoUtil.delLoginInfo();
        assertFalse(LoginUserInfoUtil.isLogin());
        // After deletion a bean is still returned, and the third test relies on the same thing, so
        // callers read its id rather than checking for null.
        assertNotNull(LoginUserInfoUtil.getLoginUserInfoBean());
    }

    @Test
    public void tokenAndUserSurviveASaveAndARead() {
        assertEquals("", LoginUserInfoUtil.getToken());
        LoginUserInfoUtil.setToken("token-1");
        LoginUserInfoUtil.setLoginUserInfoBean(user("7"));

        assertEquals("token-1", LoginUserInfoUtil.getToken());
        assertEquals("7", LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    @Test
    public void unreadableStoredUserReadsAsLoggedOut() {
        // Writes straight under the key the util reads, without going through
        // setLoginUserInfoBean, to plant a broken value.
        SharedPreferenceUtil.getAppSp().edit().putString("UserInfoBean", "{not json").apply();

        assertNull(LoginUserInfoUtil.getLoginUserInfoBean().getId());
        assertFalse(LoginUserInfoUtil.isLogin());
    }
}
