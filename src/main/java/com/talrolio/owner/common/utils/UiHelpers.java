/*
 * Sets one icon of a given size on the left or right of a TextView.
 */
package com.talrolio.owner.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class UiHelpers {

    /**
     * 给 TextView 设置指定大小的图标，side：0 左，1 右
     */
    public static void setTextViewIcon(Context context, TextView textView, int drawableId, int widthDimen,
                                       int heightDimen, int side) {
        // setCompoundDrawables uses the drawable's own bounds, so they are set first, in pixels,
        // from the two dimension resources.
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, context.getResources().getDimensionPixelSize(widthDimen),
                context.getResources().getDimensionPixelSize(heightDimen));
        // Top and bottom are always cleared, and a side other than 0 or 1 removes every compound
        // icon.
        textView.setCompoundDrawables(side == 0 ? drawable : null, null, side == 1 ? drawable : null, null);
    }
}
