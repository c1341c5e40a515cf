/*
 * Unpacks a book's zip entry by entry into a per-book cache folder, and sorts each written file by
 * suffix into the result's mp3 list, its pic list or its single lrc slot. Directories are skipped
 * and every file is written flat under its own name. Any read or write failure, or a zip without a
 * .json file, yields null instead of a partial result.
 */
package com.pelbelor.xxxx.aphone.util.reader;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookZipFileEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a book's lesson zip (book.zip_path) into the cache: its mp3s, its pictures and its lrc (.json). */
public class BookZipReader {
    private final ZHLTimeBookEntity book;

    public BookZipReader(ZHLTimeBookEntity book) {
        this.book = book;
    }

    /** The unpacked files, or null when the zip cannot be read or holds no lrc. */
    public ZHLTimeBookZipFileEntity readZipFile() {
        // The folder is keyed by book id, so unpacking the same book again overwrites its earlier
        // files.
        File dir = new File(OwnApplicationLike.getInstance().getCacheDir(), "book_" + book.id);
        dir.mkdirs();
        ZHLTimeBookZipFileEntity files = new ZHLTimeBookZipFileEntity();
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(book.zip_path))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.isDirectory()) {
                    continue;
                }
                ZHLTimeBookZipFileEntity.FileEntity file = new ZHLTimeBookZipFileEntity.FileEntity();
                // Only the last segment of the entry path is kept, so "a/b.mp3" becomes dir/b.mp3,
                // and two entries with the same name share one file.
                file.name = new File(entry.getName()).getName();
                file.path = new File(dir, file.name).getPath();
                try (OutputStream out = new FileOutputStream(file.path)) {
                    // read returns -1 at the end of the current entry, which ends this copy and
                    // moves on to getNextEntry.
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Suffixes are matched case-sensitively; with several .json entries, the last one
                // read becomes the lrc.
                if (file.name.endsWith(".mp3")) {
                    files.mp3.add(file);
                } else if (file.name.endsWith(".json")) {
                    files.lrc = file;
                } else {
                    files.pic.add(file);
                }
            }
        } catch (IOException e) {
            // Files already written stay in the cache folder.
            return null;
        }
        return files.lrc == null ? null : files;
    }
}
