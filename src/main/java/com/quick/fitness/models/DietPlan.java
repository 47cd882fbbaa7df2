/*
 * Holds one day of the diet plan as six strings, all set once by the constructor and with no
 * setters. The meals are free text with their own numbering and line breaks, and the screens read
 * them through the getters below.
 */
package com.quick.fitness.models;

/**
 * One day of the diet plan; Gson carries its fields to the detail screen as JSON.
 */
public class DietPlan {
    private String day;
    private String breakfast;
    private String lunch;
    private String snack;
    private String dinner;
    private String calories;

    public DietPlan(String day, String breakfast, String lunch, String snack, String dinner, String calories) {
        this.day = day;
        this.breakfast = breakfast;
        this.lunch = lunch;
        this.snack = snack;
        this.dinner = dinner;
        this.calories = calories;
    }

    public String getDay() {
        return day;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public String getLunch() {
        return lunch;
    }

    public String getSnack() {
        return snack;
    }

    public String getDinner() {
        return dinner;
    }
}
