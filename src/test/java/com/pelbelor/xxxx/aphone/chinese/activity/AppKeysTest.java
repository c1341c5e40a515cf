/*
 * Checks that the known package resolves to its key and that a package with no entry resolves to
 * an empty string.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AppKeysTest {
    @Test
    public void keyOfKnownPackageAndNoneOfUnknown() {
        assertEquals(AppKeys.KEY_HYW, AppKeys.getKeyForPackage(AppKeys.PACKAGE_HYW));
        assertEquals("", AppKeys.getKeyForPackage("com.example.fep"));
    }
}
