/*
 * Holds one stored row of summary totals for a user, mapped by ORMLite to columns named after each
 * annotated field. Its getters and setters are plain field access with no checking or derivation.
 * Unlike RecordArticle, it uses float for measured values and a String userid. Besides the totals,
 * it keeps share flags and token strings for two targets, and all handling of those is left to
 * callers.
 */
package apps.database.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 总结信息实体
 */
public class SummaryArticle implements Serializable {

	/**
	 * The same fixed serialization version as RecordArticle; keep it unchanged so previously
	 * serialized instances still read back after compatible edits.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on create and written back by ORMLite, so it stays 0 until the row
	 * has been saved.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/**
	 * Text here, whereas RecordArticle stores userid as an int, so a lookup between the tables
	 * must convert, for example 42 to "42".
	 */
	@DatabaseField
	private String userid;
	@DatabaseField
	private String summaryDate;
	@DatabaseField
	private int totalTime;
	@DatabaseField
	private int elapsedTime;
	/**
	 * A float keeps about seven significant digits, so values set with more digits are rounded;
	 * RecordArticle uses double for the matching measures.
	 */
	@DatabaseField
	private float totalDistance;
	@DatabaseField
	private float averageSpeed;
	@DatabaseField
	private int averageHR;
	@DatabaseField
	private int calories;
	@DatabaseField
	private float summarypace;
	@DatabaseField
	private float maxSpeedKPH;
	@DatabaseField
	private int maxHR;
	@DatabaseField
	private float km;
	@DatabaseField
	private float maxSpeed;
	/**
	 * The shared and donotshare columns are ints, not booleans, and no code here limits them to 0
	 * or 1, so any int is stored.
	 */
	@DatabaseField
	private int mmfshared;
	@DatabaseField
	private int mfpshared;
	/**
	 * Token and user id strings are stored as plain column text and returned unchanged by their
	 * getters.
	 */
	@DatabaseField
	private String mmfToken;
	@DatabaseField
	private String mfpToken;
	@DatabaseField
	private String mfpUserId;
	@DatabaseField
	private int mmfdonotshare;
	@DatabaseField
	private int mfpdonotshare;
	/**
	 * Stored as plain ints; this class gives no fixed set of allowed values for isEp or units.
	 */
	@DatabaseField
	private int isEp;
	@DatabaseField
	private int units;
	/**
	 * key1 through key10 are free text columns that default to null and are not read or set by any
	 * logic in this class.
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

	public int getAverageHR() {
		return averageHR;
	}

	public float getAverageSpeed() {
		return averageSpeed;
	}

	public int getCalories() {
		return calories;
	}

	public int getElapsedTime() {
		return elapsedTime;
	}

	/**
	 * Returns the generated key, which is 0 before the object is first created in the database.
	 */
	public int getId() {
		return id;
	}

	public int getIsEp() {
		return isEp;
	}

	public String getKey1() {
		return key1;
	}

	public String getKey10() {
		return key10;
	}

	public String getKey2() {
		return key2;
	}

	public String getKey3() {
		return key3;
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

	public float getKm() {
		return km;
	}

	public int getMaxHR() {
		return maxHR;
	}

	public float getMaxSpeed() {
		return maxSpeed;
	}

	public float getMaxSpeedKPH() {
		return maxSpeedKPH;
	}

	public String getMfpToken() {
		return mfpToken;
	}

	public String getMfpUserId() {
		return mfpUserId;
	}

	public int getMfpdonotshare() {
		return mfpdonotshare;
	}

	public int getMfpshared() {
		return mfpshared;
	}

	public String getMmfToken() {
		return mmfToken;
	}

	public int getMmfdonotshare() {
		return mmfdonotshare;
	}

	public int getMmfshared() {
		return mmfshared;
	}

	public String getSummaryDate() {
		return summaryDate;
	}

	public float getSummarypace() {
		return summarypace;
	}

	public float getTotalDistance() {
		return totalDistance;
	}

	public int getTotalTime() {
		return totalTime;
	}

	public int getUnits() {
		return units;
	}

	public String getUserid() {
		return userid;
	}

	/**
	 * Setters only assign, with no validation; changes reach the database only when the caller
	 * passes the object to an ORMLite create or update call.
	 */
	public void setAverageHR(int averageHR) {
		this.averageHR = averageHR;
	}

	public void setAverageSpeed(float averageSpeed) {
		this.averageSpeed = averageSpeed;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public void setElapsedTime(int elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	/**
	 * ORMLite update and delete find the row by this key, so changing it on a loaded object makes
	 * those calls act on a different row.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setIsEp(int isEp) {
		this.isEp = isEp;
	}

	public void setKey1(String key1) {
		this.key1 = key1;
	}

	public void setKey10(String key10) {
		this.key10 = key10;
	}

	public void setKey2(String key2) {
		this.key2 = key2;
	}

	public void setKey3(String key3) {
		this.key3 = key3;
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

	public void setKm(float km) {
		this.km = km;
	}

	public void setMaxHR(int maxHR) {
		this.maxHR = maxHR;
	}

	public void setMaxSpeed(float maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public void setMaxSpeedKPH(float maxSpeedKPH) {
		this.maxSpeedKPH = maxSpeedKPH;
	}

	public void setMfpToken(String mfpToken) {
		this.mfpToken = mfpToken;
	}

	public void setMfpUserId(String mfpUserId) {
		this.mfpUserId = mfpUserId;
	}

	public void setMfpdonotshare(int mfpdonotshare) {
		this.mfpdonotshare = mfpdonotshare;
	}

	public void setMfpshared(int mfpshared) {
		this.mfpshared = mfpshared;
	}

	public void setMmfToken(String mmfToken) {
		this.mmfToken = mmfToken;
	}

	public void setMmfdonotshare(int mmfdonotshare) {
		this.mmfdonotshare = mmfdonotshare;
	}

	public void setMmfshared(int mmfshared) {
		this.mmfshared = mmfshared;
	}

	public void setSummaryDate(String summaryDate) {
		this.summaryDate = summaryDate;
	}

	public void setSummarypace(float summarypace) {
		this.summarypace = summarypace;
	}

	public void setTotalDistance(float totalDistance) {
		this.totalDistance = totalDistance;
	}

	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}

	public void setUnits(int units) {
		this.units = units;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		// Lists the fields from id through units in declaration order, printing null strings as
		// the word null and floats in Java's default format, such as km=3.5.
		return "SummaryArticle [id=" + id + ", userid=" + userid + ", summaryDate=" + summaryDate + ", totalTime=" + totalTime + ", elapsedTime=" + elapsedTime + ", totalDistance=" + totalDistance + ", averageSpeed=" + averageSpeed + ", averageHR=" + averageHR + ", calories=" + calories + ", summarypace=" + summarypace + ", maxSpeedKPH=" + maxSpeedKPH + ", maxHR=" + maxHR + ", km=" + km + ", maxSpeed=" + maxSpeed + ", mmfshared=" + mmfshared + ", mfpshared=" + mfpshared + ", mmfToken=" + mmfToken + ", mfpToken=" + mfpToken + ", mfpUsrId=" + mfpUserId + ", mmfdonotshare=" + mmfdonotshare + ", mfpdonotshare=" + mfpdonotshare + ", isEp=" + isEp + ", units=" + units + "]";
	}

}
