package net.dorlevan;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.cache2.CanvasUtils;
import app.cache2.UiHelper;

public class VTStatusLinearLayout extends LinearLayout {

	public VTStatusLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		if (UiHelper.getInstance().bitmap != null) {
			CanvasUtils.drawCoverImage(canvas);
		}
	}
}
