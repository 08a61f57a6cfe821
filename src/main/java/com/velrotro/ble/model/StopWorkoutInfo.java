package com.velrotro.ble.model;

import java.io.Serializable;

/**
 * Serializable result of a stopped workout; workoutInfo may be null until set, and the int fields
 * default to 0.
 */
public class StopWorkoutInfo implements Serializable{
	private WorkoutInfo workoutInfo;
	private int pace;
	private int myFirst5kWeek;
	private int myFirst5kWorkout;
	private int myFirst5kNextWorkoutInDays;
	private int myFirst5kFinished;
	/**
	 * Has a setter but no getter, so it is only readable through serialization.
	 */
	private int sessionCount;
	private int lastWorkoutDay;
	
	/**
	 * @return the workoutInfo
	 */
	public WorkoutInfo getWorkoutInfo() {
		return workoutInfo;
	}
	/**
	 * @param pace the pace to set
	 */
	public void setPace(int pace) {
		this.pace = pace;
	}
	/**
	 * @param workoutInfo the workoutInfo to set
	 */
	public void setWorkoutInfo(WorkoutInfo workoutInfo) {
		this.workoutInfo = workoutInfo;
	}
	/**
	 * @return the pace
	 */
	public int getPace() {
		return pace;
	}
	
	/**
	 * @param myFirst5kWeek
	 *            the myFirst5kWeek to set
	 */
	public void setMyFirst5kWeek(int myFirst5kWeek)
	{
		this.myFirst5kWeek = myFirst5kWeek;
	}

	/**
	 * @return the myFirst5kWeek
	 */
	public int getMyFirst5kWeek()
	{
		return myFirst5kWeek;
	}

	/**
	 * @param myFirst5kWorkout
	 *            the myFirst5kWorkout to set
	 */
	public void setMyFirst5kWorkout(int myFirst5kWorkout)
	{
		this.myFirst5kWorkout = myFirst5kWorkout;
	}

	/**
	 * @return the myFirst5kWorkout
	 */
	public int getMyFirst5kWorkout()
	{
		return myFirst5kWorkout;
	}

	/**
	 * @param myFirst5kNextWorkoutInDays
	 *            the myFirst5kNextWorkoutInDays to set
	 */
	public void setMyFirst5kNextWorkoutInDays(int myFirst5kNextWorkoutInDays)
	{
		this.myFirst5kNextWorkoutInDays = myFirst5kNextWorkoutInDays;
	}

	/**
	 * @return the myFirst5kNextWorkoutInDays
	 */
	public int getMyFirst5kNextWorkoutInDays()
	{
		return myFirst5kNextWorkoutInDays;
	}

	/**
	 * @param myFirst5kFinished
	 *            the myFirst5kFinished to set
	 */
	public void setMyFirst5kFinished(int myFirst5kFinished)
	{
		this.myFirst5kFinished = myFirst5kFinished;
	}

	/**
	 * @return the myFirst5kFinished
	 */
	public int getMyFirst5kFinished()
	{
		return myFirst5kFinished;
	}
    /**
     * @param sessionCount the sessionCount to set
     */
    public void setSessionCount(int sessionCount) {
    	this.sessionCount = sessionCount;
    }
    /**
	 * @return the lastWorkoutDay
	 */
	public int getLastWorkoutDay()
	{
		return lastWorkoutDay;
	}
	/**
	 * @param lastWorkoutDay the lastWorkoutDay to set
	 */
	public void setLastWorkoutDay(int lastWorkoutDay)
	{
		this.lastWorkoutDay = lastWorkoutDay;
	}
	@Override
    public String toString()
    {
        // Leaves out sessionCount and lastWorkoutDay, so two results differing only in those print
        // the same; it calls workoutInfo's toString, and a null prints as "null".
        return "StopWorkoutInfo [workoutInfo=" + workoutInfo + ", pace="
                + pace + ", myFirst5kWeek=" + myFirst5kWeek
                + ", myFirst5kWorkout=" + myFirst5kWorkout
                + ", myFirst5kNextWorkoutInDays="
                + myFirst5kNextWorkoutInDays + ", myFirst5kFinished="
                + myFirst5kFinished + "]";
    }

	
}
