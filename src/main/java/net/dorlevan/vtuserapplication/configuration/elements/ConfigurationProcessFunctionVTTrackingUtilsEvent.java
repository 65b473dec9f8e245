/*
 * Wraps one "tracking" child of a register item and lists its "platform" children as
 * ConfigurationProcessFunctionVTTrackingUtilsPlatform objects. This is the middle level of the
 * register, event, platform, parameter chain. Transformer builds a new event per element, so
 * ConfigurationProcessFunctionVTTrackingUtilsItemRegister.getTrackingEvents can map them lazily.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;
import app.maps.model.CollectionFilters;
import com.google.common.base.Predicate;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationProcessFunctionVTTrackingUtilsEvent
{
	public static Function<Element2, ConfigurationProcessFunctionVTTrackingUtilsEvent> Transformer = new Function<Element2, ConfigurationProcessFunctionVTTrackingUtilsEvent>() {

		@Override
		public ConfigurationProcessFunctionVTTrackingUtilsEvent apply(Element2 anArg) {
			return new ConfigurationProcessFunctionVTTrackingUtilsEvent(anArg);
		}
	};
	
	public Element2 eventElement;
	
	public ConfigurationProcessFunctionVTTrackingUtilsEvent(Element2 anEventElement)
	{
		eventElement = anEventElement;
	}
	
	public List<ConfigurationProcessFunctionVTTrackingUtilsPlatform> getPlatforms()
	{
		// Filters this event's own children, not the function definition's. The ArrayList fixes
		// the matches at call time, and each get on the view builds a new platform.
		return Lists.transform(new ArrayList<Element2>(CollectionFilters.filter(eventElement.children, new Predicate() {
			
			@Override
			public boolean apply(Object arg0)
			{
				Element2 element2 = (Element2) arg0;
				return element2.title.equals("platform");
			}
		})),ConfigurationProcessFunctionVTTrackingUtilsPlatform.Transformer);
	}
}
