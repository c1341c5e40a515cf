/*
 * Labels rule types: 0 and 2 get names, and any other value returns its digits, so 5 gives "5".
 */
package com.pelbelor.xxxx.aphone.helper;

/** Names of the oral-maths rule types. */
public class MouthRuleUtil {

    public static String getRuleName(int ruleType) {
        if (ruleType == 0) {
            return "口算";
        }
        return ruleType == 2 ? "单位换算" : String.valueOf(ruleType);
    }
}
