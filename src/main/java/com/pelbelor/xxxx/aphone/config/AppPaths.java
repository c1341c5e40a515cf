package com.pelbelor.xxxx.aphone.config;

public class AppPaths {
    public static final String MEMBER_URL = "https://h5.example/member/index.html";
}
