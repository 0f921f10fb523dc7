/*
 * Event that BaseActivity receives, finishing only when isExit is true.
 */
package com.talrolio.owner.common.eventbus;

/**
 * 退出程序通知：每个打开的界面收到后关闭
 */
public class ExitAppEvent {

    private boolean isExit;

    public ExitAppEvent(boolean isExit) {
        this.isExit = isExit;
    }

    public boolean isExit() {
        return isExit;
    }
}
