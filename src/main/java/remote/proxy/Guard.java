/*
 * Empty interface; the only reference shown is the type of MainHandler's static field.
 */
package remote.proxy;

public interface Guard {

}
