/*
 * Holds a set of workout values as plain int fields plus one string id, written through setters
 * and read through getters, with no checks, limits or conversion on any value. Each number is
 * stored exactly as passed, so its scale and meaning come from whoever fills the object. Several
 * fields, such as nextSpeed, programType and targetWatts, have only a setter here and reach text
 * only through toString. reset() returns the fields it names to zero so the same instance can be
 * filled again, and toString prints every field on one line.
 */
package com.velrotro.ble.model;

import java.io.Serializable;

public class WorkoutData implements Serializable {
	/**
	 * Written by setNextSpeed and zeroed by reset; no getter in this class reads it back, so its
	 * value shows up only in toString.
	 */
	private int nextSpeed;
	private int nextResistance;
    private int totalTime;
	private int sprintCount;/*冲刺次数*/
	/**
	 * The only non-int field, so it starts as null rather than 0 and stays null until
	 * setUserExternalId runs.
	 */
	private String userExternalId;
	private int programType;
	private int workoutState;
	private int workoutStage;
	private int stageTime;
	private int workoutTime;
	private int warmUpTime;
	private int coolDownTime;
	private int timeInState;
	private int timeInStage;
	/**
	 * No setter applies a unit, range or sign check, so a negative or out-of-range value is kept
	 * as given and returned unchanged by the matching getter.
	 */
	private int MPH;/*当前速度*/
	private int incline;/*当前坡度*/
	private int averagePace;/*平均速度*/
	private int totalCalories;/*运动总卡路里*/
	private int caloriesPerHour;/*卡路里每小时*/
	private int mets;/*代谢率*/
	private int watts;/*功率*/
	private int miles;/*运动总路程*/
	private int HeartRate;/*当前心率*/
	private int averageHeartRate; 
	private int RPM;/*转速*/
	private int programLevel;
	private int resistanceLevel; /*阻力*/
	private int targetHeartRate;/*目标心率*/
	private int targetWatts;/*目标功率*/
	private int nextIncline;
	
	/**
	 * @param nextSpeed
	 *            the nextSpeed to set
	 */
	public void setNextSpeed(int nextSpeed)
	{
		this.nextSpeed = nextSpeed;
	}

	/**
	 * @param nextResistance
	 *            the nextResistance to set
	 */
	public void setNextResistance(int nextResistance)
	{
		this.nextResistance = nextResistance;
	}

	/**
	 * @param totalTime
	 *            the totalTime to set
	 */
	public void setTotalTime(int totalTime)
	{
		this.totalTime = totalTime;
	}
	
	public int getSprintCount()
	{
		return sprintCount;
	}

	/**
	 * Stores the reference as passed, with no null or length check, so toString later prints
	 * whatever was given here.
	 */
	public void setUserExternalId(String userExternalId) {
		this.userExternalId = userExternalId;
	}

	/**
	 * @param sprintCount
	 *            the sprintCount to set
	 */
	public void setSprintCount(int sprintCount)
	{
		this.sprintCount = sprintCount;
	}

    
    public int getWorkoutTime() {
    	return workoutTime;
    }

	public void setProgramType(int programType) {
		this.programType = programType;
	}
    
	public int getMPH() {
		return MPH;
	}

	public void setWorkoutState(int workoutState) {
		this.workoutState = workoutState;
	}
    
	public int getIncline() {
		return incline;
	}

	public void setWorkoutStage(int workoutStage) {
		this.workoutStage = workoutStage;
	}
    
    public int getAveragePace() {
    	return averagePace;
    }

	public void setStageTime(int stageTime) {
		this.stageTime = stageTime;
	}

	/**
	 * @return the totalCalories
	 */
	public int getTotalCalories() {
		return totalCalories;
	}
	
    public void setWorkoutTime(int workoutTime) {
		this.workoutTime = workoutTime;
	}
    
    public int getCaloriesPerHour() {
		return caloriesPerHour;
	}

	public void setWarmUpTime(int warmUpTime) {
		this.warmUpTime = warmUpTime;
	}
    
    public int getMets() {
    	return mets;
    }

	public void setCoolDownTime(int coolDownTime) {
		this.coolDownTime = coolDownTime;
	}

	/**
	 * @return the watts
	 */
	public int getWatts()
	{
		return watts;
	}

	public void setTimeInState(int timeInState) {
		this.timeInState = timeInState;
	}
    
    public int getMiles() {
    	return miles;
    }

	public void setTimeInStage(int timeInStage) {
		this.timeInStage = timeInStage;
	}

	/**
	 * @return the heartRate
	 */
	public int getHeartRate()
	{
		return HeartRate;
	}

	/**
	 * The parameter has the same name as the capitalised field, so the this. prefix is what writes
	 * the field; dropping it would only reassign the parameter.
	 */
	public void setMPH(int MPH) {
		this.MPH = MPH;
	}
    
    public int getAverageHeartRate() {
    	return averageHeartRate;
    }

	public void setIncline(int incline) {
		this.incline = incline;
	}

	/**
	 * @return the rPM
	 */
	public int getRPM()
	{
		return RPM;
	}

	public void setAveragePace(int averagePace) {
		this.averagePace = averagePace;
	}
    
    public int getResistanceLevel() {
		return resistanceLevel;
	}

