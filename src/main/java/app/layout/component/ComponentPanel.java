/*
 * A SwipeRefreshLayout that hosts one PanelComponent and passes most layout, margin, padding,
 * position and effect calls on to it, so the pair acts as one positioned component. setPanelView
 * must run first: it stores the panel, keeps it as the border host when it is one, and adds it as
 * a child. The delegating methods use panelView without a null check. During onMeasure the panel
 * is measured with an AT_MOST height, then the panel's fixed height and absolute width are
 * applied, then the wrapper's own background is redrawn from the named bitmap. setScrollingEnabled
 * can switch touch handling off.
 */
package app.layout.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import app.core2.AppController;
import app.background.view.BackgroundData;
import app.background.view.BackgroundSink;
import app.player.controller.BorderAttributes;
import app.player.controller.BorderHost;
import app.settings2.SettingsStore;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Scrollable container that wraps a single panel view and delegates its layout properties to it
 *
 */
public class ComponentPanel extends SwipeRefreshLayout implements FixedHeightContainer, BorderHost, BackgroundSink, ScrollingParent {
	
	/**
	 * Set only through setPanelView and null until then, so any delegating getter or setter throws
	 * if called earlier.
	 */
	public PanelComponent panelView;
	
	/**
	 * When false, onInterceptTouchEvent and onTouchEvent both return false, so this layout neither
	 * takes nor consumes touches and its pull gesture stays inactive.
	 */
	public boolean scrollingEnabled = true;
	
	/**
	 * Effect strings are kept on this wrapper, not on the panel; setEffects writes both and the
	 * getters read them back.
	 */
	public String onLoadEffect = null;
	public String onCallEffect = null;
	
	/**
	 * Non-null only if the panel given to setPanelView implements BorderHost.
	 */
	public BorderHost borderHost;
	
	/**
	 * Stored by setComponentBackgroundColor and read in onMeasure; null means no colour is passed
	 * on.
	 */
	public Integer backgroundColor;
	/**
	 * Name of the background image loaded in onMeasure; null or empty skips loading.
	 */
	public String drawable;
	
	/**
	 * Name of the image behind backgroundBitmap, compared in onMeasure to decide whether to
	 * reload.
	 */
	public String lastDrawable;

	public ComponentPanel(Context context) {
		super(context);
	}

	@Override
	public int getzIndex() {
		return this.panelView.getzIndex();
	}

	@Override
	public float getAleftFixed() {
		return this.panelView.getAleftFixed();
	}

	@Override
	public float getAtopFixed() {
		return this.panelView.getAtopFixed();
	}

	@Override
	public float getAleftPercentage() {
		return this.panelView.getAleftPercentage();
	}

	@Override
	public float getAtopPercentage() {
		return this.panelView.getAtopPercentage();
	}

	@Override
	public float getWidthPercentage() {
		return this.panelView.getWidthPercentage();
	}

	@Override
	public float getHeightPercentage() {
		return this.panelView.getHeightPercentage();
	}

	@Override
	public int getFixedWidth() {
		return this.panelView.getFixedWidth();
	}

	@Override
	public int getFixedHeight() {
		return this.panelView.getFixedHeight();
	}

	@Override
	public int getxPosition() {
		return panelView.getxPosition();
	}

	@Override
	public int getyPosition() {
		return panelView.getyPosition();
	}

	@Override
	public int getMeasuredLeftMargin() {
		return this.panelView.getMeasuredLeftMargin();
	}

	@Override
	public int getMeasuredTopMargin() {
		return this.panelView.getMeasuredTopMargin();
	}

	@Override
	public int getMeasuredRightMargin() {
		return this.panelView.getMeasuredRightMargin();
	}

	@Override
	public int getMeasuredBottomMargin() {
		return panelView.getMeasuredBottomMargin();
	}
	
	@Override
	public int getMeasuredLeftPadding() {
		return panelView.getMeasuredLeftPadding();
	}

	@Override
	public int getMeasuredTopPadding() {
		return panelView.getMeasuredTopPadding();
	}

	@Override
	public int getMeasuredRightPadding() {
		return panelView.getMeasuredRightPadding();
	}

	@Override
	public int getMeasuredBottomPadding() {
		return panelView.getMeasuredBottomPadding();
	}

	@Override
	public String getOnLoadEffect() {
		return this.onLoadEffect;
	}

	@Override
	public String getOnCallEffect() {
		return this.onCallEffect;
	}

