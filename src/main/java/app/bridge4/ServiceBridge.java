/*
 * Connects plugin hosts and string sources to the app's command machinery. registerCommand adds a
 * CommandCallback backed by a StringSource to the controller's listeners and files a Labeled
 * handler under the given id in CommandRegistry. The two host methods wrap a PluginHost or
 * IndexedPluginHost in a callback listener whose start is the host's page count and whose end is
 * its selected index, and hand it to ServiceLocator.unregisterHandler. startBadgeService installs
 * an empty AccountListener as ServiceLocator.configStore and asks the platform to start the badge
 * update service.
 */
package app.bridge4;

import android.content.Intent;

import app.account.api.AccountListener;
import app.command.CommandCallback;
import app.command.CommandRegistry;
import app.command.ResultSink;
import app.core.plugin.IndexedPluginHost;
import app.core.plugin.PluginHost;
import app.core.plugin.StringSource;
import app.core.plugin.ui.FeatureTag;
import app.core.plugin.SelectionListener;
import app.core.session.SessionToken;
import app.core2.AppController;
import app.core3.InterfaceView;
import app.dispatch.callback.CallbackListener;
import app.dispatch.callback.CallbackToken;
import app.dispatch.callback.Labeled;
import app.dispatch.callback.ListCallbackListener;
import app.maps.model.CollectionFilters;
import app.settings2.PendingAction;
import app.settings2.ServiceLocator;

import java.util.List;

import net.dorlevan.android.implementation.push.PushUpdateBadgeService;

public class ServiceBridge implements SessionToken {
    public static final ServiceBridge INSTANCE = new ServiceBridge();

	public void registerCommand(String id, StringSource handler) {
		AppController controller = AppController.getInstance();

		// Title and acceptance are read from the handler on every call rather than copied; reset
		// does nothing.
		CommandCallback cc = new CommandCallback() {
			@Override
			public String getTitle() {
				return handler.getTitle();
			}

			@Override
			public boolean accepts(String title) {
				return handler.isAllowed(title);
			}

			@Override
			public void reset() {
			}
		};

		controller.listeners.add(cc);

		// The registered label is the source's subtitle; CommandRegistry.registerHandler ignores a
		// null id.
		CommandRegistry.registerHandler(id, new Labeled() {
			@Override
			public String getLabel() {
				return handler.getSubtitle();
			}
		});
	}

	public void startBadgeService(FeatureTag featureTag) {
		AccountListener ah = new AccountListener() {

		};
		
		final AppController controller = AppController.getInstance();
		ServiceLocator.configStore = ah;
		
		// Once added, we update the badge number, if possible
		Intent updateNumberIntent = new Intent(controller.application, PushUpdateBadgeService.class);
        // On recent Android versions startService throws IllegalStateException when the app may
        // not start a background service at that moment; the exception is swallowed so the call
        // still returns normally.
        try {
        	controller.application.startService(updateNumberIntent);
        } catch(IllegalStateException e) {
        	;
        }
	}

	public void registerSimpleCommand(final PluginHost host) {
		// start and end are read from the host on every call, so matching uses the host's values
		// at that moment.
		ServiceLocator.unregisterHandler(new CallbackListener() {

			@Override
			public int getStart() {
				return host.getPageCount();
			}

			@Override
			public int getEnd() {
				return host.getSelectedIndex();
			}

			@Override
			public void report(InterfaceView page, List<String> values, List<String> responses) {
				// The page is converted to an app context before the values and response slots are
				// handed to the host.
				host.applySelection(CollectionFilters.toAppContext(page), values, responses);
			}

			@Override
			public void attach(final CallbackToken token) {
				// The token is cast to ResultSink, so attach must receive one, as
				// CommandRegistry.execute provides. Updated items are written through its index
				// list and the pending action is completed; an index change is sent as a result
				// code.
				host.setListener(new SelectionListener() {
					@Override
					public void onItemsUpdated(List<String> values) {
						// For this listener execute builds the sink with null codes, so exactly
						// ten items are expected and they land in settings 290-299; any other
						// count writes an error code to 112 instead.
						CommandRegistry.writeValues(values, ((ResultSink)(token)).values);
						PendingAction.getInstance().complete();
					}

					@Override
					public void onIndexChanged(int selected) {
						((ResultSink)(token)).sendResult(selected);
					}
				});
			}
		});
	}

	public void registerListCommand(final IndexedPluginHost host) {
		ServiceLocator.unregisterHandler(new ListCallbackListener() {
			@Override
			public List<Integer> getIds() {
				// When run by CommandRegistry.execute, these indices name the settings read as
				// input values.
				return host.getSelectedIndices();
			}

			@Override
			public List<Integer> getCodes() {
				// These indices become the ResultSink's list, so they name the settings that
				// receive output items, in order.
				return host.getAvailableIndices();
			}

			@Override
			public int getStart() {
				return host.getPageCount();
			}

			@Override
			public int getEnd() {
				return host.getSelectedIndex();
			}

			@Override
			public void report(InterfaceView page, List<String> values, List<String> responses) {
				host.applySelection(CollectionFilters.toAppContext(page), values, responses);
			}

			@Override
			public void attach(final CallbackToken token) {
				host.setListener(new SelectionListener() {
					@Override
					public void onItemsUpdated(List<String> values) {
						// Item i goes to the i-th available index reported by the host when the
						// sink was built.
						CommandRegistry.writeValues(values, ((ResultSink)(token)).values);
						PendingAction.getInstance().complete();
					}

					@Override
					public void onIndexChanged(int selected) {
						((ResultSink)(token)).sendResult(selected);
					}
				});
			}
		});
	}
}
