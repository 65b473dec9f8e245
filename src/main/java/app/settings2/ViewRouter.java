/*
 * Turns state strings into ViewState objects and keeps the router's current state. parseState
 * splits a raw string through splitState and parsePair. resolveView combines the parsed result
 * with views from ConfigurationReader and flags on the AppController obtained from ServiceLocator,
 * and returns a state that the caller applies with setState or mergeState; resolveView never
 * assigns currentState itself. Pending extra parameters are written into SettingsStore by
 * applyPendingParams. States that cannot be applied go to notifyView, which reports error 617. The
 * static listeners list is shared by every router and is told each view id or set of parameter
 * names being resolved.
 */
package app.settings2;

import app.core2.AppController;
import app.commands.AppContext;
import app.config3.ConfigurationReader;
import app.keyboard.config.SettingReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationView;

/**
 * Resolves view states from state strings and keeps the current view state.
 * Registered listeners are told about the view being resolved.
 */

public class ViewRouter {
    
	/**
	 * Static, so every ViewRouter instance notifies the same observers; Vector gives synchronized
	 * element access, and resolveView walks it by index.
	 */
	public static Vector<LocaleObserver> listeners = new Vector<LocaleObserver>();
    
    public String label;

    // Current state registered with this router.
    public ViewState currentState = null;
    
    public ViewRouter() {
        int h1 = b.r.a_2.a_3.h();
        // The label is fixed here and no method in this class changes it afterwards.
        label = b.r.a_2.a_3.i(3, 84,
                h1 * 3 % h1 == 0 ? "" : b.r.a_2.a_3.b("", 120));
    }
    
    /**
     * Sets the current state of this router.
     */

    public void setState(ViewState s) {
        // Replaces the state outright rather than merging; passing null sends the next resolveView
        // call down its first-resolve path.
        currentState = s;
    
        // The trace message is built but not written anywhere.
        int l1;
        new StringBuilder(b.r.a_2.a_3.m(112, 4,
                (l1 = b.r.a_2.a_3.l()) * 5 % l1 != 0 ? b.r.a_2.a_3.b("", 42)
                : "")).append(currentState).toString();
    }

    /**
     * Reports error 617 for a state that cannot be applied, describing
     * the target, the source and the parameters of the given state.
     */
    
