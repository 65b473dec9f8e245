/*
 * Animation listener that acts only at animation start and only when the fixed-width flag is set.
 * It then copies the stored width and height into the page view's layout size and attaches the
 * view to its host's container; end and repeat do nothing.
 */
package app.ui.component;

import android.view.animation.Animation;

import app.core2.ViewRegistry;

public class ResizeAnimationListener implements Animation.AnimationListener {

	public final PageView pageView;
	public final boolean fixedWidth;
	public final int width;
	public final int height;

	public ResizeAnimationListener(PageView pageView, boolean fixedW, int w, int h) {
		this.pageView = pageView;
		this.fixedWidth = fixedW;
		this.width = w;
		this.height = h;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (this.fixedWidth) {
			this.pageView.layoutWidth = this.width;
			this.pageView.layoutHeight = this.height;
			ViewRegistry.attachView(this.pageView, this.pageView.host.container);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
}
