/*
 * Shows a horizontal row of equal square images, where one position shows an "on" image and every
 * other position shows an "off" image. onMeasure sets the square side from the larger screen
 * dimension. rebuild then loads both images through the app helper, scales them to that side and
 * adds one ImageView per item. rebuild therefore adds nothing until a measure pass has set
 * itemSize.
 */
package app.layout.component;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.core2.AppController;
import app.cache2.CanvasUtils;

public class ImageStrip extends LinearLayout {

	/**
	 * Side length in pixels of each square image. It stays 0 until onMeasure runs, and rebuild
	 * stops early while it is 0.
	 */
	public int itemSize;
	/**
	 * Set before any early return in rebuild, so ImageStripUpdater can see a count larger than the
	 * number of child views.
	 */
	public int itemCount;
	public String imageOnName = null;
	public String imageOffName = null;
	/**
	 * Cached scaled bitmaps that ImageStripUpdater reuses to move the selection without rebuilding
	 * the strip.
	 */
	public Bitmap selectedBitmap = null;
	public Bitmap unselectedBitmap = null;
	public Activity activity;

	public ImageStrip(Activity act) {
		super(act);
		this.activity = act;
		this.setOrientation(HORIZONTAL);
	}

	/**
	 * Views are removed first, so any early return leaves the strip empty. A selectedItem outside
	 * 0..numItems-1 shows every item in the off image.
	 */
	public void rebuild(int selectedItem, int numItems) {
		removeAllViews();
		this.itemCount = numItems;
		if (imageOnName != null && imageOffName != null && !imageOnName.isEmpty() && !imageOffName.isEmpty()) {
			int[] parce = AppController.getInstance().getHelper().getImageSize(imageOnName);
			if (parce == null) {
				return;
			}
			if (this.itemSize == 0) {
				return;
			}
			// The source is loaded at the size reported by getImageSize, then scaled to an
			// itemSize square with filtering.
			selectedBitmap = Bitmap.createScaledBitmap(AppController.getInstance().getHelper().getBitmap(imageOnName, parce[0], parce[1]), this.itemSize, this.itemSize, true);
			parce = AppController.getInstance().getHelper().getImageSize(imageOffName);
			if (parce == null) {
				return;
			}
			unselectedBitmap = Bitmap.createScaledBitmap(AppController.getInstance().getHelper().getBitmap(imageOffName, parce[0], parce[1]), this.itemSize, this.itemSize, true);
			if (this.itemSize > 0) {
				for (int i = 0; i < this.itemCount; i++) {
					Bitmap bm;
					if (selectedItem == i) {
						bm = selectedBitmap;
					} else {
						bm = unselectedBitmap;
					}
					ImageView img = new ImageView(activity.getApplicationContext());
					img.setImageBitmap(bm);
					img.setVisibility(View.VISIBLE);
					LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					// The horizontal gap is a quarter of the side and the vertical gap is the full
					// side. With itemSize 38 that gives 9 px left and right and 38 px above and
					// below.
					params.setMargins(this.itemSize / 4, this.itemSize, this.itemSize / 4, this.itemSize);
					img.setLayoutParams(params);
					addView(img);
				}
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = CanvasUtils.getMaxPixels(activity.getApplicationContext());
		CanvasUtils.getMinPixels(activity.getApplicationContext());
		// Two percent of the larger screen dimension, truncated. For example, 1920 gives 38.4,
		// which is stored as 38.
		this.itemSize = (int) (((double) width) * 0.02d);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
