/*
 * Callback interface that hands one Excercise object to its implementer.
 */
package com.quick.fitness.interfaces;

import com.quick.fitness.models.Excercise;

public interface ExerciseClick {
public void callback(Excercise excercise);
}
