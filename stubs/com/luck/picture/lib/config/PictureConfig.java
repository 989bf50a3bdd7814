/* Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: written from the app's calls. */
package com.luck.picture.lib.config;

/** Request code and selection modes of the picker. */
public final class PictureConfig {
    /** The request code the picker's result comes back under (the app also writes it as 188). */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
