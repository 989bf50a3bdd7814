/* Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: written from the app's calls. A plain stand-in for the gallery screen: it shows nothing and answers at once. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The picker screen. It must be registered in the app's manifest
 * ({@code <activity android:name="com.luck.picture.lib.PictureSelectorActivity"/>}).
 * <p>
 * It picks, in this order:
 * <ol>
 * <li>the paths in the system property {@value #PROPERTY_PATHS} (comma-separated, used as given);</li>
 * <li>otherwise the files of the folder named by the system property {@value #PROPERTY_DIR}, or
 * by default of {@code <app files dir>/picture_selector}, whose suffix fits the media type
 * (images: jpg, jpeg, png, gif, webp, bmp; videos: mp4, 3gp, mkv, webm, mov), by name.</li>
 * </ol>
 * Earlier chosen files (multiple mode) come first, then new picks up to the maximum count. With
 * nothing to pick it answers RESULT_CANCELED, as a user backing out; otherwise RESULT_OK with the
 * files, read by {@link PictureSelector#obtainMultipleResult(Intent)}.
 */
public class PictureSelectorActivity extends Activity {
    public static final String PROPERTY_PATHS = "picture.selector.paths";
    public static final String PROPERTY_DIR = "picture.selector.dir";

    static final String EXTRA_MIME_TYPE = "picture_selector_mime_type";
    static final String EXTRA_MAX_SELECT_NUM = "picture_selector_max_select_num";
    static final String EXTRA_SELECTION = "picture_selector_selection";

    private static final List<String> IMAGE_SUFFIXES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEO_SUFFIXES = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov");

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int mimeType = intent.getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofImage());
        int max = intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
        List<LocalMedia> result = new ArrayList<>();
        Serializable earlier = intent.getSerializableExtra(EXTRA_SELECTION);
        if (earlier instanceof List) {
            result.addAll((List<LocalMedia>) earlier);
        }
        List<String> candidates = candidates(mimeType);
        for (String path : candidates) {
            if (result.size() >= max) {
                break;
            }
            if (!contains(result, path)) {
                result.add(new LocalMedia(path));
            }
        }
        if (candidates.isEmpty() || result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        }
        finish();
    }

    private List<String> candidates(int mimeType) {
        List<String> paths = new ArrayList<>();
        String given = System.getProperty(PROPERTY_PATHS);
        if (given != null && !given.trim().isEmpty()) {
            for (String path : given.split(",")) {
                if (!path.trim().isEmpty()) {
                    paths.add(path.trim());
                }
            }
            return paths;
        }
        String dirName = System.getProperty(PROPERTY_DIR);
        File dir = dirName != null ? new File(dirName) : new File(getFilesDir(), "picture_selector");
        File[] files = dir.listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files);
        List<String> suffixes = mimeType == PictureMimeType.ofVideo() ? VIDEO_SUFFIXES : IMAGE_SUFFIXES;
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (file.isFile() && dot >= 0 && suffixes.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    private static boolean contains(List<LocalMedia> media, String path) {
        for (LocalMedia m : media) {
            if (path.equals(m.getPath())) {
                return true;
            }
        }
        return false;
    }
}
