package com.solbevia.sdk.util;

import java.util.regex.Pattern;

/**
 * 字符串工具类
 * 
 *
 */
public class StringUtils
{
    /**
     * 判断字符串是否为空
     * 
     * @param str
     *            字符串
     * @return 判断结果
     */
    public static boolean isEmpty(String str)
    {
        // Strings made only of whitespace count as empty, so "  " is empty.
        return str == null || str.trim().length() == 0;
    }
    
    /**
     * 判断字符串是否为不空
     * 
     * @param str
     *          字符串
     * @return 判断结果
     */
    public static boolean isNotEmpty(String str){
    	return str != null && str.trim().length() > 0;
    }
    
    /**
     * 判断两个String是否相等
     * 
     * @param str1
     *            第一个字符串
     * @param str2
     *            第二个字符串
     * @return 判断结果
     */
    public static boolean isEqual(String str1, String str2)
    {
        // Two nulls are equal, and null never equals a non-null string. The length check is a
        // shortcut before equals.
        return str1 == str2 || str1 != null && str2 != null
                && str1.length() == str2.length() && str1.equals(str2);
    }
    
    /**
     * 判断是否为正确的email
     * 
     * @param string
     *            邮箱地址
     * @return 判断结果
     */
    public static boolean isEmail(String string)
    {
        if (isEmpty(string))
            return false;
        
        String regex = "^([a-zA-Z0-9_\\.-]+)@([\\da-zA-Z\\.-]+)\\.([a-zA-Z\\.]{1,16})$";
        return Pattern.matches(regex, string);
    }
}
