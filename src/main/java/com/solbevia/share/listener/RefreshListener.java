package com.solbevia.share.listener;

/**
 * <p> 刷新监听器 .</p>
 */

public interface RefreshListener {

    /**
     * 刷新
     */
    void onRefresh();
}
