/*
 * Static helpers that format numbers and build fixed-length strings of random decimal digits drawn
 * from SecureRandom.
 */
package com.jalrobex.app.utils;

import java.security.SecureRandom;
import java.util.Random;

public class GenerateNumber {

    public static String convDoubleFormat(Double x){
        return String.format("%.2f", x);
    }
    /**
     * Joins four single-digit draws, so the result is always four characters long and leading
     * zeros are kept.
     */
    public static String genNumber(){
        String num = "";
        Random randomGenerator = new SecureRandom();
        for (int j = 0; j < 4; j++) {
            int randomInt = randomGenerator.nextInt(10);
            num += String.valueOf(randomInt);
        }
        return num;
    }

    /**
     * Same as genNumber but ten digits long.
     */
    public static String genNumberV2(){
        String num = "";
        Random randomGenerator = new SecureRandom();
        for (int j = 0; j < 10; j++) {
            int randomInt = randomGenerator.nextInt(10);
            num += String.valueOf(randomInt);
        }
        return num;
    }

    /**
     * Same as genNumber but six digits long.
     */
    public static String doGenPass(){
        String num = "";
        Random randomGenerator = new SecureRandom();
        for (int j = 0; j < 6; j++) {
            int randomInt = randomGenerator.nextInt(10);
            num += String.valueOf(randomInt);
        }
        return num;
    }

    /**
     * Shifts right by 10 bits per unit step, for example 5000000 becomes 4882 with u=1, then 4882
     * >= 1024 makes u=2, printing "4.8 MB"; 2048 gives "2.0 kB"; below 1024 the bytes print as they are.
     */
    public static String toNumInUnits(long bytes) {
        int u = 0;
        for (;bytes > 1024*1024; bytes >>= 10) {
            u++;
        }
        if (bytes >= 1024)
            u++;
        return String.format("%.1f %cB", u > 0 ? bytes/1024f : bytes, " kMGTPE".charAt(u));
    }
}
