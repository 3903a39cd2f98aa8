/*
 * CToF: 100 gives 212, and 37 gives 98.6, rounded to 99. FToC: 212 gives 100, and 0 gives -17.78,
 * rounded to -18.
 */
package com.home.basecommom.utils;

/**
 * Temperatures between Celsius and Fahrenheit, rounded to whole degrees.
 */
public class TempUtils {

    public static int CToF(int celsius) {
        return Math.round(celsius * 9 / 5f + 32);
    }

    /** Celsius to Fahrenheit, as CToF. */
    public static int ssdToHsd(int celsius) {
        return CToF(celsius);
    }

    public static int FToC(int fahrenheit) {
        return Math.round((fahrenheit - 32) * 5 / 9f);
    }
}
