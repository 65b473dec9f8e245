/*
 * Wraps a Segment in a public field; Transformer builds a new wrapper per Segment for Guava
 * mapping.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Segment;
import com.google.common.base.Function;

public class ConfigurationView {
	
	public ConfigurationView(Segment view) {
		this.view = view;
	}
	
	public Segment view;
	
	public static Function<Segment, ConfigurationView> Transformer = new Function<Segment, ConfigurationView>() {
		@Override
		public ConfigurationView apply(Segment o) {
			return new ConfigurationView(o);
		}
	};
	
}
