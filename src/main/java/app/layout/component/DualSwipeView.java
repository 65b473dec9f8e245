/*
 * A swipeable layout with up to three FloatingPanel children: an optional left background, the
 * moving panel and a right background. initMovementView picks them by child index, and the
 * background getters run it lazily. Measuring and layout pin both backgrounds at the top-left. The
 * drag listener sets drawOrder to choose which background is drawn underneath. Within a band of
 * the drag range it also turns off the parent's scrolling, and it forwards the matching title to
 * the tap listener once per swipe.
 */
package app.layout.component;

import android.content.Context;
import app.core2.AppController;
import app.core3.InterfaceView;

/**
 * Movable layout with background views on the left and on the right
 *
 */
public class DualSwipeView extends MovableFrameLayout{
	
	// by draw order (0: slid left, the right panel shows; 1: slid right, the left one), after onMeasure
	// brought the moving panel to the front: left 0, right 1, moving panel 2, drawn last
	public static final int[][] childDrawingOrders = {{0, 1, 2}, {1, 0, 2}};
	
	public FloatingPanel backgroundViewLeft = null;
	public FloatingPanel backgroundViewRight = null;
	
	public String leftTitle = null;
	public String rightTitle = null;
	
	/**
	 * Row of childDrawingOrders used by getChildDrawingOrder; starts at 0.
	 */
	public int drawOrder;
	
	/**
	 * Each flag allows one forward per drag in its direction. onPositionReset re-arms the right
	 * flag and onEndReset re-arms the left one.
	 */
	public boolean loadLeftEffectPending = true;
	public boolean loadRightEffectPending = true;
	
	public InterfaceView tapListener;
	
	private FloatingPanel getBackgroundViewLeft() {
		// The lookup runs again on every call while the view is null; with only two children the
		// left view stays null, so every call repeats it.
		if (backgroundViewLeft == null)
			initMovementView();
		
		return backgroundViewLeft;
	}
	
	private FloatingPanel getBackgroundViewRight() {
		if (backgroundViewRight == null)
			initMovementView();
		
		return backgroundViewRight;
	}
	
	/**
	 * Constructor
	 * 
	 * @param tapListener
	 */
	public DualSwipeView(Context context, InterfaceView tapListener) {
		super(context);
		
		this.tapListener = tapListener;
		
		int key = b.r.a_2.a_3.l();
		b.r.a_2.a_3.m(73, 3, key * 2 % key == 0 ? "" : b.r.a_2.a_3.m(99, 11, ""));
		
		key = b.r.a_2.a_3.l();
		b.r.a_2.a_3.m(18, 5, key * 5 % key != 0 ? b.r.a_2.a_3.m(108, 22, "") : "");
		
		this.setWillNotDraw(false);
		this.setChildrenDrawingOrderEnabled(true);
	}

	@Override
	public void prepareContent() {
		if (this.getBackgroundViewLeft() != null) {
			// Both backgrounds are placed at 0,0 at their measured size, one under the other.
			this.getBackgroundViewLeft().layout(0, 0, 
					this.getBackgroundViewLeft().getMeasuredWidth(), this.getBackgroundViewLeft().getMeasuredHeight());
		}
		
		if (this.getBackgroundViewRight() != null) {
			this.getBackgroundViewRight().layout(0, 0, 
					this.getBackgroundViewRight().getMeasuredWidth(), this.getBackgroundViewRight().getMeasuredHeight());
		}
	}

	@Override
	public void onContentMeasured(int widthMeasureSpec, int heightMeasureSpec) {
		if (this.getBackgroundViewLeft() != null) {
			this.measureChild(this.getBackgroundViewLeft(), widthMeasureSpec, heightMeasureSpec);
		}
		
		if (this.getBackgroundViewRight() != null) {
			this.measureChild(this.getBackgroundViewRight(), widthMeasureSpec, heightMeasureSpec);
		}
	}	

	@Override
	public int getChildDrawingOrder(int childCount, int i) {
		// The row is indexed directly by i. With drawOrder 1 and three children, the right
		// background is drawn first, the left above it and the moving panel last.
		return childDrawingOrders[this.drawOrder][i];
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
					// Example: with horizontalOffsetY at 300, parent scrolling is turned off for
					// offsets between 10 and 290.
					setDrawOrder(1);
					
					// Solo se cancela el scrolling cuando se esta moviendo para negativo
					if (currentHorizontalOffsetY > 10 && currentHorizontalOffsetY < horizontalOffsetY-10) {
						setParentScrollingEnabled(false);
					}
					
					if (loadRightEffectPending) {
						// Sent only on the first positive drag event until onPositionReset sets
						// the flag again.
						AppController.getInstance().forward(tapListener, rightTitle);
						loadRightEffectPending = false;
					}
				}
				
				@Override
				public void onPositionReset(float currentHorizontalOffsetY) {
					setParentScrollingEnabled(true);
					
					loadRightEffectPending = true;
				}
				
				@Override
				public void onNegativeDrag(float currentHorizontalOffsetY) {
					setDrawOrder(0);
					
					// Solo se cancela el scrolling cuando se esta moviendo para positivo
					if (currentHorizontalOffsetY > horizontalOffsetX+10 && currentHorizontalOffsetY < -10) {
						setParentScrollingEnabled(false);
					}
					
					if (loadLeftEffectPending) {
						AppController.getInstance().forward(tapListener, leftTitle);
						loadLeftEffectPending = false;
					}
				}
				
				@Override
				public void onEndReset(float currentHorizontalOffsetY) {
					setParentScrollingEnabled(true);
					
					loadLeftEffectPending = true;
				}
			});
		}
	}	

	/**
	 * @see MovableFrameLayout#initMovementView()
	 */
	@Override
	public void initMovementView() {
		// With three or more children, index 0 is the left view, 1 the moving panel and 2 the
		// right view. With two children, the moving panel is 0, the right view is 1 and the left
		// stays null. With fewer, nothing is assigned. The moving panel's colour is set to 0.
		if (this.getChildCount() >= 3) {
			this.backgroundViewLeft = (FloatingPanel)this.getChildAt(0);
			this.movementView = (FloatingPanel)this.getChildAt(1);
			this.movementView.setBackgroundColor(0);
			
			this.backgroundViewRight = (FloatingPanel)this.getChildAt(2);
		} else if (this.getChildCount() >= 2) {
			this.movementView = (FloatingPanel)this.getChildAt(0);
			this.movementView.setBackgroundColor(0);
			
			this.backgroundViewRight = (FloatingPanel)this.getChildAt(1);
		}
	}

	public void setDrawOrder(int drawOrder) {
		this.drawOrder = drawOrder;
		
		// Invalidating makes the next draw use the new row.
		this.invalidate();
	}
}
