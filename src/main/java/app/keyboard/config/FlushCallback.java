package app.keyboard.config;

import app.consent.ConsentManager;

/*
 * An action that can be issued to the ConsentManager.
 */
public class FlushCallback extends KeyboardManager.HandlerCallback {
	
	@Override
	public Object handle(ConsentManager targetInstance){
		targetInstance.applyChoices(targetInstance.createChoices(true, null, null));
		return Boolean.TRUE;
	}

	public FlushCallback(KeyboardManager manager){
		manager.super();
	}
	
}
