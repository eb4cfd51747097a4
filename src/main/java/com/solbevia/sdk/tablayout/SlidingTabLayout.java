/*
 * Lays the tabs in one horizontal LinearLayout inside the scroll view and keeps them in step with
 * a ViewPager both ways. Tab clicks call setCurrentItem, and the pager listener feeds currentTab
 * and currentOffset. onDraw reads those to place the indicator line, and scrollToTab reads them to
 * keep the tab centred. Selection colours change only in onPageSelected and setViewPager.
 * onMeasure decides on each pass whether tabs share the width by weight or keep their natural
 * width. No tab, line or scrolling appears before setViewPager is called.
 */
package com.solbevia.sdk.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page of a ViewPager: tapping a tab shows its page, and the tab of the shown page is
 * selected and underlined. The tabs share the width when they fit and scroll when they do not.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Child i is the tab of page i.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * The page whose tab the line starts from; as currentOffset goes from 0 to 1, the line slides
     * towards the next tab.
     */
    private int currentTab;
    private float currentOffset;
    /**
     * Theme accent colour, used for the selected tab's text and for the line.
     */
    private int selectedColor;

    public SlidingTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the container to the view's width when the tabs are narrower, so the weights
        // set in onMeasure can share that width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the line is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Reads colorAccent from the theme, using blue when the theme has none, and recycles the
        // array as TypedArray requires.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        selectedColor = a.getColor(0, Color.BLUE);
        a.recycle();
        indicatorPaint.setColor(selectedColor);
    }

    /**
     * Shows one tab per title over viewPager, whose adapter must already be set with as many
     * pages as titles.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        // Allows calling again with new titles; the old tabs are dropped.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field, so a tap goes to the pager set most recently.
                    SlidingTabLayout.this.viewPager.setCurrentItem(index);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge and positionOffset the share of it
                // scrolled away; e.g. halfway from page 1 to page 2 gives 1 and 0.5.
                currentOffset = positionOffset;
                currentTab = position;
                scrollToTab();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Colours change only when a page is chosen, not during a drag.
                updateSelection(position);
            }
        });
        // Starts at the pager's current page with no drag, so the line sits under that tab.
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0;
        updateSelection(currentTab);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tabs that do not fit in the width keep their own width, so the strip scrolls.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            // Measures each tab unconstrained to sum their natural widths.
            tab.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            wanted += tab.getMeasuredWidth();
        }
        // A width of 0 (no limit given) counts as fitting. E.g. in 1080px, tabs of 300, 300 and
        // 400 fit and each gets 360px by weight. Tabs of 300, 400 and 500 sum to 1200, so they
        // keep their own widths and the strip scrolls.
        boolean fits = width == 0 || wanted <= width;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabsContainer.getChildAt(i).getLayoutParams();
            params.width = fits ? 0 : LayoutParams.WRAP_CONTENT;
            params.weight = fits ? 1 : 0;
        }
        // The params change before the real measure pass, so that pass uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips the line when there are no tabs or the index lies beyond the current tabs.
        if (tabsContainer.getChildCount() == 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Slides the line towards the next tab while the pager is dragged.
        if (currentOffset > 0 && currentTab + 1 < tabsContainer.getChildCount()) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            // E.g. tab 0 spanning 0 to 200, tab 1 spanning 200 to 500, and offset 0.5 give a line
            // from 100 to 350.
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // A 2dp bar at the bottom. Tab coordinates are in the scrolled content, so the line moves
        // with the tabs.
        canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), indicatorPaint);
    }

    private void updateSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            // setSelected drives any state-list drawables; the text colour is set directly.
            tab.setTextColor(i == position ? selectedColor : Color.DKGRAY);
        }
        invalidate();
    }

    private void scrollToTab() {
        if (currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        // Centres the tab in the view, moved along by the drag offset; e.g. a 1000px view, a 200px
        // tab at 1200 and offset 0 give 1200 - 400 = 800.
        int target = tab.getLeft() + (int) (tab.getWidth() * currentOffset) - (getWidth() - tab.getWidth()) / 2;
        // Negative targets become 0; HorizontalScrollView also limits scrolling at the right end.
        scrollTo(Math.max(0, target), 0);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
