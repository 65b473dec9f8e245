/*
 * A TableLayout that implements PanelComponent and sizes its rows itself. Position, margin,
 * padding, size and effect settings arrive through setters and are stored in public fields, where
 * -1 usually means unset. onMeasure resolves margins and applies percentages and fixed sizes. It
 * then measures rows in one of two modes and applies the background color or a cached bitmap.
 * onLayout stacks the measured rows top to bottom.
 */
package app.layout.component;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import app.core2.AppController;
import app.core2.BarAwareActivity;
import f.b.s0.base64.RandomSource;

public class PercentTableLayout extends TableLayout implements PanelComponent {
	/**
	 * Absolute position values, stored and returned by the getters but not used in this class's
	 * own measuring or layout.
	 */
	public float aleftFixed;
	public float aleftPercentage;
	public float atopFixed;
	public float atopPercentage;
	/**
	 * Column count; absolute-mode measuring sizes its initial width array with it.
	 */
	public int columns;
	/**
	 * Percentage of the parent's size; -1 means unset. It is applied to the incoming spec only
	 * when root is true.
	 */
	public float widthPercentage;
	public float heightPercentage;
	/**
	 * Only the root applies its own width and height percentages to the incoming measure spec.
	 */
	public boolean root;
	/**
	 * Sizes in pixels, -1 when unset. fixedHeight always overrides the height spec; fixedWidth is
	 * used only in absolute mode.
	 */
	public int fixedWidth;
	public int fixedHeight;
	/**
	 * Padding values stored by setPaddings. getMeasured*Padding always returns 0, whatever these
	 * hold.
	 */
	public float paddingLeft;
	public float paddingTop;
	public float paddingRight;
	public float paddingBottom;
	/**
	 * Margins given as percentages; resolveMargins converts them when the matching pixel margin is
	 * -1.
	 */
	public float defaultLeft;
	public float defaultTop;
	public float defaultRight;
	public float defaultBottom;
	/**
	 * Pixel margins computed by resolveMargins. These are the values the getMeasured*Margin
	 * methods report.
	 */
	public int resolvedLeftMargin;
	public int resolvedRightMargin;
	public int resolvedTopMargin;
	public int resolvedBottomMargin;
	/**
	 * Explicit pixel margins, -1 when unset, which makes resolveMargins fall back to the
	 * percentage defaults.
	 */
	public float leftMargin;
	public float rightMargin;
	public float topMargin;
	public float bottomMargin;
	public int zIndex;
	/**
	 * Selects the absolute-mode measuring branch, in which later rows copy the first row's cell
	 * widths.
	 */
	public boolean absoluteChildren;
	/**
	 * Whether the on-load effect has already run; set and read through the effect accessors.
	 */
	public boolean effectExecuted;
	public PositionType positionType;
	public int xPosition;
	public int yPosition;
	public String onLoadEffect;
	public String onCallEffect;
	public Integer backgroundColor;
	public String backgroundImageName;
	/**
	 * Name of the image currently held in backgroundBitmap, so a bitmap is reloaded only when the
	 * name changes.
	 */
	public String loadedBackgroundName;
	public Bitmap backgroundBitmap;

	/**
	 * Every size, percentage, pixel margin and absolute position starts at -1 (unset). Padding,
	 * percentage margins, resolved margins and positions start at 0.
	 */
	public PercentTableLayout(Activity ctx) {
		super(ctx);
		widthPercentage = -1;
		heightPercentage = -1;
		paddingLeft = 0;
		paddingTop = 0;
		paddingRight = 0;
		paddingBottom = 0;
		defaultLeft = 0;
		defaultTop = 0;
		defaultRight = 0;
		defaultBottom = 0;
		resolvedLeftMargin = 0;
		resolvedRightMargin = 0;
		resolvedTopMargin = 0;
		resolvedBottomMargin = 0;
		leftMargin = -1;
		rightMargin = -1;
		topMargin = -1;
		bottomMargin = -1;
		root = false;
		fixedWidth = -1;
		fixedHeight = -1;
		aleftPercentage = -1;
		atopPercentage = -1;
		aleftFixed = -1;
		atopFixed = -1;
		zIndex = 0;
		xPosition = 0;
		yPosition = 0;
		positionType = PositionType.DEFAULT;
		columns = 0;
		onLoadEffect = null;
		onCallEffect = null;
		effectExecuted = false;
		setScrollContainer(true);
	}

	@Override
	public float getAleftFixed() {
		return aleftFixed;

	}

