/*
 * Holds a Node2 in a public field, with a static Transformer that creates one wrapper for each
 * Node2 it is applied to.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node2;
import com.google.common.base.Function;

public class ConfigurationVisualArea {
	
	
	public Node2 visualArea;
	
	public ConfigurationVisualArea(Node2 visualArea) {
		this.visualArea = visualArea;
	}
	
	public static Function<Node2, ConfigurationVisualArea > Transformer = new Function<Node2, ConfigurationVisualArea >() {
		@Override
		public ConfigurationVisualArea  apply(Node2 o) {
			return new ConfigurationVisualArea(o);
		}
	};

}
