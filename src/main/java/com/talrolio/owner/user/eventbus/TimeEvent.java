/*
 * Immutable event that carries one time string, fixed when constructed.
 */
package com.talrolio.owner.user.eventbus;

/**
 * 取件时间
 */
public class TimeEvent {

    private String time;

    public TimeEvent(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
