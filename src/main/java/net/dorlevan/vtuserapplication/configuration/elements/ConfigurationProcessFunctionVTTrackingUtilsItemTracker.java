package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;
import a.e.b.a.a_2;

/**
 * Track-method tcall. It adds only a Transformer and exposes the wrapped element through the
 * inherited item field.
 */
public class ConfigurationProcessFunctionVTTrackingUtilsItemTracker extends ConfigurationProcessFunctionVTTrackingUtilsItem
{

	public static a_2<Element2, ConfigurationProcessFunctionVTTrackingUtilsItemTracker> Transformer = new a_2<Element2, ConfigurationProcessFunctionVTTrackingUtilsItemTracker>() {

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
