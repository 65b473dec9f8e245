/*
 * Represents a process function registered under the name "VTDumpStorageFunction", whose
 * definition children titled "dump" are exposed as ConfigurationProcessFunctionVTDumpItem objects.
 * register passes the base class a factory. Each create call wraps the given
 * ConfigurationProcessFunctionWrapper, whose definition later feeds getDumpItems.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.maps.model.CollectionFilters;
import app.model.Element2;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationProcessFunctionVTDumpStorage extends ConfigurationProcessFunction
{

	public static void register()
	{
		ConfigurationProcessFunction.registerFactory(new ProcessFunctionFactory()
		{
			@Override
			public String getName()
			{
				return "VTDumpStorageFunction";
			}

			@Override
			public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper anApiFunctionWrapper)
			{
				return new ConfigurationProcessFunctionVTDumpStorage(anApiFunctionWrapper);
			}
		});
	}
	
	public ConfigurationProcessFunctionVTDumpStorage(ConfigurationProcessFunctionWrapper aProcessFunctionWrapper)
	{
		super(aProcessFunctionWrapper);
	}
	
	public List<ConfigurationProcessFunctionVTDumpItem> getDumpItems()
	{
		// The title match is exact and case-sensitive. The ArrayList snapshots the matches, and
		// Lists.transform wraps them lazily, building a new item on every access.
		return Lists.transform(new ArrayList<Element2>(CollectionFilters.filter(this.processFunctionWrapper.definition.children, new Predicate()
		{
			
			@Override
			public boolean apply(Object arg0)
			{
				Element2 tmpParam = (Element2)arg0;
				return tmpParam.title.equals("dump");
			}
		})), ConfigurationProcessFunctionVTDumpItem.Transformer);
	}

}
