/*
 * Adapter callback with two actions: one that takes no value and one that carries a message
 * string.
 */
package com.solbevia.share.listener;

import com.solbevia.sdk.adapter.BaseViewAdapter;

public interface TextActionListener extends BaseViewAdapter.ViewAdapterCallback {

    /**
     * 动作
     */
    void onAction();

    /**
     * 文本操作
     */
    void onTextAction(String message);
}
