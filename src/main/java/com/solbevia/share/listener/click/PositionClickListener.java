/*
 * Click listener that stores an item position at construction and passes it, together with the
 * clicked view, to an ItemClickCallback on each click.
 */
package com.solbevia.share.listener.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final int position;
    final ItemClickCallback callback;

    /**
     * A null callback is accepted here and only fails, with NullPointerException, on the first
     * click.
     */
    public PositionClickListener(ItemClickCallback callback, int pos) {
        this.callback = callback;
        this.position = pos;
    }

    public interface ItemClickCallback {
        /**
         * 点击进行处理回调
         *
         * @param position item位置
         * @param v        被点击的View
         */
        void onItemClick(int position, View v);
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
