/*
 * Runs a 60-second countdown on a text button. start creates a CountDownTimer subclass whose
 * callbacks disable the button and show the remaining seconds on each one-second tick, then
 * re-enable it with the finish text.
 */
package com.vellelin.adp.widget.button;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时按钮
 */
public class TimerButton extends AppCompatTextView {
    // 倒计时总时间
    private final int total=60000;
    // 时间间隔
    private final int interval=1000;
    // 倒计时结束后文本内容
    private final String finishText="重新获取";

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call builds and starts a new TimeCount, and no reference to it is kept on this view.
     */
    public void start() {
        TimeCount timeCount = new TimeCount(total, interval);
        timeCount.start();
    }

    /**
     * As a non-static inner class it calls the enclosing TextView's setText, setEnabled and
     * setTextColor directly.
     */
    public class TimeCount extends CountDownTimer {

        private final long countDownInterval;

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        /**
         * 倒计时过程中的UI变化
         */

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button unclickable for the whole countdown.
            setEnabled(false);
            setTextColor(Color.parseColor("#DDDDDD"));
            // Integer division truncates, so 59500 ms remaining with a 1000 ms interval shows 59.
            setText((millisUntilFinished / countDownInterval) + "秒后重新获取");
        }

        /*
         *倒计时结束时的UI变化
         */
        @Override
        public void onFinish() {
            // Re-enabling here lets the user tap again once the countdown completes.
            setText(finishText);
            setEnabled(true);
            setTextColor(Color.parseColor("#8CCCC8"));
        }
    }

}
