/*
 * Holds one stored row of exercise data for a user, mapped to a database table through ORMLite:
 * each field annotated with DatabaseField becomes a column named after the field. The getters and
 * setters are plain field access, and no method computes or checks anything. So values such as km,
 * miles, speed and speedkph are kept side by side exactly as callers set them and are never
 * converted into one another here. ORMLite builds rows through the implicit no-argument
 * constructor and fills them field by field. Instances can also be passed around through Java
 * serialization.
 */
package apps.database.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 记录信息实体
 */
public class RecordArticle implements Serializable {

	/**
	 * Fixed at 1 so the serialized form keeps the same version number when fields are added or
	 * removed. Without it, Java would derive a number from the class shape, and instances
	 * serialized before a change would fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this value when a new row is created, and ORMLite writes it back into
	 * the object, so it stays 0 on an instance that has not been saved yet.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/**
	 * Stored as an int here, while SummaryArticle keeps its userid as a String, so matching rows
	 * across the two tables needs a conversion by the caller.
	 */
	@DatabaseField
	private int userid;
	@DatabaseField
	private int timepoint;
	@DatabaseField
	private int totaltime;
	@DatabaseField
	private int elapsedtime;
	@DatabaseField
	private int machinetype;
	@DatabaseField
	private int devicetype;
	@DatabaseField
	private int mode;
	/**
	 * Numeric fields left unset default to 0 or 0.0 and are stored that way, so a stored zero
	 * cannot be told apart from a value that was never filled in.
	 */
	@DatabaseField
	private double targethr;
	@DatabaseField
	private double heartrate;
	@DatabaseField
	private double averageheartrate;
	@DatabaseField
	private double km;
	@DatabaseField
	private double miles;
	@DatabaseField
	private double mets;
	@DatabaseField
	private double watts;
	@DatabaseField
	private double calhr;
	/**
	 * Held as an int even though calhr beside it is a double, so a caller holding a fractional
	 * value must round or cut it before setting it.
	 */
	@DatabaseField
	private int calories;
	@DatabaseField
	private double speed;
	@DatabaseField
	private double resistance;
	@DatabaseField
	private double incline;
	@DatabaseField
	private double pace;
	@DatabaseField
	private double averagepace;
	@DatabaseField
	private double distance;
	@DatabaseField
	private double maximumheartrate;
	@DatabaseField
	private double averagespeed;
	@DatabaseField
	private double minmiles;
	/**
	 * Kept as free text. Nothing here parses or checks the format, so ordering or comparing rows
	 * by this column works only as far as callers write every date in one consistent form.
	 */
	@DatabaseField
	private String startdate;
	@DatabaseField
	private String enddate;
	/**
	 * key11 through key20 are double columns, key21 through key30 are int columns and key1 through
	 * key10 are text columns. None of them is read or set by any logic in this class, so what they
	 * hold rests entirely with the callers.
	 */
	@DatabaseField
	private double key11;
	@DatabaseField
	private double key12;
	@DatabaseField
	private double key13;
	@DatabaseField
	private double key14;
	@DatabaseField
	private double key15;
	@DatabaseField
	private double key16;
	@DatabaseField
	private double key17;
	@DatabaseField
	private double key18;
	@DatabaseField
	private double key19;
	@DatabaseField
	private double key20;
	/**
	 * The int key columns start here; an unset one reads back as 0 rather than null.
	 */
	@DatabaseField
	private int key21;
	@DatabaseField
	private int key22;
	@DatabaseField
	private int key23;
	@DatabaseField
	private int key24;
	@DatabaseField
	private int key25;
	@DatabaseField
	private int key26;
	@DatabaseField
	private int key27;
	@DatabaseField
	private int key28;
	@DatabaseField
	private int key29;
	@DatabaseField
	private int key30;
	/**
	 * avgspeed, averagespeed, avgspeedkph and speedkph are separate columns, and setting one never
	 * updates another.
	 */
	@DatabaseField
	private double avgspeed;
	@DatabaseField
	private double avgspeedkph;
	@DatabaseField
	private double speedkph;
	/**
	 * Text key columns default to null, unlike the numeric ones above, so readers of key1 to key10
	 * must handle a missing value.
	 */
	@DatabaseField
	private String key1;
	@DatabaseField
	private String key2;
	@DatabaseField
	private String key3;
	@DatabaseField
	private String key4;
	@DatabaseField
	private String key5;
	@DatabaseField
	private String key6;
	@DatabaseField
	private String key7;
	@DatabaseField
	private String key8;
	@DatabaseField
	private String key9;
	@DatabaseField
	private String key10;
	@DatabaseField
	private double summarypace;

	/**
	 * Getters return the field as last set or as loaded by ORMLite, with no conversion between
	 * units.
	 */
	public double getAverageheartrate() {
		return averageheartrate;
	}

	public double getAveragepace() {
		return averagepace;
	}

