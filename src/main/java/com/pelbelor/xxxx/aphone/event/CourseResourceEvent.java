/*
 * Event carrying one course resource entity, passed in through the constructor.
 */
package com.pelbelor.xxxx.aphone.event;

import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;

public class CourseResourceEvent {
    public CourseResourceEntity courseResource;

    public CourseResourceEvent(CourseResourceEntity courseResource) {
        this.courseResource = courseResource;
    }
}
