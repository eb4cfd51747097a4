/*
 * Long-click listener that keeps a fixed item position and forwards each long click, together with
 * the view, to an ItemLongClickCallback.
 */
package com.solbevia.share.listener.click;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {
    final int position;
    final ItemLongClickCallback callback;

    public PositionLongClickListener(ItemLongClickCallback callback, int pos) {
        this.callback = callback;
        this.position = pos;
    }

    public interface ItemLongClickCallback {
        /**
         * 长按点击处理回调
         *
         * @param position item位置
         * @param v        被长按点击的View
         */
        boolean onItemLongClick(int position, View v);
    }

    /**
     * The callback's result is returned unchanged; under Android's rules, true consumes the long
     * click so no ordinary click follows.
     */
    @Override
    public boolean onLongClick(View v) {
        return callback.onItemLongClick(position, v);
    }
}
