/*
 * Immutable carrier of one int flag, set once in the constructor.
 */
package com.talrolio.owner.user.eventbus;

/**
 * 提现流程结束，flag 为 0 时关闭提现流程中的界面
 */
public class CardFinishEvent {

    private int flag;

    public CardFinishEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
