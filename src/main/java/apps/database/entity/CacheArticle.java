/*
 * A serializable ORMLite entity whose single column is an integer id generated by the database.
 */
package apps.database.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class CacheArticle implements Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(generatedId = true)
	private int id;
}
