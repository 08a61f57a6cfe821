/*
 * Mutable holder of one workout's values, kept as public fields that callers read and write
 * directly. It holds the current readings and user data, plus the minimum, maximum, default,
 * increment and scale for speed, incline and resistance. resetTime restores the countdown from
 * defaultTime, and toString builds a multi-line text dump.
 */
package com.landatia.shell.treadmillv2;

public class WorkoutState {
  public int elapsedTime = 0;
  public int age = 0;
  public int heartRate = 0;
  public int gender = 0;
  public int weight = 0;
  public int level = 0;
  public int target = 0;
  public int pulseMode = 0;
  public double walkSpeed = 0.0D;
  public double jogSpeed = 0.0D;
  public float speed = 0.0F;
  public float incline = 0.0F;
  public float resistance = 0.0F;
  public float maxSpeed = 0.0F;
  public float maxIncline = 0.0F;
  public float maxResistance = 0.0F;
  /**
   * countdownTime starts equal to defaultTime; after defaultTime changes, resetTime must be called
   * for countdownTime to follow.
   */
  public int defaultTime = 900;
  public int countdownTime = 900;
  public float defaultSpeed = 0.0F;
  public float defaultIncline = 0.0F;
  public float defaultResistance = 0.0F;
  public float minSpeed = 0.0F;
  public float minIncline = 0.0F;
  public float minResistance = 0.0F;
  public int sessionCount = 0;
  public int stepCount = 0;
  public float speedMultiplier = 1.0F;
  /**
   * The six increment and scale fields have no initializer, so they start at 0.0f.
   */
  public float speedIncrement;
  public float inclineIncrement;
  public float resistanceIncrement;
  public float speedScale;
  public float inclineScale;
  public float resistanceScale;
  
  public int playMode = 0;
  
  public void resetTime() {
    this.countdownTime = this.defaultTime;
  }

  /**
   * Labels do not always match field names (hr for heartRate, incrementSpeedValue for
   * speedIncrement). target is printed twice, once unlabeled, and fields such as countdownTime,
   * minSpeed, stepCount and the scales are left out.
   */
  public String toString() {
    return "time : " + this.elapsedTime + 
      "\n this.age : " + this.age + 
      "\n this.hr : " + this.heartRate + "\n" + " this.gender : " + 
      this.gender + "\n" + " this.weight : " + this.weight + "\n" + 
      " this.level : " + this.level + "\n" + " " + this.target + "\n" + 
      " this.speed : " + this.speed + 
      "\n this.incline : " + this.incline + 
      "\n this.resistance : " + this.resistance + 
      "\n this.maxSpeed : " + this.maxSpeed + "\n" + 
      " this.maxIncline : " + this.maxIncline + "\n" + 
      " this.maxResistance : " + this.maxResistance + "\n" + 
      " this.defaultSpeed : " + this.defaultSpeed + "\n" + 
      " this.defaultIncline : " + this.defaultIncline + "\n" + 
      " this.defaultResistance : " + this.defaultResistance + "\n" + 
      " this.incrementSpeedValue : " + this.speedIncrement + "\n" + 
      " this.incrementInclineValue : " + this.inclineIncrement + "\n" + 
      " this.incrementResistanceValue : " + this.resistanceIncrement + "\n" + 
      "target : " + this.target + "   playMode："+this.playMode +"   walkSpeed:" + walkSpeed+"   jogSpeed:" + jogSpeed;
  }
}
