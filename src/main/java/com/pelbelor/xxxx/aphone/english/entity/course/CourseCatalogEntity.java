/*
 * One element of the course_catalogs page in DubListEntity; being Serializable, it can be stored
 * in a Bundle or an Intent extra.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;

/** One dubbing course of a catalog page; lock 1 is free, 2 for members, else for super members. */
public class CourseCatalogEntity implements Serializable {
    public String fromWhere;
    public String image_url;
    public String catalog_en_text;
    public String catalog_zh_text;
    public long play_count;
    public int lock;
}
