/*
 * Hides the typed digits by drawing the field's text transparent, with no cursor, under a numeric
 * password input type. It then paints pinCount bitmaps evenly across the width on top. The first N
 * pins, where N is the text length, show the selected image and the rest show the normal one.
 * loadPins loads both bitmaps at the square size onDraw computes and keeps them until that size or
 * an image name changes.
 */
package app.layout.component;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.InputType;

import app.core2.AppController;
import app.ui.component.BaseComponent;

/**
 * The field of an input component in PIN mode: the typed digits stay hidden and a row of pin
 * images shows how many have been typed (the selected image for each typed digit, the normal image
 * for the others).
 */
public class PinInputWidget extends BaseTextField {

    public String selectedPinImageName;
    public String normalPinImageName;
    public Bitmap selectedPin;
    public Bitmap normalPin;
    public int pinCount = 4;
    public int pinSize;

    public PinInputWidget(BaseComponent component) {
        super(component);
        setTextColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public void setSelectedPinImageName(String name) {
        this.selectedPinImageName = name;
        // Clearing the cached bitmap makes the next draw load the new image.
        this.selectedPin = null;
    }

    public void setNormalPinImageName(String name) {
        this.normalPinImageName = name;
        this.normalPin = null;
    }

    public void setPinCount(int count) {
        this.pinCount = count;
        invalidate();
    }

    /**
     * A new size drops both bitmaps before reloading. A null or empty name leaves its bitmap null,
     * and pins of that kind are then not drawn.
     */
    public final void loadPins(int size) {
        if (size <= 0) {
            return;
        }
        if (size != pinSize) {
            selectedPin = null;
            normalPin = null;
            pinSize = size;
        }
        if (selectedPin == null && selectedPinImageName != null && !selectedPinImageName.equals("")) {
            selectedPin = AppController.getInstance().getHelper().loadBitmap(selectedPinImageName, size, size);
        }
        if (normalPin == null && normalPinImageName != null && !normalPinImageName.equals("")) {
            normalPin = AppController.getInstance().getHelper().loadBitmap(normalPinImageName, size, size);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pinCount <= 0) {
            return;
        }
        // Width 200, 4 pins and height 40 give slots of 50 and square pins of 40, each inset by 5
        // and placed at top 0.
        int slot = getWidth() / pinCount;
        int size = Math.min(slot, getHeight());
        loadPins(size);
        // With more digits than pins, every pin shows as selected.
        int typed = getText() == null ? 0 : getText().length();
        int top = (getHeight() - size) / 2;
        for (int i = 0; i < pinCount; i++) {
            Bitmap pin = i < typed ? selectedPin : normalPin;
            if (pin != null) {
                // Adding getScrollX() keeps the pins in place when the field scrolls its text
                // sideways.
                int left = getScrollX() + i * slot + (slot - size) / 2;
                canvas.drawBitmap(Bitmap.createScaledBitmap(pin, size, size, true), left, top, null);
            }
        }
    }
}
