/*
 * Static entry points that accept data processing options, with or without a region and a country
 * code.
 */
package com.book.a;

public class AdSettings {
    public static void setDataProcessingOptions(String[] dataProcessingOptions) {
    }

    public static void setDataProcessingOptions(String[] dataProcessingOptions, int PA_Region, int PAL_Country) {
    }
}
