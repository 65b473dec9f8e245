package app.layout.component;

/**
 * Runnable that prepares the text field and shows its cursor
 *
 */
public class CursorShowTask implements Runnable{

	public final BaseTextField view;
	
	/**
	 * Constructor
	 * 
	 * @param view
	 */
	public CursorShowTask(BaseTextField view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.prepareCursor();
		view.setCursorVisible(true);
	}

}
