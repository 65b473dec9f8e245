/*
 * Wraps a Document as a process whose items are its steps, each turned into a
 * ConfigurationProcessStep by that class's Transformer.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import app.model.Document;
import app.model.Item;

import java.util.List;

public class ConfigurationProcess {

    public static Function<Document, ConfigurationProcess> Transformer =
            new Function<Document, ConfigurationProcess>() {
                @Override
                public ConfigurationProcess apply(Document input) {
                    return new ConfigurationProcess(input);
                }
            };


    public Document process;
    public String name;

    public ConfigurationProcess(Document process) {
        this.process = process;
        this.name = process.description;
    }

    /**
     * Scans the items in order and wraps the first one whose index equals id, building a new step
     * on each call; it returns null when no item matches.
     */
    public ConfigurationProcessStep getStepById(int id) {
        for (Item item : process.items) {
            if (id == item.index) {
                return ConfigurationProcessStep.Transformer.apply(item);
            }
        }
        return null;
    }

    /**
     * A lazy view: changes to process.items show through, and each get wraps the item again.
     */
    public List<ConfigurationProcessStep> getSteps() {
        return Lists.transform(process.items, ConfigurationProcessStep.Transformer);
    }

}
