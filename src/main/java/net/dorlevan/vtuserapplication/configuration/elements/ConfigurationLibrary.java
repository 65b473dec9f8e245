/*
 * Holds a ConfigurationReader; the libraryHash argument is accepted but not kept.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.config3.ConfigurationReader;

public class ConfigurationLibrary {

    public ConfigurationReader reader;

    public ConfigurationLibrary(String libraryHash, ConfigurationReader library) {
        this.reader = library;
    }

}
