package app.layout.component;

/**
 * Runnable task that triggers the text field's action
 *
 */
public class ActionTask implements Runnable{

	public final BaseTextField view;
	
	public ActionTask(BaseTextField view){
		this.view = view;
	}
	
	@Override
	public void run() {
		view.performAction();
	}

}
