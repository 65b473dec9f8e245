/*
 * Runs one named settings command: the name, lowercased, picks one of six branches, and each
 * branch checks the argument count and each Label's index, expands the argument text through
 * PlaceholderExpander against the session, and then saves, applies or resets layout state in the
 * SettingsStore instance. The two save branches read the collection's grid or pager state and
 * store it, along with the layout text, under two preference keys built from the layout set name.
 * The two apply branches hand the set name and collection back to the store. Any failed check or
 * missing state ends in an exception from one of the three static fail helpers, which always
 * throw.
 */
package app.command2;

import app.core2.AppController;
import app.core3.InterfaceView;
import app.resolve.PlaceholderExpander;
import app.settings2.SettingsStore;
import app.table.CellGrid;

import java.util.ArrayList;

public class CommandRunner implements Command {
	/**
	 * Passed to every placeholder expansion and every store lookup, so all arguments resolve
	 * against this one session.
	 */
	public InterfaceView session;

	public String name = null;
	/**
	 * Arguments in order, where each Label's index must equal its 1-based position in this list;
	 * the constructor sets it to a new empty list, and run reads its size and entries.
	 */
	public ArrayList<Label> args = null;
	
	public CommandRunner(InterfaceView sess, String name, String args) {
		this.session = sess;
		this.args = new ArrayList<Label>();
		this.name = name;
	}

