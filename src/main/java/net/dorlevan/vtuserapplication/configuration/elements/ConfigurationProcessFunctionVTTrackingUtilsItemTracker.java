/*
 * Represents a "tcall" child whose method is "track". It adds nothing to the inherited item
 * element except Transformer, which wraps each Element2 in a new tracker so
 * ConfigurationProcessFunctionVTTrackingUtils.getTrackingItemTracker can map filtered children
 * with Lists.transform.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;
import com.google.common.base.Function;

public class ConfigurationProcessFunctionVTTrackingUtilsItemTracker extends ConfigurationProcessFunctionVTTrackingUtilsItem
{

	public static Function<Element2, ConfigurationProcessFunctionVTTrackingUtilsItemTracker> Transformer = new Function<Element2, ConfigurationProcessFunctionVTTrackingUtilsItemTracker>() {

		@Override
		public ConfigurationProcessFunctionVTTrackingUtilsItemTracker apply(Element2 anArg0)
		{
			return new ConfigurationProcessFunctionVTTrackingUtilsItemTracker(anArg0);
		}
	};
	
	public ConfigurationProcessFunctionVTTrackingUtilsItemTracker(Element2 anItem)
	{
		super(anItem);
	}

	
}
