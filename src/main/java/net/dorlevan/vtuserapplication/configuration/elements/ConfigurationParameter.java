/*
 * Wraps a Credential as a named parameter; the static Transformer maps Credentials to new
 * wrappers.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Credential;

public class ConfigurationParameter {

    public static Function<Credential, ConfigurationParameter> Transformer =
            new Function<Credential, ConfigurationParameter>() {
                @Override
                public ConfigurationParameter apply(Credential parameter) {
                    return new ConfigurationParameter(parameter);
                }
            };

    public Credential parameter;

    public ConfigurationParameter(Credential parameter) {
        this.parameter = parameter;
    }


    /**
     * The name is the credential's user field in upper case, so lookups ignore its original case;
     * a null user throws NullPointerException.
     */
    public String getParameter() {
        return parameter.user.toUpperCase();
    }
}