	@Override
	public boolean isAbsolutePositioned() {
		return this.panelView.isAbsolutePositioned();
	}

	@Override
	public void resetMovement() {
		panelView.resetMovement();
	}

	@Override
	public PositionType getPositionType() {
		return panelView.getPositionType();
	}

	@Override
	public void setPositionValues(float aleft, float atop, float width, float height, int zIndex,
			PositionType positionType) {
		panelView.setPositionValues(aleft, atop, width, height, zIndex, positionType);
	}

	@Override
	public void setWidthPercentage(float widthPercentage) {
		panelView.setWidthPercentage(widthPercentage);
	}

	@Override
	public void setHeightPercentage(float heightPercentage) {
		panelView.setHeightPercentage(heightPercentage);
	}

	@Override
	public void setFixedWidth(int fixedWidth) {
		panelView.setFixedWidth(fixedWidth);
	}

	@Override
	public void setFixedHeight(int fixedHeight) {
		panelView.setFixedHeight(fixedHeight);
	}

	@Override
	public void setxPosition(int xPosition) {
		panelView.setxPosition(xPosition);
	}

	@Override
	public void setyPosition(int yPosition) {
		panelView.setyPosition(yPosition);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false without calling super leaves the touch with the children while scrolling
		// is off.
		if (!scrollingEnabled)
			return false;
		
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!scrollingEnabled)
			return false;
		
