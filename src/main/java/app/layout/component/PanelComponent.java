package app.layout.component;

/**
 * Component that can hold other components as a panel
 *
 */
public interface PanelComponent extends CellLayoutBase {
	
	/**
     * @return the measured left padding
     */	
	int getMeasuredLeftPadding();
	
	/**
     * @return the measured top padding
     */	
	int getMeasuredTopPadding();
	
	/**
     * @return the measured right padding
     */	
	int getMeasuredRightPadding();

	/**
     * @return the measured bottom padding
     */	
	int getMeasuredBottomPadding();
	
	/**
	 * Return whether a component is absolute positioned or not
	 * 
	 * @return
	 */
	boolean isAbsolutePositioned();	
	
	/**
	 * Indicates whether this component contains children with absolute position
	 * 
	 * @param absolutePositionInChildren
	 */
	void setContainsAbsolutePositionChildren(boolean absolutePositionInChildren);	
	
	/**
	 * Method used to indicate the measuring bounds for the view
	 * 
	 * @param top
	 * @param right
	 * @param bottom
	 * @param left
	 */
	public void setAbsoluteBounds(float top, float right, float bottom, float left);	

	/**
	 * Paddings of the panel content, as percentages of the screen width
	 */
	void setPaddings(float left, float top, float right, float bottom);

	/**
	 * Puts a moved panel back at its place
	 */
	void resetMovement();
}
