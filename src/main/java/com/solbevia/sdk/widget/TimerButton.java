/*
 * Button that counts down in whole seconds and switches its background between an enabled and a
 * disabled drawable. The tick task runs on the main looper, so it can update the view directly.
 * Each tick redraws the text and reposts itself one second later until the remaining time runs
 * out. It then shows the finished text and re-enables the button through setEnableStatus.
 */
package com.solbevia.sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

public class TimerButton extends Button {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String timerFormat;
    private String finishedText;
    private Drawable disableBackground;
    private Drawable enableBackground;
    private long remainingMillis;

    /**
     * Example: remainingMillis 2500 shows 2, 1 and 0 one second apart, because the division
     * truncates, and then shows finishedText once the value has dropped to -500.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (remainingMillis <= 0) {
                setText(finishedText);
                setEnableStatus(true);
            } else {
                setText(String.format(timerFormat, remainingMillis / 1000));
                remainingMillis -= 1000;
                handler.postDelayed(tickRunnable, 1000);
            }
        }
    };

    public TimerButton(Context context) {
        super(context);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Records whatever background is showing now as the enabled one, so call this while the
     * enabled background is still in place.
     */
    public void setDisableBackground(Drawable disableBackground) {
        enableBackground = getBackground();
        this.disableBackground = disableBackground;
    }

    public void setEnableStatus(boolean trigger) {
        setEnabled(trigger);
        if (trigger) {
            setBackgroundDrawable(enableBackground);
        } else {
            setBackgroundDrawable(disableBackground);
        }
    }

}
