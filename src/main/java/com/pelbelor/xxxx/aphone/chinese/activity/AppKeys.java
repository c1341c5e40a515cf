/*
 * Holds fixed string and int constants shared by the app: package-name and key pairs, three state
 * codes, three tag names and two further string values. The one method, getKeyForPackage, maps a
 * package name to its paired key by exact string comparison. Adding a new package therefore needs
 * a PACKAGE_ constant, a KEY_ constant and a new branch in that method's chain.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

public class AppKeys {

    /**
     * Each PACKAGE_ constant pairs with the KEY_ constant of the same suffix. getKeyForPackage
     * returns that key for that package, so a renamed or added pair must also be reflected there.
     */
    public static final String PACKAGE_ZJYY = "com.example.zjyy.aphone";
    public static final String KEY_ZJYY = "YOUR_ZJYY_KEY";

    public static final String PACKAGE_LJYY = "com.example.ljyy.aphone";
    public static final String KEY_LJYY = "YOUR_LJYY_KEY";

    public static final String PACKAGE_GJYY = "com.example.gjyy.aphone";
    public static final String KEY_GJYY = "YOUR_GJYY_KEY";

    public static final String PACKAGE_HYW = "com.example.hyw.aphone";
    public static final String KEY_HYW = "YOUR_HYW_KEY";

    public static final String PACKAGE_YHXX = "com.example.yhxx.aphone";
    public static final String KEY_YHXX = "YOUR_YHXX_KEY";

    public static final String PACKAGE_YJYY = "com.example.yjyy.aphone";
    public static final String KEY_YJYY = "YOUR_YJYY_KEY";

    public static final String PACKAGE_HYYY = "com.example.hyyy.aphone";
    public static final String KEY_HYYY = "YOUR_HYYY_KEY";

    /**
     * Three distinct integer codes (1, 0 and -1). Any added state needs a value other than these
     * so equality checks stay unambiguous.
     */
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;
    public static final int STATE_NONE = -1;

    public static final String EXTRA_TAG_FIRST = "extra_tag_first";
    public static final String EXTRA_TAG_SECOND = "extra_tag_second";
    public static final String EXTRA_TAG_THIRD = "extra_tag_third";
    /**
     * Opaque literal values; callers use them as they stand.
     */
    public static final String ENCODED_VALUE_ONE = "eQGhGu2LFtDUH5r9Jj6lnW70PL5VWabV";
    public static final String ENCODED_VALUE_TWO = "4ECBFF9EBEE76430";

    public static final String PACKAGE_ENGLISH = "com.example.english.aphone";
    public static final String KEY_ENGLISH = "YOUR_ENGLISH_KEY";

    public static final String PACKAGE_JJYY = "com.example.jjyy.aphone";
    public static final String KEY_JJYY = "YOUR_JJYY_KEY";

    public static final String PACKAGE_FEP = "com.example.fep.aphone";
    public static final String KEY_FEP = "YOUR_FEP_KEY";

    public static final String PACKAGE_YRYY = "com.example.yryy.aphone";
    public static final String KEY_YRYY = "YOUR_YRYY_KEY";

    public static final String PACKAGE_XSYY = "com.example.xsyy.aphone";
    public static final String KEY_XSYY= "YOUR_XSYY_KEY";

    public static final String PACKAGE_JSYY = "com.example.jsyy.aphone";
    public static final String KEY_JSYY = "YOUR_JSYY_KEY";

    public static final String PACKAGE_JLYY = "com.example.jlyy.aphone";
    public static final String KEY_JLYY = "YOUR_JLYY_KEY";

    public static final String PACKAGE_CSYY = "com.example.csyy.aphone";
    public static final String KEY_CSYY = "YOUR_CSYY_KEY";

    public static final String PACKAGE_ASYY = "com.example.asyy.aphone";
    public static final String KEY_ASYY = "YOUR_ASYY_KEY";

    /**
     * 根据包名获取对应的key，未知包名返回空字符串
     */
    public static String getKeyForPackage(String packagename) {
        // Compares the argument with each of the 16 PACKAGE_ constants in turn and returns the
        // matching KEY_. All 16 names differ, so at most one branch matches and the order of tests
        // changes only speed. Matching is exact and case-sensitive: "com.example.fep.aphone" fails
        // the first two tests, matches the third and yields KEY_FEP, while
        // "com.example.FEP.aphone" or any unlisted name falls through to the empty string. equals
        // is called on the argument, so a null packagename throws NullPointerException instead of
        // returning the empty string.
        return packagename.equals(PACKAGE_ENGLISH) ? KEY_ENGLISH :
                packagename.equals(PACKAGE_JJYY) ? KEY_JJYY :
                        packagename.equals(PACKAGE_FEP) ? KEY_FEP :
                                packagename.equals(PACKAGE_YRYY) ? KEY_YRYY :
                                        packagename.equals(PACKAGE_XSYY) ? KEY_XSYY :
                                                packagename.equals(PACKAGE_JSYY) ? KEY_JSYY :
                                                        packagename.equals(PACKAGE_JLYY) ? KEY_JLYY :
                                                                packagename.equals(PACKAGE_CSYY) ? KEY_CSYY :
                                                                        packagename.equals(PACKAGE_ASYY) ? KEY_ASYY :
                                                                                packagename.equals(PACKAGE_ZJYY) ? KEY_ZJYY :
                                                                                        packagename.equals(PACKAGE_LJYY) ? KEY_LJYY :
                                                                                                packagename.equals(PACKAGE_GJYY) ? KEY_GJYY :
                                                                                                        packagename.equals(PACKAGE_HYYY) ? KEY_HYYY :
                                                                                                                packagename.equals(PACKAGE_YJYY) ? KEY_YJYY :
                                                                                                                        packagename.equals(PACKAGE_YHXX) ? KEY_YHXX :
                                                                                                                                packagename.equals(PACKAGE_HYW) ? KEY_HYW : "";

    }

}
