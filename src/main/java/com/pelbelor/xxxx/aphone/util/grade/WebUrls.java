/*
 * Holds a web page address as a constant shared across the code.
 */
package com.pelbelor.xxxx.aphone.util.grade;

public class WebUrls {
    public static final String CHINESE_IMPROVE_URL = "https://h5.example/chinese/improve/index.html";
}
