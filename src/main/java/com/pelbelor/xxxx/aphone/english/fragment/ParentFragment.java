/*
 * Pins the title of a TopTabsFragment; newInstance passes the icon config to the inherited
 * withConfig.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import com.pelbelor.xxxx.aphone.common.fragment.TopTabsFragment;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;

/** The 家长课堂 page: the top tabs of its config. */
public class ParentFragment extends TopTabsFragment {

    public static ParentFragment newInstance(IconConfigEntity config) {
        return withConfig(new ParentFragment(), config);
    }

    @Override
    protected String getTitle() {
        return "家长课堂";
    }
}
