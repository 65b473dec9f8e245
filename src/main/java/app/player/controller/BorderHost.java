/*
 * Callback for objects that accept a resolved set of border attributes.
 */
package app.player.controller;

public interface BorderHost {
    void setBorderAttributes(BorderAttributes borderAttr);
}
