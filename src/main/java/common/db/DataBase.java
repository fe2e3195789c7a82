/*
 * Keeps JDBC settings given through setters and opens connections from them on demand.
 */
package common.db;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * JDBC connection settings; each open() gives a new connection.
 */
public class DataBase {
	private String driver;
	private String uri;
	private String user;
	private String password;

	/**
	 * Loads the driver class by name, so driver must be set first, then asks DriverManager for a
	 * fresh connection, which the caller must close.
	 */
	public Connection open() throws Exception {
		Class.forName(driver);
		return DriverManager.getConnection(uri, user, password);
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
