/*
 * A Gallery that can be advanced one step from code, ignores touches unless a non-empty
 * VisualListAdapter is set, and keeps unselected items fully opaque.
 */
package app.layout.component;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import app.core2.VisualListAdapter;
import support.text.Strings.StringDecoder;

import java.lang.reflect.Field;

public class GalleryScroller extends Gallery {

	public GalleryScroller(Context context) {
		super(context);
	}

	// reads a private int field of Gallery by reflection and scrolls one step past it
	public void scrollOneStep() throws IllegalAccessException {
		final Field[] fields = this.getClass().getSuperclass().getDeclaredFields();
		
		if(fields != null) {
			// Stays 0 when no declared field matches, so the scroll then moves by a distance of 1;
			// if several fields matched, the last one read would win.
			int scrollAmount = 0;

			for(int i = 0; i < fields.length; ++i) {
				Field field = fields[i];
				String name = field.getName();
				int offsetSeed = StringDecoder.offsetSeed();
				if(name.equals(StringDecoder.decodeAt(3,
						offsetSeed * 5 % offsetSeed != 0 ? StringDecoder.decodeRange(110, 27, "") : ""))) {
					field.setAccessible(true);
					scrollAmount = field.getInt(this);
					field.setAccessible(false);
				}
			}

			// Scrolls by the read value plus one, then sends a right d-pad key press.
			onScroll(null, null, scrollAmount + 1, 0);
		}
		onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}

	/**
	 * A plain adapter, no adapter or an adapter with zero items makes the press report false, as
	 * not handled.
	 */
	@Override
	public boolean onDown(MotionEvent event) {
		VisualListAdapter m = null;
		if (getAdapter() instanceof VisualListAdapter)
			m = (VisualListAdapter) getAdapter();
		if (m != null && m.getCount() > 0)
			return super.onDown(event);
		else
			return false;
	}
	
	@Override
	public void setUnselectedAlpha(float alpha) {
		// The passed alpha is ignored; unselected items always draw at alpha 1.
		super.setUnselectedAlpha(1f);
	}

}
