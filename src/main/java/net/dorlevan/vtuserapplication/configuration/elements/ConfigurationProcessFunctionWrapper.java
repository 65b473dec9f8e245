/*
 * Pairs a function's definition element with a ConfigurationProcessStep. The function subclasses
 * read definition.children and definition.attributes from it.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element3;

public class ConfigurationProcessFunctionWrapper
{
	public Element3 definition;
	public ConfigurationProcessStep step;

	public ConfigurationProcessFunctionWrapper(Element3 aDefinition, ConfigurationProcessStep aStep)
	{
		this.definition = aDefinition;
		this.step = aStep;
	}
}
