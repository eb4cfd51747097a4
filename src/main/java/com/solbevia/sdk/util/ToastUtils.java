/*
 * Shows toasts through one shared Toast, built from the application context on first use and
 * reused for every message, so a new message replaces the text of the one on screen. Overloads
 * that take a resource id resolve it to text, and those without a duration or gravity default to
 * short and bottom centre. All of them end in one of two four-argument methods, one for any
 * Context and one for an Activity. These drop empty messages, check whether the context may show,
 * and move to the main thread before showToast sets text, duration and gravity.
 */
package com.solbevia.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

/**
 * 会用同一个Toast实例来显示toast
 */
public class ToastUtils {

    /**
     * Builds the shared Toast from whichever context first reaches showToast. A failed build
     * returns null and is retried on the next show.
     */
    private static final Lazy<Toast, Context> toastHolder = new Lazy<Toast, Context>() {
        @Override
        protected Toast create(Context context) {
            if (null == context || context.getApplicationContext() == null) {
                return null;
            } else {
                try {
                    // Created with empty text, because the real message is set on every show.
                    return Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
                } catch (Throwable e) {
                    return null;
                }
            }
        }
    };

    /**
     * 显示toast通知
     * 
     * @param context
     *            上下文
     * @param messageId
     *            文本ID
     */
    public static void show(Context context, int messageId) {
        // Short duration is the default for each overload that does not take one.
        show(context, messageId, Toast.LENGTH_SHORT);
    }
    
