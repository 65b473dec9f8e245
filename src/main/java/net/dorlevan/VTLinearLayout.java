package net.dorlevan;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.keyboard.config.DeviceInfo;
import app.settings2.ServiceLocator;
import util.text.codec.StringDecoder;

public class VTLinearLayout extends LinearLayout {

	public VTLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {

		// Restarts the current activity when the stored value matches and the view had a previous size
		String storedValue = ((DeviceInfo) ServiceLocator.getStoreFactory()).getStoredValue();
		int seed = StringDecoder.keySeed();
		if (storedValue.equalsIgnoreCase(StringDecoder.decodeWithKey(seed * 2 % seed != 0 ? StringDecoder.decodeWithKey("", 6, 10) : "", 42, 4)) && oldw != 0 && oldh != 0) {

			((ConfigurationActivity) AppController.getInstance().getActivity()).onStop();
			((ConfigurationActivity) AppController.getInstance().getActivity()).onStart();

			Handler handler = new Handler();
			handler.post(new Runnable() {
				@Override
				public void run() {
					VTLinearLayout.this.requestLayout();
				}
			});
		}
	}

}
