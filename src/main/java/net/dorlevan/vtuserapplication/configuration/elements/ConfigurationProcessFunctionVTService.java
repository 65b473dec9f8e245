/*
 * Exposes a service-call definition held in the inherited wrapper: its array and token children,
 * split into input and output, plus an "async" flag. register gives the base class a factory named
 * "VTServiceFunction". Each getter filters processFunctionWrapper.definition.children by one exact
 * title, so all four kinds share one children list. Arrays are wrapped as
 * ConfigurationProcessFunctionVTServiceArray and tokens as
 * ConfigurationProcessFunctionVTServiceRegister.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.maps.model.CollectionFilters;
import app.model.Element2;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationProcessFunctionVTService extends ConfigurationProcessFunction
{
	public static void register()
	{
		ConfigurationProcessFunction.registerFactory(new ProcessFunctionFactory()
		{
			@Override
			public String getName()
			{
				return "VTServiceFunction";
			}

			@Override
			public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper anApiFunctionWrapper)
			{
				return new ConfigurationProcessFunctionVTService(anApiFunctionWrapper);
			}
		});
	}

	public ConfigurationProcessFunctionVTService(ConfigurationProcessFunctionWrapper aProcessFunctionWrapper)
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
	 * Keeps children titled exactly "inarray". The list is a lazy Lists.transform view over a
	 * snapshot taken at call time, so each get builds a new wrapper.
	 */
	public List<ConfigurationProcessFunctionVTServiceArray> getInputArrays()
	{
		return Lists.transform(new ArrayList<Element2>( CollectionFilters.filter( this.processFunctionWrapper.definition.children, new Predicate()
		{
			@Override
			public boolean apply(Object arg0)
			{
				Element2 tmpParam = (Element2)arg0;
				return tmpParam.title.equals("inarray");
			}
		})), ConfigurationProcessFunctionVTServiceArray.Transformer);
	}

	/**
	 * Keeps children titled exactly "intoken". Each is wrapped as a register whose id comes from
	 * the "tokenid" attribute.
	 */
	public List<ConfigurationProcessFunctionVTServiceRegister> getInputRegisters()
	{
		return Lists.transform(new ArrayList<Element2>( CollectionFilters.filter(this.processFunctionWrapper.definition.children, new Predicate()
		{
			@Override
			public boolean apply(Object arg0)
			{
				Element2 tmpParam = (Element2)arg0;
				return tmpParam.title.equals("intoken");
			}
		})), ConfigurationProcessFunctionVTServiceRegister.Transformer);
	}

	/**
	 * Reads the "async" attribute of the definition itself and ignores case, so "TRUE" gives true
	 * and "yes" gives false. If the lookup yields null, calling equalsIgnoreCase on it throws
	 * NullPointerException.
	 */
	public boolean getIsAsync(){
		return this.processFunctionWrapper.definition.attributes.get("async").equalsIgnoreCase("true");
	}

	/**
	 * Mirror of getInputArrays for children titled "outarray".
	 */
	public List<ConfigurationProcessFunctionVTServiceArray> getOutputArrays()
	{
		return Lists.transform(new ArrayList<Element2>( CollectionFilters.filter( this.processFunctionWrapper.definition.children, new Predicate()
		{
			@Override
			public boolean apply(Object arg0)
			{
				Element2 tmpParam = (Element2)arg0;
				return tmpParam.title.equals("outarray");
			}
		})), ConfigurationProcessFunctionVTServiceArray.Transformer);
	}

	/**
	 * Mirror of getInputRegisters for children titled "outtoken".
	 */
	public List<ConfigurationProcessFunctionVTServiceRegister> getOutputRegisters()
	{
		return Lists.transform(new ArrayList<Element2>( CollectionFilters.filter(this.processFunctionWrapper.definition.children,new Predicate()
		{
			@Override
			public boolean apply(Object arg0)
			{
				Element2 tmpParam = (Element2)arg0;
				return tmpParam.title.equals("outtoken");
			}
		})), ConfigurationProcessFunctionVTServiceRegister.Transformer);
	}

}
