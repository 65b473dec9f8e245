/*
 * Exposes a tracking-utilities definition as two lists drawn from its "tcall" children, split by
 * their "method" attribute into trackers and registers. register gives the base class a factory
 * named "VTTrackingUtilsFunction". Each getter filters processFunctionWrapper.definition.children
 * and wraps the matches. Register items lead further down to events, then platforms, then
 * parameters through their own getters.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.maps.model.CollectionFilters;
import app.model.Element2;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationProcessFunctionVTTrackingUtils extends ConfigurationProcessFunction
{
	public static void register()
	{
		ConfigurationProcessFunction.registerFactory(new ProcessFunctionFactory()
		{
			@Override
			public String getName()
			{
				return "VTTrackingUtilsFunction";
			}

			@Override
			public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper anApiFunctionWrapper)
			{
				return new ConfigurationProcessFunctionVTTrackingUtils(anApiFunctionWrapper);
			}
		});
	}
	
	public ConfigurationProcessFunctionVTTrackingUtils(ConfigurationProcessFunctionWrapper aProcessFunctionWrapper)
	{
		super(aProcessFunctionWrapper);
	}
	
	/**
	 * A "tcall" child whose method is something else, or is absent, appears in neither this list
	 * nor getTrackingItemRegister.
	 */
	public List<ConfigurationProcessFunctionVTTrackingUtilsItemTracker> getTrackingItemTracker()
	{
		// "tcall" children whose method attribute is "track"
		return Lists.transform( new ArrayList<Element2>(
			CollectionFilters.filter(processFunctionWrapper.definition.children,
			new Predicate()
			{
				@Override
				public boolean apply(Object arg0)
				{
					Element2 element2 = (Element2) arg0;
					// The title must match exactly, but the method comparison ignores case, so
					// method="Track" matches. Because the comparison starts from the constant, a
					// child with no method (null) is skipped instead of throwing.
					return element2.title.equals("tcall") && "track".equalsIgnoreCase(element2.attributes.get("method"));
				}
			})), ConfigurationProcessFunctionVTTrackingUtilsItemTracker.Transformer);
	}
	
	public List<ConfigurationProcessFunctionVTTrackingUtilsItemRegister> getTrackingItemRegister()
	{
		// "tcall" children whose method attribute is "register"
		return Lists.transform( new ArrayList<Element2>(
				CollectionFilters.filter(processFunctionWrapper.definition.children,
				new Predicate()
				{
					@Override
					public boolean apply(Object arg0)
					{
						Element2 element2 = (Element2) arg0;
						// Same rule as the tracker predicate, applied to "register". No child can
						// satisfy both predicates, so no child appears in both lists.
						return element2.title.equals("tcall") && "register".equalsIgnoreCase(element2.attributes.get("method"));
					}
				})), ConfigurationProcessFunctionVTTrackingUtilsItemRegister.Transformer);
	}
}
