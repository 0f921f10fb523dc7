/*
 * Holds app-wide constants: server address strings, event tags, the result codes used for HTTP
 * failures, the page size and the one-character province abbreviations, plus a table that turns a
 * result code into a message for the user.
 */
package com.talrolio.owner;

import android.util.SparseArray;

public class Config {
    public static final boolean DEBUG = false;
    public final static String BASE_HOST_URL = "https://www.freight.example/api/";
    public final static String BASE_STATIC_URL = "https://www.freight.example/api/";
    public final static String SHARE_HTTP = "https://short.example/share";
    public final static String AGREEMENT_HTTP = "https://www.freight.example/api/app/userDeal.html";
    public final static String ABOUT_HTTP = "https://www.freight.example/api/app/asProduct.html";
    public final static String SUGGEST_HTTP = "https://www.freight.example/api/app/feedBack.html";

    public static final String TAG_EXIT_APP = "exit_app";
    public static final String TAG_ERROR = "tag_error";
    public static final int OK = 0;
    public static final int HTTP_PARSER_ERROR = 1001;
    public static final int HTTP_IO_ERROR = 1002;
    public static final int HTTP_NET_ERROR = 1003;
    public static final int PAGE_SIZE = 10;
    public static final int flag = 2;
    public static String[] province = {"京", "津", "渝", "沪",
            "冀", "晋", "辽", "吉", "黑", "苏", "浙", "皖", "闽", "赣", "鲁",
            "豫", "鄂", "湘", "粤", "琼", "川", "贵", "云", "陕", "甘", "青", "蒙", "桂", "宁", "新", "藏"};


    /**
     * Filled once when the class loads; get with OK or an HTTP_* code returns its message, and
     * SparseArray.get returns null for any other code.
     */
    public static SparseArray<String> HTTP_ERROR_LIST = initErrorCodes();

    /**
     * Returns a new array on each call, while HTTP_ERROR_LIST keeps the one built at load.
     */
    public static SparseArray<String> initErrorCodes() {
        SparseArray<String> errors = new SparseArray<String>();
        errors.put(OK, "成功");
        errors.put(HTTP_IO_ERROR, "服务器繁忙，确保网络通畅后重试");
        errors.put(HTTP_PARSER_ERROR, "数据解析失败，工程师努力解决中");
        errors.put(HTTP_NET_ERROR, "请检查网络设置");
        return errors;
    }
}