	@Override
	public float getAleftPercentage() {
		return aleftPercentage;

	}

	@Override
	public float getAtopFixed() {
		return atopFixed;

	}

	@Override
	public float getAtopPercentage() {
		return atopPercentage;

	}

	@Override
	public int getFixedHeight() {
		return fixedHeight;

	}

	@Override
	public int getFixedWidth() {
		return fixedWidth;

	}

	@Override
	public float getHeightPercentage() {
		return heightPercentage;

	}

	@Override
	public int getMeasuredBottomMargin() {
		return resolvedBottomMargin;
	}

	@Override
	public int getMeasuredBottomPadding() {
		return 0;
	}

	@Override
	public int getMeasuredLeftMargin() {
		return resolvedLeftMargin;
	}

	@Override
	public int getMeasuredLeftPadding() {
		return 0;
	}

	@Override
	public int getMeasuredRightMargin() {
		return resolvedRightMargin;
	}

	@Override
	public int getMeasuredRightPadding() {
		return 0;
	}

	@Override
	public int getMeasuredTopMargin() {
		return resolvedTopMargin;
	}

	@Override
	public int getMeasuredTopPadding() {
		return 0;
	}

	@Override
	public String getOnCallEffect() {
		return onCallEffect;

	}

	@Override
	public String getOnLoadEffect() {
		return onLoadEffect;

	}

	@Override
	public PositionType getPositionType() {
		return positionType;

	}

	@Override
	public float getWidthPercentage() {
		return widthPercentage;

	}

	@Override
	public int getxPosition() {
		return xPosition;

	}

	@Override
	public int getyPosition() {
		return yPosition;

	}

	@Override
	public int getzIndex() {
		return zIndex;

	}

	@Override
	public boolean isAbsolutePositioned() {
		return absoluteChildren;

	}

	@Override
	public boolean isOnLoadEffectExecuted() {
		return effectExecuted;

	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		int x = 0;
		int y = 0;
		for (int i = 0; i < childCount; i++) {
			// Every child must be a CellLayoutBase that is also a View, or these casts throw.
			CellLayoutBase child = (CellLayoutBase) getChildAt(i);
			int width = ((View) child).getMeasuredWidth();
			int height = ((View) child).getMeasuredHeight();
			// every row starts at its own left margin
			x = child.getMeasuredLeftMargin();
			y += child.getMeasuredTopMargin();
			int bottom = y + height + child.getMeasuredBottomMargin();
			((View) child).layout(x, y, x + width + child.getMeasuredRightMargin() , bottom);
			y = child.getMeasuredBottomMargin() + bottom;
		}
	}

