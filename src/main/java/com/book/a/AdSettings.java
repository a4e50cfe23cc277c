package com.book.a;

public class AdSettings {
    public static void setDataProcessingOptions(String[] str) {
    }

    public static void setDataProcessingOptions(String[] str, int PA_Region, int PAL_Country) {
    }
}
