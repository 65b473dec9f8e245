/*
 * Draws a bitmap into the bounds, either stretched to fill them or fitted to the image's aspect
 * ratio and aligned, optionally under a rounded clip. When the image is marked cropped, its top is
 * cut by an offset read from the shared UiHelper singleton's state. After drawing, the painter
 * writes its bitmap, size, alignment, radius and stroke back into that helper and invalidates the
 * host view. Image dimensions come from AppController's helper by path; when they are unavailable,
 * tiled drawing and cropped drawing skip the bitmap.
 */
package app.background.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.core2.AppController;
import app.cache2.UiHelper;
import app.background.view.BackgroundData;

public class ImagePainter extends BackgroundPainter{

    public BackgroundData.ImageData image;

    @Override
    public void draw(Canvas canvas){
        // Computed before the clip so that the rounded path follows the inset and, in cropped
        // mode, the shifted top.
        RectF innerBounds = computeBounds();
        if(this.radius > 0){
            Path path = new Path();
            path.addRoundRect(innerBounds, this.radius, this.radius, Path.Direction.CW);
            // No save and restore surrounds the clip, so it stays in effect on the canvas after
            // this method returns.
            canvas.clipPath(path);
        }
        // Tiled drawing ignores innerBounds and sizes itself from the right and bottom edges of
        // the bounds.
        if(this.image.tiled) {
            drawTiled(canvas);
        } else {
            drawCropped(canvas, innerBounds);
        }
        if(this.image.cropped) {
            UiHelper helper = UiHelper.getInstance();
            Bitmap bitmap = this.image.bitmap;
            // Share the current crop state with the helper
            if (bitmap != null) {
                helper.bitmap = bitmap;
                // The right and bottom coordinates are stored as width and height, which equal the
                // real size only when the bounds start at 0, 0.
                helper.width = (int) this.bounds.right;
                helper.height = (int) this.bounds.bottom;
                helper.tiled = this.image.tiled;
                helper.path = this.image.path;
                helper.horizontalAlign = this.image.horizontalAlign;
                helper.verticalAlign = this.image.verticalAlign;
                helper.radius = this.radius;
                helper.strokeWidth = this.strokeWidth;
            }
            // Runs on every cropped draw, even when the bitmap is null, and asks the host view to
            // redraw.
            this.image.host.view.invalidate();
        }
    }

    @Override
    public void bind(BackgroundData data) {
        this.image = data.image;
        this.bounds = data.bounds;
    }

    /**
     * Only the top edge differs between the modes. In cropped mode it moves down by the helper's
     * state instead of half the stroke: state 30 with bounds top 0 gives a top of 30.
     */
    public final RectF computeBounds() {
        RectF innerBounds;
        if(!this.image.cropped) {
            innerBounds = new RectF(
                    this.bounds.left + this.strokeWidth / 2,
                    this.bounds.top + this.strokeWidth / 2,
                    this.bounds.right - this.strokeWidth / 2,
                    this.bounds.bottom - this.strokeWidth / 2
            );
        } else {
            UiHelper helper = UiHelper.getInstance();
            innerBounds = new RectF(
                    this.bounds.left + this.strokeWidth / 2,
                    this.bounds.top + helper.state,
                    this.bounds.right - this.strokeWidth / 2,
                    this.bounds.bottom - this.strokeWidth / 2
            );
        }
        return innerBounds;
    }

    public final void drawCropped(Canvas canvas, RectF innerBounds) {
        int dstX = (int) this.bounds.left;
        int dstY = (int) this.bounds.top;
        // Width and height are taken from the bounds edges, so dstRect matches the bounds.
        int dstWidth = (int) (this.bounds.right - this.bounds.left);
        int dstHeight = (int) (this.bounds.bottom - this.bounds.top);

        this.paint.setAntiAlias(true);
        if(!this.image.cropped) {
            // A null source rectangle scales the whole bitmap into innerBounds.
            canvas.drawBitmap(this.image.bitmap, null, innerBounds, this.paint);
        } else {
            // Scales state from view pixels to image pixels. State 50, image height 1000 and
            // bounds height 500 give 100. The bounds height must not be 0, because integer division by
            // zero throws.
            int diff = UiHelper.getInstance().state;
            int[] imgDimension = AppController.getInstance().getHelper().getImageSize(this.image.path);
            if (imgDimension != null) {
                int imgWidth = imgDimension[0];
                int imgHeight = imgDimension[1];
                // The source skips the scaled offset rows at the top and keeps the full width, so
                // the rest of the image stretches over the whole bounds.
                Rect srcRect = new Rect(0, diff * imgHeight / dstHeight, imgWidth, imgHeight);
                Rect dstRect = new Rect(dstX, dstY, dstX + dstWidth, dstY + dstHeight);
                canvas.drawBitmap(this.image.bitmap, srcRect, dstRect, this.paint);
            }
        }
    }

