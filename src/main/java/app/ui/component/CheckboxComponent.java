/*
 * Drives a checkable widget that is configured from the component's attributes and mirrors its
 * check state into a stored option list. init expands the type attribute, picks a toggle, switch
 * or plain widget, registers an ActionBinding for it, then runs applyAttributes before attaching
 * itself as the check and focus listener. applyAttributes reloads the attribute-derived fields and
 * the initial check state and calls updateOptionList. updateOptionList adds or removes optionValue
 * in the list kept in SettingsStore under optionKey and writes the count under countKey. Check and
 * focus events, unless suppressed, forward configured values to AppController, and isEnabledFor
 * reacts to state flags or string commands.
 */
package app.ui.component;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import java.util.Arrays;
import java.util.LinkedList;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTCheckbox;

import app.core2.ActionBinding;
import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.layout.component.LayoutElement;
import app.ui.component.widget.PlainWidget;
import app.layout.component.SwitchWidget;
import app.layout.component.ToggleWidget;
import app.core3.InterfaceView;
import app.archive.AppBootstrap;
import app.settings2.SettingsStore;
import app.bridge4.ListenerRegistry;
import app.expression.ExpressionParser;
import app.resolve.PlaceholderExpander;
import core.text.codec.StringDecoder;

/**
 * Acts as its own check and focus listener, and both event paths test suppressEvents first.
 */
public class CheckboxComponent extends BaseComponent implements CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {
	/**
	 * Expanded type attribute set once in init; it selects the widget class and decides whether
	 * applyAttributes reads the on and off image names.
	 */
	public String rawValue = null;

	/**
	 * Created in init and not replaced anywhere in this class, so applyAttributes,
	 * updateOptionList and the listeners all act on the same widget.
	 */
	public LayoutElement checkBox;
	public String text = null;
	public String optionValue = null;
	/**
	 * Settings key holding the option list; while it is null, updateOptionList does nothing and no
	 * count is written.
	 */
	public Integer optionKey = null;
	/**
	 * Settings key that receives the list size after each updateOptionList run; it is only used
	 * when optionKey is also set.
	 */
	public Integer countKey = null;
	public Integer indexKey = null;
	public Boolean checkedByDefault = null;
	public String focusGainValue = null;
	public String focusLossValue = null;
	public String checkedValue = null;
	public String uncheckedValue = null;
	/**
	 * When true, onCheckedChanged and onFocusChange return without touching settings or forwarding
	 * anything.
	 */
	public boolean suppressEvents = false;

