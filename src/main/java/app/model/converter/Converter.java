/*
 * Generic one-method contract mapping a PersistentType value to a ModelType value.
 */
package app.model.converter;

public interface Converter<ModelType, PersistentType> {

        ModelType convert(PersistentType value);
    }
