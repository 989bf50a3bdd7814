package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Helpers for the Find area's tests: the Find tab's pages and lists, the gallery, the option picker, a material's state. */
public abstract class FindAppTest extends ShopAppTest {

    /** Logs in (null: stays a guest), starts MainActivity and opens its Find tab. */
    public static MainActivity findTab(String phone) throws InterruptedException {
        if (phone != null) {
            loginAs(phone);
        }
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_find_tv);
        return main;
    }

    /** A page of a pager whose adapter serves fragments. */
    public static Fragment page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** The Find tab's list fragment: page 0 images, 1 videos; tab 0 "全部", then one per category. */
    public static Fragment findList(MainActivity main, int page, int tab) throws InterruptedException {
        Fragment imageAndVideo = page(main.findViewById(R.id.material_find_vp), page);
        waitFor("the categories", () -> imageAndVideo.getView() != null
                && ((ViewPager) imageAndVideo.getView().findViewById(R.id.view_pager)).getAdapter() != null);
        return page(imageAndVideo.getView().findViewById(R.id.view_pager), tab);
    }

    /** The RecyclerView with the id in the fragment, once it shows at least rows rows. */
    public static RecyclerView rows(Fragment fragment, int id, int rows) throws InterruptedException {
        waitFor(rows + " rows", () -> fragment.getView() != null && count(fragment.getView().findViewById(id)) >= rows);
        return fragment.getView().findViewById(id);
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Puts files in the picture selector's folder, images as small PNGs, others with a few bytes. */
    public static void galleryHolds(String... names) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture_selector");
        dir.mkdirs();
        for (String name : names) {
            File file = new File(dir, name);
            if (name.endsWith(".png")) {
                ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
            } else {
                Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            }
        }
    }

    /** A field of the material as the backend stand-in keeps it (asked over HTTP, as the app asks). */
    public static String material(String id, String field) throws IOException {
        try (InputStream in = new URL(backend.baseUrl() + "v1/material/loadByOneMaterial?id=" + id).openStream()) {
            JsonObject reply = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return reply.getAsJsonObject("data").get(field).getAsString();
        }
    }

    /** The direct child of the list row with the id (not the one of a nested row). */
    public static View own(View row, int id) {
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            if (((ViewGroup) row).getChildAt(i).getId() == id) {
                return ((ViewGroup) row).getChildAt(i);
            }
        }
        throw new AssertionError("no own view " + id);
    }

    /** Chooses the option in the option picker (once it shows) and confirms it. */
    public static void pick(String option) throws InterruptedException {
        waitFor("the option picker", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class, null);
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        find(dialog.getWindow().getDecorView(), TextView.class, dialog.getContext().getString(R.string.sure)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first view of the type under the view (with this text, when given). */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
