/*
 * Event object that carries an error code, a request tag and a Context. It has only a constructor
 * and no getters.
 */
package com.talrolio.owner.common.eventbus;

import android.content.Context;

/**
 * 请求失败通知：错误码、请求的tag和发起请求的Context
 */
public class ErrorEvent {

    private int errorCode;

    private Object tag;

    private Context context;

    public ErrorEvent(int errorCode, Object tag, Context context) {
        this.errorCode = errorCode;
        this.tag = tag;
        this.context = context;
    }
}
