/*
 * Draws a vertical wheel of strings and turns touch input into a change of the selected index.
 * Drags and fling steps all go through moveBy, which keeps mOffset within half an item height by
 * shifting mCurrentSelected. onDraw places every item from those two values. When a touch ends,
 * the view enters FLING (a Scroller fling) or SETTLE (a short scroll back to offset 0).
 * computeScroll drives both, and when SETTLE finishes it zeroes the offset, returns to IDLE and
 * reports the selected string.
 */
package com.talrolio.owner.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：选中项居中显示，上下的项逐渐变小变淡；拖动或快速滑动换项，停下后回调 onSelect
 */
public class PickerView extends View {

    /**
     * Motion states: IDLE means no animation, FLING means the scroller is carrying a throw, and
     * SETTLE means it is snapping back. Only the end of SETTLE fires onSelect.
     */
    private static final int IDLE = 0;
    private static final int FLING = 1;
    private static final int SETTLE = 2;

    private List<String> mDataList = new ArrayList<String>();
    private int mCurrentSelected;
    /** 内容相对选中位置的偏移（像素），向下为正 */
    private float mOffset;
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private final float mItemHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    /**
     * Scroller position at the previous computeScroll, so each frame passes only the change since
     * then to moveBy.
     */
    private int mLastScrollY;
    private int mState = IDLE;
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        // Rows are twice as tall as the largest text size. At density 3, 20sp is 60 px, so each
        // row takes 120 px.
        mItemHeight = mMaxTextSize * 2;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF333333);
        mScroller = new Scroller(context);
        // Minimum fling speed in pixels per second, compared in onTouchEvent with the tracker
        // velocity computed in the same unit.
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Resets the selection to the first item and the offset to 0 without sending onSelect.
     */
    public void setData(List<String> data) {
        mDataList = data;
        mCurrentSelected = 0;
        mOffset = 0;
        invalidate();
    }

    /**
     * Strings not in the list are ignored. A match stops any running animation and jumps straight
     * to it without calling onSelect.
     */
    public void setSelected(String selected) {
        int index = mDataList.indexOf(selected);
        if (index >= 0) {
            mScroller.forceFinished(true);
            mState = IDLE;
            mCurrentSelected = index;
            mOffset = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Item i sits (i - mCurrentSelected) rows from the centre, shifted by mOffset. Items half
        // the view height or more away are skipped.
        float center = getHeight() / 2f;
        for (int i = 0; i < mDataList.size(); i++) {
            float y = center + (i - mCurrentSelected) * mItemHeight + mOffset;
            float distance = Math.abs(y - center);
            if (distance >= center) {
                continue;
            }
            // scale is 1 at the centre and falls to 0 at the top and bottom edges. For example,
            // with a centre of 100 px and a distance of 50 px, scale is 0.5, the text size is
            // midway between 14sp and 20sp, and alpha is 80 + 87 = 167.
            float scale = 1 - distance / center;
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down far enough that the glyphs are centred on y.
            canvas.drawText(mDataList.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, the touch is not consumed.
        if (mDataList.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or settle and returns to IDLE, so an interrupted
                // settle never reports a selection.
                mScroller.forceFinished(true);
                mState = IDLE;
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - mLastY);
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 1000 gives the velocity in pixels per second. The tracker is recycled here and
                // obtained again on the next touch.
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    mState = FLING;
                    mLastScrollY = 0;
                    // The fling starts at 0 with huge bounds, so only moveBy's end clamp limits
                    // it. computeScroll turns its positions into deltas.
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // computeScroll runs during drawing, and each invalidate schedules the next frame while
        // the scroller is still moving.
        if (mScroller.computeScrollOffset()) {
            moveBy(mScroller.getCurrY() - mLastScrollY);
            mLastScrollY = mScroller.getCurrY();
            invalidate();
        } else if (mState == FLING) {
            settle();
        } else if (mState == SETTLE) {
            mState = IDLE;
            // Clears any remainder that Math.round left in settle before reporting.
            mOffset = 0;
            invalidate();
            if (mSelectListener != null) {
                mSelectListener.onSelect(mDataList.get(mCurrentSelected));
            }
        }
    }

    /**
     * 移动内容；越过半个项高就换到相邻项，到两端为止
     */
    private void moveBy(float dy) {
        // For example, with 120 px rows, an offset of 70 exceeds 60, so the previous item becomes
        // selected and the offset becomes -50, which draws every item at the same position as
        // before.
        mOffset += dy;
        while (mOffset > mItemHeight / 2 && mCurrentSelected > 0) {
            mCurrentSelected--;
            mOffset -= mItemHeight;
        }
        while (mOffset < -mItemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
            mCurrentSelected++;
            mOffset += mItemHeight;
        }
        // At the first or last item the loops stop early. The offset is then clamped to half a row
        // and any fling is stopped, which leads computeScroll into settle.
        float limit = mItemHeight / 2;
        if (Math.abs(mOffset) > limit) {
            mOffset = mOffset > 0 ? limit : -limit;
            mScroller.forceFinished(true);
        }
    }

    /**
     * 回弹到选中项的正中
     */
    private void settle() {
        mState = SETTLE;
        mLastScrollY = 0;
        // Scrolls by -mOffset over 200 ms. For example, an offset of -35.4 px rounds to a 35 px
        // scroll back toward the centre.
        mScroller.startScroll(0, 0, 0, Math.round(-mOffset), 200);
        invalidate();
    }

    /**
     * Receives the selected string once the wheel has come to rest after a touch.
     */
    public interface onSelectListener {
        void onSelect(String text);
    }
}
