package f.b.c0.a.task;

import android.os.AsyncTask;

import f.b.c0.a.service.Controller;

/** Runs an operation on a push provider off the main thread; a failure reaches the operation as its error code. */
public class InitTask extends AsyncTask<Void, Void, Void> {
	public final Controller controller;

	public InitTask(Controller controller) {
		this.controller = controller;
	}

	@Override
	protected Void doInBackground(Void... voids) {
		try {
			controller.start();
		} catch (RuntimeException e) {
			controller.setMode(AccountError.SERVICE_UNAVAILABLE.code);
		}
		return null;
	}
}
