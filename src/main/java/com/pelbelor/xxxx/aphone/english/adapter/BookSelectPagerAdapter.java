/*
 * Takes the pages before their titles and hands them to TabPagerAdapter, whose constructor takes
 * the titles first; the two lists pair up by index.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

import zhl.common.base.BaseFragment;

/** The book picker's pages: a TabPagerAdapter handed its pages before their titles. */
public class BookSelectPagerAdapter extends TabPagerAdapter {

    public BookSelectPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm, titles, fragments);
    }
}
