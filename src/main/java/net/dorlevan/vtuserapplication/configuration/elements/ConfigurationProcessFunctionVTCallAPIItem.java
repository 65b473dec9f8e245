/*
 * Adapts one Element2 child of a call-API definition and exposes its "registerid" and "value"
 * attributes as strings. Transformer lets Lists.transform build these items from element lists.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;
import com.google.common.base.Function;

public class ConfigurationProcessFunctionVTCallAPIItem
{

	/**
	 * Creates a new item on every call, so repeated reads of a transformed list give distinct
	 * objects around the same element.
	 */
	public static Function<Element2, ConfigurationProcessFunctionVTCallAPIItem> Transformer = new Function<Element2, ConfigurationProcessFunctionVTCallAPIItem>() {

		@Override
		public ConfigurationProcessFunctionVTCallAPIItem apply(Element2 anArg0)
		{
			return new ConfigurationProcessFunctionVTCallAPIItem(anArg0);
		}
	};
	public Element2 element;

	public String getRegisterId()
	{
		return element.attributes.get("registerid");
	}
	
	public String getValue()
	{
		return element.attributes.get("value");
	}
	
	public ConfigurationProcessFunctionVTCallAPIItem(Element2 aElement)
	{
		element = aElement;
	}
	
}
