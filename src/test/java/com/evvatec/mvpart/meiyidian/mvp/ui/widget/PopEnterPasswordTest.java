/*
 * Drives the password popup's keypad under Robolectric and records what it posts on the default
 * EventBus. The test registers itself so its two @Subscriber methods collect each string posted
 * under finishInput and BalancePay. tap walks the popup's view tree to press keys by their label.
 * The finally block unregisters this instance even when an assertion fails, so it is not left on
 * the shared bus.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PopEnterPasswordTest {
    private final List<String> orderPayment = new ArrayList<>();
    private final List<String> franchiseePay = new ArrayList<>();

    @Subscriber(tag = "finishInput")
    private void finishInput(String password) {
        orderPayment.add(password);
    }

    @Subscriber(tag = "BalancePay")
    private void balancePay(String password) {
        franchiseePay.add(password);
    }

    private static void tap(View view, String key) {
        // Clicks every TextView whose text matches, not just the first one, so a label shown on
        // two keys would be pressed twice.
        if (view instanceof TextView && key.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), key);
            }
        }
    }

    /** Both payment screens receive exactly the six digits typed, after a correction. */
    @Test
    public void sixDigitsTypedReachBothPaymentScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopEnterPassword pop = new PopEnterPassword(activity);
        EventBus.getDefault().register(this);
        try {
            // After 1, 2 and 9, the 删除 key is expected to remove the 9, which leaves five digits,
            // so nothing should have been posted yet.
            for (String key : new String[]{"1", "2", "9", "删除", "3", "4", "5"}) {
                tap(pop.getContentView(), key);
            }
            assertEquals(0, orderPayment.size());

            // The sixth digit completes 123456, which is expected to arrive exactly once under
            // each tag.
            tap(pop.getContentView(), "6");

            assertEquals("[123456]", orderPayment.toString());
            assertEquals("[123456]", franchiseePay.toString());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
