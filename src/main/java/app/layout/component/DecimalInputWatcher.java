/*
 * Reformats a number field's text on every edit. It builds two match patterns from the editor's
 * separator (inputName), its marker (themeStyle) and its prefixLength. When the text fails the
 * pattern that applies, it rebuilds the text with zero padding, length limits, grouping separators
 * and the marker, then writes it back. It also flags the owning MaskedInputField as user-edited
 * and asks it to update.
 */
package app.layout.component;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import java.util.regex.Pattern;

import app.ui.component.BaseComponent;
import app.ui.component.MaskedInputField;

public class DecimalInputWatcher implements TextWatcher {

	/**
	 * Supplies the separator, marker, prefixLength and suffixLength used for matching and
	 * rebuilding, and receives the rewritten text.
	 */
	public final PrefixEditText editor;

	public DecimalInputWatcher(PrefixEditText editor) {
		this.editor = editor;
	}

	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only a MaskedInputField gets the user-changed flag and the scheduled update; other
		// components just have their text reformatted.
		BaseComponent component = editor.component;
		if (component instanceof MaskedInputField) {
			((MaskedInputField) component).hasUserChanged = true;
		}
		int patternHeadSeed = b.r.a_2.a_3.c();
		// The text must match this when prefixLength is 0. The separator is passed through
		// Pattern.quote, so regex characters in it match literally.
		StringBuilder patternBuilder = new StringBuilder().append(b.r.a_2.a_3.d(49, 3,
				patternHeadSeed * 5 % patternHeadSeed == 0 ? "" : b.r.a_2.a_3.q("", 20, 114)))
				.append(Pattern.quote(editor.inputName));
		int patternTailSeed = b.r.a_2.a_3.c();
		String pattern = patternBuilder.append(b.r.a_2.a_3.d(106, 3,
				patternTailSeed * 4 % patternTailSeed != 0 ? b.r.a_2.a_3.i(32, 86, "") : ""))
				.toString();
		int regexHeadSeed = b.r.a_2.a_3.c();
		// The text must match this when prefixLength is above 0. The separator and marker are
		// quoted literally, and prefixLength is spliced in as a number.
		StringBuilder regexBuilder = new StringBuilder().append(b.r.a_2.a_3.d(6, 2,
				regexHeadSeed * 3 % regexHeadSeed == 0 ? "" : b.r.a_2.a_3.i(16, 35, "")))
				.append(Pattern.quote(editor.inputName));
		int regexSecondSeed = b.r.a_2.a_3.c();
		regexBuilder.append(b.r.a_2.a_3.d(46, 5,
				regexSecondSeed * 3 % regexSecondSeed == 0 ? "" : b.r.a_2.a_3.i(39, 47, "")))
				.append(Pattern.quote(editor.themeStyle));
		int regexThirdSeed = b.r.a_2.a_3.c();
		regexBuilder.append(b.r.a_2.a_3.d(8, 4,
				regexThirdSeed * 3 % regexThirdSeed != 0 ? b.r.a_2.a_3.i(115, 83, "") : ""))
				.append(editor.prefixLength);
		int regexTailSeed = b.r.a_2.a_3.c();
		String regex = regexBuilder.append(b.r.a_2.a_3.d(97, 2,
				regexTailSeed * 4 % regexTailSeed == 0 ? "" : b.r.a_2.a_3.g("", 81, 109))).toString();
		String text = s.toString();
		// An empty field is left alone, so the user can clear it without getting a padded zero
		// back.
		if (!text.equals("")) {
			if ((editor.prefixLength > 0 && !text.matches(regex))
					|| (editor.prefixLength == 0 && !text
							.matches(pattern))) {
				int filterSeed = b.r.a_2.a_3.c();
				text = text.toString().replaceAll(b.r.a_2.a_3.d(124, 2,
						filterSeed * 2 % filterSeed == 0 ? "" : b.r.a_2.a_3.k("", 33, 45)), "");
				StringBuilder textBuilder = new StringBuilder(text);
				// Strips leading zeros but keeps at least prefixLength+1 characters, so one digit
				// always stays before the last prefixLength ones.
				while (textBuilder.length() > editor.prefixLength + 1
						&& textBuilder.charAt(0) == '0') {
					textBuilder.deleteCharAt(0);
				}
				while (textBuilder.length() < editor.prefixLength + 1) {
					textBuilder.insert(0, '0');
				}
				// Cuts characters off the end once the length passes prefixLength+suffixLength.
				while (textBuilder.length() > editor.prefixLength
						+ editor.suffixLength) {
					textBuilder.deleteCharAt(textBuilder.length() - 1);
				}
				// Example: filtered text 1234567, separator ",", marker "." and prefixLength 2,
				// with suffixLength at least 5. Then localBlocks=(7-3)/3=1 and
				// startInsertion=4%3+1=2, giving 12,34567. The marker then goes in at length-2=6,
				// giving 12,345.67.
				int localBlocks = (textBuilder.length() - (editor.prefixLength + 1)) / 3;
				int startInsertion = (textBuilder.length() - (editor.prefixLength + 1)) % 3 + 1;
				for (int i = 0; i < localBlocks; i++) {
					// Each earlier insertion moves later positions right by the separator length,
					// so the step is three digits plus one separator.
					textBuilder.insert(startInsertion + i
							* (editor.inputName.length() + 3), editor.inputName);
				}

				if (editor.prefixLength > 0) {
					textBuilder.insert(
							textBuilder.length() - editor.prefixLength,
							editor.themeStyle);
				}
				// setTextKeepState replaces the content, which can fire this watcher again. The
				// cursor is then put at the end of the new text.
				editor.setTextKeepState(textBuilder.toString());
				Selection.setSelection(editor.getText(),
						textBuilder.toString().length());
			}
		}

		if (component instanceof MaskedInputField) {
			((MaskedInputField) component).scheduleUpdate();
		}

	}
}
