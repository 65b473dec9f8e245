/*
 * Chooses a border renderer from a BorderAttributes source and drives its start and stop
 * callbacks. setSource must run before start or stop, because both read the stored renderer. start
 * hands it the canvas and bounds from the origin to the given size, and both calls skip the
 * callbacks when the attributes report no border.
 */
package app.player.controller;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.ui.widget.player.renderer.BorderRenderer;
import app.ui.widget.player.renderer.RadiusBorderRenderer;
import app.ui.widget.player.renderer.Renderer;
import app.ui.widget.player.renderer.UniformBorderRenderer;

public class PlayerController {

    public Renderer renderer;

    public void setSource(BorderAttributes source) {
        if (source.isUniform()) {
            this.renderer = new UniformBorderRenderer(source);
        } else {
            // A non-uniform border uses the radius renderer only when the source has a radius.
            this.renderer = source.hasRadius() ? new RadiusBorderRenderer(source) : new BorderRenderer(source);
        }
    }

    public void start(Canvas canvas, float width, float height) {
        Renderer renderer = this.renderer;
        RectF bounds = new RectF(0, 0, width, height);
        renderer.canvas = canvas;
        renderer.bounds = bounds;
        if (renderer.attributes.hasBorder()) {
            renderer.onStart();
        }
    }

    public void stop() {
        Renderer renderer = this.renderer;
        if (renderer.attributes.hasBorder()) {
            renderer.onStop();
        }
    }
}
