/*
 * Event reporting the end of a location fix: a place name and whether the fix succeeded, both set
 * in the constructor and changeable through setters.
 */
package com.talrolio.owner.common.eventbus;

/**
 * 结束定位通知
 */
public class EndLocationEvent {
    private String name;
    private boolean isSuccessed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EndLocationEvent(String name , boolean isSuccessed){
        this.name = name;
        this.isSuccessed = isSuccessed;
    }

    public boolean isSuccessed() {
        return isSuccessed;
    }

    public void setIsSuccessed(boolean isSuccessed) {
        this.isSuccessed = isSuccessed;
    }
}
