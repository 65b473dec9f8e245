/*
 * Wraps a Group and copies its values into an attributes table, with hyphens removed from keys and
 * the keys upper-cased. clone duplicates that table, so edits on a copy don't reach the original,
 * while both still point at the same Group.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Group;
import com.google.common.base.Function;

import java.util.Hashtable;

public class ConfigurationStateItem implements Cloneable{
	
	public Group item;
	public Hashtable<String, String> attributes;


    public ConfigurationStateItem(Group item) {
        attributes = new Hashtable<>();
        this.item = item;
        // For example, 'max-length' and 'MAXLENGTH' normalize to one key, and the later put wins.
        for (String s : this.item.values.keySet()){
            attributes.put(s.replace("-", "").toUpperCase(), this.item.values.get(s));
        }
    }
	
	public static Function<Group, ConfigurationStateItem> Transformer = new Function<Group, ConfigurationStateItem>() {
		@Override
		public ConfigurationStateItem apply(Group o) {
			return new ConfigurationStateItem(o);
		}
	};


    @Override
    public Object clone() throws CloneNotSupportedException {
        ConfigurationStateItem configurationStateItem = (ConfigurationStateItem) super.clone();
        configurationStateItem.attributes = (Hashtable<String, String>) this.attributes.clone();
        return configurationStateItem;
    }
}