	public double getAveragespeed() {
		return averagespeed;
	}

	public double getAvgspeed() {
		return avgspeed;
	}

	public double getAvgspeedkph() {
		return avgspeedkph;
	}

	public double getCalhr() {
		return calhr;
	}

	public int getCalories() {
		return calories;
	}

	public int getDevicetype() {
		return devicetype;
	}

	public double getDistance() {
		return distance;
	}

	public int getElapsedtime() {
		return elapsedtime;
	}

	public String getEnddate() {
		return enddate;
	}

	public double getHeartrate() {
		return heartrate;
	}

	/**
	 * Returns the generated key, which is 0 before the object is first created in the database.
	 */
	public int getId() {
		return id;
	}

	public double getIncline() {
		return incline;
	}

	public String getKey1() {
		return key1;
	}

	public String getKey10() {
		return key10;
	}

	public double getKey11() {
		return key11;
	}

	public double getKey12() {
		return key12;
	}

	public double getKey13() {
		return key13;
	}

	public double getKey14() {
		return key14;
	}

	public double getKey15() {
		return key15;
	}

	public double getKey16() {
		return key16;
	}

	public double getKey17() {
		return key17;
	}

	public double getKey18() {
		return key18;
	}

	public double getKey19() {
		return key19;
	}

	public String getKey2() {
		return key2;
	}

	public double getKey20() {
		return key20;
	}

	public int getKey21() {
		return key21;
	}

	public int getKey22() {
		return key22;
	}

	public int getKey23() {
		return key23;
	}

	public int getKey24() {
		return key24;
	}

	public int getKey25() {
		return key25;
	}

	public int getKey26() {
		return key26;
	}

	public int getKey27() {
		return key27;
	}

	public int getKey28() {
		return key28;
	}

	public int getKey29() {
		return key29;
	}

	public String getKey3() {
		return key3;
	}

	public int getKey30() {
		return key30;
	}

	public String getKey4() {
		return key4;
	}

	public String getKey5() {
		return key5;
	}

	public String getKey6() {
		return key6;
	}

	public String getKey7() {
		return key7;
	}

	public String getKey8() {
		return key8;
	}

	public String getKey9() {
		return key9;
	}

	public double getKm() {
		return km;
	}

	public int getMachinetype() {
		return machinetype;
	}

	public double getMaximumheartrate() {
		return maximumheartrate;
	}

	public double getMets() {
		return mets;
	}

	public double getMiles() {
		return miles;
	}

	public double getMinmiles() {
		return minmiles;
	}

	public int getMode() {
		return mode;
	}

	public double getPace() {
		return pace;
	}

	public double getResistance() {
		return resistance;
	}

	public double getSpeed() {
		return speed;
	}

	public double getSpeedkph() {
		return speedkph;
	}

	public String getStartdate() {
		return startdate;
	}

	public double getSummarypace() {
		return summarypace;
	}

	public double getTargethr() {
		return targethr;
	}

	public int getTimepoint() {
		return timepoint;
	}

	public int getTotaltime() {
		return totaltime;
	}

	public int getUserid() {
		return userid;
	}

	public double getWatts() {
		return watts;
	}

	/**
	 * Setters only assign, with no validation, so negative times or distances are accepted as
	 * given. Nothing reaches the database until the caller passes the object to an ORMLite create
	 * or update call.
	 */
	public void setAverageheartrate(double averageheartrate) {
		this.averageheartrate = averageheartrate;
	}

	public void setAveragepace(double averagepace) {
		this.averagepace = averagepace;
	}

	public void setAveragespeed(double averagespeed) {
		this.averagespeed = averagespeed;
	}

	public void setAvgspeed(double avgspeed) {
		this.avgspeed = avgspeed;
	}

	public void setAvgspeedkph(double avgspeedkph) {
		this.avgspeedkph = avgspeedkph;
	}

