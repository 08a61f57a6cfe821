/*
 * Stateless static helpers that convert weight, distance and energy between units. They also map
 * the machine type reported by TreadmillManager to two model-specific numbers, querying that type
 * afresh on each call.
 */
package com.landatia.shell.treadmillv2;

import android.content.Context;

public class UnitConverter {

	
	
    /**
     * Multiplies by the pound-to-kilogram factor and rounds to the nearest int: 100 lbs gives
     * 45.36, returned as 45.
     */
    public static int poundsToKilograms(double lbs) {
        return (int) Math.round(lbs * 0.4535923898220062);
    }

    public static double milesToKilometersRaw(double miles) {
        return miles * 1.6089999675750732d;
    }

    // 201168 / 125000 = 1.609344 km per mile
    public static double milesToKilometers(double miles) {
        if (miles == 0.0d) {
            return 0.0d;
        }
        // Works in metres and adds 2 m before converting back: 1 mile gives (1609.344 + 2) / 1000
        // = 1.611344 km. An input of 0 returns early, so it stays 0 instead of 0.002.
        return (miles * 1000.0d * 201168.0d / 125000.0d + 2.0d) / 1000.0d;
    }

    public static double kilometersToMiles(double km) {
        if (km == 0.0d) {
            return 0.0d;
        }
        // Adds about 0.01 mile after dividing: 10 km gives 6.2137 + 0.01 = 6.2237 miles, while 0
        // returns 0 without the offset.
        return km * 1000.0d * 125000.0d / 201168.0d / 1000.0d + 0.009999999776482582d;
    }

    public static int kilogramsToPounds(double kilograms) {
        return (int) Math.round(kilograms / 0.4535923898220062);
    }

    public static int zeroValue(int param) {
        return 0;
    }

    public static int zeroValue2(int param) {
        return 0;
    }

    /**
     * A float argument selects this overload, which divides by 1.609 with no offset: 10f gives
     * about 6.215 rather than the 6.2237 from the double version.
     */
    public static double kilometersToMiles(float km) {
        return km / 1.609f;
    }

    public static int kcalToJoules(Context context, int kcal) {
        return kcal * 4186;
    }

    public static int getDefaultAge(Context context) {
        return 23;
    }

    public static int getDefaultWeight(Context context) {
        return 50;
    }

    public static int getModelLimit(Context context) {
    	int data = TreadmillManager.getInstance(context).getMachineType(context);
    	// Types 51 and 57 give 148, 52 and 58 give 147, 55 gives 170, and every other type, listed
    	// or not, gives 159.
    	if(data == 51){
    		return 148;
    	}else if(data == 52){
    		return 147;
    	}else if(data == 54){
    		return 159;
    	}else if(data == 55){
    		return 170;
    	}else if(data == 57){
    		return 148;
    	}else if(data == 58){
    		return 147;
    	}else if(data == 60){
    		return 159;
    	}else if(data == 61){
    		return 159;
    	}else if(data == 56){
    		return 159;
    	}else if(data == 59){
    		return 159;
    	}else if(data == 50){
    		return 159;
    	}
		return 159;
    }

    public static int getModelSetting(Context context) {

    	int data = TreadmillManager.getInstance(context).getMachineType(context);
    	// Types 51, 52, 57 and 58 give 325, 55 gives 375, and every other type gives 350.
    	if(data == 51){
    		return 325;
    	}else if(data == 52){
    		return 325;
    	}else if(data == 54){
    		return 350;
    	}else if(data == 55){
    		return 375;
    	}else if(data == 57){
    		return 325;
    	}else if(data == 58){
    		return 325;
    	}else if(data == 60){
    		return 350;
    	}else if(data == 61){
    		return 350;
    	}else if(data == 56){
    		return 350;
    	}else if(data == 59){
    		return 350;
    	}else if(data == 50){
    		return 350;
    	}
    	return 350;
    }
}
