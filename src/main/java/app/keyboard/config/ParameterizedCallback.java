package app.keyboard.config;

import app.consent.ConsentManager;

public class ParameterizedCallback extends KeyboardManager.HandlerCallback {
	
	public final String consentType;
	public final String providerName;

	public ParameterizedCallback(KeyboardManager manager, String elementType, String pkgName){
		manager.super();
		consentType = elementType;
		providerName = pkgName;
	}

	@Override
	public Object handle(ConsentManager targetInstance){
		targetInstance.applyChoices(targetInstance.createChoices(false, consentType, providerName));
		return Boolean.TRUE;
	}
	
}
