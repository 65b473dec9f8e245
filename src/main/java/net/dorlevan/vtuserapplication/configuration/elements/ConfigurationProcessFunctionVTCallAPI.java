/*
 * Exposes the "input" and "output" children of a process-function definition as
 * ConfigurationProcessFunctionVTCallAPIItem lists. register gives the base class a factory named
 * "VTCallAPIFunction", and its create builds one instance around each wrapper it is given. Both
 * getters filter processFunctionWrapper.definition.children by title and wrap each match.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.maps.model.CollectionFilters;
import app.model.Element2;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationProcessFunctionVTCallAPI extends ConfigurationProcessFunction
{
	public static void register()
	{
		ConfigurationProcessFunction.registerFactory(new ProcessFunctionFactory()
		{
			@Override
			public String getName()
			{
				return "VTCallAPIFunction";
			}

			@Override
			public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper anApiFunctionWrapper)
			{
				return new ConfigurationProcessFunctionVTCallAPI(anApiFunctionWrapper);
			}
		});
	}

	public ConfigurationProcessFunctionVTCallAPI(ConfigurationProcessFunctionWrapper aProcessFunctionWrapper)
	{
		super(aProcessFunctionWrapper);
	}

	/**
	 * Returns the superclass result unchanged.
	 */
	@Override
	public List<ConfigurationProcessFunctionCall> getFunctionCalls()
	{
		return super.getFunctionCalls();
	}
	
	/**
	 * Keeps only children titled exactly "output", and the match is case-sensitive.
	 */
	public List<ConfigurationProcessFunctionVTCallAPIItem> getCallAPIOutputItems()
	{
		// The ArrayList copy fixes which children match at call time. Lists.transform is a lazy
		// view, so each get builds a fresh item. A child with a null title, or one that is not an
		// Element2, throws when the predicate runs.
		return Lists.transform(new ArrayList<Element2>( CollectionFilters.filter( processFunctionWrapper.definition.children, new Predicate() {
			
			@Override
			public boolean apply(Object arg0) {
				Element2 element2 = (Element2) arg0;
				return element2.title.equals("output");
			}
		})), ConfigurationProcessFunctionVTCallAPIItem.Transformer);
	}
	
	/**
	 * Same filter as getCallAPIOutputItems, but keeps children titled exactly "input".
	 */
	public List<ConfigurationProcessFunctionVTCallAPIItem> getInputCallAPIItems()
	{
		return Lists.transform(new ArrayList<Element2>( CollectionFilters.filter( processFunctionWrapper.definition.children, new Predicate() {
			
			@Override
			public boolean apply(Object arg0) {
				Element2 element2 = (Element2) arg0;
				return element2.title.equals("input");
			}
		})), ConfigurationProcessFunctionVTCallAPIItem.Transformer);
	}
}
