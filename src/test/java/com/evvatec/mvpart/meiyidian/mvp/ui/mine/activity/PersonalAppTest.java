package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

/** Helpers for the Mine tab's own lists: a screen opened from the Mine tab, a page's list. */
public abstract class PersonalAppTest extends ShopAppTest {

    /** Logs in, opens the Mine tab once the Home tab has the location, and taps the entry, which must open the screen. */
    public static <T extends Activity> T fromMineTab(String phone, int entry, Class<T> screen) throws InterruptedException {
        loginAs(phone);
        MainActivity main = open(MainActivity.class);
        waitFor("the location", () -> !"定位".equals(((TextView) main.findViewById(R.id.home_positioning_tv)).getText().toString()));
        click(main, R.id.main_mine_tv);
        click(main, entry);
        return follow(main, screen);
    }

    /** The list with the id on page n of the pager, once it shows rows rows. */
    public static RecyclerView pageList(ViewPager pager, int n, int id, int rows) throws InterruptedException {
        waitFor("the pages", () -> pager.getAdapter() != null);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(n);
        waitFor(rows + " rows on page " + n, () -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(id)).getAdapter() != null
                && ((RecyclerView) page.getView().findViewById(id)).getAdapter().getItemCount() == rows);
        return page.getView().findViewById(id);
    }
}
