/*
 * Event object carrying a tab choice: a type plus an optional item tab index. Four int constants
 * give codes for the order-state tabs named in their comments. The one-argument constructor leaves
 * itemTab at 0, so a receiver cannot tell an omitted item tab from an explicit 0.
 */
package com.talrolio.owner.common.eventbus;

/**
 * 选择MainTab 布局
 */
public class ChooseTabEvent {
    public static final int ORDER = 1 ;  //全部
    public static final int YISONGDA = 2 ; //已送达
    public static final int DAISONGDA = 3 ; //待送达
    public static final int DAIQUHUO = 4 ;  // 待取货
    private int type;
    private int itemTab;


    public ChooseTabEvent(int type){
        this.type = type;
    }

    public ChooseTabEvent(int type, int itemTab){
        this.type = type;
        this.itemTab = itemTab;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItemTab() {
        return itemTab;
    }

    public void setItemTab(int itemTab) {
        this.itemTab = itemTab;
    }


}
