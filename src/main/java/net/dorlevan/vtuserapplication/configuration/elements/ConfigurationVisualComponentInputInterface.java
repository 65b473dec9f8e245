/*
 * Marker interface with no members; the checkbox component implements it.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

public interface ConfigurationVisualComponentInputInterface {

}