    /**
     * 显示toast通知
     * 
     * @param context
     *            上下文
     * @param message
     *            文本
     */
    public static void show(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Plain alias of show(context, message).
     */
    public static void showText(Context context, CharSequence message) {
        show(context, message);
    }
    
    /**
     * 显示toast通知,重载添加duration显示时间
     * 
     * @param context
     *            上下文
     * @param messageId
     *            内容的Id
     * @param duration
     *            显示时间
     */
    public static void show(Context context, int messageId, int duration) {
        // Bottom centre is the default position for each overload that does not take a gravity.
        show(context, messageId, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
    
    /**
     * 显示toast通知,重载添加duration显示时间
     * 
     * @param context
     *            上下文
     * @param message
     *            内容
     * @param duration
     *            显示时间
     */
    public static void show(Context context, CharSequence message, int duration) {
        show(context, message, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
    
    /**
     * 显示toast通知
     * 
     * @param context
     *            上下文
     * @param resId
     *            文本的Id
     * @param duration
     *            显示多久
     * @param gravity
     *            位置
     */
    public static void show(final Context context, final int resId, final int duration, final int gravity) {
        // A resource id of 0 or a null context maps to null, and a null message shows nothing.
        show(context, (resId == 0 || context == null ? null : getText(context, resId)), duration, gravity);
    }
    
    /**
     * 显示toast通知
     * 
     * @param context
     *            上下文
     * @param message
     *            文本
     * @param duration
     *            显示多久
     * @param gravity
     *            位置
     */
    public static void show(final Context context, final CharSequence message, final int duration, final int gravity) {
        // Null or zero-length messages are dropped before any context check, but text made only of
        // spaces still shows.
        if (null == message || message.length() == 0) {
            return;
        }
        
        // A null context stops here, before getApplicationContext would be called on it.
        if (!canShow(context)) {
            return;
        }
        
        // Only the application context is passed on to showToast and captured by the posted task.
        final Context appContext = context.getApplicationContext();
        
        // Runs directly on the main thread and otherwise posts, so the Toast is only ever touched
        // on the main thread.
        if (ThreadUtils.isMainThread()) {
            showToast(appContext, message, duration, gravity);
        } else {
            // The final locals are what the Runnable captures, and it runs later on the main
            // Handler.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(appContext, message, duration, gravity);
                }
            });
        }
    }
    
    /**
     * 显示Toast通知，在activity上方的浮层
     * 
     * @param layoutContextActivity
     *            屏幕使用的activity布局上下文
     * @param messageId
     *            内容的Id
     */
    public static void show(Activity layoutContextActivity, int messageId) {
        show(layoutContextActivity, messageId, Toast.LENGTH_SHORT);
    }
    
    /**
     * 显示Toast通知，在activity上方的浮层
     * 
     * @param layoutContextActivity
     *            屏幕使用的activity布局上下文
     * @param message
     *            内容
     */
    public static void show(@Nullable Activity layoutContextActivity, CharSequence message) {
        show(layoutContextActivity, message, Toast.LENGTH_SHORT);
    }
    
    /**
     * 显示Toast通知,重载添加duration显示时间
     * 
     * @param layoutContextActivity
     *            屏幕使用的activity布局上下文
     * @param messageId
     *            内容的id
     * @param duration
     *            显示时间
     */
    public static void show(@Nullable Activity layoutContextActivity, int messageId, int duration) {
        // An id of 0 or a null activity becomes a null message, which the four-argument method
        // drops; any other id is resolved to text here.
        show(layoutContextActivity,
             (messageId == 0 || layoutContextActivity == null ? null : getText(layoutContextActivity, messageId)),
             duration,
             Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
    
    /**
     * 显示Toast通知,重载添加duration显示时间
     * 
     * @param layoutContextActivity
     *            屏幕使用的activity布局上下文
     * @param message
     *            内容
     * @param duration
     *            显示时间
     */
    public static void show(@Nullable Activity layoutContextActivity, CharSequence message, int duration) {
        show(layoutContextActivity, message, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
    
    /**
     * 显示Toast通知，在activity上方的浮层
     * 
     * @param layoutContextActivity
     *            屏幕使用的activity布局上下文
     * @param message
     *            内容
     * @param duration
     *            显示多久
     * @param gravity
     *            位置
     */
    public static void show(@Nullable final Activity layoutContextActivity,
                            final CharSequence message,
                            final int duration,
                            final int gravity) {
        if (null == message || message.length() == 0) {
            return;
        }
        
        // A null, finishing or hidden activity suppresses the toast.
        if (!isActivityVisible(layoutContextActivity)) {
            return;
        }
        
        // The activity is only checked, never kept; the toast itself is built from the application
        // context.
        final Context appContext = layoutContextActivity.getApplicationContext();
        
        if (ThreadUtils.isMainThread()) {
            showToast(appContext, message, duration, gravity);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(appContext, message, duration, gravity);
                }
            });
        }
    }
    
    private static void showToast(Context context,
                                  CharSequence message,
                                  int duration,
                                  int gravity) {
        // The context matters only the first time, when the shared Toast is built, and later calls
        // reuse that Toast whatever context they pass. If building failed, the message is silently
        // dropped.
        Toast toast = toastHolder.get(context);
        if (null != toast) {
            // Exceptions from updating or showing the toast are swallowed, so a failed toast never
            // reaches the caller. The current offsets are passed back, so only the gravity
            // changes.
            try {
                toast.setText(message);
                toast.setDuration(duration);
                // 注意：XOffset Offset of the toast into the x direction
                toast.setGravity(gravity, toast.getXOffset(), toast.getYOffset());
                toast.show();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * A null context cannot show. A context that differs from its application context passes at
     * once. The Activity visibility check runs only for a context that is its own application
     * context and is also an Activity.
     */
    private static boolean canShow(Context context) {
        if (context == null)
            return false;
        if (context != context.getApplicationContext()) {
            return true;
        } else if (context instanceof Activity) {
            return isActivityVisible((Activity) context);
        } else {
            return true;
        }
    }

    /**
     * Visible means not null, not finishing, and having a window whose decor view is VISIBLE.
     */
    private static boolean isActivityVisible(Activity layoutContext) {
        if(null == layoutContext) return false;
        if (layoutContext.isFinishing()) return false;

        Window window = layoutContext.getWindow();
        // Each missing piece counts as not visible instead of throwing.
        if (null == window) return false;

        View view = window.getDecorView();
        if (null == view)  return false;
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        return true;
    }

    /**
     * Context.getString throws Resources.NotFoundException for an unknown id; callers have already
     * turned id 0 into a null message.
     */
    private static String getText(Context context, int resId){
        return context.getString(resId);
    }
}
