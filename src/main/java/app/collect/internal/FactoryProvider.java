/*
 * Contract that maps a message class to the Schema that handles it.
 */
package app.collect.internal;

public interface FactoryProvider {

   <T> Schema<T> getFactory(Class<T> clazz);

}
