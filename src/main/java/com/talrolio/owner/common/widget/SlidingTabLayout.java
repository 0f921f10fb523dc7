/*
 * Builds a row of text tabs from a ViewPager's adapter and keeps it in step with the pager both
 * ways. setViewPager fills the inner TabStrip with one TextView per page. A tab click sets the
 * pager's current item, and the pager's onPageSelected calls selectTab, which recolours the tabs,
 * moves the underline drawn by TabStrip and scrolls the row. Call setDistributeEvenly before
 * setViewPager, because layout parameters are fixed when the tabs are created.
 */
package com.talrolio.owner.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolio.owner.R;

/**
 * ViewPager 的标签栏：标题取自适配器的 getPageTitle，点击标签切换页面，选中的标签变色并画下划线
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int TEXT_COLOR = 0xFF333333;

    private final TabStrip mTabStrip;
    private final int mSelectedColor;
    private boolean mDistributeEvenly;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the visible width, which lets evenly
        // distributed tabs fill the row.
        setFillViewport(true);
        // Assigned before TabStrip is created, because the strip's constructor reads this colour
        // for its underline paint.
        mSelectedColor = getResources().getColor(R.color.green_light);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * true：每个标签等宽，平分整行
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    /**
     * The pager must already have an adapter. Existing tabs are removed and rebuilt from it.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mTabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 12 dp of padding on every side of each tab, converted to pixels.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, padding, padding, padding);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            if (mDistributeEvenly) {
                // Width 0 with weight 1 splits the row equally; for example, 3 tabs across 1080 px
                // get 360 px each.
                mTabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            } else {
                mTabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        // Keeps the tabs following swipes as well as clicks.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the pager's current page right away, since onPageSelected fires only on later
        // changes.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * 滚动标签栏，使第 tabIndex 个标签的左边缘（再加 positionOffset 像素）位于可见区域的左端
     */
    public void scrollToTab(int tabIndex, int positionOffset) {
        View tab = mTabStrip.getChildAt(tabIndex);
        if (tab != null) {
            // HorizontalScrollView limits scrollTo to the scrollable range, so tabs near the end
            // of the row stop short of the left edge.
            scrollTo(tab.getLeft() + positionOffset, 0);
        }
    }

    /**
     * Recolours every tab so that exactly one shows the selected colour, stores the index for the
     * underline, redraws the strip and scrolls the selected tab into view.
     */
    private void selectTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            TextView tab = (TextView) mTabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? mSelectedColor : TEXT_COLOR);
        }
        mTabStrip.mSelected = position;
        mTabStrip.invalidate();
        scrollToTab(position, 0);
    }

    /**
     * 标签容器，在选中的标签下画一条下划线
     */
    private class TabStrip extends LinearLayout {

        private final Paint mPaint = new Paint();
        private final int mIndicatorHeight;
        private int mSelected;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; turning this off lets the underline be drawn.
            setWillNotDraw(false);
            mPaint.setColor(mSelectedColor);
            mIndicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            View tab = getChildAt(mSelected);
            if (tab != null) {
                // The underline spans the selected tab's full width along the bottom 3 dp of the
                // strip.
                canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mPaint);
            }
        }
    }
}
