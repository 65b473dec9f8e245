package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Tag;
import a.e.b.a.a_2;

/**
 * Wraps a Tag by reference; nothing is copied or validated here.
 */
public class ConfigurationThemeProperty {

	public Tag themeProperty;
	
	public ConfigurationThemeProperty(Tag themeProperty) {
		this.themeProperty = themeProperty;
	}
	
	/**
	 * A new wrapper each call.
	 */
	public static a_2<Tag, ConfigurationThemeProperty> Transformer = new a_2<Tag, ConfigurationThemeProperty>() {
		@Override
		public ConfigurationThemeProperty apply(Tag o) {
			return new ConfigurationThemeProperty(o);
		}
	};
}
