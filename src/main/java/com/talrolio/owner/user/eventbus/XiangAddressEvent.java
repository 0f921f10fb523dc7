/*
 * Event built with isLast and an area code, both set once in the constructor; subscribers read the
 * code through getCode().
 */
package com.talrolio.owner.user.eventbus;

/**
 * 选好省市区后查询乡镇：isLast 和所选地区的编码
 */
public class XiangAddressEvent {

    private String isLast;

    private String code;

    public XiangAddressEvent(String isLast, String code) {
        this.isLast = isLast;
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