	public void setCalhr(double calhr) {
		this.calhr = calhr;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public void setDevicetype(int devicetype) {
		this.devicetype = devicetype;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setElapsedtime(int elapsedtime) {
		this.elapsedtime = elapsedtime;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setHeartrate(double heartrate) {
		this.heartrate = heartrate;
	}

	/**
	 * ORMLite update and delete locate the row by this key, so changing it on a loaded object
	 * redirects those calls to the row with the new id.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setIncline(double incline) {
		this.incline = incline;
	}

	public void setKey1(String key1) {
		this.key1 = key1;
	}

	public void setKey10(String key10) {
		this.key10 = key10;
	}

	public void setKey11(double key11) {
		this.key11 = key11;
	}

	public void setKey12(double key12) {
		this.key12 = key12;
	}

	public void setKey13(double key13) {
		this.key13 = key13;
	}

	public void setKey14(double key14) {
		this.key14 = key14;
	}

	public void setKey15(double key15) {
		this.key15 = key15;
	}

	public void setKey16(double key16) {
		this.key16 = key16;
	}

	public void setKey17(double key17) {
		this.key17 = key17;
	}

	public void setKey18(double key18) {
		this.key18 = key18;
	}

	public void setKey19(double key19) {
		this.key19 = key19;
	}

	public void setKey2(String key2) {
		this.key2 = key2;
	}

	public void setKey20(double key20) {
		this.key20 = key20;
	}

	public void setKey21(int key21) {
		this.key21 = key21;
	}

	public void setKey22(int key22) {
		this.key22 = key22;
	}

	public void setKey23(int key23) {
		this.key23 = key23;
	}

	public void setKey24(int key24) {
		this.key24 = key24;
	}

	public void setKey25(int key25) {
		this.key25 = key25;
	}

	public void setKey26(int key26) {
		this.key26 = key26;
	}

	public void setKey27(int key27) {
		this.key27 = key27;
	}

	public void setKey28(int key28) {
		this.key28 = key28;
	}

	public void setKey29(int key29) {
		this.key29 = key29;
	}

	public void setKey3(String key3) {
		this.key3 = key3;
	}

	public void setKey30(int key30) {
		this.key30 = key30;
	}

	public void setKey4(String key4) {
		this.key4 = key4;
	}

	public void setKey5(String key5) {
		this.key5 = key5;
	}

	public void setKey6(String key6) {
		this.key6 = key6;
	}

	public void setKey7(String key7) {
		this.key7 = key7;
	}

	public void setKey8(String key8) {
		this.key8 = key8;
	}

	public void setKey9(String key9) {
		this.key9 = key9;
	}

	public void setKm(double km) {
		this.km = km;
	}

	public void setMachinetype(int machinetype) {
		this.machinetype = machinetype;
	}

	public void setMaximumheartrate(double maximumheartrate) {
		this.maximumheartrate = maximumheartrate;
	}

	public void setMets(double mets) {
		this.mets = mets;
	}

	public void setMiles(double miles) {
		this.miles = miles;
	}

	public void setMinmiles(double minmiles) {
		this.minmiles = minmiles;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setPace(double pace) {
		this.pace = pace;
	}

	public void setResistance(double resistance) {
		this.resistance = resistance;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}

	public void setSpeedkph(double speedkph) {
		this.speedkph = speedkph;
	}

	/**
	 * A null argument is stored as SQL NULL in the column.
	 */
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public void setSummarypace(double summarypace) {
		this.summarypace = summarypace;
	}

	public void setTargethr(double targethr) {
		this.targethr = targethr;
	}

	public void setTimepoint(int timepoint) {
		this.timepoint = timepoint;
	}

	/**
	 * Stored as given; nothing here ties totaltime to elapsedtime or checks that one is not larger
	 * than the other.
	 */
	public void setTotaltime(int totaltime) {
		this.totaltime = totaltime;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public void setWatts(double watts) {
		this.watts = watts;
	}

	@Override
	public String toString() {
		// Concatenates the fields in a fixed order, listing key11 to key30 before key1 to key10,
		// and prints null text fields as the word null. Doubles use Java's default formatting, so
		// a km of 3.5 prints as km=3.5 and a never-set double as 0.0.
		return "RecordArticle [id=" + id + ", userid=" + userid + ", timepoint=" + timepoint + ", totaltime=" + totaltime + ", elapsedtime=" + elapsedtime + ", machinetype=" + machinetype + ", devicetype=" + devicetype + ", mode=" + mode + ", targethr=" + targethr + ", heartrate=" + heartrate + ", averageheartrate=" + averageheartrate + ", km=" + km + ", miles=" + miles + ", mets=" + mets + ", watts=" + watts + ", calhr=" + calhr + ", calories=" + calories + ", speed=" + speed + ", resistance=" + resistance + ", incline=" + incline + ", pace=" + pace + ", averagepace=" + averagepace + ", distance=" + distance + ", maximumheartrate=" + maximumheartrate + ", averagespeed=" + averagespeed + ", minmiles=" + minmiles + ", startdate=" + startdate + ", enddate=" + enddate + ", key11=" + key11 + ", key12=" + key12 + ", key13=" + key13 + ", key14=" + key14 + ", key15=" + key15 + ", key16=" + key16 + ", key17=" + key17 + ", key18=" + key18 + ", key19=" + key19 + ", key20=" + key20 + ", key21=" + key21 + ", key22=" + key22 + ", key23=" + key23 + ", key24=" + key24 + ", key25=" + key25 + ", key26=" + key26 + ", key27=" + key27 + ", key28=" + key28 + ", key29=" + key29 + ", key30=" + key30 + ", key1=" + key1 + ", key2=" + key2 + ", key3=" + key3 + ", key4=" + key4 + ", key5=" + key5 + ", key6=" + key6 + ", key7=" + key7 + ", key8=" + key8 + ", key9=" + key9 + ", key10=" + key10 + "]";
	}

}
