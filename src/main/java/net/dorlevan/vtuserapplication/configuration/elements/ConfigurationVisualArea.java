package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node2;
import a.e.b.a.a_2;

/**
 * Holds a Node2 by reference; nothing is copied or checked.
 */
public class ConfigurationVisualArea {
	
	
	public Node2 visualArea;
	
	public ConfigurationVisualArea(Node2 visualArea) {
		this.visualArea = visualArea;
	}
	
	/**
	 * A new wrapper each call.
	 */
	public static a_2<Node2, ConfigurationVisualArea > Transformer = new a_2<Node2, ConfigurationVisualArea >() {
		@Override
		public ConfigurationVisualArea  apply(Node2 o) {
			return new ConfigurationVisualArea(o);
		}
	};

}
