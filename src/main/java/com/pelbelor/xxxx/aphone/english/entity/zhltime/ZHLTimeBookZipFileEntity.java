/*
 * Sorts a lesson zip's entries by kind: one lrc file, then lists of mp3 files and picture files.
 */
package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.util.ArrayList;
import java.util.List;

/** The files unpacked from a lesson zip. */
public class ZHLTimeBookZipFileEntity {
    public FileEntity lrc;
    /**
     * Both lists start empty, never null, so entries can be added straight away; lrc stays null
     * until it is set.
     */
    public List<FileEntity> mp3 = new ArrayList<>();
    public List<FileEntity> pic = new ArrayList<>();

    public static class FileEntity {
        /** The entry's file name. */
        public String name;
        public String path;
    }
}
