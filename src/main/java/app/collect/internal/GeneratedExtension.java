/*
 * An empty generic type parameterized by a containing message type and a value type.
 */
package app.collect.internal;

public class GeneratedExtension<ContainingType extends MessageLite2, Type> {

}
