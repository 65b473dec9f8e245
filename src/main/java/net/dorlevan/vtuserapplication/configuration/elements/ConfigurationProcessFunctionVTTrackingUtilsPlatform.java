/*
 * Wraps one "platform" child of a tracking event and lists its "trackingParameter" children as
 * ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter objects, the last step before the
 * bottom of the chain. Transformer builds a new platform per element for
 * ConfigurationProcessFunctionVTTrackingUtilsEvent.getPlatforms.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;
import app.maps.model.CollectionFilters;
import com.google.common.base.Predicate;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationProcessFunctionVTTrackingUtilsPlatform
{
	public static Function<Element2, ConfigurationProcessFunctionVTTrackingUtilsPlatform> Transformer = new Function<Element2, ConfigurationProcessFunctionVTTrackingUtilsPlatform>()
	{
		@Override
		public ConfigurationProcessFunctionVTTrackingUtilsPlatform apply(Element2 anEventElem)
		{
			return new ConfigurationProcessFunctionVTTrackingUtilsPlatform(anEventElem);
		}
	};

	public Element2 platformElement;

	public ConfigurationProcessFunctionVTTrackingUtilsPlatform(Element2 anEventElem)
	{
		platformElement = anEventElem;
	}

	public List<ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter> getParameters()
	{
		// The title comparison is exact and case-sensitive, so a child titled "trackingparameter"
		// is skipped. Matches are copied into an ArrayList at call time and wrapped lazily on each
		// get.
		return Lists.transform(new ArrayList<Element2>(CollectionFilters.filter(platformElement.children, new Predicate()
		{

			@Override
			public boolean apply(Object arg0)
			{
				Element2 eElem = (Element2) arg0;
				return eElem.title.equals("trackingParameter");
			}
		})), ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter.Transformer);
	}
}
