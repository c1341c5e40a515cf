/*
 * Plain data holding the top-level catalog list and a study status. The getters return the fields
 * as they are, with no copying.
 */
package com.pelbelor.xxxx.aphone.math.entity.knowledgemap;

import java.util.List;

/** The knowledge map of a book: its top catalogs and whether the user has begun studying. */
public class CatalogsEntity {
    public List<CatalogLevel0> course_catalog_list;
    /** Above 0 once studying has begun. */
    public int study_status;

    public List<CatalogLevel0> getCourse_catalog_list() {
        return course_catalog_list;
    }

    public int getStudy_status() {
        return study_status;
    }
}
