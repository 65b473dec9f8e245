/*
 * Wraps a Tag in a public field, with a static Guava Function that turns each Tag into a new
 * wrapper.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Tag;
import com.google.common.base.Function;

public class ConfigurationThemeProperty {

	public Tag themeProperty;
	
	public ConfigurationThemeProperty(Tag themeProperty) {
		this.themeProperty = themeProperty;
	}
	
	public static Function<Tag, ConfigurationThemeProperty> Transformer = new Function<Tag, ConfigurationThemeProperty>() {
		@Override
		public ConfigurationThemeProperty apply(Tag o) {
			return new ConfigurationThemeProperty(o);
		}
	};
}
