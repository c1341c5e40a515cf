/*
 * Deletes everything inside the app's cache directory, keeping the directory itself.
 */
package com.pelbelor.xxxx.aphone.cleanup;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.io.File;

/** Empties the app's cache directory. */
public class CacheCleaner {

    public static void clean() {
        delete(OwnApplicationLike.getInstance().getCacheDir(), false);
    }

    /**
     * Works depth first: children go before their folder, because a folder deletes only once it is
     * empty; listFiles is null for plain files.
     */
    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
