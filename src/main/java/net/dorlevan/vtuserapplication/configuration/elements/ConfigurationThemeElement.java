package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Volume;
import a.e.b.a.a_2;

/**
 * Wraps a Volume by reference; the wrapper does not copy or validate it.
 */
public class ConfigurationThemeElement {

	public Volume themeElement;
	
	public ConfigurationThemeElement(Volume themeElement) {
		this.themeElement = themeElement;
	}
	
	
	/**
	 * A new wrapper each call.
	 */
	public static a_2<Volume, ConfigurationThemeElement> Transformer = new a_2<Volume, ConfigurationThemeElement>() {
		@Override
		public ConfigurationThemeElement apply(Volume o) {
			return new ConfigurationThemeElement(o);
		}
	};
	
}
