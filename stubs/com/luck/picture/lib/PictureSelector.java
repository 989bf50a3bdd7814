/* Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: written from the app's calls. A plain stand-in: there is no gallery UI; PictureSelectorActivity picks the files as it documents. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the picker: {@code create(activity).openGallery(type)...forResult(requestCode)} starts
 * {@link PictureSelectorActivity} for a result; the activity then gets it in onActivityResult
 * (RESULT_OK) and reads the picked files with {@link #obtainMultipleResult(Intent)}.
 */
public final class PictureSelector {
    /** Extra of the result intent: an ArrayList of LocalMedia. */
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The files of a picker result; empty when there are none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Serializable media = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            if (media instanceof List) {
                return (List<LocalMedia>) media;
            }
        }
        return new ArrayList<>();
    }

    /** The result intent carrying these files, as {@link #obtainMultipleResult(Intent)} reads it. */
    public static Intent putIntentResult(List<LocalMedia> media) {
        return new Intent().putExtra(EXTRA_RESULT_SELECTION, new ArrayList<>(media));
    }
}