    public final void notifyView(String src, String target, ViewState s) {
    
        // A null state produces no report at all.
        if ( s == null )
            return;
    
        // Build up a concatenated representation of the parameters
        // relevant for this view.
    
        String vparams = s.viewId;
        // Stands in for the parameter section when the state contributes no text.
        String noParams = "";
    
        // The state's viewId must not be null, or isEmpty throws NullPointerException; an empty
        // viewId skips the parameters entirely.
        if (!s.viewId.isEmpty()) {
    
            // Entries follow Hashtable enumeration order, which is not insertion order.
            Enumeration<String> ks = s.paramNames();
            while ( ks.hasMoreElements() ) {
            
                String k = ks.nextElement();
                String v = s.getParam(k);
            
                // The conditional separator is chosen only for entries that are not the last one
                // enumerated.
                vparams += 
                    "" + k + "" + v + (ks.hasMoreElements() ? "" : "");
            }
        }
    
        // Notify the platform.
    
        SettingReader rs = ServiceLocator.getPreferences();
        int p = b.r.a_2.a_3.p();
        // The message format comes from the preferences reader; a missing setting yields null
        // here.
        String format = rs.readSetting(b.r.a_2.a_3.q(p * 2 % p != 0 ? b.r.a_2.a_3.g("", 66, 90) : "",
                5, 77));
        
        // Without a configured format the default one is used.
        boolean defaultFormat = true;
        // A null format keeps the built-in layout, and so does a format equal, ignoring case, to
        // the default name.
        if ( format != null ) {
            int p1 = b.r.a_2.a_3.p();
            defaultFormat = format.equalsIgnoreCase(b.r.a_2.a_3.q(p1 * 2 % p1 != 0
                    ? b.r.a_2.a_3.m(68, 26, "")
                    : "", 2, 56));
        }
        if ( defaultFormat )
        {
            int p1;
            int p2;
            int p3;
            // Built-in layout: target, then source, then the parameter section only when vparams
            // is non-empty, for example a state with an empty viewId gets noParams instead.
            vparams = 
                b.r.a_2.a_3.q((p1 = b.r.a_2.a_3.p()) * 2 % p1 != 0
                        ? b.r.a_2.a_3.g("", 122, 3) : "", 4, 1) + target + 
                b.r.a_2.a_3.q((p2 = b.r.a_2.a_3.p()) * 2 % p2 == 0 ? ""
                        : b.r.a_2.a_3.i(112, 6, ""), 5, 123) + src + "" + 
                (!vparams.isEmpty() ? b.r.a_2.a_3.q((p3 = b.r.a_2.a_3.p()) * 2 % p3 == 0 ? ""
                        : b.r.a_2.a_3.b("", 71), 2, 57) + vparams + "" :
                                        noParams);
        }
        else
        {
            int p1;
            int p2;
            int p3;
            // Placeholders are replaced in order target, source, parameters, so placeholder text
            // inside the inserted target is replaced again; replaceAll reads each placeholder as a
            // regular expression and treats $ and backslash in the replacement specially.
            vparams =
                format.replaceAll(b.r.a_2.a_3.q((p1 = b.r.a_2.a_3.p()) * 4 % p1 != 0
                        ? b.r.a_2.a_3.k("", 116, 42) : "", 3, 116), target).
                replaceAll(b.r.a_2.a_3.q((p2 = b.r.a_2.a_3.p()) * 3 % p2 != 0
                        ? b.r.a_2.a_3.m(126, 21, "") : "", 4, 15), src).
                replaceAll(b.r.a_2.a_3.q((p3 = b.r.a_2.a_3.p()) * 5 % p3 == 0 ? ""
                        : b.r.a_2.a_3.b("", 57), 5, 58), vparams);
        }
    
        // The event bus must be an AppController, or the cast throws ClassCastException.
        AppController controller = (AppController)ServiceLocator.getEventBus();
        controller.reportError(617,null,vparams);
    }

    /**
     * Merges the given state into the current state of the router;
     * a state naming another view replaces it.
     */

    public synchronized void mergeState(ViewState s) {
    
        // Trace messages are built but not written anywhere.
        int h1;
        new StringBuilder(b.r.a_2.a_3.i(3, 63,
                (h1 = b.r.a_2.a_3.h()) * 4 % h1 == 0 ? ""
                : b.r.a_2.a_3.s(18, ""))).append(s).toString();
    
        new Hashtable<String,String>();
    
        // Merging needs an existing state, so setState (or a previous replacement here) must come
        // first.
        if (currentState==null) {
            int h2;
            throw new RuntimeException(b.r.a_2.a_3.i(5, 34,
                    (h2 = b.r.a_2.a_3.h()) * 5 % h2 != 0 ? b.r.a_2.a_3.o("", 38)
                    : ""));
        }
    
        String currViewId = currentState.viewId;
        String viewId = s.viewId;
    
        // Same view (ignoring case) or no view in s: parameters are copied in, overwriting equal
        // keys and keeping the rest; if currViewId is null while viewId is not, this comparison
        // throws NullPointerException.
        if ( viewId == null || currViewId.equalsIgnoreCase(viewId))
        {
            Enumeration<String> ks = s.paramNames();
            while ( ks.hasMoreElements() ) {
    
                String k = ks.nextElement();
                String v = s.getParam(k);
    
                // Example: current V1 {a=1, b=2} merged with V1 {b=3} becomes V1 {a=1, b=3}.
                currentState.params.put(k, v);
            }
        }
        else 
        {
            // A different view replaces the state by reference, so later changes to s show in
            // currentState; merging V2 {c=4} into V1 {a=1} gives V2 {c=4}.
            currentState = s;
        }
    
        // At this point, we've fixed the whole set of relevant state.
    
        int h3;
        new StringBuilder(b.r.a_2.a_3.i(6, 40,
                (h3 = b.r.a_2.a_3.h()) * 2 % h3 == 0 ? ""
                : b.r.a_2.a_3.u(77, ""))).append(currentState)
                .toString();
    }
    
