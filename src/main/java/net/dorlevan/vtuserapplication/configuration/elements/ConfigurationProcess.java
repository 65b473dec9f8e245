package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.a_2;
import a.e.b.b.k;
import app.model.Document;
import app.model.Item;

import java.util.List;

public class ConfigurationProcess {

    public static a_2<Document, ConfigurationProcess> Transformer =
            new a_2<Document, ConfigurationProcess>() {
                @Override
                public ConfigurationProcess apply(Document input) {
                    return new ConfigurationProcess(input);
                }
            };


    public Document process;
    public String name;

    /**
     * The name is copied from the document description once, at construction.
     */
    public ConfigurationProcess(Document process) {
        this.process = process;
        this.name = process.description;
    }

    /**
     * Searches the items linearly by index. It returns a new step for the first match, or null
     * when none matches.
     */
    public ConfigurationProcessStep getStepById(int id) {
        for (Item item : process.items) {
            if (id == item.index) {
                return ConfigurationProcessStep.Transformer.apply(item);
            }
        }
        return null;
    }

    public List<ConfigurationProcessStep> getSteps() {
        return k.c(process.items, ConfigurationProcessStep.Transformer);
    }

}
