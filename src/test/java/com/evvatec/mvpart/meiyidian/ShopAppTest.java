package com.evvatec.mvpart.meiyidian;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.tencent.qcloud.uikit.TUIKit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopbackend.Shop;
import shopbackend.ShopBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app's jobs: one backend stand-in per test class, started before
 * the app reads shop.api.url, and a fresh shop (the seed) before each test; helpers that drive the
 * real screens and read what they show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopAppTest {
    /** Every seeded user's login password. */
    protected static final String PASSWORD = "abc12345";

    protected static ShopBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = ShopBackend.start(0);
        System.setProperty("shop.api.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The screens open() started, destroyed after each test so that they hear no later events. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void freshShop() {
        backend.reset();
        TUIKit.unInit(); // no chat conversations either (the IM stand-in keeps them in memory)
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException | AssertionError e) {
                // already finished or destroyed by the test
            }
        }
        opened.clear();
    }

    protected static Shop shop() {
        return backend.shop();
    }

    /**
     * Idles the main looper until the condition holds (the backend answers on other threads), then
     * until the backend has been quiet for a moment, so that answers still on their way land too.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out waiting for " + what + " (last toast: " + toast() + ")", condition.getAsBoolean());
        long settle = System.currentTimeMillis() + 3000;
        while (backend != null && !backend.quiet(150) && System.currentTimeMillis() < settle) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the visible TextViews under the view, in order, joined by " | ". */
    public static String shows(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString().trim();
    }

    public static String shows(Activity activity) {
        return shows(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The pages a ViewPager inside the view holds. */
    public static int pages(View view) {
        if (view instanceof android.support.v4.view.ViewPager) {
            android.support.v4.view.PagerAdapter adapter = ((android.support.v4.view.ViewPager) view).getAdapter();
            return adapter == null ? 0 : adapter.getCount();
        }
        int pages = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pages += pages(((ViewGroup) view).getChildAt(i));
            }
        }
        return pages;
    }

    /** The rows of the RecyclerView with this id. */
    public static int items(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and returns the row at the adapter position (to read or click). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Starts the screen with the intent (created, started, resumed, visible). */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** Opens the screen that the activity started last, which must be the given one, with its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Brings the screen back to the front, as when the screen started over it finishes (onRestart). */
    public static void returnTo(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().stop().restart().start().resume();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(screen + " was not opened by the test");
    }

    /** Pauses and stops the screen, as when another screen opens over it. */
    public static void covered(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().stop();
                return;
            }
        }
        throw new AssertionError(screen + " was not opened by the test");
    }

    /** Hands the result that the screen (opened by follow) finished with back to its caller. */
    public static void result(Activity caller, Activity screen) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the screen that the activity started last for a result; once it has finished, destroys
     * it and hands its result back to the activity, as Android does.
     */
    public static void answer(Activity from, Class<? extends Activity> screen) {
        Intent request = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", request);
        assertEquals(screen.getName(), request.getComponent().getClassName());
        ActivityController<? extends Activity> answering = Robolectric.buildActivity(screen, request).setup();
        assertTrue(answering.get().isFinishing());
        answering.destroy();
        shadowOf(from).receiveResult(request, shadowOf(answering.get()).getResultCode(), shadowOf(answering.get()).getResultIntent());
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the last toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs in on the real login screen, as the user with this phone and the seed password; the
     * finished screen is then destroyed, as Android does, so that it hears no more events.
     */
    public static void loginAs(String phone) throws InterruptedException {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        type(login, R.id.login_account_edt, phone);
        type(login, R.id.login_password_edt, PASSWORD);
        click(login, R.id.login_btn);
        waitFor("the login of " + phone, () -> login.isFinishing()
                && LoginUserInfoUtil.getLoginUserInfoBean().getName() != null);
        screen.destroy();
    }
}
