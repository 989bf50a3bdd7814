package com.evvatec.mvpart.meiyidian.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.AdvertisementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import shopbackend.ShopBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as a new user sees it, against the backend stand-in: the consent dialog, the
 * ad screen, then MainActivity with the Home tab filled. Also the start command (README): it
 * prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static ShopBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = ShopBackend.start(0);
        System.setProperty("shop.api.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Idles the main looper until the condition holds (the backend answers on other threads). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    static String shows(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString().trim();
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
    static int pages(View view) {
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

    private static int items(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void adScreenThenMainActivityWithTheHomeTabFilled() throws Exception {
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("first launch asks for consent", consent);
        System.out.println("[consent] " + shows(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.confirm_tv).performClick();

        waitFor("the guide ads", () -> pages(ad.findViewById(R.id.advertisement_banner)) > 0);
        System.out.println("[AdvertisementActivity] " + shows(ad.getWindow().getDecorView()));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the home page", () -> items(main, R.id.recommended_product_rv) > 0
                && items(main, R.id.home_classification_rv) > 0);
        ShadowLooper.idleMainLooper();
        System.out.println("[MainActivity] " + shows(main.getWindow().getDecorView()));

        assertTrue(pages(main.findViewById(R.id.home_banner)) > 0);
        assertEquals(8, items(main, R.id.home_classification_rv));
        assertTrue(shows(main.findViewById(R.id.home_classification_rv)).startsWith("全部"));
    }
}
