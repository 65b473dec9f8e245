/*
 * Wraps a Catalog in a public field; Transformer maps each Catalog to a new wrapper for Guava list
 * and collection transforms.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Catalog;
import com.google.common.base.Function;

public class ConfigurationTheme {
	
	
	public Catalog theme;
	
	public ConfigurationTheme(Catalog theme) {
		this.theme = theme;
	}
	
	public static Function<Catalog, ConfigurationTheme> Transformer = new Function<Catalog, ConfigurationTheme>() {
		@Override
		public ConfigurationTheme apply(Catalog o) {
			return new ConfigurationTheme(o);
		}
	};

}
