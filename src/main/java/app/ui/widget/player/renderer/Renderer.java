package app.ui.widget.player.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.player.controller.BorderAttributes;

/**
 * Draws a view's border around its content. PlayerController sets canvas and bounds, then calls
 * onStart before the content is drawn and onStop after it.
 */
public abstract class Renderer {
    public BorderAttributes attributes;
    public Canvas canvas;
    public RectF bounds;
    public Paint paint;

    public Renderer(BorderAttributes attributes) {
        this.attributes = attributes;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    /** Before the content: keeps the canvas state so that onStop can give it back. */
    public void onStart() {
        canvas.save();
    }

    /** After the content: gives back the canvas state and draws the border over the content. */
    public void onStop() {
        canvas.restore();
        drawBorder();
    }

    public abstract void drawBorder();
}