	public void setTotalCalories(int totalCalories) {
		this.totalCalories = totalCalories;
	}

	/**
	 * @return the targetHeartRate
	 */
	public int getTargetHeartRate()
	{
		return targetHeartRate;
	}

	public void setCaloriesPerHour(int caloriesPerHour) {
		this.caloriesPerHour = caloriesPerHour;
	}
    
    public int getNextIncline() {
		return nextIncline;
	}

	public void setMets(int mets) {
		this.mets = mets;
	}
    
    /**
     * Returns the value last passed to setTotalTime, or 0 before any set and after reset, since an
     * int field defaults to 0 in Java.
     */
    public int getTotalTime() {
    	return totalTime;
    }

	public void setWatts(int watts) {
		this.watts = watts;
	}
	
	/**
	 * Works on this same instance rather than building a new one, so every holder of this
	 * reference sees the values it sets, and calling it twice in a row gives the same result as
	 * calling it once.
	 */
	public void reset() {
		// An empty string rather than null, so after reset toString prints userExternalId='' where
		// a never-set object prints userExternalId='null'.
		this.userExternalId = "";
		this.programType = 0;
		this.workoutState = 0;
		this.workoutStage = 0;
		this.stageTime = 0;
		this.workoutTime = 0;
		this.warmUpTime = 0;
		this.coolDownTime = 0;
		this.timeInState = 0;
		this.timeInStage = 0;
		this.MPH = 0;
		this.incline = 0;
		this.averagePace = 0;
		this.totalCalories = 0;
		this.caloriesPerHour = 0;
		this.mets = 0;
		this.watts = 0;
		this.miles = 0;
		this.HeartRate = 0;
		this.averageHeartRate = 0;
		this.RPM = 0;
		this.programLevel = 0;
		this.resistanceLevel = 0; 
		this.targetHeartRate = 0;
		this.targetWatts = 0;
		this.nextIncline = 0;
		this.nextSpeed = 0;
		this.nextResistance = 0;
		this.totalTime = 0;
	}

    /**
     * @param miles the miles to set
     */
    public void setMiles(int miles) {
    	this.miles = miles;
    }

	/**
	 * @param heartRate
	 *            the heartRate to set
	 */
	public void setHeartRate(int HeartRate)
	{
		// As with MPH and RPM, the parameter shadows the field HeartRate, so without this. the
		// call would leave the stored heart rate unchanged.
		this.HeartRate = HeartRate;
	}

	/**
	 * @param averageHeartRate
	 *            the averageHeartRate to set
	 */
	public void setAverageHeartRate(int averageHeartRate)
	{
		this.averageHeartRate = averageHeartRate;
	}

	/**
	 * @param rPM
	 *            the rPM to set
	 */
	public void setRPM(int RPM)
	{
		this.RPM = RPM;
	}

	/**
	 * @param programLevel
	 *            the programLevel to set
	 */
	public void setProgramLevel(int programLevel)
	{
		this.programLevel = programLevel;
	}

	/**
	 * @param resistanceLevel
	 *            the resistanceLevel to set
	 */
	public void setResistanceLevel(int resistanceLevel)
	{
		this.resistanceLevel = resistanceLevel;
	}

	/**
	 * @param targetHeartRate
	 *            the targetHeartRate to set
	 */
	public void setTargetHeartRate(int targetHeartRate)
	{
		this.targetHeartRate = targetHeartRate;
	}

	/**
	 * @param targetWatts
	 *            the targetWatts to set
	 */
	public void setTargetWatts(int targetWatts)
	{
		this.targetWatts = targetWatts;
	}

	/**
	 * @param nextIncline
	 *            the nextIncline to set
	 */
	public void setNextIncline(int nextIncline)
	{
		this.nextIncline = nextIncline;
	}

	@Override
    public String toString() {
        // Reads each field directly rather than through getters, which is why it can also show the
        // setter-only values; userExternalId is the one value wrapped in single quotes.
        return "WorkoutData{" +
                "userExternalId='" + userExternalId + '\'' +
                ", programType=" + programType +
                ", workoutState=" + workoutState +
                ", workoutStage=" + workoutStage +
                ", stageTime=" + stageTime +
                ", workoutTime=" + workoutTime +
                ", warmUpTime=" + warmUpTime +
                ", coolDownTime=" + coolDownTime +
                ", timeInState=" + timeInState +
                ", timeInStage=" + timeInStage +
                ", MPH=" + MPH +
                ", incline=" + incline +
                ", averagePace=" + averagePace +
                ", totalCalories=" + totalCalories +
                ", caloriesPerHour=" + caloriesPerHour +
                ", mets=" + mets +
                ", watts=" + watts +
                ", miles=" + miles +
                ", HeartRate=" + HeartRate +
                ", averageHeartRate=" + averageHeartRate +
                ", RPM=" + RPM +
                ", programLevel=" + programLevel +
                ", resistanceLevel=" + resistanceLevel +
                ", targetHeartRate=" + targetHeartRate +
                ", targetWatts=" + targetWatts +
                ", nextIncline=" + nextIncline +
                ", nextSpeed=" + nextSpeed +
                ", nextResistance=" + nextResistance +
                ", totalTime=" + totalTime +
                ", sprintCount=" + sprintCount +
                '}';
    }
}
