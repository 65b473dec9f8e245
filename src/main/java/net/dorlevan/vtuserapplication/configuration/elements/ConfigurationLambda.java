/*
 * Wraps a Token as a lambda definition; the static Transformer lets Guava helpers such as
 * Lists.transform map Token lists to new wrappers, one per call.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Token;

public class ConfigurationLambda {

    public static Function<Token, ConfigurationLambda> Transformer =
            new Function<Token, ConfigurationLambda>() {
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
