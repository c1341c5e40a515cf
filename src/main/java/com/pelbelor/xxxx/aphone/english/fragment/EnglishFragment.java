/*
 * Pins the title of a TopTabsFragment; newInstance passes the icon config to the inherited
 * withConfig.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import com.pelbelor.xxxx.aphone.common.fragment.TopTabsFragment;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;

/** The 英语 page: the top tabs of its config. */
public class EnglishFragment extends TopTabsFragment {

    public static EnglishFragment newInstance(IconConfigEntity config) {
        return withConfig(new EnglishFragment(), config);
    }

    @Override
    protected String getTitle() {
        return "英语";
    }
}
