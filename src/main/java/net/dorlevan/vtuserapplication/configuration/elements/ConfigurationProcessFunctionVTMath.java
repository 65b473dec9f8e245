/*
 * Registers a process function named "VTMathFunction" that adds no behaviour beyond its base
 * class: register hands ConfigurationProcessFunction.registerFactory a factory whose create wraps
 * the given ConfigurationProcessFunctionWrapper in a new instance.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

public class ConfigurationProcessFunctionVTMath extends ConfigurationProcessFunction
{
	public ConfigurationProcessFunctionVTMath(ConfigurationProcessFunctionWrapper aProcessFunctionWrapper)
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
				return "VTMathFunction";
			}

			@Override
			public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper anApiFunctionWrapper)
			{
				return new ConfigurationProcessFunctionVTMath(anApiFunctionWrapper);
			}
		});
	}
}
