/* Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: written from the app's calls. */
package com.luck.picture.lib.config;

/** The kinds of media the picker offers, and the photo file suffix. */
public final class PictureMimeType {
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
