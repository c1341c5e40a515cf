// Stands in for FlycoTabLayout's SlidingTabLayout (the app's modified one, with an icon in each tab): a row of tabs
// titled from a ViewPager's adapter; a tab's click shows its page, and the current page's tab title
// is marked (a selected colour, bold). The tab title id tv_tab_title, which the library's
// own resources hold, is declared in the app's res/values/ids.xml.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;

public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#007A5B");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private final LinearLayout tabs;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            markSelected(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setViewPager(final ViewPager pager) {
        tabs.removeAllViews();
        // A pager with no adapter fails here with a NullPointerException; FlycoTabLayout's own
        // setViewPager checks for that and throws IllegalStateException instead.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            TextView title = new TextView(getContext());
            title.setId(R.id.tv_tab_title);
            title.setText(pager.getAdapter().getPageTitle(i));
            tab.addView(title);
            tab.addView(new ImageView(getContext()), new LinearLayout.LayoutParams(32, 32));
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        markSelected(pager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView title = tabs.getChildAt(i).findViewById(R.id.tv_tab_title);
            title.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            title.setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public ImageView getIconView(int index) {
        return (ImageView) ((LinearLayout) tabs.getChildAt(index)).getChildAt(1);
    }
}
