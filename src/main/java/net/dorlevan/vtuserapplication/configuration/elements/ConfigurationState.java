/*
 * Wraps a Catalog3 and copies its attributes into a local table under normalized keys, with
 * hyphens removed and letters upper-cased, so lookups ignore those spelling differences. clone
 * gives each copy its own properties and attributes tables while the Catalog3 stays shared.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Catalog3;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.Hashtable;

public class ConfigurationState implements Cloneable{
	
	public Catalog3 state;
	/**
	 * Starts empty; no code in this class adds entries to it.
	 */
	public Hashtable<String, String> properties;
	public Hashtable<String, String> attributes;
	
	public ConfigurationState(Catalog3 state) {
        properties = new Hashtable<String, String>();
        attributes = new Hashtable<String, String>();
		this.state = state;
		// For example, 'font-size' becomes 'FONTSIZE'. Keys that normalize alike collapse into one
		// entry, keeping whichever is put last. Hashtable rejects null values, so each source
		// value must be non-null.
		for (String s : this.state.attributes.keySet()){
            attributes.put(s.replace("-", "").toUpperCase(), this.state.attributes.get(s));
        }

        Lists.transform(this.state.groups, ConfigurationStateItem.Transformer);
        Lists.transform(this.state.sections, ConfigurationStateElement.Transformer);
	}
	
	public static Function<Catalog3, ConfigurationState> Transformer = new Function<Catalog3, ConfigurationState>() {
		@Override
		public ConfigurationState apply(Catalog3 o) {
			return new ConfigurationState(o);
		}
	};

	@Override
	public Object clone() throws CloneNotSupportedException {
		ConfigurationState configurationState = (ConfigurationState) super.clone();
		// Copying the tables keeps puts on the clone out of the original; the String values are
		// immutable, so a shallow copy is enough.
		configurationState.properties = (Hashtable<String, String>) this.properties.clone();
		configurationState.attributes = (Hashtable<String, String>) this.attributes.clone();
		return configurationState;
	}
}
