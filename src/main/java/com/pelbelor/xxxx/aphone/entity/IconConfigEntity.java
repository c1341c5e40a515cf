/*
 * A three-level serializable tree: a tab holds DetailBeanX top pages, and each top page holds
 * DetailBean icons. Every level carries its own page_id, which callers match to pick a tab or an
 * icon, as QualityFragment does with tab 40.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/** One bottom tab (subject page): its top pages, each with its grid of icons. */
public class IconConfigEntity implements Serializable {
    public int page_id;
    public List<DetailBeanX> detail;

    public static class DetailBeanX implements Serializable {
        public int page_id;
        public String title;
        public String content_url;
        public String flag_url;
        public List<DetailBean> detail;

        public static class DetailBean implements Serializable {
            public int page_id;
            public String title;
            public String image_url;
            public String flag_url;
        }
    }
}
