/*
 * A shared provider whose lookup always returns null, whatever the name and default value.
 */
package app.measurement.internal;

public final class NullNameResolver
  implements PropertyProvider
{
  public static final PropertyProvider INSTANCE = new NullNameResolver();
  
  @Override
  public final String getProperty(String name, String defaultValue)
  {
    return null;
  }
}
