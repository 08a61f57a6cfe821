package com.velrotro.ble.model;

import java.io.Serializable;

/**
 * Workout held by StopWorkoutInfo.
 */
public class WorkoutInfo implements Serializable {
}
