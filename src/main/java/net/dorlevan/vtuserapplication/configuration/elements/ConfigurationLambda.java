package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.a_2;
import app.model.Token;

/**
 * Holds a Token definition. The Transformer makes a new wrapper per apply.
 */
public class ConfigurationLambda {

    public static a_2<Token, ConfigurationLambda> Transformer =
            new a_2<Token, ConfigurationLambda>() {
                @Override
                public ConfigurationLambda apply(Token input) {
                    return new ConfigurationLambda(input);
                }
            };

    public Token lambdaDef;

    public ConfigurationLambda(Token lambdaDef) {
        this.lambdaDef = lambdaDef;
    }
}
