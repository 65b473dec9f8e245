/*
 * Wraps one "inarray" or "outarray" child of a service definition. It reads the "arrayid"
 * attribute on each call, so later changes to the element's attributes show through. Transformer
 * makes a new wrapper per element for Lists.transform.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;
import com.google.common.base.Function;

public class ConfigurationProcessFunctionVTServiceArray
{
	public static Function<Element2, ConfigurationProcessFunctionVTServiceArray> Transformer = new Function<Element2, ConfigurationProcessFunctionVTServiceArray>()
	{
		@Override
		public ConfigurationProcessFunctionVTServiceArray apply(Element2 anArg0)
		{
			ConfigurationProcessFunctionVTServiceArray tmpObj = new ConfigurationProcessFunctionVTServiceArray(anArg0);
			return tmpObj;
		}
	};
	public Element2 element;

	public ConfigurationProcessFunctionVTServiceArray(Element2 aElement)
	{
		this.element = aElement;
	}

	public String getArrayId()
	{
		return this.element.attributes.get("arrayid");
	}
}