	public CheckboxComponent(ConfigurationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void init(InterfaceView scope) {
		super.init(scope);

		// attribute names and keys are stored encoded; each lookup takes a fresh key first
		int p = StringDecoder.baseKey();
		// The attribute is expanded against the scope and context before any comparison, so the
		// expanded value, not the raw attribute, decides the widget type.
		rawValue = PlaceholderExpander.expandFull(this.scope, this.component
				        .getAttribute(StringDecoder.decode(p * 5 % p == 0 ? "" : StringDecoder.reveal(100, ""),
				                4, 125)), context);

		p = StringDecoder.baseKey();
		// The comparison ignores case; a value matching neither of the two known types falls
		// through to PlainWidget.
		if (rawValue.equalsIgnoreCase(StringDecoder.decode(p * 4 % p != 0 ? StringDecoder.decrypt(20, 7, "") : "",
		        3, 79)))
			checkBox = new ToggleWidget(this);
		else {
			p = StringDecoder.baseKey();
			if (rawValue.equalsIgnoreCase(StringDecoder.decode(p * 3 % p == 0 ? "" : StringDecoder.descramble(26, 43, ""),
			        5, 88))) checkBox = new SwitchWidget(this);
			else {
				checkBox = new PlainWidget(this);
			}
		}
		p = StringDecoder.baseKey();
		// The binding ties the scope, the component configuration and the widget view together in
		// ListenerRegistry; registerCache registers another binding for the same widget under its
		// own key.
		ListenerRegistry.instance.register(StringDecoder.decode(p * 2 % p == 0 ? "" : StringDecoder.decode("", 126, 67),
		        4, 125), new ActionBinding(this.scope, (ConfigurationVisualComponentVTCheckbox) this.component, (View) this.checkBox));

		// Listeners are attached only after applyAttributes has set the initial check state and
		// the cached values.
		applyAttributes();
		checkBox.setOnCheckedChangeListener(this);
		checkBox.setOnFocusChangeListener(this);
	}

	@Override
	public void registerCache() {
		super.registerCache();
		// Guards against registerCache running before init has created the widget.
		if (checkBox != null) {
			int h = StringDecoder.shiftKey();
			ListenerRegistry.instance.register(StringDecoder.unshift(4, 56,
			        h * 5 % h != 0 ? StringDecoder.decrypt(113, 79, "") : ""),
			        new ActionBinding(this.scope, (ConfigurationVisualComponentVTCheckbox) this.component, (View) this.checkBox));
		}
	}

	public final void applyAttributes() {
		// The four event values are cleared first and only filled again at the end, so a check or
		// focus callback arriving in between forwards nothing to AppController.
		focusGainValue = null;
		focusLossValue = null;
		checkedValue = null;
		uncheckedValue = null;

		int p = StringDecoder.baseKey();
		// Image names are read only for one widget type; the other types leave the image names
		// untouched.
		if (rawValue.equalsIgnoreCase(StringDecoder.decode(p * 4 % p != 0 ? StringDecoder.descramble(52, 70, "") : "",
		        4, 30))) {
			p = StringDecoder.baseKey();
			String checkBoxImageOn = PlaceholderExpander.expandFull(scope, component
					        .getAttribute(StringDecoder.decode(p * 2 % p == 0 ? "" : StringDecoder.unshift(24, 31, ""),
					                3, 46)), this.context);
			// A missing or empty image attribute falls back to a fixed default name; the off image
			// below follows the same rule.
			if (checkBoxImageOn == null || checkBoxImageOn.equalsIgnoreCase("")) {
				p = StringDecoder.baseKey();
				checkBox.setImageOnName(StringDecoder.decode(p * 3 % p != 0 ? StringDecoder.expand("", 68) : "",
				        4, 81));
			} else {
				checkBox.setImageOnName(checkBoxImageOn);
			}

			p = StringDecoder.baseKey();
			String checkBoxImageOff = PlaceholderExpander.expandFull(scope, component
					        .getAttribute(StringDecoder.decode(p * 5 % p != 0 ? StringDecoder.unshift(112, 33, "") : "",
					                3, 69)), this.context);
			if (checkBoxImageOff == null || checkBoxImageOff.equalsIgnoreCase("")) {
				p = StringDecoder.baseKey();
				checkBox.setImageOffName(StringDecoder.decode(p * 3 % p != 0 ? StringDecoder.reveal(117, "") : "",
				        2, 105));
			} else {
				checkBox.setImageOffName(checkBoxImageOff);
			}
		}

		p = StringDecoder.baseKey();
		String option = component.getAttribute(StringDecoder.decode(p * 3 % p != 0 ? StringDecoder.unscramble("", 58, 56) : "",
		        2, 42));
		// Unlike the later attributes, this one is tested for null before expansion; an expansion
		// that comes out empty leaves optionKey unchanged.
		if (option != null) {
			String value = PlaceholderExpander.expandFull(scope, option, this.context);
			if (!value.equals("")) {
				// If AppBootstrap.toInt returns Integer.MIN_VALUE, the key is cleared to null; any
				// other result, including zero or a negative number, is kept as a key.
				optionKey = Integer.valueOf(AppBootstrap.toInt(value));
				if (optionKey.intValue() == Integer.MIN_VALUE) optionKey = null;
			}
		}

		p = StringDecoder.baseKey();
		option = PlaceholderExpander.expandFull(scope, component
				        .getAttribute(StringDecoder.decode(p * 2 % p != 0 ? StringDecoder.unshift(121, 123, "") : "",
				                3, 116)), this.context);
		// optionKey, countKey and indexKey are not reset at the top of this method, so an
		// attribute that expands to empty keeps the key from an earlier call.
		if (!option.equals("")) {
			countKey = Integer.valueOf(AppBootstrap.toInt(option));
			if (countKey.intValue() == Integer.MIN_VALUE) countKey = null;
		}

		p = StringDecoder.baseKey();
		option = PlaceholderExpander.expandFull(scope, component
				        .getAttribute(StringDecoder.decode(p * 5 % p == 0 ? "" : StringDecoder.decode("", 40, 40),
				                1, 48)), this.context);
		if (!option.equals("")) {
			indexKey = Integer.valueOf(AppBootstrap.toInt(option));
			if (indexKey.intValue() == Integer.MIN_VALUE) indexKey = null;
		}

		p = StringDecoder.baseKey();
		optionValue = PlaceholderExpander.expandFull(scope, component
				        .getAttribute(StringDecoder.decode(p * 3 % p == 0 ? "" : StringDecoder.unshift(36, 112, ""),
				                2, 106)), this.context);

		p = StringDecoder.baseKey();
		text = PlaceholderExpander.expandFull(scope, component
				        .getAttribute(StringDecoder.decode(p * 5 % p == 0 ? "" : StringDecoder.decrypt(100, 27, ""),
				                1, 61)), this.context);

		p = StringDecoder.baseKey();
		option = PlaceholderExpander.expandFull(scope, component
				        .getAttribute(StringDecoder.decode(p * 4 % p != 0 ? StringDecoder.descramble(82, 95, "") : "",
				                1, 75)), this.context);
		// Two accepted values, compared ignoring case, give TRUE; any other value, including an
		// empty one, gives FALSE.
		p = StringDecoder.baseKey();
		if (option.equalsIgnoreCase(StringDecoder.decode(p * 4 % p != 0 ? StringDecoder.unshift(94, 114, "") : "",
		        4, 79))) {
			checkedByDefault = Boolean.TRUE;
		} else {
			p = StringDecoder.baseKey();
			checkedByDefault = Boolean.valueOf(
			        option.equalsIgnoreCase(StringDecoder.decode(p * 5 % p == 0 ? "" : StringDecoder.unmask("", 98, 41),
			                4, 83)));
		}

		p = StringDecoder.baseKey();
		option = PlaceholderExpander.expandFull(scope, component
				        .getAttribute(StringDecoder.decode(p * 4 % p != 0 ? StringDecoder.descramble(59, 111, "") : "",
				                4, 8)), this.context);
		// The widget state comes from evaluating the expanded attribute with ExpressionParser; a
		// null or empty attribute leaves the box unchecked, and checkedByDefault plays no part
		// here.
		if ((option != null) && (!option.equals("")) && (ExpressionParser.evaluate(option))) {
			this.checkBox.setChecked(Boolean.valueOf(true));
		} else {
			this.checkBox.setChecked(Boolean.valueOf(false));
		}

		// Runs after the new check state is set, so the stored list matches it, and before the
		// event values are reloaded.
		updateOptionList();
		p = StringDecoder.baseKey();
		focusGainValue = PlaceholderExpander.expandFull(scope, component
				        .getAttribute(StringDecoder.decode(p * 3 % p == 0 ? "" : StringDecoder.reveal(47, ""),
				                4, 78)), this.context);
		p = StringDecoder.baseKey();
		focusLossValue = PlaceholderExpander.expandFull(scope, component
				        .getAttribute(StringDecoder.decode(p * 2 % p != 0 ? StringDecoder.descramble(96, 90, "") : "",
				                4, 64)), this.context);
		p = StringDecoder.baseKey();
		checkedValue = PlaceholderExpander.expandFull(scope, component
				        .getAttribute(StringDecoder.decode(p * 4 % p != 0 ? StringDecoder.expand("", 31) : "",
				                4, 69)), this.context);
		p = StringDecoder.baseKey();
		uncheckedValue = PlaceholderExpander.expandFull(scope, component
				        .getAttribute(StringDecoder.decode(p * 4 % p == 0 ? "" : StringDecoder.decrypt(29, 51, ""),
				                5, 13)), this.context);

		// Inherited layout steps run last, after all component-specific fields are in place.
		applyWidth();
		applyHeight();
		applyAttributeVisibility();
		applyMargins();
		applyPadding();

		applyAnimations();
		applyContentDescription();
	}

	// keeps the stored option list and its count in line with the check state
	public final void updateOptionList()
	{
		if (optionKey != null) {
			String optionList = SettingsStore.getInstance().getValue(scope, optionKey);
			// If the box is checked and the value is already present, or unchecked and absent,
			// nothing is stored and optionCount stays 0, which is still written to countKey.
			int optionCount = 0;
			// An empty stored list only changes when the box is checked: it becomes optionValue
			// alone with a count of 1. When unchecked, the list stays empty with a count of 0.
			if (optionList.equals("")) {
				if (checkBox.isChecked()) {
					SettingsStore.getInstance().setValue(scope, optionKey, optionValue);
					optionCount = 1;
				}
			} else {
				// The stored string is split into a mutable LinkedList so that membership tests
				// and removal work on single entries.
				LinkedList<String> optionListArray = new LinkedList<>(Arrays.asList(optionList
						        .split("")));
				boolean isPresent = optionListArray.contains(optionValue);
				if ((checkBox.isChecked()) && (!isPresent)) {
					SettingsStore.getInstance().setValue(scope, optionKey, (new StringBuilder())
					        .append(optionList).append("")
					        .append(optionValue).toString());
					// Example: a list holding A and B with optionValue C, when checked, gets C
					// appended and a count of 2 + 1 = 3.
					optionCount = optionListArray.size() + 1;
				} else if ((!checkBox.isChecked()) && (isPresent))
				{
					// remove drops only the first matching entry; the remaining entries are joined
					// again and counted one by one in the loop.
					optionListArray.remove(optionValue);
					String instance = "";
					for (String option : optionListArray) {
						instance = (new StringBuilder())
						        .append(instance).append(option).append("").toString();
						optionCount++;
					}
					// An empty result skips trimming and is stored as it is, which clears the
					// list.
					if (!instance.equals("")) {
						instance = instance.substring(0, instance
						        .lastIndexOf(""));
					}
					SettingsStore.getInstance().setValue(scope, optionKey, instance);
				}
			}

			if (countKey != null) {
				SettingsStore.getInstance().setValue(scope, countKey, String
				        .valueOf(optionCount));
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Order matters: the option list is updated before persistState runs, then at most one of
		// checkedValue or uncheckedValue is forwarded, chosen by the new state and skipped when
		// null or empty.
		if (!suppressEvents) {
			updateOptionList();
			persistState();
			if ((isChecked) && (checkedValue != null) && (!checkedValue.equals(""))) {
				AppController.getInstance()
				        .forward(scope, checkedValue);
			}
			else if ((!isChecked) && (uncheckedValue != null) && (!uncheckedValue.equals("")))
				AppController.getInstance()
				        .forward(scope, uncheckedValue);
		}
	}

	@Override
	public void onFocusChange(View view, boolean hasfocus)
	{
		if (!suppressEvents) {
			// The gain and loss values are forwarded only for the matching direction of the focus
			// change; null or empty values send nothing.
			if ((focusGainValue != null) && (!focusGainValue.equalsIgnoreCase("")) && (hasfocus)) {
				AppController.getInstance()
				        .forward(scope, focusGainValue);
			}
			else if ((focusLossValue != null) && (!focusLossValue.equals("")) && (!hasfocus))
				AppController.getInstance()
				        .forward(scope, focusLossValue);
		}
	}

	@Override
	public boolean isEnabledFor(String view)
	{
		// State flags from the command are applied first. A pressed or hovered state re-runs
		// applyAttributes and, when focusable, forces a new layout pass and redraw, while a hidden
		// state only refreshes visibility.
		applyStateFlags(view);
		if (isPressedOrHovered()) {
			applyAttributes();
			if (focusable) {
				((View) checkBox).requestLayout();
				((View) checkBox).invalidate();
			}
		}
		else if (isHidden())
		{
			updateVisibility();
		} else {
			// Otherwise the command is matched, ignoring case, against four known commands in
			// turn: the first checks the box, the second unchecks it, the third inverts it and the
			// fourth runs applyOnCall.
			int key = StringDecoder.cycleKey();
			if (view.equalsIgnoreCase(StringDecoder.decrypt(59, 3,
			        key * 2 % key != 0 ? StringDecoder.unscramble("", 68, 48) : "")))
				checkBox.setChecked(Boolean.valueOf(true));
			else {
				key = StringDecoder.cycleKey();
				if (view.equalsIgnoreCase(StringDecoder.decrypt(10, 5,
				        key * 2 % key != 0 ? StringDecoder.restore(115, "") : "")))
					checkBox.setChecked(Boolean.valueOf(false));
				else {
					key = StringDecoder.cycleKey();
					if (view.equalsIgnoreCase(StringDecoder.decrypt(67, 2,
					        key * 5 % key == 0 ? "" : StringDecoder.unscramble("", 67, 98))))
						checkBox.setChecked(Boolean.valueOf(!checkBox.isChecked()));
					else {
						key = StringDecoder.cycleKey();
						if (StringDecoder.decrypt(86, 6,
						        key * 2 % key == 0 ? "" : StringDecoder.restore(111, "")).equalsIgnoreCase(view))
							applyOnCall();
						else {
							// Only an unrecognised command reports false; every handled branch
							// falls through to true.
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	@Override
	public View getView()
	{
		// The widget classes serve both as LayoutElement and as View, so the same object is
		// returned here as the view.
		return (View) checkBox;
	}

	@Override
	public boolean isOverlay()
	{
		return true;
	}

	@Override
	public void onSaveState(Bundle b)
	{
		// Reads the check state from the bundle, defaulting to unchecked when the key is absent,
		// then brings the stored option list in line with it.
		int r = StringDecoder.rotationKey();
		checkBox.setChecked(Boolean.valueOf(b.getBoolean(
		        StringDecoder.reveal(3,
		                r * 4 % r == 0 ? "" : StringDecoder.expand("", 12)),
		        false)));
		updateOptionList();
	}

	@Override
	public void onRestoreState(Bundle b)
	{
		int t = StringDecoder.offsetKey();
		// Stores the current check state in the bundle as a boolean.
		b.putBoolean(StringDecoder.restore(2,
		        t * 4 % t == 0 ? "" : StringDecoder.expand("", 11)),
		        checkBox.isChecked());
	}

	@Override
	public boolean isCollapsed()
	{
		return true;
	}

	public String getText() {
		return text;
	}

	public Integer getCountKey() {
		return countKey;
	}

	public Boolean getCheckedByDefault() {
		return checkedByDefault;
	}

	public Integer getIndexKey() {
		return indexKey;
	}

	public String getOptionValue() {
		return optionValue;
	}
}
