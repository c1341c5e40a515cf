/*
 * SubmitDubHomeworkRequest reads homework_id, catalog_id and score from this object; the object is
 * Serializable so it can be put in a Bundle.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;
import java.util.List;

/** A dub exercise of a course, with the materials (videos) it is made of. */
public class CourseResourceEntity implements Serializable {
    public int homework_id;
    public boolean is_course_dub;
    public List<ContentBean> content;
    public int catalog_id;
    public int dub_id;
    public int score;
    public double oral_coefficient;
    public int get_gold;
    public int index;

    /**
     * This class must stay Serializable, because the content list is serialized together with its
     * parent.
     */
    public static class ContentBean implements Serializable {
        public String material_title;
        public String image_url;
        public int video_id;
    }
}