    /**
     * Fits the image inside the box from 0, 0 to the right and bottom edges of the bounds, keeps
     * its aspect ratio, then places it by the alignment letters.
     */
    public final void drawTiled(Canvas canvas) {
        UiHelper helper = UiHelper.getInstance();
        int diff = helper.state;

        int[] imgDimension = AppController.getInstance().getHelper().getImageSize(this.image.path);
        if (imgDimension == null) { return; }

        int imgWidth = imgDimension[0];
        int imgHeight = imgDimension[1];

        // Stays 0 for a zero-height image, which makes the fitted width 0 below.
        float aspectRatio = 0;
        if(imgHeight != 0){
            aspectRatio = (float)imgWidth / (float)imgHeight;
        }

        int maxWidth = (int)this.bounds.right;
        int maxHeight = (int)this.bounds.bottom;
        int tiledWidth = maxWidth;
        int tiledHeight = maxHeight;

        // A 400 by 200 box with a square image has ratio 2, which exceeds 1, so the width becomes
        // 1 times 200, giving 200. A 200 by 400 box instead keeps width 200 and gets height 200.
        if (((float) tiledWidth / (float) tiledHeight) > aspectRatio) {
            // Ajustar por altura
            tiledWidth = (int) (aspectRatio * tiledHeight);
        } else {
            // Ajustar por ancho
            tiledHeight = (int) ((float) tiledWidth / aspectRatio);
        }

        // Horizontal align
        int dstX = 0;
        // L and R, in any case, pick left or right alignment, and anything else centres: a box 400
        // wide with a tile 200 wide gives 200 for R and 100 for centre.
        if(this.image.horizontalAlign.equalsIgnoreCase("L")) {
            dstX = 0;
        } else if(this.image.horizontalAlign.equalsIgnoreCase("R")){
            dstX = maxWidth - tiledWidth;
        } else {
            dstX = (maxWidth - tiledWidth) / 2;
        }
        this.paint.setAntiAlias(true);
        if(!this.image.cropped) {
            // Vertical align
            int dstY;
            // T and B pick top or bottom, and anything else centres vertically in the box.
            if (this.image.verticalAlign.equalsIgnoreCase("T")) {
                dstY = 0;
            } else if (this.image.verticalAlign.equalsIgnoreCase("B")) {
                dstY = maxHeight - tiledHeight;
            } else {
                dstY = (maxHeight - tiledHeight) / 2;
            }
            Rect dstRect = new Rect(dstX, dstY, dstX + tiledWidth, dstY + tiledHeight);
            canvas.drawBitmap(this.image.bitmap, null, dstRect, this.paint);
        } else {
            // The source drops the scaled offset rows: state 20, image height 1000 and tile height
            // 200 give srcY 100. With top alignment the tile's bottom rises by diff, while with
            // bottom alignment it keeps its full height.
            int dstX1 = dstX + tiledWidth;
            int dstY;
            int dstY1;
            int srcY;
            int srcY1 = imgHeight;

            if(this.image.verticalAlign.equalsIgnoreCase("T")) {
                dstY = 0;
                dstY1 = tiledHeight - diff;
                srcY = diff * imgHeight / tiledHeight;
            } else if(this.image.verticalAlign.equalsIgnoreCase("B")) {
                dstY = maxHeight - tiledHeight;
                dstY1 = maxHeight;
                srcY = diff * imgHeight / tiledHeight;
            } else {
                dstY = 0;
                dstY1 = tiledHeight - diff;
                srcY = diff * imgHeight / tiledHeight;
            }
            Rect srcRect = new Rect(0, srcY, imgWidth, srcY1);
            Rect dstRect = new Rect(dstX, dstY, dstX1, dstY1);
            canvas.drawBitmap(this.image.bitmap, srcRect, dstRect, this.paint);
        }
    }
}
