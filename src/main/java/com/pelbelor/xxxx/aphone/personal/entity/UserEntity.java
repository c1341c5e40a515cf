package com.pelbelor.xxxx.aphone.personal.entity;

import java.util.List;

/** The signed-in user. */
public class UserEntity {
    public long user_id;
    public String real_name;
    public String avatar_url;
    public ClassInfoBean class_info;
    public int member_type;
    public List<String> purviews;

    public static class ClassInfoBean {
        /** Above 0 when the user is in a class. */
        public int class_id;
    }
}
