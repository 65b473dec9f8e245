/*
 * Base for tracker and register items; it holds the "tcall" element each one was built from.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;

public abstract class ConfigurationProcessFunctionVTTrackingUtilsItem
{
	public Element2 item;
	
	public ConfigurationProcessFunctionVTTrackingUtilsItem(Element2 anItem)
	{
		item = anItem;
	}
}
