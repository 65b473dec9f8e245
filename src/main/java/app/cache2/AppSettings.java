package app.cache2;

public class AppSettings {

	public static float scaleFactor = -1;
	
	// app properties
	public static String appVersion = null;
	public static String appName =  null;
	// directories
	public static String appPath = null;
	public static String userPath = null;
	// characters an input accepts when its configuration names none ("" accepts any)
	public static String defaultAllowedChars = "";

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


	/**
	 * @return the characters an input accepts when its configuration names none.
	 */
	public static String getDefaultAllowedChars() {
		return defaultAllowedChars;
	}

}
