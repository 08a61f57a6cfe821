package com.velrotro.ble.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Serializable holder for a custom heart-rate program; every field defaults to 0 or null until a
 * setter runs, and nothing checks ranges.
 */
public class CustomHRProgramReceive implements Serializable
{

	private int userId;
	
	private int totalTime;
	
	/**
	 * No getter or setter touches age, so it stays 0 and shows only in toString.
	 */
	private int age;
	
	private Segment[] segmentArray;
	
	/**
	 * @return the userId
	 */
	public int getUserId()
	{
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	/**
	 * @param segmentArray
	 *            the segmentArray to set
	 */
	public void setSegmentArray(Segment[] segmentArray)
	{
		// The array reference is stored as given, so later changes to it by the caller show
		// through here.
		this.segmentArray = segmentArray;
	}

	/**
	 * @return the totalTime
	 */
	public int getTotalTime()
	{
		return totalTime;
	}

	/**
	 * @param totalTime
	 *            the totalTime to set
	 */
	public void setTotalTime(int totalTime)
	{
		this.totalTime = totalTime;
	}
	

    /**
	 * @return the segmentArray
	 */
	public Segment[] getSegmentArray()
	{
		return segmentArray;
	}


	@Override
    public String toString()
    {
        return "CustomHRProgramReceive{" +
                "userId=" + userId +
                ", totalTime=" + totalTime +
                ", age=" + age +
                ", segmentArray=" + Arrays.toString(segmentArray) +
                '}';
    }
}