		return super.onTouchEvent(ev);
	}

	/**
	 * @param scrollingEnabled the scrollingEnabled to set
	 */
	@Override
	public void setScrollingEnabled(boolean scrollingEnabled) {
		this.scrollingEnabled = scrollingEnabled;
	}

	@Override
	public void setEffects(String effectInformation, String calledEffectInformation) {
		this.onLoadEffect = effectInformation;
		this.onCallEffect = calledEffectInformation;
	}

	/**
	 * @param onLoadEffectExecuted the onLoadEffectExecuted to set
	 */
	@Override
	public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
		panelView.setOnLoadEffectExecuted(onLoadEffectExecuted);
	}

	@Override
	public void setContainsAbsolutePositionChildren(boolean containsAbsolutePositionChildren) {
		panelView.setContainsAbsolutePositionChildren(containsAbsolutePositionChildren);
	}

	@Override
	public void setAbsoluteBounds(float childTop, float childLeft, float childWidth, float childHeight) {
		panelView.setAbsoluteBounds(childTop, childLeft, childWidth, childHeight);
	}

	@Override
	public void setComponentVerticalAlignment(String verticalAlignment) {
		this.panelView.setComponentVerticalAlignment(verticalAlignment);
	}

	@Override
	public void setComponentInnerAlignment(String innerAlignment) {
		this.panelView.setComponentInnerAlignment(innerAlignment);
	}

	@Override
	public void setPaddings(float left, float top, float right, float bottom) {
		int key = b.r.a_2.a_3.p();
		b.r.a_2.a_3.q(key * 4 % key != 0 ? b.r.a_2.a_3.b("", 112) : "", 2, 101);
		key = b.r.a_2.a_3.p();
		b.r.a_2.a_3.q(key * 5 % key == 0 ? ""
				: b.r.a_2.a_3.g("", 78, 91), 1, 94);
		panelView.setPaddings(left, top, right, bottom);
	}

	@Override
	public void setMarginPercentages(float left, float top, float right, float bottom) {		
		panelView.setMarginPercentages(left, top, right, bottom);
	}

	@Override
	public void setMarginPixels(float left, float top, float right, float bottom) {
		panelView.setMarginPixels(left, top, right, bottom);
	}

	@Override
	public void resolveMargins() {
		panelView.resolveMargins();
	}

	@Override
	public void setScrollState(int state) {
		// Only container panels take a scroll state; for other panels the call does nothing.
		if (panelView instanceof FixedHeightContainer)
			((FixedHeightContainer) panelView).setScrollState(state);
	}

	@Override
	public void scrollToPosition(int x, int y) {
		// Containers scroll themselves; any other panel is scrolled as a plain View, so the panel
		// must be a View.
		if (panelView instanceof FixedHeightContainer)
			((FixedHeightContainer) panelView).scrollToPosition(x, y);
		else
			((View) panelView).scrollTo(x, y);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A gone wrapper reports 0 x 0 and skips measuring the panel and loading backgrounds.
		if (this.getVisibility() == View.GONE)
		{
			setMeasuredDimension(0, 0);
			return;
		}
		
		int key = b.r.a_2.a_3.n();
		b.r.a_2.a_3.o(key * 3 % key != 0 ? b.r.a_2.a_3.b("", 2) : "", 5);
		
		StringBuilder specLog = new StringBuilder().append(getTag());
		key = b.r.a_2.a_3.n();
		specLog.append(b.r.a_2.a_3.o(key * 2 % key != 0 ? b.r.a_2.a_3.g("", 122, 94)
				: "", 4)).append(widthMeasureSpec).append("").append(heightMeasureSpec).append("").toString();
		
		// Because this clears the background on every pass, the wrapper ends with no background of
		// its own unless the image step below sets one again.
		this.setBackgroundDrawable(null);//remueve el background que se cargue
				
		final int widthMode = android.view.View.MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = android.view.View.MeasureSpec.getMode(heightMeasureSpec);
		int width = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
		int height = android.view.View.MeasureSpec.getSize(heightMeasureSpec);
		
		String widthModeName = app.maps.model.CollectionFilters.measureModeName(widthMode);
		String heightModeName = app.maps.model.CollectionFilters.measureModeName(heightMode);
		
		key = b.r.a_2.a_3.n();
		b.r.a_2.a_3.o(key * 3 % key != 0 ? b.r.a_2.a_3.i(71, 62, "")
				: "", 4);
		
		StringBuilder modeLog = new StringBuilder().append(getTag());
		key = b.r.a_2.a_3.n();
		modeLog.append(b.r.a_2.a_3.o(key * 5 % key != 0 ? b.r.a_2.a_3.m(31, 101, "")
				: "", 5)).append(widthModeName);
		key = b.r.a_2.a_3.n();
		modeLog.append(b.r.a_2.a_3.o(key * 3 % key != 0 ? b.r.a_2.a_3.d(87, 50, "")
				: "", 2)).append(width);
		key = b.r.a_2.a_3.n();
		modeLog.append(b.r.a_2.a_3.o(key * 3 % key != 0 ? b.r.a_2.a_3.s(66, "")
				: "", 6)).append(heightModeName);
		key = b.r.a_2.a_3.n();
		modeLog.append(b.r.a_2.a_3.o(key * 2 % key != 0 ? b.r.a_2.a_3.o("", 59)
				: "", 1)).append(height).toString();

		// Whatever the parent's height mode, the panel gets the incoming height as an upper bound,
		// so it can be shorter than the wrapper but never taller. The width spec passes through
		// unchanged.
		int hSBSpec = android.view.View.MeasureSpec.makeMeasureSpec(height, 
				android.view.View.MeasureSpec.AT_MOST);
		
		// measure the panel view
		this.measureChild((View) this.panelView, widthMeasureSpec, hSBSpec);
		
		int panelViewWidth = ((View)panelView).getMeasuredWidth();
		int panelViewHeight = ((View)panelView).getMeasuredHeight();
		
		key = b.r.a_2.a_3.n();
		b.r.a_2.a_3.o(key * 3 % key != 0 ? b.r.a_2.a_3.i(112, 40, "") : "", 5);
		
		StringBuilder measuredLog = new StringBuilder().append(getTag());
		key = b.r.a_2.a_3.n();
		measuredLog.append(b.r.a_2.a_3.o(key * 5 % key == 0 ? ""
				: b.r.a_2.a_3.i(112, 2, ""), 2)).append(panelViewWidth);
		key = b.r.a_2.a_3.n();
		measuredLog.append(b.r.a_2.a_3.o(key * 5 % key != 0 ? b.r.a_2.a_3.s(93, "") : "",
				5)).append(panelViewHeight).toString();
		
		// A fixed height of -1 means none. Example: width EXACTLY 1080, height 1920, and the panel
		// measures 500 x 800. With no fixed height the wrapper reports 1080 x 1920; with a fixed
		// height of 600 it reports 1080 x 600.
		if (this.getFixedHeight() != -1)
		{
			height = this.getFixedHeight();
		}		
						
		// An absolutely positioned panel makes the wrapper as wide as the panel measured, for
		// example 500 instead of 1080.
		if (isAbsolutePositioned()) {
			width = panelViewWidth;
		}
				
		this.setMeasuredDimension(width, height);
		
		// The field is an Integer, so this calls the Integer overload below, which forwards the
		// colour to a BackgroundSink panel. It does not call View.setBackgroundColor(int) on the
		// wrapper.
		if (backgroundColor != null) {
			this.setBackgroundColor(backgroundColor);
		}		
		
		if (getDrawable() != null && !getDrawable().equals("")) {//carga el background que se haya indicado
			// The bitmap is loaded at this pass's width and height. It is reloaded only when none
			// exists or the name changed, so a later size change with the same name reuses the old
			// bitmap.
			if (this.backgroundBitmap==null || !getDrawable().equals(this.lastDrawable))
			{
				setBackgroundBitmap(AppController.getInstance().getHelper().loadBitmap(getDrawable(), width, height));
				this.lastDrawable = getDrawable();
			}
			// Each measure pass wraps the cached bitmap in a new drawable, replacing the
			// background cleared above.
			this.setBackgroundDrawable(new BitmapDrawable(this.getResources(), backgroundBitmap));
		}
	}

	/**
	 * @param panelView the panelView to set
	 */
	@Override
	public void setPanelView(PanelComponent panelView) {
		this.panelView = panelView;
		
		// Kept separately so setBorderAttributes can skip panels that cannot draw borders.
		if (panelView instanceof BorderHost) {
			this.borderHost = (BorderHost) panelView;			
		}
		
		// The panel becomes a child of this layout, so it must be a View.
		addView((View) panelView);
	}

	/**
	 * @return the panelView
	 */
	@Override
	public PanelComponent getPanelView() {
		return panelView;
	}

	@Override
	public void setBorderAttributes(BorderAttributes borderAttributes) {
		// Without a border-capable panel the attributes are dropped.
		if (null == borderHost)
			return;
		
		borderHost.setBorderAttributes(borderAttributes);
	}
	
	@Override
	public void adjustSize(int displayWidth, int displayHeight) {
		// Only scroller panels react to the display size; for other panels this does nothing.
		if (this.getPanelView() instanceof PanelScroller) {			
			((PanelScroller) this.getPanelView()).adjustSize(displayWidth, displayHeight);
		}
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		
		// Each scroll of this layout notifies the settings store after the framework has handled
		// the change.
		SettingsStore.getInstance().notifyScrollChanged();
	}

	@Override
	public void scrollToFinalPosition(int xFinalPosition) {
		if(this.getPanelView() instanceof  PanelScroller)
			((PanelScroller) this.getPanelView()).scrollToFinalPosition(xFinalPosition);
	}

	@Override
	public void setBackgroundImage(String name) {
		// Image, gradient and colour go straight to the panel when it is a BackgroundSink and are
		// ignored otherwise. None of them changes the fields that onMeasure reads.
		if(this.panelView instanceof BackgroundSink)
			((BackgroundSink) this.panelView).setBackgroundImage(name);		
	}
	
	@Override
	public void setGradient(BackgroundData.GradientData.ChildEventData gradient, Integer a, Integer b){
		if(this.panelView instanceof BackgroundSink)
			((BackgroundSink) this.panelView).setGradient( gradient,a,b);
	}
	
	@Override
	public void setBackgroundColor(Integer backgroundColor) {
		if(this.panelView instanceof BackgroundSink)
			((BackgroundSink) this.panelView).setBackgroundColor(backgroundColor);		
	}
	
	/**
	 * @return the backgroundColor
	 */
	@Override
	public Integer getBackgroundColor() {
		// Returns the value stored by setComponentBackgroundColor, not any value passed to
		// setBackgroundColor.
		return backgroundColor;
	}
	
	/**
	 * @param backgroundColor the backgroundColor to set
	 */
	@Override
	public void setComponentBackgroundColor(Integer backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	
	@Override
	public boolean isOnLoadEffectExecuted() {
		return this.panelView.isOnLoadEffectExecuted();
	}

	/**
	 * Bitmap of the image named by lastDrawable, written by onMeasure or by setBackgroundBitmap.
	 */
	public Bitmap backgroundBitmap;
	
	public Bitmap getBackgroundBitmap() {
		return backgroundBitmap;
	}

	public void setBackgroundBitmap(Bitmap backgroundBitmap) {
		this.backgroundBitmap = backgroundBitmap;
	}

	/**
	 * @return the drawable
	 */
	@Override
	public String getDrawable() {
		return drawable;
	}

	/**
	 * @param backgroundDrawable the drawable to set
	 */
	@Override
	public void setComponentBackgroundDrawable(String backgroundDrawable) {		
		// Only the name is stored; the image is loaded on the next measure pass.
		setDrawable(backgroundDrawable);
	}

	/**
	 * @param drawable the drawable to set
	 */
	public void setDrawable(String drawable) {
		this.drawable = drawable;
	}

}
