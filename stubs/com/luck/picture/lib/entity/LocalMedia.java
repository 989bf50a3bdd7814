/* Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: written from the app's calls. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked file. The stand-in neither compresses nor crops, so only the path is set and
 * isCompressed()/isCut() are false.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public String getCutPath() {
        return cutPath;
    }
}
