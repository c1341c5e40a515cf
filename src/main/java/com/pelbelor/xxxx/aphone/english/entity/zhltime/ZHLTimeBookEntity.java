/*
 * Serializable together with its book_pages, so a whole book, with its pages and sentences, can be
 * put in a Bundle.
 */
package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.io.Serializable;
import java.util.List;

/** A picture book; zip_path is its downloaded lesson zip. */
public class ZHLTimeBookEntity implements Serializable {
    public int id;
    public String book_name;
    public String cat_name;
    public String pic;
    public String zip_path;
    public int enable_repeat_after;
    public int practice_score_max;
    public int oral_ratio;
    public List<ZHLTimeBookPageEntity> book_pages;
}
