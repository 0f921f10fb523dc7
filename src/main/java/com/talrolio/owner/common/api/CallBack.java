/*
 * Base callback for API requests that turns each outcome into an Android Message and delivers it
 * on the thread that created the callback. The send methods wrap a type code and payload into a
 * Message. When the constructing thread had a Looper, the message goes through a Handler on that
 * Looper; otherwise handleMessage runs at once on the sending thread. handleMessage then
 * dispatches to onSuccess, onError, onStart or onFinish, which subclasses override.
 */
package com.talrolio.owner.common.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

abstract public class CallBack<T> implements Handler.Callback {

    /**
     * Message.what codes; handleMessage returns false for any other value.
     */
    protected static final int SUCCESS = 0;
    protected static final int FAIL = 1;
    protected static final int START = 2;
    protected static final int FINISH = 3;

    /**
     * Null when the callback is constructed on a thread without a Looper, which switches
     * sendMessage and obtainMessage to direct, same-thread delivery.
     */
    private Handler mHandler;

    public CallBack() {
        if (Looper.myLooper() != null) {
            mHandler = new Handler(this);
        }
    }

    /**
     * 成功响应回调
     *
     * @param t 响应的返回正文
     */
    abstract public void onSuccess(T t);

    /**
     * 请求开始回调
     */
    public void onStart() {
    }

    /**
     * 请求完成回调
     */
    public void onFinish() {
    }

    /**
     * 异常回调
     *
     * @param errorCode 错误码
     * @param msg       异常信息
     */
    public void onError(int errorCode, String msg) {
    }

    /**
     * 成功消息发送
     *
     * @param t 响应的返回正文
     */
    protected void sendSuccessMessage(T t) {
        // Wrapped in a one-element array so handleMessage can always index element 0, even when t
        // is null.
        sendMessage(obtainMessage(SUCCESS, new Object[]{t}));
    }

    /**
     * 失败消息发送
     *
     * @param errorCode 错误码
     * @param msg       异常信息
     */
    protected void sendFailMessage(int errorCode, String msg) {
        // Order is code then message; handleMessage casts them to Integer and String, so both must
        // keep these types.
        sendMessage(obtainMessage(FAIL, new Object[]{errorCode, msg}));
    }

    /**
     * 开始消息发送
     */
    protected void sendStartMessage() {
        sendMessage(obtainMessage(START, null));
    }

    /**
     * 结束消息发送
     */
    protected void sendEndMessage() {
        sendMessage(obtainMessage(FINISH, null));
    }

    /**
     * 处理成功消息
     *
     * @param t 响应的返回正文
     */
    protected void handleSuccessMessage(T t) {
        onSuccess(t);
    }

    /**
     * 处理失败消息
     *
     * @param errorCode 错误码
     * @param msg       异常信息
     */
    protected void handleFailMessage(int errorCode, String msg) {
        onError(errorCode, msg);
    }

    /**
     * 处理返回消息
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case SUCCESS:
                Object[] successResponse = (Object[]) message.obj;
                // Unchecked cast: a payload of the wrong type fails only later, where the subclass
                // uses it.
                handleSuccessMessage((T) successResponse[0]);
                return true;
            case FAIL:
                Object[] failResponse = (Object[]) message.obj;
                handleFailMessage((Integer) failResponse[0], (String) failResponse[1]);
                return true;
            case START:
                onStart();
                return true;
            case FINISH:
                onFinish();
                return true;
        }
        return false;
    }

    /**
     * 发送消息到队列
     *
     * @param message message对象
     */
    protected void sendMessage(Message message) {
        // With a Handler, the callback runs later on the Looper's thread; without one, it runs now
        // on whatever thread called send.
        if (mHandler != null) {
            mHandler.sendMessage(message);
        } else {
            handleMessage(message);
        }
    }

    /**
     * 获取Message对象实例
     *
     * @param responseMessage 消息
     * @param response        消息包含的对象数据
     * @return message对象
     */
    protected Message obtainMessage(int responseMessage, Object response) {
        Message message;
        if (mHandler != null) {
            // Obtaining the message through the Handler sets that Handler as its target, which
            // sendMessage needs for delivery.
            message = mHandler.obtainMessage(responseMessage, response);
        } else {
            message = Message.obtain();
            message.what = responseMessage;
            message.obj = response;
        }
        return message;
    }
}
