package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;
import a.e.b.a.a_2;

/**
 * Holds one "dump" element by reference. The element is not copied, so edits to it show through
 * this item.
 */
public class ConfigurationProcessFunctionVTDumpItem
{
	public static a_2<Element2, ConfigurationProcessFunctionVTDumpItem> Transformer = new a_2<Element2, ConfigurationProcessFunctionVTDumpItem>() {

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
