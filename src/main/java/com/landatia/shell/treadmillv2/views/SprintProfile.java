/*
 * Keeps a float array and reads each named level from a fixed index, lead at 0 through the seventh
 * second-row level at 16; nothing is computed or checked.
 */
package com.landatia.shell.treadmillv2.views;

/**
 * The 17 levels of a sprint chart, in this order: lead, tail, first row 1 to 8, second row 1 to 7.
 */
public class SprintProfile {

    /**
     * This is the varargs array itself, not a copy, so a caller that passes an array and later
     * writes to it changes these levels.
     */
    private final float[] levels;

    /**
     * It needs at least 17 values. With 10, the getters up to getFirstRowLevel8 work and
     * getSecondRowLevel1 throws ArrayIndexOutOfBoundsException at index 10.
     */
    public SprintProfile(float... levels) {
        this.levels = levels;
    }

    public float getLeadLevel() {
        return levels[0];
    }

    public float getTailLevel() {
        return levels[1];
    }

    public float getFirstRowLevel1() {
        return levels[2];
    }

    public float getFirstRowLevel2() {
        return levels[3];
    }

    public float getFirstRowLevel3() {
        return levels[4];
    }

    public float getFirstRowLevel4() {
        return levels[5];
    }

    public float getFirstRowLevel5() {
        return levels[6];
    }

    public float getFirstRowLevel6() {
        return levels[7];
    }

    public float getFirstRowLevel7() {
        return levels[8];
    }

    public float getFirstRowLevel8() {
        return levels[9];
    }

    public float getSecondRowLevel1() {
        return levels[10];
    }

    public float getSecondRowLevel2() {
        return levels[11];
    }

    public float getSecondRowLevel3() {
        return levels[12];
    }

    public float getSecondRowLevel4() {
        return levels[13];
    }

    public float getSecondRowLevel5() {
        return levels[14];
    }

    public float getSecondRowLevel6() {
        return levels[15];
    }

    public float getSecondRowLevel7() {
        return levels[16];
    }
}
