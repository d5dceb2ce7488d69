/*
 * Regex checks for a phone number and an email address; null input gives false in both.
 */
package com.ixvera.commoncore.utils;

import java.util.regex.Pattern;

public class InputCheckUtil {

    /**
     * The pattern is "1", then a digit from 3 to 9, then nine more digits, for 11 digits in all;
     * numbers starting "12" fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The domain must end in a dot and at least two letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /** 11-digit mainland mobile number. */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
