/*
 * Base of reply types such as AreasResult; with no SerializedName, Gson maps the keys status and
 * msg by field name.
 */
package com.talrolio.owner.common.entity;

/**
 * Every server reply: status 0 is success; msg says why when it is not.
 */
public class Result {

    private int status;

    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
