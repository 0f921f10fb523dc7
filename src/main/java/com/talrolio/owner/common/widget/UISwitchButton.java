/*
 * CheckBox subclass that adds no behaviour beyond the two standard view constructors.
 */
package com.talrolio.owner.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 开关按钮：一个勾选框（推送开关、常用路线开关）
 */
public class UISwitchButton extends CheckBox {

    public UISwitchButton(Context context) {
        super(context);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
