/*
 * Holds a Volume in a public field; the static Transformer creates one wrapper per Volume when
 * lists are mapped through Guava.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Volume;
import com.google.common.base.Function;

public class ConfigurationThemeElement {

	public Volume themeElement;
	
	public ConfigurationThemeElement(Volume themeElement) {
		this.themeElement = themeElement;
	}
	
	
	public static Function<Volume, ConfigurationThemeElement> Transformer = new Function<Volume, ConfigurationThemeElement>() {
		@Override
		public ConfigurationThemeElement apply(Volume o) {
			return new ConfigurationThemeElement(o);
		}
	};
	
}
