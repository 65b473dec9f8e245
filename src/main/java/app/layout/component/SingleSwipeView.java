/*
 * A swipeable layout whose first child is the moving panel and whose second is the right
 * background; initMovementView finds them lazily. The background is measured with the layout's own
 * specs and pinned at 0,0. Dragging only toggles the parent's scrolling: it turns off inside a
 * band of the drag range and turns back on at either reset.
 */
package app.layout.component;

import android.app.Activity;
import app.core3.InterfaceView;

/**
 * Movable layout with a single background view on the right
 *
 */
public class SingleSwipeView extends MovableFrameLayout{
	
	public FloatingPanel backgroundViewRight = null;
	
	private FloatingPanel getBackgroundViewRight() {
		// With fewer than two children nothing is assigned, so this returns null and the measure
		// and layout steps skip the background.
		if (backgroundViewRight == null)
			initMovementView();
		
		return backgroundViewRight;
	}
	
	/**
	 * Constructor
	 * 
	 * @param tapListener
	 */
	public SingleSwipeView(Activity activity, InterfaceView tapListener) {
		super(activity);
		
		int key = b.r.a_2.a_3.a();
		b.r.a_2.a_3.b(key * 2 % key != 0 ? b.r.a_2.a_3.u(105, "") : "", 4);
		
		key = b.r.a_2.a_3.a();
		b.r.a_2.a_3.b(key * 3 % key != 0 ? b.r.a_2.a_3.i(101, 17, "") : "", 2);
		
		this.setWillNotDraw(false);
		this.setChildrenDrawingOrderEnabled(true);
	}

	@Override
	public void prepareContent() {
		if (this.getBackgroundViewRight() != null) {
			this.getBackgroundViewRight().layout(0, 0, 
					this.getBackgroundViewRight().getMeasuredWidth(), this.getBackgroundViewRight().getMeasuredHeight());
		}
	}

	@Override
	public void onContentMeasured(int widthMeasureSpec, int heightMeasureSpec) {
		if (this.getBackgroundViewRight() != null) {
			this.measureChild(this.getBackgroundViewRight(), widthMeasureSpec, heightMeasureSpec);
		}
	}	

	/**
	 * @see MovableFrameLayout#initMovementHelper()
	 */
	@Override
	public void initMovementHelper() {
		if (movementHelper == null) {
			movementHelper = new DragTouchListener(this.movementView, new BoundsListener() {
				
				@Override
				public void onPositiveDrag(float currentHorizontalOffsetY) {
					// Example with horizontalOffsetY at 300: scrolling turns off for offsets
					// between 10 and 290.
					if (currentHorizontalOffsetY > 10 && currentHorizontalOffsetY < horizontalOffsetY-10) {
						setParentScrollingEnabled(false);
					}
				}
				
				@Override
				public void onPositionReset(float currentHorizontalOffsetY) {
					setParentScrollingEnabled(true);
				}
				
				@Override
				public void onNegativeDrag(float currentHorizontalOffsetY) {
					// Example with horizontalOffsetX at -300: scrolling turns off for offsets
					// between -290 and -10.
					if (currentHorizontalOffsetY > horizontalOffsetX+10 && currentHorizontalOffsetY < -10) {
						setParentScrollingEnabled(false);
					}
				}
				
				@Override
				public void onEndReset(float currentHorizontalOffsetY) {
					setParentScrollingEnabled(true);
				}
			});
		}
	}	

	/**
	 * @see MovableFrameLayout#initMovementView()
	 */
	@Override
	public void initMovementView() {
		// Children are read by index: the moving panel at 0 and the background at 1. The moving
		// panel's colour is set to 0.
		if (this.getChildCount() >= 2) {
			this.movementView = (FloatingPanel)this.getChildAt(0);
			this.movementView.setBackgroundColor(0);
			
			this.backgroundViewRight = (FloatingPanel)this.getChildAt(1);
		}
	}
}
