/*
 * Parsed answer of CourseCatalogsRequest, which asks for PAGE_SIZE (4) catalogs per page.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

import java.util.List;

/** One page of a course's catalogs, and how many there are in all. */
public class DubListEntity {
    public List<CourseCatalogEntity> course_catalogs;
    public int total_num;
}
