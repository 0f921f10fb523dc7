/*
 * Checks user input with regular expressions that must match the whole string; null input always
 * fails.
 */
package com.talrolio.owner.common.utils;

/**
 * 输入校验
 */
public class ValidateUtils {

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * 只含字母和数字（邀请码）
     */
    public static boolean isCharacter(String text) {
        // + requires at least one character, so an empty string is rejected.
        return text != null && text.matches("[A-Za-z0-9]+");
    }
}
