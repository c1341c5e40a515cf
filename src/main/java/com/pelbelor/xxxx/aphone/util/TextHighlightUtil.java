/*
 * Colours each match of a keyword in a text by adding one foreground span per match.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class TextHighlightUtil {

    /** The text with every occurrence of keyword in the colour. */
    public static CharSequence highlight(String text, String keyword, int color) {
        SpannableString spannable = new SpannableString(text);
        // An empty keyword is skipped: indexOf would match it at the same position again and
        // again, and the loop would never advance.
        if (!TextUtils.isEmpty(keyword)) {
            // The search resumes after each match, so matches never overlap: "aaa" with "aa"
            // colours only the first two letters.
            for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
                spannable.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
