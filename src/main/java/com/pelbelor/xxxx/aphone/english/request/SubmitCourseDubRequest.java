/*
 * Keeps the parent's parameters and only swaps in the course-dub op_path.
 */
package com.pelbelor.xxxx.aphone.english.request;

/** Hands in the dub of a course as homework. */
public class SubmitCourseDubRequest extends SubmitDubHomeworkRequest {

    @Override
    String opPath() {
        return "homework.coursedub.submit";
    }
}
