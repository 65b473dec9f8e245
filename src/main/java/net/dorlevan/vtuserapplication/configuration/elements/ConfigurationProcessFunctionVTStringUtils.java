/*
 * Registers a process function named "VTStringUtilsFunction". register hands the base class a
 * factory whose create wraps the given ConfigurationProcessFunctionWrapper in a new instance.
 * getFunctionCalls returns the superclass result unchanged, so everything beyond registration
 * comes from ConfigurationProcessFunction.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

public class ConfigurationProcessFunctionVTStringUtils extends ConfigurationProcessFunction
{
	public ConfigurationProcessFunctionVTStringUtils(ConfigurationProcessFunctionWrapper aProcessFunctionWrapper)
	{
		super(aProcessFunctionWrapper);
	}

	public static void register()
	{
		ConfigurationProcessFunction.registerFactory(new ProcessFunctionFactory()
		{
			@Override
			public String getName()
			{
				return "VTStringUtilsFunction";
			}

			@Override
			public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper anApiFunctionWrapper)
			{
				return new ConfigurationProcessFunctionVTStringUtils(anApiFunctionWrapper);
			}
		});
	}

	@Override
	public List<ConfigurationProcessFunctionCall> getFunctionCalls()
	{
		return super.getFunctionCalls();
	}

}
