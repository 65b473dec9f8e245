/*
 * List adapter that shows each configuration list item as a clickable image, with an optional text
 * label below it. getView reads the item's width, height and image names from its attributes. It
 * loads the normal and pressed bitmaps through the app's DataStore and caches them by position. It
 * then builds an ImageComponent through ConfigurableComponent2 and wraps it in a RelativeLayout
 * sized to the item. The context must be a ConfigurationActivity, because getView casts it to that
 * type.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import app.cache2.DataStore;
import app.ui.component.ConfigItemClickListener;
import app.ui.component.ConfigurableComponent2;
import app.layout.component.ImageComponent;
import app.core3.InterfaceView;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTImage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;
import util.text.decoder.StringDecoder;

public class ConfigurationListAdapter extends BaseAdapter {

	public InterfaceView callback;
	public final Context context;
	public final List<ConfigurationVisualItemVTList> items;
	/**
	 * Bitmaps keyed by list position. An entry is filled on the first getView call for that
	 * position and reused after that, so replacing items without clearing both arrays keeps the
	 * old images.
	 */
	public SparseArray<Bitmap> normalImages = new SparseArray<Bitmap>();
	public SparseArray<Bitmap> pressedImages = new SparseArray<Bitmap>();
    public String label;

    public ConfigurationListAdapter(Context context, InterfaceView callback, List<ConfigurationVisualItemVTList> items) {
        super();
		int seed = StringDecoder.stampValue();
		this.label = StringDecoder.reveal(4, seed * 5 % seed != 0 ? StringDecoder.unshift("", 35) : "");
		this.context = context;
		this.callback = callback;
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		int seed = StringDecoder.guardValue();
		this.items.get(position).getAttribute(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 59, 64) : "", 4, 78));
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// A new layout is built on every call, and convertView is not reused.
		final RelativeLayout layout = new RelativeLayout(context);
		int seed = StringDecoder.noiseValue();
		// Integer.parseInt throws NumberFormatException when the width or height attribute is
		// missing or not numeric.
		final int width = Integer.parseInt(items.get(position).getAttribute(StringDecoder.unshift(seed * 2 % seed == 0 ? "" : StringDecoder.unmask("", 28), 2)));
		seed = StringDecoder.noiseValue();
		final int height = Integer.parseInt(items.get(position).getAttribute(StringDecoder.unshift(seed * 3 % seed != 0 ? StringDecoder.decode("", 112, 73) : "", 2)));
		seed = StringDecoder.noiseValue();
		StringDecoder.unshift(seed * 2 % seed == 0 ? "" : StringDecoder.unscramble("", 52, 121), 4);
		seed = StringDecoder.noiseValue();
		StringDecoder.unshift(seed * 5 % seed == 0 ? "" : StringDecoder.unwrap(14, 119, ""), 3);
		ConfigurationVisualItemVTList item = items.get(position);

        // Only the normal bitmap is checked, but both bitmaps are loaded together. If loadBitmap
        // returns null, this check fails again on the next call and both loads run again.
        if (normalImages.get(position) == null) {
			DataStore normalLoader = AppController.getInstance().getHelper();
			seed = StringDecoder.noiseValue();
    		normalImages.put(position, normalLoader.loadBitmap(item.getAttribute(StringDecoder.unshift(seed * 3 % seed == 0 ? "" : StringDecoder.decipher("", 10, 109), 5)), width, height, item.cursor));
			DataStore pressedLoader = AppController.getInstance().getHelper();
			seed = StringDecoder.noiseValue();
			String pressedName = item.getAttribute(StringDecoder.unshift(seed * 5 % seed != 0 ? StringDecoder.decode("", 51, 67) : "", 2));
			seed = StringDecoder.noiseValue();
			// The pressed image name is the item's attribute value with a decoded suffix added.
			// Both loads use the item's width, height and cursor.
			pressedImages.put(position, pressedLoader.loadBitmap(pressedName + StringDecoder.unshift(seed * 5 % seed != 0 ? StringDecoder.unwrap(37, 99, "") : "", 4), width, height, item.cursor));
		}

		// These attributes describe the image for buildComponent. One key takes an item attribute,
		// and the other takes the width followed by a decoded suffix.
		final HashMap<String, String> attrs = new HashMap<String, String>();
		seed = StringDecoder.noiseValue();
		String imageKey = StringDecoder.unshift(seed * 5 % seed == 0 ? "" : StringDecoder.reveal(20, ""), 3);
		seed = StringDecoder.noiseValue();
		attrs.put(imageKey,
                items.get(position).getAttribute(StringDecoder.unshift(seed * 2 % seed == 0 ? "" : StringDecoder.unrotate(4, ""), 4)));
		seed = StringDecoder.noiseValue();
		String widthKey = StringDecoder.unshift(seed * 4 % seed != 0 ? StringDecoder.unmask("", 103) : "", 3);
		seed = StringDecoder.noiseValue();
        attrs.put(widthKey,
				width + StringDecoder.unshift(seed * 4 % seed != 0 ? StringDecoder.reveal(93, "") : "", 3));

		ConfigurationVisualComponentVTImage component = ConfigurationVisualComponentVTImage.buildComponent(attrs);
		// The configurable gets no context and inherits no attributes, and it is set up before
		// init receives the adapter's callback. The view it builds is then cast to ImageComponent,
		// so it must be one.
		ConfigurableComponent2 configurable = new ConfigurableComponent2((ConfigurationActivity)context);
		configurable.context = null;
		configurable.component = component;
		configurable.inheritAttributes(null);
		configurable.fallbackDisabled = true;
		configurable.init(callback);
		final ImageComponent imageItem = (ImageComponent)configurable.getView();
		imageItem.setImage(normalImages.get(position));
		imageItem.setImagePressed(pressedImages.get(position));

		layout.addView(imageItem);
		// The id is generated before the label's BELOW rule refers to it.
		imageItem.setId(View.generateViewId());
		// The image passes its clicks to the enclosing layout, so a tap on the image reaches the
		// same ConfigItemClickListener as a tap on the row.
		imageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String label = ConfigurationListAdapter.this.label;
                int clickSeed = StringDecoder.markerValue();
                StringDecoder.unmask(clickSeed * 4 % clickSeed == 0 ? "" : StringDecoder.untangle(4, 87, ""), 3);
                ((View) v.getParent()).performClick();
            }
        });

		seed = StringDecoder.noiseValue();
		String label = items.get(position).getAttribute(StringDecoder.unshift(seed * 2 % seed != 0 ? StringDecoder.unshift("", 87) : "", 2));
		// The label view is added only when the item has that attribute, and it is centred below
		// the image.
		if (label != null) {
			final TextView textView = new TextView(context);
			textView.setText(label);

			final RelativeLayout.LayoutParams textLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			textLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
			textLayout.addRule(RelativeLayout.BELOW, imageItem.getId());
			layout.addView(textView, textLayout);
		}

		// AbsListView.LayoutParams sizes the row in the list to the item's width and height.
		AbsListView.LayoutParams imageLayoutParams = new AbsListView.LayoutParams(width, height);
		layout.setLayoutParams(imageLayoutParams);

		seed = StringDecoder.noiseValue();
        items.get(position).getAttribute(StringDecoder.unshift(seed * 2 % seed == 0 ? "" : StringDecoder.unmask("", 119), 5));
		// Each row's listener is bound to its own item, the adapter's callback and the activity.
		layout.setOnClickListener(new ConfigItemClickListener(callback, items.get(position), (ConfigurationActivity)context));

		return layout;
	}

}
