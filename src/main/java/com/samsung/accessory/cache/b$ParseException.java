/*
 * An unchecked exception that adds no fields, constructors or messages to RuntimeException.
 */
package com.samsung.accessory.cache;

public class b$ParseException extends RuntimeException {
}
