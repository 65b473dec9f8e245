package app.keyboard.config;

import app.consent.ConsentManager;

/*
 * An action that can be issued to the ConsentManager.
 */
public class ClosingCallback extends KeyboardManager.HandlerCallback {
	
	@Override
	public Object handle(ConsentManager targetInstance){
		if(targetInstance.needsRefresh()){
			targetInstance.refreshIds();
			targetInstance.applyChoices(null);
		}
		return Boolean.TRUE;
	}

	public ClosingCallback(KeyboardManager manager){
		manager.super();
	}
	
}
