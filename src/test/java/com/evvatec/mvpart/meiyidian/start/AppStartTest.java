/*
 * Walks the first start step by step, with each wait depending on the one before it. It confirms
 * the first dialog, then waits until the ad banner has pages. It then advances the main looper so
 * the ad screen starts its next activity. Finally it opens that intent as MainActivity and waits
 * until both home lists hold items.
 */
package com.evvatec.mvpart.meiyidian.start;

import android.app.Dialog;
import android.content.Intent;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.AdvertisementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as a new user sees it, against the backend stand-in: the consent dialog, the
 * ad screen, then MainActivity with the Home tab filled. Also the start command (README): it
 * prints what each screen shows.
 */
public class AppStartTest extends ShopAppTest {

    @Test
    public void adScreenThenMainActivityWithTheHomeTabFilled() throws Exception {
        AdvertisementActivity ad = open(AdvertisementActivity.class);
        // getLatestDialog returns the most recently shown dialog, or null if none was shown; the
        // assertion below turns null into a failure.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("first launch asks for consent", consent);
        System.out.println("[consent] " + shows(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.confirm_tv).performClick();

        waitFor("the guide ads", () -> pages(ad.findViewById(R.id.advertisement_banner)) > 0);
        System.out.println("[AdvertisementActivity] " + shows(ad.getWindow().getDecorView()));
        // Runs main-looper tasks scheduled up to six seconds ahead without real waiting.
        // getNextStartedActivity then gives the recorded intent, or null, which would fail at
        // getComponent.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = open(MainActivity.class, next);
        waitFor("the home page", () -> items(main, R.id.recommended_product_rv) > 0
                && items(main, R.id.home_classification_rv) > 0);
        // Drains tasks still queued after the lists filled, so the printed text is the settled
        // screen.
        ShadowLooper.idleMainLooper();
        System.out.println("[MainActivity] " + shows(main.getWindow().getDecorView()));

        assertTrue(pages(main.findViewById(R.id.home_banner)) > 0);
        assertEquals(8, items(main, R.id.home_classification_rv));
        assertTrue(shows(main.findViewById(R.id.home_classification_rv)).startsWith("全部"));
    }
}
