/*
 * Wraps a platform Switch as a LayoutElement. Its size comes from the parent's measure spec minus
 * margins, unless a fixed width or height overrides that. Callers store margins, fixed sizes,
 * position values and effect names through the interface setters. onMeasure calls resolveMargins
 * to turn stored pixel or percentage margins into whole pixels, then lays the switch out at
 * exactly the resulting size. Checked and focus events reach external listeners through fields,
 * because the switch registers itself with the framework.
 */
package app.layout.component;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import app.core2.BarAwareActivity;
import app.ui.component.BaseComponent;
import app.layout.component.CellLayoutBase.PositionType;
import common.text.Strings.StringDecoder;
import app.maps.model.CollectionFilters;

public class SwitchWidget extends Switch implements LayoutElement, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {

	/**
	 * A value of -1 means not set. This class only stores and returns it and does not use it when
	 * measuring.
	 */
	public float widthPercentage;
	public float heightPercentage;
	/**
	 * Fallback margins given as percentages. They are converted with percentToPx only when the
	 * matching pixel margin is -1.
	 */
	public float defaultLeft;
	public float defaultRight;
	public float defaultTop;
	public float defaultBottom;
	/**
	 * Whole-pixel margins written by resolveMargins and read back by onMeasure and the getters.
	 */
	public int measuredLeftMargin;
	public int measuredRightMargin;
	public int measuredTopMargin;
	public int measuredBottomMargin;
	/**
	 * Pixel margins from setMarginPixels. The value -1 marks a side as unset.
	 */
	public float leftMargin;
	public float rightMargin;
	public float topMargin;
	public float bottomMargin;
	/**
	 * A value of -1 means this axis comes from the parent spec minus margins. Any other value
	 * replaces that axis in onMeasure, and the margins are ignored for it.
	 */
	public int fixedWidth;
	public int fixedHeight;
	public float aleftPercentage;
	public float atopPercentage;
	public float aleftFixed;
	public float atopFixed;
	public int zIndex;
	public int xPosition;
	public int yPosition;
	public PositionType positionType;
	/**
	 * The caller's listener. The framework-level listener is always this widget, which forwards to
	 * it.
	 */
	public OnCheckedChangeListener checkedListener;
	public OnFocusChangeListener focusListener;
	public String onLoadEffect;
	public String onCallEffect;
	public boolean loadEffectExecuted;

	public SwitchWidget(BaseComponent base) {
		super(base.activity);
		this.widthPercentage = -1.0f;
		this.heightPercentage = -1.0f;
		this.defaultLeft = 0.0f;
		this.defaultRight = 0.0f;
		this.defaultTop = 0.0f;
		this.defaultBottom = 0.0f;
		this.measuredLeftMargin = 0;
		this.measuredRightMargin = 0;
		this.measuredTopMargin = 0;
		this.measuredBottomMargin = 0;
		this.leftMargin = -1.0f;
		this.rightMargin = -1.0f;
		this.topMargin = -1.0f;
		this.bottomMargin = -1.0f;
		this.fixedWidth = -1;
		this.fixedHeight = -1;
		this.aleftPercentage = -1.0f;
		this.atopPercentage = -1.0f;
		this.aleftFixed = -1.0f;
		this.atopFixed = -1.0f;
		this.zIndex = 0;
		this.xPosition = 0;
		this.yPosition = 0;
		this.positionType = PositionType.DEFAULT;
		this.checkedListener = null;
		this.focusListener = null;
		this.onLoadEffect = null;
		this.onCallEffect = null;
		this.loadEffectExecuted = false;
		// super is called so the framework gets this widget. The overridden setters only store the
		// caller's listener, so going through them here would leave the framework with no listener
		// and no event would be forwarded.
		super.setOnCheckedChangeListener(this);
		super.setOnFocusChangeListener(this);
	}

	@Override
	public boolean isOnLoadEffectExecuted() {
		return this.loadEffectExecuted;
	}

