/*
 * Wraps one "intoken" or "outtoken" child of a service definition. Transformer builds a new
 * wrapper per element for Lists.transform.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;
import com.google.common.base.Function;

public class ConfigurationProcessFunctionVTServiceRegister
{
	public static Function<Element2, ConfigurationProcessFunctionVTServiceRegister> Transformer = new Function<Element2, ConfigurationProcessFunctionVTServiceRegister>()
	{
		@Override
		public ConfigurationProcessFunctionVTServiceRegister apply(Element2 anArg0)
		{
			ConfigurationProcessFunctionVTServiceRegister tmpObj = new ConfigurationProcessFunctionVTServiceRegister(anArg0);
			return tmpObj;
		}
	};
	public Element2 element;

	public ConfigurationProcessFunctionVTServiceRegister(Element2 aElement)
	{
		this.element = aElement;
	}

	/**
	 * Reads the "tokenid" attribute, whereas the call-API item's getRegisterId reads "registerid".
	 */
	public String getRegisterId()
	{
		return this.element.attributes.get("tokenid");
	}

	public String getValue()
	{
		return this.element.attributes.get("value");
	}
}
