package com.velrotro.ble.model;

import java.io.Serializable;

/**
 * Serializable holder for one program segment; its fields default to 0 and take any int.
 */
public class Segment implements Serializable
{
	private int time;
	
	private int targetHR;
	
	private int duration;

	/**
	 * @return the time
	 */
	public int getTime()
	{
		return time;
	}

	/**
	 * @param time
	 *            the time to set
	 */
	public void setTime(int time)
	{
		this.time = time;
	}

	/**
	 * @return the targetHR
	 */
	public int getTargetHR()
	{
		return targetHR;
	}

	/**
	 * @param targetHR
	 *            the targetHR to set
	 */
	public void setTargetHR(int targetHR)
	{
		this.targetHR = targetHR;
	}

	/**
	 * @return the duration
	 */
	public int getDuration()
	{
		return duration;
	}

	/**
	 * @param duration
	 *            the duration to set
	 */
	public void setDuration(int duration)
	{
		this.duration = duration;
	}
	
	

    @Override
    public String toString()
    {
        // Leaves out duration and opens with "+" instead of "[", so its output has no matching
        // bracket.
        return "Segment + time=" + time + ", targetHR=" + targetHR + "]";
    }
}