	@Override
	public void resolveMargins() {
		resolvedLeftMargin = leftMargin == -1 ? BarAwareActivity.percentToPx(defaultLeft)
				: (int) (leftMargin + 0.5f);
		resolvedRightMargin = rightMargin == -1 ? BarAwareActivity.percentToPx(defaultRight)
				: (int) (rightMargin + 0.5f);
		resolvedTopMargin = topMargin == -1 ? BarAwareActivity.percentToPx(defaultTop)
				: (int) (topMargin + 0.5f);
		resolvedBottomMargin = bottomMargin == -1 ? BarAwareActivity.percentToPx(defaultBottom)
				: (int) (bottomMargin + 0.5f);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A gone table takes no space and skips measuring its rows.
		if (getVisibility() == View.GONE) {
			super.setMeasuredDimension(0, 0);
			return;
		}
		// Clears the background at the start so it can be applied again from the stored color and
		// image below.
		this.setBackgroundDrawable(null);
		int measuredWidth = 0;
		int measuredHeight = 0;

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		app.maps.model.CollectionFilters.measureModeName(widthMode);
		app.maps.model.CollectionFilters.measureModeName(heightMode);

		// A fixed height becomes an exact height and replaces whatever the parent offered.
		if (fixedHeight != -1) {
			heightSize = fixedHeight;
			heightMode = MeasureSpec.EXACTLY;
		}

		if (absoluteChildren && fixedWidth != -1) {
			widthSize = fixedWidth;
		}

		// An unspecified height of 0 is raised to a large fixed value, so rows sized from the free
		// height still get room.
		if (heightMode == MeasureSpec.UNSPECIFIED && heightSize == 0) {
			heightSize = 16777215;
		}
		resolveMargins();

		BarAwareActivity.percentToPx(paddingLeft);
		BarAwareActivity.percentToPx(paddingRight);
		BarAwareActivity.percentToPx(paddingTop);
		BarAwareActivity.percentToPx(paddingBottom);

		// Example: a root with width 1080 and 50% gives (int)(540+0.5)=540. Margins are then
		// subtracted from the result.
		if (widthPercentage != -1 && root) {
			widthSize = (int) (widthSize * widthPercentage / 100 + 0.5);
		}
		widthSize -= resolvedLeftMargin + resolvedRightMargin;

		if (heightPercentage != -1 && root) {
			heightSize = (int) (heightSize * heightPercentage / 100 + 0.5);
		}
		heightSize -= resolvedTopMargin + resolvedBottomMargin;
		int childrenCount = getChildCount();
		if (absoluteChildren) {
			int freeHeight = heightSize;
			// The first row's measured cell widths replace this array. Each later row receives
			// them before it is measured, so columns line up.
			int widths[] = new int[columns];
			for (int i = 0; i < childrenCount; i++) {
				CellLayoutBase child = (CellLayoutBase) getChildAt(i);
				// A row whose first cell has a height percentage is offered the whole table
				// height; other rows get only the height still free.
				float containingRowHeight = ((CellLayoutBase) ((ViewGroup) child)
						.getChildAt(0)).getHeightPercentage();
				int widthSizeSpec = MeasureSpec.makeMeasureSpec(widthSize,
						MeasureSpec.AT_MOST);
				int calculatedHeight = containingRowHeight != -1 ? heightSize
						: freeHeight;
				int heightSizeSpec = MeasureSpec.makeMeasureSpec(
						calculatedHeight, MeasureSpec.AT_MOST);
				if (i > 0) {
					((PercentCell) child).setPercentagesCellsWidth(widths);
				}
				measureChild((View) child, widthSizeSpec, heightSizeSpec);
				if (i == 0) {
					widths = ((PercentCell) child).getPercentagesCellsWidth();
				}
				freeHeight -= ((View) child).getMeasuredHeight();
			}
			// Without a width percentage, a fixed width wins. Without a height percentage, the
			// table shrinks to the height its rows used, unless a fixed height is set.
			if (widthPercentage == -1) {
				widthSize = fixedWidth != -1 ? fixedWidth : widthSize;
			}
			if (heightPercentage == -1) {
				heightSize = fixedHeight != -1 ? fixedHeight : heightSize
						- freeHeight;
			}
		} else {
			int freeHeight = heightSize;
			// First pass: rows with a height percentage get an exact height from the table height
			// minus their own margins. Example: height 1000, 25% and margins 10+10 give
			// 250-20=230, and 230 is taken from freeHeight.
			for (int i = 0; i < childrenCount; i++) {
				CellLayoutBase child = (CellLayoutBase) getChildAt(i);
				float containingRowHeight = child.getHeightPercentage();
				if (containingRowHeight != -1) {
					int calculatedHeight = (int) (heightSize
							* child.getHeightPercentage() / 100 + 0.5)
							- child.getMeasuredTopMargin()
							- child.getMeasuredBottomMargin();
					int heightSizeSpec = MeasureSpec.makeMeasureSpec(
							calculatedHeight, MeasureSpec.EXACTLY);
					int finalWidth;
					if (child.getWidthPercentage() != -1) {
						finalWidth = (int) (widthSize * child
								.getWidthPercentage() / 100 + 0.5);
					} else {
						finalWidth = widthSize;
					}
					int widthSizeSpec = MeasureSpec.makeMeasureSpec(finalWidth
							- child.getMeasuredLeftMargin()
							- child.getMeasuredRightMargin(),
							MeasureSpec.AT_MOST);
					measureChild((View) child, widthSizeSpec, heightSizeSpec);
					freeHeight -= calculatedHeight;
				}
			}

			// Second pass: the remaining rows share what the first pass left, in child order. Each
			// one is capped at the remaining free height and uses up its measured height. Width
			// percentages here are truncated, not rounded.
			for (int i = 0; i < childrenCount; i++) {
				CellLayoutBase child = (CellLayoutBase) getChildAt(i);
				float containingRowHeight = child.getHeightPercentage();
				if (containingRowHeight == -1) {
					int calculatedHeight = freeHeight
							- child.getMeasuredTopMargin()
							- child.getMeasuredBottomMargin();
					int heightSizeSpec = MeasureSpec.makeMeasureSpec(
							calculatedHeight, MeasureSpec.AT_MOST);
					int finalWidth;
					if (child.getWidthPercentage() != -1) {
						finalWidth = (int) (widthSize * child
								.getWidthPercentage() / 100);
					} else {
						finalWidth = widthSize;
					}
					int widthSizeSpec = MeasureSpec.makeMeasureSpec(finalWidth
							- child.getMeasuredLeftMargin()
							- child.getMeasuredRightMargin(),
							MeasureSpec.AT_MOST);
					measureChild((View) child, widthSizeSpec, heightSizeSpec);
					freeHeight -= ((View) child).getMeasuredHeight();
				}
			}
			// Without its own height percentage, the table's height is what its rows used rather
			// than all that was offered.
			if (heightPercentage == -1) {
				heightSize = heightSize - freeHeight;
			}
		}
		measuredWidth = widthSize;
		measuredHeight = heightSize;
		setMeasuredDimension(measuredWidth, measuredHeight);
		if (backgroundColor != null) {
			this.setBackgroundColor(backgroundColor);
		}
		// The bitmap is loaded at the measured size only when none is held or the name changed. A
		// new drawable wrapping it is set on every measure.
		if (backgroundImageName != null && !backgroundImageName.equals("")) {
			if (backgroundBitmap == null
					|| !backgroundImageName.equals(loadedBackgroundName)) {
				backgroundBitmap = AppController.getInstance().getHelper().loadBitmap(
						backgroundImageName, widthSize, heightSize);
				loadedBackgroundName = backgroundImageName;
			}
			this.setBackgroundDrawable(new BitmapDrawable(getResources(),
					backgroundBitmap));
		}
	}

