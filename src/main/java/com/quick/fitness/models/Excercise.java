package com.quick.fitness.models;

/**
 * One exercise or one day row: a picture, a name, and either a description or a saved progress.
 */
public class Excercise {
    private int image_id;
    private String name;
    private String description;
    private int progress;

    public Excercise(int image_id, String name, String description) {
        this.image_id = image_id;
        this.name = name;
        this.description = description;
    }

    public Excercise(int image_id, String name, int progress) {
        this.image_id = image_id;
        this.name = name;
        this.progress = progress;
    }

    public int getImage_id() {
        return image_id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getProgress() {
        return progress;
    }
}
