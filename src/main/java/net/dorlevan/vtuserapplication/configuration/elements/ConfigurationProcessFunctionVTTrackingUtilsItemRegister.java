/*
 * Represents a "tcall" child whose method is "register" and lists its "tracking" children as
 * ConfigurationProcessFunctionVTTrackingUtilsEvent objects, which lead on to platforms and their
 * parameters. Transformer builds a new item per element, so
 * ConfigurationProcessFunctionVTTrackingUtils.getTrackingItemRegister can map filtered children
 * lazily.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;
import app.maps.model.CollectionFilters;
import com.google.common.base.Predicate;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationProcessFunctionVTTrackingUtilsItemRegister extends ConfigurationProcessFunctionVTTrackingUtilsItem
{

	public static Function<Element2, ConfigurationProcessFunctionVTTrackingUtilsItemRegister> Transformer = new Function<Element2, ConfigurationProcessFunctionVTTrackingUtilsItemRegister>() {

		@Override
		public ConfigurationProcessFunctionVTTrackingUtilsItemRegister apply(Element2 anArg0)
		{
			return new ConfigurationProcessFunctionVTTrackingUtilsItemRegister(anArg0);
		}
	};
	
	public ConfigurationProcessFunctionVTTrackingUtilsItemRegister(Element2 anItem)
	{
		super(anItem);
	}
	
	public List<ConfigurationProcessFunctionVTTrackingUtilsEvent> getTrackingEvents()
	{
		// Reads the children of the inherited item element and matches by exact title. Each access
		// to the returned view constructs a new event object.
		return Lists.transform(new ArrayList<Element2>(CollectionFilters.filter(item.children,new Predicate() {

			@Override
			public boolean apply(Object arg0)
			{
				Element2 element2 = (Element2)arg0;
				return element2.title.equals("tracking");
			}
		})),ConfigurationProcessFunctionVTTrackingUtilsEvent.Transformer);
	}
}