	@Override
	public void resolveMargins() {
		if (this.leftMargin == -1.0f) {
			this.measuredLeftMargin = BarAwareActivity.percentToPx(this.defaultLeft);
		} else {
			this.measuredLeftMargin = (int) (this.leftMargin + 0.5f);
		}
		if (this.rightMargin == -1.0f) {
			this.measuredRightMargin = BarAwareActivity.percentToPx(this.defaultTop);
		} else {
			this.measuredRightMargin = (int) (this.rightMargin + 0.5f);
		}
		if (this.topMargin == -1.0f) {
			this.measuredTopMargin = BarAwareActivity.percentToPx(this.defaultRight);
		} else {
			this.measuredTopMargin = (int) (this.topMargin + 0.5f);
		}
		if (this.bottomMargin == -1.0f) {
			this.measuredBottomMargin = BarAwareActivity.percentToPx(this.defaultBottom);
		} else {
			this.measuredBottomMargin = (int) (this.bottomMargin + 0.5f);
		}
	}

	@Override
	public void setPositionValues(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType positionType) {
		this.aleftPercentage = aleftPercentage;
		this.aleftFixed = aleftFixed;
		this.atopPercentage = atopPercentage;
		this.atopFixed = atopFixed;
		this.zIndex = zIndex;
		this.positionType = positionType;
	}

	@Override
	public float getAleftFixed() {
		return this.aleftFixed;
	}

	@Override
	public float getAleftPercentage() {
		return this.aleftPercentage;
	}

	@Override
	public float getAtopFixed() {
		return this.atopFixed;
	}

	@Override
	public float getAtopPercentage() {
		return this.atopPercentage;
	}

	@Override
	public int getFixedHeight() {
		return this.fixedHeight;
	}

	@Override
	public int getFixedWidth() {
		return this.fixedWidth;
	}

	@Override
	public float getHeightPercentage() {
		return this.heightPercentage;
	}

	@Override
	public int getMeasuredBottomMargin() {
		return this.measuredBottomMargin;
	}

	@Override
	public int getMeasuredLeftMargin() {
		return this.measuredLeftMargin;
	}

	@Override
	public int getMeasuredRightMargin() {
		return this.measuredRightMargin;
	}

	@Override
	public int getMeasuredTopMargin() {
		return this.measuredTopMargin;
	}

	@Override
	public String getOnCallEffect() {
		return this.onCallEffect;
	}

	@Override
	public String getOnLoadEffect() {
		return this.onLoadEffect;
	}

	@Override
	public PositionType getPositionType() {
		return this.positionType;
	}

	@Override
	public float getWidthPercentage() {
		return this.widthPercentage;
	}

	@Override
	public int getxPosition() {
		return this.xPosition;
	}

	@Override
	public int getyPosition() {
		return this.yPosition;
	}

	@Override
	public int getzIndex() {
		return this.zIndex;
	}

	@Override
	public boolean isChecked() {
		return super.isChecked();
	}

	@Override
	public void setMarginPixels(float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
		// decoder calls whose results are not used
		int r0 = StringDecoder.baseSeed();
		StringDecoder.unscramble(r0 * 5 % r0 != 0 ? StringDecoder.rotate("", 56) : "", 2, 26);
		r0 = StringDecoder.baseSeed();
		StringDecoder.unscramble(r0 * 4 % r0 == 0 ? "" : StringDecoder.decode("", 26, 52), 3, 21);
		this.leftMargin = leftMargin;
		this.topMargin = topMargin;
		this.rightMargin = rightMargin;
		this.bottomMargin = bottomMargin;
	}

	@Override
	public void setEffects(String onLoad, String onCall) {
		this.onLoadEffect = onLoad;
		this.onCallEffect = onCall;
	}

	@Override
	public void setMarginPercentages(float left, float right, float top, float bottom) {
		this.defaultLeft = left;
		this.defaultRight = right;
		this.defaultTop = top;
		this.defaultBottom = bottom;
	}

	/**
	 * Switch images are not supported, so both image-name setters ignore their argument.
	 */
	@Override
	public void setImageOnName(String imageName) {
	}

	@Override
	public void setImageOffName(String imageName) {
	}