	@Override
	public void run() {
		// Set to true only when the store actually found or applied state; if it stays false, the
		// branch ends in failWith.
		boolean okay = false;
		
		// Checked before toLowerCase, so a null or empty name raises a configuration error with
		// the name appended instead of a NullPointerException.
		if(this.name == null || this.name.length() == 0) {
			int r;
			int r1;
			throw new app.error2.ConfigException2(0, 
					b.r.a_2.a_3.s(4, (r = b.r.a_2.a_3.r()) * 2 % r != 0 ? b.r.a_2.a_3.g("", 89, 77) : ""), 
					b.r.a_2.a_3.s(6, (r1 = b.r.a_2.a_3.r()) * 5 % r1 != 0 ? b.r.a_2.a_3.d(84, 7, "") : "") + this.name);
		}
		
		// The name is lowercased once, and each branch compares this copy with equals against its
		// own constant; a name matching none of them reaches the final else.
		String name_lc = this.name.toLowerCase();
		int r;
		int r1;
		int r2;
		int r3;
		int r4;
		int r5;
		if(name_lc.equals(b.r.a_2.a_3.s(4, (r = b.r.a_2.a_3.r()) * 4 % r == 0 ? "" : b.r.a_2.a_3.s(123, "")))) {
			// Exactly three arguments are needed, and a null list fails too; because failUsage
			// always throws, the get calls below never run on a short list.
			if(this.args == null || this.args.size() != 3) {
				int k = b.r.a_2.a_3.r();
				failUsage(b.r.a_2.a_3.s(3, k * 4 % k != 0 ? b.r.a_2.a_3.g("", 118, 60) : ""));
			}
			
			Label lblLayoutSet = this.args.get(0);
			// Each argument's index must match its slot, so a label with index 2 sitting in slot 0
			// is reported through failBadArg.
			if(lblLayoutSet.index != 1) {
				failBadArg(lblLayoutSet);
			}
			
			String layoutSetName = PlaceholderExpander.expandFull(session, lblLayoutSet.text, null);
			
			Label lblCollection = this.args.get(1);
			if(lblCollection.index != 2) {
				failBadArg(lblCollection);
			}
			
			// The expanded collection text is converted to a number with
			// CollectionFilters.parseIntOrZero, and that number selects the grid below.
			int collection = app.maps.model.CollectionFilters.parseIntOrZero(PlaceholderExpander.expandFull(session, lblCollection.text, null));

			Label lblLayout = this.args.get(2);
			if(lblLayout.index != 3) {
				failBadArg(lblLayout);
			}
			
			String layout = PlaceholderExpander.expandFull(session, lblLayout.text, null);
			
			SettingsStore ss = SettingsStore.getInstance();
			// A null grid means the store has nothing for this collection; nothing is written and
			// okay stays false.
			CellGrid grid = ss.findGrid(session, collection);
			if(grid != null) {
				// The serialized grid goes under preferenceKey(set, true, false) and the converted
				// layout text under preferenceKey(set, true, true); both writes cast preferences
				// to AppController, so any other type throws ClassCastException.
				String gridSerialized = grid.serialize();
				((AppController) ss.preferences).savePreference(SettingsStore.preferenceKey(layoutSetName, true, false), gridSerialized);
				((AppController) ss.preferences).savePreference(SettingsStore.preferenceKey(layoutSetName, true, true), SettingsStore.toPreferenceValue(layout));
				okay = true;
			}
			
			if(!okay) {
				int k = b.r.a_2.a_3.r();
				failWith(b.r.a_2.a_3.s(3, k * 4 % k != 0 ? b.r.a_2.a_3.m(122, 19, "") : ""));
			}
		}
		else if(name_lc.equals(b.r.a_2.a_3.s(1, (r1 = b.r.a_2.a_3.r()) * 3 % r1 == 0 ? "" : b.r.a_2.a_3.s(18, "")))) {
			// Same checks as the grid-saving branch; it differs only in reading pager state and in
			// using false as the second key flag.
			if(this.args == null || this.args.size() != 3) {
				int k = b.r.a_2.a_3.r();
				failUsage(b.r.a_2.a_3.s(3, k * 3 % k != 0 ? b.r.a_2.a_3.g("", 119, 96) : ""));
			}
			
			Label lblLayoutSet = this.args.get(0);
			if(lblLayoutSet.index != 1) {
				failBadArg(lblLayoutSet);
			}
			
			String layoutSetName = PlaceholderExpander.expandFull(session, lblLayoutSet.text, null);
			
			Label lblCollection = this.args.get(1);
			if(lblCollection.index != 2) {
				failBadArg(lblCollection);
			}
			
			int collection = app.maps.model.CollectionFilters.parseIntOrZero(PlaceholderExpander.expandFull(session, lblCollection.text, null));

			Label lblLayout = this.args.get(2);
			if(lblLayout.index != 3) {
				failBadArg(lblLayout);
			}
			
			String layout = PlaceholderExpander.expandFull(session, lblLayout.text, null);
			
			SettingsStore ss = SettingsStore.getInstance();
			// A null pager state means nothing is saved for this collection, and the branch fails
			// below.
			String pagerStr = ss.getPagerState(session, collection);
			if(pagerStr != null) {
				((AppController) ss.preferences).savePreference(SettingsStore.preferenceKey(layoutSetName, false, false), pagerStr);
				((AppController) ss.preferences).savePreference(SettingsStore.preferenceKey(layoutSetName, false, true), SettingsStore.toPreferenceValue(layout));
				okay = true;
			}
			
			if(!okay) {
				int k = b.r.a_2.a_3.r();
				failWith(b.r.a_2.a_3.s(6, k * 2 % k == 0 ? "" : b.r.a_2.a_3.o("", 99)));
			}
		}
		else if(name_lc.equals(b.r.a_2.a_3.s(4, (r2 = b.r.a_2.a_3.r()) * 4 % r2 != 0 ? b.r.a_2.a_3.i(99, 72, "") : ""))) {
			// Two arguments only, the set name and the collection, since applying needs no layout
			// text.
			if(this.args == null || this.args.size() != 2) {
				int k = b.r.a_2.a_3.r();
				failUsage(b.r.a_2.a_3.s(5, k * 2 % k == 0 ? "" : b.r.a_2.a_3.m(17, 8, "")));
			}
			
			Label lblLayoutSet = this.args.get(0);
			if(lblLayoutSet.index != 1) {
				failBadArg(lblLayoutSet);
			}
			
			String layoutSetName = PlaceholderExpander.expandFull(session, lblLayoutSet.text, null);
			
			Label lblCollection = this.args.get(1);
			if(lblCollection.index != 2) {
				failBadArg(lblCollection);
			}
			
			int collection = app.maps.model.CollectionFilters.parseIntOrZero(PlaceholderExpander.expandFull(session, lblCollection.text, null));
			
			SettingsStore ss = SettingsStore.getInstance();
			// The boolean returned by applyGrid alone decides success; false leads to failWith.
			if(ss.applyGrid(session, layoutSetName, collection)) {
				okay = true;
			}

			if(!okay) {
				int k = b.r.a_2.a_3.r();
				failWith(b.r.a_2.a_3.s(3, k * 2 % k != 0 ? b.r.a_2.a_3.g("", 110, 54) : ""));
			}
		}
		else if(name_lc.equals(b.r.a_2.a_3.s(1, (r3 = b.r.a_2.a_3.r()) * 5 % r3 == 0 ? "" : b.r.a_2.a_3.g("", 66, 97)))) {
			if(this.args == null || this.args.size() != 2) {
				int k = b.r.a_2.a_3.r();
				failUsage(b.r.a_2.a_3.s(4, k * 4 % k != 0 ? b.r.a_2.a_3.b("", 65) : ""));
			}
			
			Label lblLayoutSet = this.args.get(0);
			if(lblLayoutSet.index != 1) {
				failBadArg(lblLayoutSet);
			}
			
			String layoutSetName = PlaceholderExpander.expandFull(session, lblLayoutSet.text, null);
			
			Label lblCollection = this.args.get(1);
			if(lblCollection.index != 2) {
				failBadArg(lblCollection);
			}
			
			int collection = app.maps.model.CollectionFilters.parseIntOrZero(PlaceholderExpander.expandFull(session, lblCollection.getText(), null));
			
			SettingsStore ss = SettingsStore.getInstance();
			// As with the grid, a false return from applyPager is turned into an exception.
			if(ss.applyPager(session, layoutSetName, collection)) {
				okay = true;
			}

			if(!okay) {
				int k = b.r.a_2.a_3.r();
				failWith(b.r.a_2.a_3.s(2, k * 3 % k != 0 ? b.r.a_2.a_3.o("", 30) : ""));
			}
		}
		else if(name_lc.equals(b.r.a_2.a_3.s(2, (r4 = b.r.a_2.a_3.r()) * 3 % r4 != 0 ? b.r.a_2.a_3.u(26, "") : ""))) {
			// Unlike the other branches, a null argument list is accepted here; only a non-empty
			// list fails.
			if(this.args != null && this.args.size() != 0) {
				int k = b.r.a_2.a_3.r();
				failUsage(b.r.a_2.a_3.s(5, k * 4 % k == 0 ? "" : b.r.a_2.a_3.u(11, "")));
			}
			
			SettingsStore ss = SettingsStore.getInstance();
			// The call's outcome is not checked, so this branch never reaches a failure path after
			// the argument check.
			ss.reset(false);
		}
		else if(name_lc.equals(b.r.a_2.a_3.s(5, (r5 = b.r.a_2.a_3.r()) * 4 % r5 != 0 ? b.r.a_2.a_3.g("", 8, 31) : ""))) {
			// Exactly one argument, which must carry index 1.
			if(this.args == null || this.args.size() != 1) {
				int k = b.r.a_2.a_3.r();
				failUsage(b.r.a_2.a_3.s(2, k * 2 % k != 0 ? b.r.a_2.a_3.g("", 110, 20) : ""));
			}
			
			Label lblConsoleMode = this.args.get(0);
			if(lblConsoleMode.getIndex() != 1) {
				failBadArg(lblConsoleMode);
			}
			
			String consoleMode = PlaceholderExpander.expandFull(session, lblConsoleMode.getText(), null);
			
			SettingsStore ss = SettingsStore.getInstance();
			// The expanded mode text goes to setMode as is, with no check here.
			ss.setMode(consoleMode);
		}
		else {
			int r6;
			int r7;
			// Any name that matches no branch throws UnknownCommandException2 with the original,
			// non-lowercased name appended.
			throw new app.error2.UnknownCommandException2(0, 
					b.r.a_2.a_3.s(1, (r6 = b.r.a_2.a_3.r()) * 4 % r6 == 0 ? "" : b.r.a_2.a_3.b("", 119)), 
					b.r.a_2.a_3.s(2, (r7 = b.r.a_2.a_3.r()) * 3 % r7 == 0 ? "" : b.r.a_2.a_3.q("", 3, 16)) + this.name);
		}
	}

