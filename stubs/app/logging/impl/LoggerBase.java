/*
 * The copy's renamed form of slf4j's base of loggers that ignore markers (org.slf4j.helpers.MarkerIgnoringBase).
 */
package app.logging.impl;

import app.logging.Logger2;

public abstract class LoggerBase implements Logger2 {
}