    /**
     * Returns the key and value only when the split gives exactly two parts, the key is non-empty,
     * and the value has at least two characters starting with 'S', which stays in the value; "S"
     * or "Tx" as value gives null.
     */
    public String[] parsePair(String s) {
    
        String[] p = s.split("");
    
        if ( p.length != 2 )
            return null;
    
        if ( p[0].length() <= 0 )
            return null;
    
        if ( p[1].length() < 2 )
            return null;
    
        if ( p[1].charAt(0) != 'S' )
            return null;
    
        return p;
    }
    
    /**
     * Always returns a two-element array of view part and parameter part; any rejected input
     * yields {null, null}, which parseState treats as nothing parsed.
     */
    public String[] splitState(String rawdata) {
    
    
        if ( rawdata == null )
            return new String[] { null, null };
    
        if ( rawdata.length() <= 1 )
            return new String[] { null, null };
    
        // Mandatory occurence of 'V' at the head
        if ( rawdata.charAt(0) != 'V' )
            return new String[] { null, null };
    
        // Find the pair separator
        int sep = rawdata.indexOf("");
    
        String vs = null;
        String ps = null;
    
        // With a separator, the view part lies between the leading 'V' and the separator and the
        // parameter part follows it.
        if ( sep >= 0 ) {
    
            vs = rawdata.substring(1, sep);
            ps = rawdata.substring(sep+1);
        }
        else if ( rawdata.charAt(1) == 'V' ) {
    
            // No separator and a second 'V': the whole rest is the view part, e.g. "VVhome" gives
            // {"Vhome", null}.
            vs = rawdata.substring(1);
            ps = null;
        }
        else {
    
            vs = null;
            // Otherwise the whole rest is parameters, e.g. "Vabcd" gives {null, "abcd"}.
            ps = rawdata.substring(1);
        }
    
        // A view part of one character or less is rejected, including an empty one when the
        // separator directly follows the leading 'V'.
        if (vs != null && vs.length() <= 1)
            return new String[] { null, null };
    
        // A parameter part of three characters or less is rejected, so "Vabc" gives {null, null}.
        if (ps != null && ps.length() <= 3)
            return new String[] { null, null };
    
        return new String[] { vs, ps };
    }

    /**
     * Malformed framing returns null, while a bad view id or bad pair throws RuntimeException
     * carrying the offending text.
     */
    public synchronized ViewState parseState(String rawdata) {
    
        ViewState current = new ViewState();
    
        String[] rs = splitState(rawdata);
        String vs = rs[0];
        String ps = rs[1];
    
        // Parse the view id
        if ( vs != null ) {
    
            // Mandatory occurence of 'V' at the head
            if ( vs.charAt(0) != 'V' ) {
                int r;
                throw new RuntimeException( b.r.a_2.a_3.s(2,
                        (r = b.r.a_2.a_3.r()) * 4 % r != 0 ? b.r.a_2.a_3.s(61, "") : "") + vs );
            }
    
            // Put viewid
            current.viewId = vs;
        }
    
        // Parse the parameter pairs
        if ( ps != null ) {
    
            // Split the param set in pairs
            String[] ss = ps.split("");
    
            for (int j = 0; j < ss.length; j++) {
    
                // Parse the param kv pair
                String[] rp = parsePair(ss[j]);
                if ( rp == null ) {
                    int r;
                    throw new RuntimeException( b.r.a_2.a_3.s(3,
                            (r = b.r.a_2.a_3.r()) * 4 % r != 0
                            ? b.r.a_2.a_3.i(62, 33, "")
                            : "") + ss[j]);
                }
    
                String k = rp[0];
                String v = rp[1];
    
                // A repeated key keeps the value from its last occurrence.
                current.params.put(k,v);
            }
        }
    
        // Only reached with nothing set when splitState rejected the input.
        if ( current.viewId == null && current.params.size() == 0 ) {
    
            // There isn't any valuable data to return.
            return null;
        }
        else {
    
            return current;
        }
    }
    