	/**
	 * Declared void but never returns normally: it always throws IoException2, with the message
	 * placed between a fixed prefix and suffix.
	 */
	public static void failWith(String message) {
		int n;
		int n1;
		int n2;
		throw new app.error2.IoException2(0, 
				b.r.a_2.a_3.o((n = b.r.a_2.a_3.n()) * 5 % n == 0 ? "" : b.r.a_2.a_3.q("", 35, 123), 4), 
				b.r.a_2.a_3.o((n1 = b.r.a_2.a_3.n()) * 4 % n1 == 0 ? "" : b.r.a_2.a_3.o("", 59), 3) + message
						+ b.r.a_2.a_3.o((n2 = b.r.a_2.a_3.n()) * 2 % n2 == 0 ? "" : b.r.a_2.a_3.i(40, 97, ""), 2));
	}

	/**
	 * Always throws; the label is appended through string concatenation, so its toString form
	 * appears in the message.
	 */
	public static void failBadArg(Label label) {
		int f1;
		int f2;
		throw new app.error2.IoException2(0, 
				b.r.a_2.a_3.g((f1 = b.r.a_2.a_3.f()) * 2 % f1 == 0 ? "" : b.r.a_2.a_3.b("", 30), 75, 3), 
				b.r.a_2.a_3.g((f2 = b.r.a_2.a_3.f()) * 4 % f2 == 0 ? "" : b.r.a_2.a_3.m(35, 95, ""), 117, 1) + label);
	}

	/**
	 * Always throws IoException2, with the usage text wrapped between a fixed prefix and suffix.
	 */
	public static void failUsage(String text) {
		int c1;
		int c2;
		int c3;
		throw new app.error2.IoException2(0, 
				b.r.a_2.a_3.d(44, 1, (c1 = b.r.a_2.a_3.c()) * 4 % c1 != 0 ? b.r.a_2.a_3.u(37, "") : ""), 
				b.r.a_2.a_3.d(75, 6, (c2 = b.r.a_2.a_3.c()) * 5 % c2 != 0 ? b.r.a_2.a_3.u(107, "") : "") + text
						+ b.r.a_2.a_3.d(52, 4, (c3 = b.r.a_2.a_3.c()) * 3 % c3 != 0 ? b.r.a_2.a_3.u(12, "") : ""));
	}
}
