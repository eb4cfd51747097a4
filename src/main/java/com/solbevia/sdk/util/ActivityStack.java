/*
 * Keeps one process-wide stack of activities so that they can all be finished together. Callers
 * push activities and remove them by reference. finishAll walks the stack from the bottom,
 * finishes each non-null entry and then empties it. exitApp runs that walk and drops any exception
 * it throws.
 */
package com.solbevia.sdk.util;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 进程栈中元素
 * 
 */
public class ActivityStack
{
    private static ActivityStack    instance;
    private Stack<Activity>         activities = new Stack<Activity>();

    private ActivityStack()
    {

    }

    /**
     * Built on the first call and kept in the static field, so every later call returns the same
     * stack.
     */
    public static ActivityStack getInstance()
    {
        if (instance == null)
        {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity)
    {
        // Duplicates are not checked: pushing the same activity twice stores it twice, and remove
        // drops only the first copy.
        activities.add(activity);
    }

    public void remove(Activity activity)
    {
        if (activity != null)
        {
            if (activities.contains(activity))
            {
                activities.remove(activity);
            }
        }
    }

    /**
     * 释放所有的Activity。
     */
    public void finishAll()
    {
        int size = activities.size();
        for (int i = 0; i < size; i++)
        {
            if (null != activities.get(i))
            {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }

    public void exitApp(Context context)
    {
        try
        {
            finishAll();
        }
        catch (Exception e)
        {
        }
    }
}
