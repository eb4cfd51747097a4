package com.solbevia.sdk.util;

import java.util.List;

/**
 * list相关的工具类
 * 
 *
 */
public final class ListUtils {

    /**
     * 判断list是否为空
     * 
     * @param list
     *            list对象
     * @return 判断结果
     */
    public static boolean isEmpty(List< ? > list) {
        // Null and a zero-size list both count as empty.
        return null == list || list.size() == 0;
    }
}