    /**
     * Writes extra parameters into SettingsStore by index and reports whether any index
     * configuration existed; extraParams must not be null.
     */
    public static boolean applyPendingParams(ConfigurationReader cr, Hashtable<String, String> extraParams) {
    	if (extraParams.size() == 0) {
    		return false;
    	}
    	//Configuration parameters holding the indexes
		int n = b.r.a_2.a_3.n();
		final String INDEXES_PARAM = b.r.a_2.a_3.o(n * 4 % n == 0
				? ""
				: b.r.a_2.a_3.d(7, 96, ""), 6);
		int n1 = b.r.a_2.a_3.n();
		final String FALLBACK_INDEX_PARAM = b.r.a_2.a_3.o(n1 * 4 % n1 == 0
				? ""
				: b.r.a_2.a_3.q("", 99, 84), 5);
		ConfigurationParameter indexesParameter = cr.getParameter(INDEXES_PARAM);
		ConfigurationParameter fallbackIndexParameter = cr.getParameter(FALLBACK_INDEX_PARAM);
		
		//Local variables
		int fallbackIndex = -1;
		Hashtable<String, Integer> paramIndexes = new Hashtable<String, Integer>();

		//Retrieve parameters indexes.
		if (indexesParameter != null) {
			if (indexesParameter.parameter.secret != null && !indexesParameter.parameter.secret.isEmpty()) {
				String[] parts = indexesParameter.parameter.secret.split("");
				
				List<String> pairs = new ArrayList<String>(Arrays.asList(parts));
				
				for (String pair : pairs) {
					int equalsSign = pair.indexOf('=');
					
					// Entries without '=' or ending in '=' are skipped; only the first '=' splits,
					// so "a=b=1" gives value "b=1", which fails parsing and is skipped after the
					// stack trace.
					if (equalsSign != -1 && equalsSign != (pair.length()-1)) {
						String name = pair.substring(0, equalsSign);
						String value = pair.substring(equalsSign + 1);
						
						try {
							paramIndexes.put(name, Integer.parseInt(value));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		
		//Retrieve the fallback index.
		if (fallbackIndexParameter != null) {
			if (fallbackIndexParameter.parameter.secret != null && !fallbackIndexParameter.parameter.secret.isEmpty()) {
				try {
					// An unparsable fallback leaves -1, which means the same as no fallback.
					fallbackIndex = Integer.parseInt(fallbackIndexParameter.parameter.secret);
				} catch (Exception e) {}
			}
		}
		//If we don't have any index, we stop processing.
		if (paramIndexes.size() == 0 && fallbackIndex == -1) {
			return false;
		}
		//Assign each parameter to his index, collect the others.
		String otherParams = "";
		// Example: indexes {user=2}, fallback 5, extras {user=u, lang=en}: "u" goes to index 2,
		// and the lang entry is joined and stored at index 5.
		for (Enumeration<String> keys = extraParams.keys(); keys.hasMoreElements();) {
			String key = keys.nextElement();
			
			if (paramIndexes.containsKey(key)) {
				SettingsStore ctx = SettingsStore.getInstance();
				ctx.setValue((Integer)paramIndexes.get(key), extraParams.get(key));
			} else {
				otherParams += key + "" + extraParams.get(key) + "";
			}
		}
		//Store the other parameters at the fallback index.
		if (otherParams != null && !otherParams.isEmpty()) {
			// Without a fallback index the unmapped parameters are dropped, though the method
			// still returns true.
			if (fallbackIndex != -1) {
				// Trailing separator characters are cut one per pass before storing.
				while (otherParams.endsWith("")) {
					otherParams = otherParams.substring(0, otherParams.length() - 1);
				}
				SettingsStore ctx = SettingsStore.getInstance();
				ctx.setValue(fallbackIndex, otherParams);
			}
		}
		return true;
	}
        
    /**
     * With no current state, picks a view from pending parameters, flags or configuration and
     * fills item defaults; otherwise parses the state string against the current view. Returns
     * null after reporting an error.
     */
    public synchronized ViewState resolveView(ConfigurationReader cr, String state, String vid) {
    
        int p = b.r.a_2.a_3.p();
        b.r.a_2.a_3.q(p * 5 % p != 0 ? b.r.a_2.a_3.k("", 110, 44)
                : "", 5, 111);

        ViewState tmp = new ViewState();

        if ( currentState == null ) {
    
            AppController controller = (AppController)ServiceLocator.getEventBus();
            // Refreshing first makes hasPendingParams and the other controller flags current for
            // the checks below.
            controller.refreshState();
    
            // Apply the pending parameters, if any.
            if ( controller.hasPendingParams ) {
    
                int p1 = b.r.a_2.a_3.p();
                String TARGET_VIEW_PARAM = b.r.a_2.a_3.q(p1 * 4 % p1 == 0
                        ? ""
                        : b.r.a_2.a_3.q("", 87, 109), 3, 80);
                ConfigurationParameter cp = cr.getParameter(TARGET_VIEW_PARAM);
                String targetView = null;
                
                if (cp != null) {
                	targetView = cp.parameter.secret;
                }
                Hashtable<String, String> extraParams = ((AppController)ServiceLocator.getEventBus()).extraParams;
                // Pending parameters switch the view only when a non-empty target view is
                // configured and applying them succeeded, after which the controller is
                // reconfigured.
                if (targetView != null && !targetView.isEmpty() && extraParams != null && extraParams.size() > 0) {
                	if (applyPendingParams(cr, extraParams)) {
                		controller = (AppController)ServiceLocator.getEventBus();
                		controller.configure(false, false, null);
                		vid = targetView;
                	}
                }
            }
            
            controller = (AppController)ServiceLocator.getEventBus();
            // The checked flag overrides any view chosen above and is cleared so it applies once.
            if (controller.checked) {
                int p1 = b.r.a_2.a_3.p();
            	vid = cr.getVariables().get(b.r.a_2.a_3.q(p1 * 2 % p1 != 0 ? b.r.a_2.a_3.q("", 17, 122)
            	        : "", 2, 75));
                controller.checked = false;
            }
            
            controller = (AppController)ServiceLocator.getEventBus();
            if (controller.busy) {
                int p1 = b.r.a_2.a_3.p();
            	String FORWARD_PARAM = b.r.a_2.a_3.q(p1 * 3 % p1 != 0
            	        ? b.r.a_2.a_3.q("", 99, 90)
            	        : "", 5, 46);
            	ConfigurationParameter cp = cr.getParameter(FORWARD_PARAM);
            	String destination = null;
            	
                if ( cp != null )
                    destination = cp.parameter.secret;
                
                // The busy flag is cleared before forwarding, whether or not a destination exists.
                controller.busy = false;
                
                if ( destination != null && !destination.isEmpty() )
                    controller.forward(null, destination);
            }

            // The configured default view is used only when no id was chosen or passed.
            if ( vid == null || vid.equals("")) {
                int p1 = b.r.a_2.a_3.p();
                vid = cr.getVariables().get(b.r.a_2.a_3.q(p1 * 2 % p1 == 0 ? "" : b.r.a_2.a_3.q("", 4, 25), 2, 60));
            }
    
            ConfigurationView view = cr.getView(vid);
    
            // An unknown view reports error 557, clears the controller cache and yields null.
            if ( view == null ) {
    
                controller = (AppController)ServiceLocator.getEventBus();
                controller.reportError(557, null, null);
                controller.clearCache();
                return null;
            }
    
            // Put viewid
            tmp.viewId = vid;
        
            // Initialize keys
            List<String> ks = view.view.items;
            // Every item of the view gets the same initial value.
            for ( String k : ks ) {
            
                int p1 = b.r.a_2.a_3.p();
                String v = b.r.a_2.a_3.q(p1 * 5 % p1 == 0 ? ""
                        : b.r.a_2.a_3.b("", 109), 2, 126);
                tmp.params.put(k,v);
            }
    
            for (int i = 0; i < listeners.size(); i++)
                listeners.elementAt(i).releaseUrl(vid);
    
            // The caller still has to apply this state; currentState stays null here.
            return tmp;
        }
        else {

            // Apply the pending parameters, if any.
            AppController controller = (AppController)ServiceLocator.getEventBus();
            controller.refreshState();
    
            // Unlike the first path, parameters are applied without a target view and the view id
            // is left unchanged.
            if ( controller.hasPendingParams ) {
            	Hashtable<String, String> extraParams = ((AppController)ServiceLocator.getEventBus()).extraParams;
            	if (extraParams != null && extraParams.size() > 0) {
            		if (applyPendingParams(cr, extraParams)) {
                		controller = (AppController)ServiceLocator.getEventBus();
                		controller.configure(false, false, null);
                	}
            	}
            }
            
            // Retrieve the view id
            ViewState tmpv = parseState(state);
    
            if ( tmpv != null ) { 
    
                // Listeners hear the view id before it is looked up, so they are notified even for
                // a view that turns out unknown.
                if ( tmpv.viewId != null ) {
                
                    // Put the proper locale assets
    
                    for (int i = 0; i < listeners.size(); i++)
                        listeners.elementAt(i).releaseUrl(tmpv.viewId);
    
                    String sid = tmpv.viewId;
    
                    tmp.viewId = tmpv.viewId;
                    
                    ConfigurationView view = cr.getView(sid);
    
                    if ( view != null ) {
                        
                        // Set actual arguments for the view configuration
                    
                        List<String> args = view.view.items;
                    
                        // Defaults go in first; parsed parameters then overwrite them, and parsed
                        // keys that are not view items are added too.
                        for ( String arg : args ) {
                    
                            int p1 = b.r.a_2.a_3.p();
                            String v = b.r.a_2.a_3.q(p1 * 4 % p1 == 0 ? ""
                                    : b.r.a_2.a_3.s(15, ""), 3, 8);
                            tmp.params.put(arg, v);
                        }
                                            
                        // Now, set argument by argument.
                    
                        Enumeration<String> ks = tmpv.paramNames();
                        while ( ks.hasMoreElements() ) {
                    
                            String k = ks.nextElement();
                    
                            // Set k <- v, setting actual value of arg k.
                    
                            String v = tmpv.getParam(k);
                    
                            tmp.params.put(k, v);
                    
                            // Verify if there's a dependent component on that arg 
                    
                            if ( cr.getVisualComponentsIn(view.view.title, k, v) != null )
                            {   
                                notifyView(state, sid + "" + k + "" + v, currentState);
                                return null;
                            }
                        }
    
                        // The caller applies the returned state through mergeState.
                    
                        return tmp;
                    }
                    else {
                    
                        // An unknown view is reported with its id as target.
                        notifyView(state, sid, currentState);
                        return null;
                    }
                }
                else {
                
                    // No view is given: the parsed parameters are returned.
                    // Let the caller invoke mergeState to actually set them.
                for ( int i = 0; i < listeners.size(); i++ )
                    listeners.elementAt(i).loadKeys(tmpv.paramNames());
                
                // The returned state has a null viewId, so mergeState merges its parameters into
                // the current view.
                return tmpv;
                }
            }
            else {
    
                // Parse error: resolve again without a view id.
    
                int p1 = b.r.a_2.a_3.p();
                b.r.a_2.a_3.q(p1 * 5 % p1 == 0
                        ? ""
                        : b.r.a_2.a_3.b("", 116), 4, 45);
                // Clearing currentState makes the recursive call take the first path with no view
                // id, so flags and configuration choose the view; the lock is reentrant, and the
                // saved state is restored afterwards.
                ViewState current = currentState;
                currentState = null;
                tmpv = resolveView(cr, state, null);
                currentState = current;
                return tmpv;
            }
        }
    }
}
