/*
 * Dispatches numbered commands through the settings store. execute reads a start code from setting
 * 110, picks the first registered Countable whose start and end match that code and the action,
 * and runs it either as a CallbackListener, which answers later through a ResultSink token, or as
 * a ScoredCallback, whose score is written at once. Inputs come from settings 390-399 or a
 * listener's id list, outputs go to settings 290-299 or its code list, and setting 112 receives
 * the result code. Labeled handlers are kept in a separate map by id.
 */
package app.command;

import app.archive.AppBootstrap;
import app.core3.InterfaceView;
import app.dispatch.callback.CallbackListener;
import app.dispatch.callback.Countable;
import app.dispatch.callback.Labeled;
import app.dispatch.callback.ListCallbackListener;
import app.dispatch.callback.ScoredCallback;
import app.error2.ServiceException;
import f.b.s0.events.EventBus;
import f.b.s0.events.EventListener;
import app.resolve.PlaceholderExpander;
import app.settings2.PendingAction;
import app.settings2.SettingsStore;
import app.text.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommandRegistry {
	/**
	 * Searched in insertion order, so of several listeners with the same start and end only the
	 * first is ever used.
	 */
	public static List<Countable> commands = new ArrayList<Countable>();
	public static HashMap<String, Labeled> handlers = new HashMap<String, Labeled>();

	public static void execute(InterfaceView page, int action) {
		Countable callbackListener = null;

		int start;

		try {
			// Setting 111 is cleared before 110 is read; if 110 is missing or not a number,
			// parseInt throws and the method returns without writing 112 or completing the pending
			// action.
			SettingsStore.getInstance().put(111, "");
			start = Integer.parseInt(SettingsStore.getInstance().getValue(110));
		} catch(Exception e) {
			return;
		}

		int end = action;

		for(Countable listener : commands) {
			if(listener.getEnd() == end && listener.getStart() == start) {
				callbackListener = listener;
				break;
			}
		}

		List<Integer> indices = null;
		List<Integer> codes = null;

		// With no match a code is written to 112 and the pending action is completed at once.
		if(callbackListener == null) {
			// Invalid command
			int r = StringDecoder.offset();
			SettingsStore.getInstance().put(112, StringDecoder.reveal(1, r * 2 % r != 0 ? StringDecoder.decipher("", 78, 33) : ""));
			PendingAction.getInstance().complete();
			return;
		}

		try {
			// A ListCallbackListener supplies its own input and output index lists; any other
			// CallbackListener leaves both null, which selects the fixed ranges 390-399 and
			// 290-299.
			if(callbackListener instanceof CallbackListener) {
				if(callbackListener instanceof ListCallbackListener) {
					indices = ((ListCallbackListener) callbackListener).getIds();
					codes = ((ListCallbackListener) callbackListener).getCodes();
				}

				List<String> values = readValues(page, indices);

				// Ten empty response slots, one for each setting from 290 to 299.
				List<String> res = new ArrayList<String>(); for(int i = 290; i <= 299; i++) res.add("");

				// This branch never completes the pending action itself; the listener must do so
				// later, through the sink's sendResult or by writing its items.
				ResultSink resultSinkListener = new ResultSink(codes);
				((CallbackListener) callbackListener).attach(resultSinkListener);

				int r = StringDecoder.offset();
				SettingsStore.getInstance().put(112, StringDecoder.reveal(3, r * 4 % r == 0 ? "" : StringDecoder.unscramble("", 103)));
				((CallbackListener) callbackListener).report(page, values, res);
			} else {
				// Anything that is not a CallbackListener is treated as a ScoredCallback; another
				// Countable would fail the cast and reach the catch below.
				ScoredCallback commandCallback = (ScoredCallback) callbackListener;
				List<String> values = readValues(page, indices);

				List<String> res = new ArrayList<String>(); for(int i = 290; i <= 299; i++) res.add("");
				int result = commandCallback.score(page, values, res);

				// Outputs are stored only for a zero score; indices is always null here, so the
				// ten slots go to settings 290-299.
				if(result == 0)
					writeValues(res, indices);

				// The score is passed to AppBootstrap.padLeftZeros with width 3 and stored in 112,
				// the same encoding ResultSink uses.
				String resultCode = AppBootstrap.padLeftZeros(result + "", 3);
				SettingsStore.getInstance().put(112, resultCode);
				PendingAction.getInstance().complete();
			}
		} catch(Exception e) {
			// Any exception while running the listener writes a code to 112 and fails the pending
			// action for this page with a ServiceException.
			int r = StringDecoder.offset();
			SettingsStore.getInstance().put(112, StringDecoder.reveal(5, r * 4 % r != 0 ? StringDecoder.unscramble("", 69) : ""));
			int r1 = StringDecoder.offset();
			PendingAction.getInstance().fail(page, new ServiceException(2, StringDecoder.reveal(3, r1 * 4 % r1 != 0 ? StringDecoder.reveal(88, "") : ""), ""));
		}
	}

	/**
	 * With null refs, reads the getKeyName text of settings 390 through 399, giving ten values;
	 * otherwise one value per ref, in the refs' order. Each text is placeholder-expanded against
	 * page.
	 */
	public static List<String> readValues(InterfaceView page, List<Integer> refs) {
		List<String> values = new ArrayList<String>();

		if(refs == null) {
			for(int i = 390; i <= 399; i++) {
				String text = SettingsStore.getInstance().getKeyName(i);
				text = PlaceholderExpander.expandFull(page, text, null);
				values.add(text);
			}
		} else {
			for(int id : refs) {
				String text = SettingsStore.getInstance().getKeyName(id);
				text = PlaceholderExpander.expandFull(page, text, null);
				values.add(text);
			}
		}

		return values;
	}

	/**
	 * With null indices, items must hold exactly ten entries for settings 290-299, otherwise a
	 * code goes to 112 and nothing is written. With indices, item i goes to the setting at
	 * indices[i]; items must be at least as long as indices or get throws
	 * IndexOutOfBoundsException, and extra items are ignored.
	 */
	public static void writeValues(List<String> items, List<Integer> indices) {
		if(indices == null) {
			if(items.size() != 10) {
				int j = StringDecoder.seed();
				SettingsStore.getInstance().put(112, StringDecoder.decodeRange(j * 4 % j != 0 ? StringDecoder.unmask(29, "") : "", 5, 92));
				return;
			}
			for(int i = 0; i < 10; i++) {
				SettingsStore.getInstance().put(290 + i, items.get(i));
			}
		} else {
			for(int i = 0; i < indices.size(); i++) {
				SettingsStore.getInstance().put(indices.get(i), items.get(i));
			}
		}
	}

	public static Labeled getHandler(String id) {
		return handlers.get(id);
	}

	/**
	 * Appends the listener to the shared list that execute searches; registering it twice adds it
	 * twice.
	 */
	public static void addCommand(CallbackListener listener) {
		int start = listener.getStart();
		if(start <= 0 && start > 99) {
			int n = StringDecoder.modulus();
			throw new RuntimeException(StringDecoder.unscramble(n * 2 % n == 0 ? "" : StringDecoder.unscramble("", 12), 5));
		}

		commands.add(listener);
	}

	/**
	 * Same as addCommand, for a ScoredCallback.
	 */
	public static void addCommandWrapper(ScoredCallback wrapper) {
		int start = wrapper.getStart();
		if(start <= 0 && start > 99) {
			int l = StringDecoder.mask();
			throw new RuntimeException(StringDecoder.decodeWith(28, 3, l * 5 % l != 0 ? StringDecoder.reveal(97, "") : ""));
		}

		commands.add(wrapper);
	}

	/**
	 * A null id or handler is ignored and a repeated id replaces the earlier handler. A handler
	 * that also implements EventListener is subscribed to the EventBus on every registration,
	 * repeats included.
	 */
	public static void registerHandler(String id, Labeled handler) {
		if(handler == null) return;
		if(id == null) return;

		handlers.put(id, handler);

		if(handler instanceof EventListener) {
			EventBus.getInstance().subscribe((EventListener) handler);
		}
	}
}
