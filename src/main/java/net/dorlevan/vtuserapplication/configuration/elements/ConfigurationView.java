package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Segment;
import a.e.b.a.a_2;

/**
 * Holds a Segment by reference; nothing is copied.
 */
public class ConfigurationView {
	
	public ConfigurationView(Segment view) {
		this.view = view;
	}
	
	public Segment view;
	
	/**
	 * A new wrapper each call.
	 */
	public static a_2<Segment, ConfigurationView> Transformer = new a_2<Segment, ConfigurationView>() {
		@Override
		public ConfigurationView apply(Segment o) {
			return new ConfigurationView(o);
		}
	};
	
}
