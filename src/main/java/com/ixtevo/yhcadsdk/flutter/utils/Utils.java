/*
 * Returns true when action equals some element of args, checked in order.
 */
package com.ixtevo.yhcadsdk.flutter.utils;

public class Utils {
    public static boolean checkMethodInArray(String[] args, String action) {
        for (String arg : args) {
            if (arg.equals(action)) return true;
        }
        return false;
    }
}
