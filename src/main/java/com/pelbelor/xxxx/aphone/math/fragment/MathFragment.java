/*
 * The maths top-tab page: it gives TopTabsFragment a title and the maths subject id, and picks the
 * fragment for each top page. A page that has icons and no content_url becomes the icon grid; any
 * other page falls back to the base class's choice.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.common.fragment.TopTabsFragment;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import zhl.common.base.BaseFragment;

/** The 数学 page: the top tabs of its config; a page of icons without a web page is the icon grid. */
public class MathFragment extends TopTabsFragment {

    public static MathFragment newInstance(IconConfigEntity config) {
        return withConfig(new MathFragment(), config);
    }

    @Override
    protected String getTitle() {
        return "数学";
    }

    @Override
    protected int getSubjectId() {
        return SubjectEnum.MATH.getSubjectId();
    }

    @Override
    protected BaseFragment createPage(IconConfigEntity.DetailBeanX page) {
        // Both tests must hold: a page with icons that also has a web address goes to the base
        // class, and so does a page with no icon list.
        if (page.detail != null && TextUtils.isEmpty(page.content_url)) {
            return MathSynchronizeFragment.newInstance(page);
        }
        return super.createPage(page);
    }
}
