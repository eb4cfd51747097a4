/*
 * Click listener that forwards a click to onSingleClick only when more than 500 ms have passed
 * since the last click it accepted.
 */
package com.solbevia.share.listener;

import android.view.View;

/**
 * <p> 防止快速多次点击.</p>
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Because this field is static, every instance shares one 500 ms window, so an accepted click
     * on one view also holds back clicks on other views. It starts at 0, so the first click always
     * passes.
     */
    private static long lastClickTime; //私有静态变量，用于记录上次点击的时间

    @Override
    public void onClick(View view) {
        // 防止快速点击
        if (System.currentTimeMillis() - lastClickTime > 500) {
            // The time is stored before the handler runs, so the window starts when the click is
            // accepted. A gap of exactly 500 ms is still rejected, because the test uses a strict
            // greater-than.
            lastClickTime = System.currentTimeMillis();
            // 处理点击事件
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View v);
}
