/*
 * Wraps a Document2 in a public field, with a Guava Function Transformer that builds one wrapper
 * per input for list mapping.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Document2;
import com.google.common.base.Function;

public class ConfigurationSequence {

    public Document2 sequence;


    /**
     * It only calls the constructor when apply runs, so declaring it above the constructor changes
     * nothing.
     */
    public static Function<Document2, ConfigurationSequence> Transformer = new Function<Document2, ConfigurationSequence>() {
        @Override
        public ConfigurationSequence apply(Document2 o) {
            return new ConfigurationSequence(o);
        }
    };

    public ConfigurationSequence(Document2 sequence) {
        this.sequence = sequence;
    }
}
