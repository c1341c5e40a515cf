package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/** One bottom tab (subject page): its top pages, each with its grid of icons. */
public class IconConfigEntity implements Serializable {

    public static class DetailBeanX implements Serializable {

        public static class DetailBean implements Serializable {
            public int page_id;
            public String title;
            public String image_url;
            public String flag_url;
        }
    }
}
