/*
 * A user profile row mapped by ORMLite: every @DatabaseField is a column, and id is generated by
 * the database when a row is created. Birthday, weight and height are held as strings and gender,
 * unit and guest as ints. Nothing here checks a range or format, so that is left to whoever reads
 * or writes them.
 */
package apps.database.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 用户信息实体
 */
public class UserArticle implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * There is no setter; ORMLite writes the generated value when the row is inserted.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String nickname;
	@DatabaseField
	private String birthday;
	@DatabaseField
	private String weight;
	@DatabaseField
	private String height;
	@DatabaseField
	private int gender;
	@DatabaseField
	private int modifyflag;
	@DatabaseField
	private String userid;
	/**
	 * TreadmillManager reads 1 as metric.
	 */
	@DatabaseField
	private int unit;
	@DatabaseField
	private int guest;

	public int getId() {
		return id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setModifyflag(int modifyflag) {
		this.modifyflag = modifyflag;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public int getUnit() {
		return unit;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}

	public void setGuest(int guest) {
		this.guest = guest;
	}
}
