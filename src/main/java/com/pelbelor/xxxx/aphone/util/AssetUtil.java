/*
 * Reads a whole asset or file into a String. Both entry points hand an open stream to one reader
 * and turn any IOException, including a missing file, into null.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtil {

    /** The UTF-8 text of an asset, or null when it cannot be read. */
    public static String readText(String name, Context context) {
        try {
            return read(context.getAssets().open(name));
        } catch (IOException e) {
            return null;
        }
    }

    /** The UTF-8 text of a file, or null when it cannot be read. */
    public static String readFile(String path) {
        try {
            return read(new FileInputStream(path));
        } catch (IOException e) {
            return null;
        }
    }

    private static String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end, which ends the loop. Bytes are decoded only once all are
            // gathered, so a character split across two reads stays whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
