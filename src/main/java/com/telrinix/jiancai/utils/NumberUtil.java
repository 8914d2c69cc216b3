package com.telrinix.jiancai.utils;

public class NumberUtil {

    /**
     * Parses the text as a double; null, empty or unparsable text gives defValue.
     */
    public static double convertToDouble(String number, double defValue) {
        if (StringUtils.isEmpty(number)) {
            return defValue;
        }
        try {
            return Double.parseDouble(number.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * Parses the text as an int; null, empty or unparsable text gives defValue.
     */
    public static int convertToInt(String number, int defValue) {
        if (StringUtils.isEmpty(number)) {
            return defValue;
        }
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
