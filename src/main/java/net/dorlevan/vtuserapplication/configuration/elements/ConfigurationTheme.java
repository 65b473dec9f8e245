package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Catalog;
import a.e.b.a.a_2;

/**
 * Wraps a Catalog by reference; no fields are copied or checked.
 */
public class ConfigurationTheme {
	
	
	public Catalog theme;
	
	public ConfigurationTheme(Catalog theme) {
		this.theme = theme;
	}
	
	/**
	 * Returns a new wrapper per call.
	 */
	public static a_2<Catalog, ConfigurationTheme> Transformer = new a_2<Catalog, ConfigurationTheme>() {
		@Override
		public ConfigurationTheme apply(Catalog o) {
			return new ConfigurationTheme(o);
		}
	};

}
