/*
 * Countdown for a verification-code button. While it runs, each tick shows the remaining whole
 * intervals plus a suffix, disables clicks and sets the button_little_unedit background. When it
 * ends, clicks work again, the button_little_nor background returns and the label shows the retry
 * text. The shorter constructors default to 60 seconds with one-second ticks. isFinish tells
 * callers whether a countdown is running: it starts true, turns false on the first tick and
 * becomes true again in onFinish.
 */
package com.talrolio.owner.common.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.talrolio.owner.R;

/**
 * 标题:TimeCountDown 验证码倒计时
 */
public class TimeCountDown extends CountDownTimer {

    private static final long MILLIS_IN_FUTURE = 60000L;//总时长
    private static final long COUNT_DOWN_INTERVAL = 1000L;//计时间隔
    private static final String FINISH_TEXT = "获取验证码";
    private static final String PROGRESS_TEXT = "s";

    private View mCountView;
    private String finishText;
    private String progressText;
    /**
     * Kept here because onTick divides by it to turn remaining milliseconds into a count.
     */
    private long countDownInterval;
    private boolean isMobile;
    private boolean isFinish;

    /**
     * @param countView     显示View
     * @param startMills    倒计时时常
     * @param countDownInterval 倒计时计时间隔
     * @param finishText        计时结束时显示的文字
     * @param processText       计时过程中显示在剩余秒数后的文字
     */
    public TimeCountDown(View countView, long startMills, long countDownInterval,
                         String finishText, String processText) {
        super(startMills, countDownInterval);
        mCountView = countView;
        this.finishText = finishText;
        this.progressText = processText;
        this.countDownInterval = countDownInterval;
        // Starts true, so a timer that has not been started reads as not running.
        this.isFinish = true;
    }

    public void setIsMobile(boolean isMobile){
        this.isMobile = isMobile;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public TimeCountDown(View countView, String finishText, String processText) {
        this(countView, MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL, finishText, processText);
    }

    public TimeCountDown(View countView) {
        this(countView, MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL, FINISH_TEXT, PROGRESS_TEXT);
    }

    @Override
    public void onFinish() {
        isFinish = true;
        // A view that is not a TextView gets no text, clickability or background change; only
        // isFinish is updated.
        if (mCountView instanceof TextView) {
            ((TextView) mCountView).setText(finishText);
            if(isMobile) {
                mCountView.setClickable(true);
            }else{
                mCountView.setClickable(true);
            }
            mCountView.setBackgroundResource(R.drawable.button_little_nor);
            ((TextView) mCountView).setText("重新获取");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        isFinish = false;
        if (mCountView instanceof TextView) {
            ((TextView) mCountView).setText(millisUntilFinished / countDownInterval + progressText);
            mCountView.setClickable(false);
            mCountView.setBackgroundResource(R.drawable.button_little_unedit);
        }
    }
}
