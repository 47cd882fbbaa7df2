/*
 * Shared static time limits for easy, medium and hard, rising in equal 10000 steps.
 */
package com.quick.fitness.utils;

public class Common {
    public static final int TIME_LIMIT_EASY=10000;
    public static final int TIME_LIMIT_MEDIUM=20000;
    public static final int TIME_LIMIT_HARD=30000;
}