	@Override
	public void setEffects(String onLoadEffect, String onCallEffect) {
		this.onLoadEffect = onLoadEffect;
		this.onCallEffect = onCallEffect;
	}

	@Override
	public void setPositionValues(float aleftPercentage, float aleftFixed,
			float atopPercentage, float atopFixed, int zIndex,
			PositionType positionType) {
		this.aleftPercentage = aleftPercentage;
		this.aleftFixed = aleftFixed;
		this.atopPercentage = atopPercentage;
		this.atopFixed = atopFixed;
		this.zIndex = zIndex;
		this.positionType = positionType;
	}

	@Override
	public void setMarginPixels(float left, float top, float right,
			float bottom) {
		leftMargin = left;
		topMargin = top;
		rightMargin = right;
		bottomMargin = bottom;

	}

	@Override
	public void setMarginPercentages(float left, float top, float right,
			float bottom) {
		defaultLeft = left;
		defaultTop = top;
		defaultRight = right;
		defaultBottom = bottom;
	}

	@Override
	public void setContainsAbsolutePositionChildren(boolean containsChildren) {
		this.absoluteChildren = containsChildren;

	}

	@Override
	public void setPaddings(float left, float top, float right, float bottom) {
		paddingLeft = left;
		paddingTop = top;
		paddingRight = right;
		paddingBottom = bottom;
	}

	public void setCols(int cols) {
		this.columns = cols;

	}

	@Override
	public void setComponentBackgroundColor(Integer color) {
		this.backgroundColor = color;
	}

	@Override
	public void setComponentInnerAlignment(String alignment) {
	}

	@Override
	public void setComponentVerticalAlignment(String alignment) {
	}

	@Override
	public void setFixedHeight(int value) {
		this.fixedHeight = value;

	}

	@Override
	public void setFixedWidth(int value) {
		this.fixedWidth = value;

	}

	@Override
	public void setHeightPercentage(float value) {
		this.heightPercentage = value;

	}

	@Override
	public void setOnLoadEffectExecuted(boolean executed) {
		this.effectExecuted = executed;

	}

	@Override
	public void setWidthPercentage(float value) {
		this.widthPercentage = value;

	}

	@Override
	public void setxPosition(int x) {
		this.xPosition = x;

	}

	@Override
	public void setyPosition(int y) {
		this.yPosition = y;

	}

	public void setRoot(boolean root) {
		this.root = root;
	}

	@Override
	public void setTag(Object value) {
		super.setTag(value + String.valueOf(RandomSource.getInstance()
				.nextInt()));
	}

	@Override
	public void setComponentBackgroundDrawable(String drawableName) {
		backgroundImageName = drawableName;
	}

	@Override
	public void setAbsoluteBounds(float top, float right, float bottom, float left) {
	}

	@Override
	public void resetMovement() {
		setTranslationX(0);
		setTranslationY(0);
	}
}
