/*
 * A teaching-aid book with cover, subject, grade and volume; it is Serializable so it can travel
 * in bundles.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/** A teaching-aid book. */
public class CoachingBooksEntity implements Serializable {
    public int id;
    public String name;
    public String cover_url;
    public int subject_id;
    public int grade_id;
    public int volume;
}
