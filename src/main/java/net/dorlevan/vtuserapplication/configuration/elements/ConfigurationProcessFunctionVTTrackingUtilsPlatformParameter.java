/*
 * Wraps one "trackingParameter" child of a platform element, the bottom level of the tracking
 * chain, and exposes it only through the public element field. Transformer builds a new instance
 * per element, so ConfigurationProcessFunctionVTTrackingUtilsPlatform.getParameters can map
 * children with Lists.transform.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;
import com.google.common.base.Function;

public class ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter
{
	public Element2 element;

	public static Function<Element2, ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter> Transformer = new Function<Element2, ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter>()
	{
		@Override
		public ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter apply(Element2 anArg)
		{
			return new ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter(anArg);
		}
	};

	public ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter(Element2 arg0)
	{
		element = arg0;
	}

}
