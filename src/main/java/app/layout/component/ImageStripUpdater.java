/*
 * Moves the selection in an already built ImageStrip by putting the strip's cached on and off
 * bitmaps into the existing child views of the given layout, without creating new views.
 */
package app.layout.component;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ImageStripUpdater implements Runnable {

	public final int selectedIndex;
	public final LinearLayout layout;
	public final ImageStrip strip;

	public ImageStripUpdater(ImageStrip strip, int selected, LinearLayout layout) {
		this.strip = strip;
		this.selectedIndex = selected;
		this.layout = layout;
	}

	@Override
	public void run() {
		for (int i = 0; i < strip.itemCount; i++) {
			ImageView img;
			Bitmap bm;
			if (selectedIndex == i) {
				bm = strip.selectedBitmap;
			} else {
				bm = strip.unselectedBitmap;
			}
			// getChildAt returns null past the last child. That happens when rebuild returned
			// early but had already set itemCount.
			img = (ImageView) layout.getChildAt(i);
			if (img != null) {
				img.setImageBitmap(bm);
				img.setVisibility(View.VISIBLE);
			}
		}
	}

}