	@Override
	public void onCheckedChanged(CompoundButton cb, boolean value) {
		if (this.checkedListener != null) {
			this.checkedListener.onCheckedChanged(cb, value);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (this.focusListener != null) {
			this.focusListener.onFocusChange(v, hasFocus);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (getVisibility() == View.GONE) {
			super.setMeasuredDimension(0, 0);
			return;
		}
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		String smode = CollectionFilters.measureModeName(widthMode);
		String smodeh = CollectionFilters.measureModeName(heightMode);
		// Mode 0 is MeasureSpec.UNSPECIFIED. With a size of 0, the height is replaced by 16777215
		// so that subtracting margins does not give a negative height.
		if (heightMode == 0 && height == 0) {
			height = 16777215;
			// builds a diagnostic message that is not used
			int r0 = StringDecoder.initialSeed();
			StringDecoder.shift(r0 * 3 % r0 == 0 ? "" : StringDecoder.translate(72, 31, ""), 6);
			StringBuilder builder = new StringBuilder().append(getTag());
			r0 = StringDecoder.initialSeed();
			builder.append(StringDecoder.shift(r0 * 4 % r0 != 0 ? StringDecoder.rotate("", 14) : "", 4)).append(smode);
			r0 = StringDecoder.initialSeed();
			builder.append(StringDecoder.shift(r0 * 5 % r0 != 0 ? StringDecoder.decode("", 52, 37) : "", 2)).append(width);
			r0 = StringDecoder.initialSeed();
			builder.append(StringDecoder.shift(r0 * 5 % r0 == 0 ? "" : StringDecoder.translate(40, 52, ""), 5)).append(smodeh);
			r0 = StringDecoder.initialSeed();
			builder.append(StringDecoder.shift(r0 * 2 % r0 != 0 ? StringDecoder.decipher(51, "") : "", 1)).append(16777215).toString();
		}
		// Margins are resolved again on every pass, so setter changes take effect at the next
		// measure.
		resolveMargins();
		// Example: a width of 400 with 10 px margins on each side gives 380. A fixedWidth of 200
		// would replace that with 200.
		int measuredWidth = (width - this.measuredLeftMargin) - this.measuredRightMargin;
		int measuredHeight = (height - this.measuredTopMargin) - this.measuredBottomMargin;
		if (this.fixedWidth != -1) {
			measuredWidth = this.fixedWidth;
		}
		if (this.fixedHeight != -1) {
			measuredHeight = this.fixedHeight;
		}
		super.setMeasuredDimension(measuredWidth, measuredHeight);
		setGravity(android.view.Gravity.CENTER);
		// The parent Switch measures itself with EXACTLY specs at the computed size, which keeps
		// it from choosing a different size of its own.
		super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
	}

	public void setAccessibilityText(String text) {
		setContentDescription(text);
	}

	/**
	 * Unboxes the value, so a null color throws NullPointerException.
	 */
	public void setBackgroundColor(Integer color) {
		setBackgroundColor(color.intValue());
	}

	/**
	 * The four setComponent methods are accepted by the interface and do nothing here.
	 */
	@Override
	public void setComponentBackgroundColor(Integer color) {
	}

	@Override
	public void setComponentBackgroundDrawable(String imageName) {
	}

	@Override
	public void setComponentInnerAlignment(String dimen) {
	}

	@Override
	public void setComponentVerticalAlignment(String dimen) {
	}

	@Override
	public void setFixedHeight(int fixedHeight) {
		this.fixedHeight = fixedHeight;
	}

	@Override
	public void setFixedWidth(int fixedWidth) {
		this.fixedWidth = fixedWidth;
	}

	@Override
	public void setHeightPercentage(float heightPercentage) {
		this.heightPercentage = heightPercentage;
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener cl) {
		this.checkedListener = cl;
	}

	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener fl) {
		this.focusListener = fl;
	}

	@Override
	public void setChecked(Boolean value) {
		super.setChecked(value.booleanValue());
	}

	@Override
	public void setOnLoadEffectExecuted(boolean value) {
		this.loadEffectExecuted = value;
	}

	@Override
	public void setWidthPercentage(float widthPercentage) {
		this.widthPercentage = widthPercentage;
	}

	@Override
	public void setxPosition(int xPosition) {
		this.xPosition = xPosition;
	}

	@Override
	public void setyPosition(int yPosition) {
		this.yPosition = yPosition;
	}
}
