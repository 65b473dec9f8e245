package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;
import app.maps.model.CollectionFilters;
import a.e.b.a.c_2;
import a.e.b.a.a_2;
import a.e.b.b.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Register-method tcall. Unlike the tracker, it exposes nested tracking events.
 */
public class ConfigurationProcessFunctionVTTrackingUtilsItemRegister extends ConfigurationProcessFunctionVTTrackingUtilsItem
{

	public static a_2<Element2, ConfigurationProcessFunctionVTTrackingUtilsItemRegister> Transformer = new a_2<Element2, ConfigurationProcessFunctionVTTrackingUtilsItemRegister>() {

		@Override
		public ConfigurationProcessFunctionVTTrackingUtilsItemRegister apply(Element2 anArg0)
		{
			return new ConfigurationProcessFunctionVTTrackingUtilsItemRegister(anArg0);
		}
	};
	
	public ConfigurationProcessFunctionVTTrackingUtilsItemRegister(Element2 anItem)
	{
		super(anItem);
	}
	
	/**
	 * Events are the direct children titled exactly "tracking". Children with other titles are
	 * left out.
	 */
	public List<ConfigurationProcessFunctionVTTrackingUtilsEvent> getTrackingEvents()
	{
		return k.c(new ArrayList<Element2>(CollectionFilters.filter(item.children,new c_2() {

			@Override
			public boolean apply(Object arg0)
			{
				Element2 element2 = (Element2)arg0;
				return element2.title.equals("tracking");
			}
		})),ConfigurationProcessFunctionVTTrackingUtilsEvent.Transformer);
	}
}
