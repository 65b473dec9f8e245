/*
 * Holds one "dump" child element of a dump-storage definition. Transformer wraps an Element2 in a
 * new item, so ConfigurationProcessFunctionVTDumpStorage.getDumpItems can map filtered children
 * with Lists.transform.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;
import com.google.common.base.Function;

public class ConfigurationProcessFunctionVTDumpItem
{
	public static Function<Element2, ConfigurationProcessFunctionVTDumpItem> Transformer = new Function<Element2, ConfigurationProcessFunctionVTDumpItem>() {

		@Override
		public ConfigurationProcessFunctionVTDumpItem apply(Element2 anArg)
		{
			return new ConfigurationProcessFunctionVTDumpItem(anArg);
		}
	};
	
	public Element2 element;
	
	public ConfigurationProcessFunctionVTDumpItem(Element2 anElement)
	{
		element = anElement;
	}
}
