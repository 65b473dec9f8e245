/*
 * Holds a static ConfigMarker reference and a static version number that starts at 1.
 */
package f.b.s0.base64;

import app.keyboard.config.ConfigMarker;

public class Settings2
{
  public static ConfigMarker store;
  public static int version = 1;
}
