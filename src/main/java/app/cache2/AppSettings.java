package app.cache2;

public class AppSettings {

	public static float scaleFactor = -1;
	
	// app properties
	public static String appVersion = null;
	public static String appName =  null;
	// directories
	public static String appPath = null;
	public static String userPath = null;

	/**
	 * @return the application wide path
	 */
	public static String getAppPath() {
		return appPath;
	}
	
	/**
	 * @return the path used for user files.
	 */
	public static String getUserPath() {
		return userPath;
	}

}
