/*
 * Turns one configured input component into a live Android field: a PIN widget, a prefixed range
 * field or a plain text field, chosen in init from component attributes. applyConfiguration then
 * reads the attributes into per-field state, picks the keyboard, installs one of three input
 * filters or a date picker, and loads the initial text. Edits arrive through the TextWatcher
 * callbacks, the filters and the picker, and each of them calls scheduleUpdate, which reposts
 * validationTask so that a burst of calls becomes one run. That task stores the value, judges
 * completeness and forwards action ids through AppController, reading the text via getCurrentText.
 */
package app.ui.component;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core2.ActionBinding;
import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.bridge4.CommandHandler;
import app.bridge4.ComponentRegistry;
import app.bridge4.ListenerRegistry;
import app.layout.component.BaseTextField;
import app.layout.component.PinInputWidget;
import app.layout.component.PrefixEditText;
import app.layout.component.TextInputView;
import app.player.controller.BorderAttributes;
import app.player.controller.ElementStyle;
import app.ui.edgeicon.EdgeIcon;
import app.ui.edgeicon.IconData;
import app.keyboard.config.SettingReader;
import app.resolve.PlaceholderExpander;
import app.core3.InterfaceView;
import app.core.cursor.ItemCursor;
import app.ui.runtime.data.format.FormatUtils;
import app.format2.MaskInput;
import app.format2.TrimmedMaskInput;
import app.settings2.ServiceLocator;
import app.settings2.SettingsStore;
import app.format.FormattedResult;
import app.format.InputChange;
import app.provider.Formatter;
import app.cache2.AppSettings;
import app.cache2.CanvasUtils;
import app.cache2.FontUtil;
import app.maps.model.CollectionFilters;
import shared.text.builder.outline.StringBuilders;
import text.codec.Strings.StringDecoder;
import validation.regex.PatternValidator;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTInput;

/**
 * Input field component with masking and validation.
 * Handles dates (DDMMYYYY), PIN input, and mask-based text entry.
 */
public class MaskedInputField
        extends BaseComponent implements TextWatcher {
   /**
    * Active input view, assigned in init. The code casts it to View, EditText, BaseTextField,
    * PinInputWidget or PrefixEditText, so each cast relies on the mode flags and instanceof checks
    * around it. If init's try block fails before the assignment, it stays null.
    */
   public TextInputView inputView;
   /**
    * Slot-based formatter, built in applyConfiguration only for non-range fields of two fixed
    * input types and set to null on every other configuration pass. The date picker,
    * afterTextChanged and the filters drive it with insert and moveLeft, and getCurrentText
    * prefers its getValue over the view text.
    */
   public MaskInput formatter;
   /**
    * The four transition action ids are reloaded from attributes on each configuration pass, in
    * the date branch or in the length setup. validationTask picks at most one per run: first when
    * the field is incomplete but the length threshold is reached, second when it is complete and
    * the threshold is reached, third when it is complete below the threshold, fourth when it is
    * incomplete below it.
    */
   public String firstActionId;
   public String secondActionId;
   public String thirdActionId;
   public String fourthActionId;
   /**
    * Forwarded by validationTask when a run after a user edit sees text that differs from
    * previousText.
    */
   public String changeActionId;
   /**
    * Forwarded by validationTask under a rule that depends on inputType; it is read from
    * attributes only when inputType is set.
    */
   public String errorActionId;
   /**
    * Title given to the date picker dialog; it is set again after every change made inside the
    * picker.
    */
   public String dialogTitle;
   /**
    * Built in the non-date branch of applyConfiguration. It routes every edit through formatter,
    * rewrites the view text, and reinstalls itself by reference after each rewrite.
    */
   public InputFilter formatFilter;
   /**
    * Lighter formatter filter used for short format patterns. It mirrors typed characters into
    * formatter and lets the platform apply the edit while slots remain.
    */
   public InputFilter editFilter;
   /**
    * Drops characters that are not in allowedChars from each insertion; it is installed alone or
    * ahead of a LengthFilter.
    */
   public InputFilter charFilter;
   /**
    * Characters the field accepts; an empty string accepts everything. It is null until
    * applyConfiguration sets it, and the filters and afterTextChanged call equals on it, so they
    * depend on configuration having run first.
    */
   public String allowedChars = null;
   /**
    * Numeric SettingsStore key parsed from an attribute. When it is set, each validation run
    * writes the current text under it; a non-numeric attribute leaves it null.
    */
   public Integer valueLimit = null;
   /**
    * Both lengths start at -1, and applyConfiguration resets them to 0 before reading attributes.
    * A field with no length attributes therefore has minLength 0, where any length passes, and
    * maxLength 0, where the threshold in validationTask is never reached.
    */
   public int minLength = -1;
   public int maxLength = -1;
   /**
    * Set to true by applyConfiguration when the required attribute differs from a fixed value. No
    * code here sets it back to false, so it survives later configuration passes.
    */
   public boolean requiresInput = false;
   /**
    * Mutes change tracking and action forwarding; no code shown here assigns it.
    */
   public boolean isSilent = false;
   /**
    * Text length just before an edit. beforeTextChanged records it, and onTextChanged reads it to
    * spot the first character typed into an empty field.
    */
   public int lastTextLength = 0;
   /**
    * Created with the no-argument Handler constructor, so it posts to the looper of the thread
    * that built this object. scheduleUpdate uses it to debounce validationTask.
    */
   public Handler handler = new Handler();
   /**
    * Text seen by the last validation run. It is seeded at the end of applyConfiguration so that
    * the initial value does not count as a change.
    */
   public String previousText = null;
   /**
    * Becomes true on the first user edit or date pick. Every action in validationTask requires it,
    * so text set during configuration forwards nothing.
    */
   public boolean hasUserChanged = false;
   /**
    * Mask built by createMask when inputType is the mask type; it is null for other fields or when
    * creation fails.
    */
   public Formatter maskSpec = null;
   /**
    * Result of the latest maskSpec.format call: validity, completeness, the empty flag, raw text,
    * display text and display cursor.
    */
   public FormattedResult maskState = null;
   /**
    * When false, the next afterTextChanged call is swallowed and sets it back to true. Code that
    * writes the text itself clears it first, so that its own setText does not loop back through
    * the masking logic.
    */
   public boolean watchEnabled = true;
   public String leftLabel;
   public String rightLabel;
   /**
    * Input type name that drives most branches. It is read from attributes, forced in PIN mode, or
    * derived from the format pattern when no attribute supplies one.
    */
   public String inputType;
   /**
    * True only when init chose a PrefixEditText; getCurrentText and isEmpty2 then cast the view to
    * that class.
    */
   public boolean isRangeMode = false;
   /**
    * Set in init from the visual type attribute; it decides the widget, the input type and the PIN
    * length handling.
    */
   public boolean isPinMode = false;

   /**
    * Debounced validation pass posted by scheduleUpdate. The steps run in a fixed order: store the
    * value, fire the change action, fire one transition action, fire the error action, and only
    * then record previousText. Because previousText is updated last, both comparisons see the text
    * from the previous run rather than the current one.
    */
   public Runnable validationTask = new Runnable() {
      @Override
      public void run() {
         // Read once so that every check below sees the same text.
         String currentText = getCurrentText();
         if (valueLimit != null) {
            if (valueLimit != null && valueLimit.equals(120)) {
               if (SettingsStore.getInstance().lookupItem(scope, valueLimit) != null) {
                  int seed = StringDecoder.seedL();
                  StringDecoder.decodeMasked(35, 4, seed * 2 % seed == 0 ? "" : StringDecoder.decodeChunk("", 52, 39));
                  String fileName = SettingsStore.getInstance().lookupItem(scope, valueLimit).fileName;
               }
            }

            // Written on every run, even when no action fires, so the store tracks the field.
            SettingsStore.getInstance().setValue(scope, valueLimit, currentText);
         }

         // Example: with previousText "12" and current text "123" after a user edit,
         // changeActionId is forwarded; a run whose text is unchanged forwards nothing.
         if (hasUserChanged && !isSilent && changeActionId != null && !changeActionId.isEmpty() && previousText != null && !previousText.equals(currentText)) {
            AppController.getInstance().forward(scope, changeActionId);
         }

         // transition actions depending on completeness and length threshold
         if (hasUserChanged && !isSilent) {
            // Complete means all four conditions hold: the mask is valid or absent, a required
            // field has text, the regex attribute accepts the text, and the text reaches
            // minLength. Example: with minLength 4, the text "123" is incomplete whatever the mask
            // reports.
            boolean fieldComplete = (maskSpec == null || maskState == null || maskState.valid)
                    && (!requiresInput || currentText != null && !currentText.isEmpty())
                    && isValidInput(MaskedInputField.this)
                    && currentText.length() >= minLength;

            // The threshold needs a positive maxLength, so with the default of 0 only the third or
            // fourth action can fire. Example: maxLength 8, a complete mask and 8 characters reach
            // it.
            boolean thresholdReached = (maskSpec == null || maskState == null || maskState.complete)
                    && maxLength > 0 && currentText.length() >= maxLength;

            // When the threshold id chosen in a branch is null or empty, that branch falls back to
            // its below-threshold id. At most one of the four ids is forwarded per run.
            if (fieldComplete) {
               if (thresholdReached && secondActionId != null && !secondActionId.isEmpty()) {
                  AppController.getInstance().forward(scope, secondActionId);
               } else if (thirdActionId != null && !thirdActionId.isEmpty()) {
                  AppController.getInstance().forward(scope, thirdActionId);
               }
            } else {
               if (thresholdReached && firstActionId != null && !firstActionId.isEmpty()) {
                  AppController.getInstance().forward(scope, firstActionId);
               } else if (fourthActionId != null && !fourthActionId.isEmpty()) {
                  AppController.getInstance().forward(scope, fourthActionId);
               }
            }
         }

         // The rule depends on inputType. For one fixed type the action fires when the mask holds
         // no entry; for two other fixed types it fires when formatter reports isComplete; for
         // every other type it fires when the field has just been emptied.
         if (hasUserChanged && !isSilent && errorActionId != null && !errorActionId.isEmpty()) {
            boolean shouldForward = false;

            int seed = StringDecoder.seedL();
            if (!StringDecoder.decodeMasked(124, 4, seed * 4 % seed != 0 ? StringDecoder.decodeString(86, "") : "").equalsIgnoreCase(inputType)) {
               seed = StringDecoder.seedL();
               if (!StringDecoder.decodeMasked(94, 5, seed * 3 % seed == 0 ? "" : StringDecoder.decodeMasked(113, 118, "")).equals(inputType)) {
                  seed = StringDecoder.seedL();
                  if (!StringDecoder.decodeMasked(94, 4, seed * 4 % seed == 0 ? "" : StringDecoder.decodeInterleaved(21, 13, "")).equals(inputType)) {
                     // Emptied means this run sees no text while the previous run saw some, for
                     // example previousText "7" and current text "".
                     if (currentText.length() == 0 && previousText.length() > 0) {
                        shouldForward = true;
                     }
                  } else {
                     shouldForward = formatter.isComplete();
                  }
               } else {
                  shouldForward = formatter.isComplete();
               }
            } else if (maskSpec != null && maskState != null && maskState.zeroEntered) {
               shouldForward = true;
            }

            if (shouldForward) {
               AppController.getInstance().forward(scope, errorActionId);
            }
         }

         // Recorded after all comparisons, so the next run compares against this text.
         previousText = currentText;
      }
   };
   public ConfigurationActivity parentScreen;

   /**
    * Regex check used by validationTask. An empty field passes, and so does a field with no regex
    * attribute. Otherwise the regex is placeholder-expanded against the field's scope and context
    * and tried with PatternValidator. If building or running the validator throws, String.matches
    * is tried instead, and a second failure yields false.
    */
   public static boolean isValidInput(MaskedInputField maskedInputField) {
      if (!maskedInputField.isEmpty2()) {
         String userInput = maskedInputField.getCurrentText();
         ConfigurationVisualComponent component = maskedInputField.component;
         int seed = StringDecoder.seedA();
         String regex = component.getAttribute(StringDecoder.decodeOne(seed * 5 % seed == 0 ? "" : StringDecoder.decodeOffset(88, 94, ""), 2));
         if (regex != null) {
            String expanded = PlaceholderExpander.expandFull(maskedInputField.scope, regex, maskedInputField.context);

            try {
               PatternValidator validator = new PatternValidator(expanded);
               return validator.validate(userInput);
            } catch (Exception e) {
               try {
                  return userInput.matches(expanded);
               } catch (Exception e2) {
                  return false;
               }
            }
         }
      }

      return true;
   }

   /**
    * Keeps the screen twice: parentScreen for focus navigation through its viewController, and
    * activity for system services, dialogs and font sizing.
    */
   public MaskedInputField(ConfigurationActivity parentScreen) {
      this.parentScreen = parentScreen;
      activity = parentScreen;
   }

   /**
    * Chooses the view type, then configures it. The PIN check runs first; otherwise the pattern
    * attribute is matched against rangeRegex to choose a range field, and anything else becomes a
    * plain text field. Any exception in the view setup or in applyConfiguration is caught and
    * dropped, which can leave the field partly configured.
    */
   @Override
   public void init(InterfaceView scope) {
      super.init(scope);
      int seed = StringDecoder.seedR();
      String pattern = component.getAttribute(StringDecoder.decodeWithKey(2, seed * 2 % seed != 0 ? StringDecoder.decodeOptions("", 27) : ""));
      // rangeRegex is assembled from StringDecoder pieces and Pattern.quote calls; the range
      // branch reads its capture groups 1 and 2 as the minimum and the maximum.
      StringBuilder builder = StringBuilders.newBuilder("").append(Pattern.quote(""));
      seed = StringDecoder.seedR();
      builder.append(StringDecoder.decodeWithKey(5, seed * 3 % seed == 0 ? "" : StringDecoder.decodeChunk("", 34, 58))).append(Pattern.quote(""));
      seed = StringDecoder.seedR();
      String rangeRegex = builder.append(StringDecoder.decodeWithKey(5, seed * 3 % seed != 0 ? StringDecoder.decodeInterleaved(7, 22, "") : ""))
              .append(Pattern.quote("")).append("").toString();
      seed = StringDecoder.seedR();
      String visualPinType = component.getAttribute(StringDecoder.decodeWithKey(5, seed * 2 % seed != 0 ? StringDecoder.decodeMasked(73, 54, "") : ""));
      // a matching visual type switches the field to PIN mode
      if (visualPinType != null) {
         seed = StringDecoder.seedR();
         if (visualPinType.equalsIgnoreCase(StringDecoder.decodeWithKey(5, seed * 2 % seed == 0 ? "" : StringDecoder.decodeString(103, "")))) {
            isPinMode = true;
         }
      }

      try {
         if (isPinMode) {
            // PIN mode never uses the range field, so isRangeMode is forced to false here.
            PinInputWidget pin = new PinInputWidget(this);
            inputView = pin;
            isRangeMode = false;

            seed = StringDecoder.seedR();
            StringDecoder.decodeWithKey(2, seed * 4 % seed != 0 ? StringDecoder.decodeOffset(8, 15, "") : "");
            seed = StringDecoder.seedR();
            StringDecoder.decodeWithKey(2, seed * 2 % seed != 0 ? StringDecoder.decodeMasked(58, 27, "") : "");

            // selected and normal PIN images come from attributes, with defaults
            seed = StringDecoder.seedR();
            // Image names are placeholder-expanded, and a null or empty result falls back to a
            // fixed default name. The selected image is set before the normal one.
            String selImg = PlaceholderExpander.expandFull(this.scope,
                    component.getAttribute(StringDecoder.decodeWithKey(5, seed * 3 % seed == 0 ? "" : StringDecoder.decodeInterleaved(91, 42, ""))),
                    context);
            if (selImg == null || selImg.equalsIgnoreCase("")) {
               seed = StringDecoder.seedR();
               selImg = StringDecoder.decodeWithKey(5, seed * 5 % seed == 0 ? "" : StringDecoder.decodeChunk("", 17, 114));
            }
            pin.setSelectedPinImageName(selImg);
            seed = StringDecoder.seedR();
            String emptyImg = PlaceholderExpander.expandFull(this.scope,
                    component.getAttribute(StringDecoder.decodeWithKey(5, seed * 4 % seed != 0 ? StringDecoder.decodeMasked(73, 56, "") : "")),
                    context);
            if (emptyImg == null || emptyImg.equalsIgnoreCase("")) {
               seed = StringDecoder.seedR();
               emptyImg = StringDecoder.decodeWithKey(3, seed * 3 % seed != 0 ? StringDecoder.decodeOffset(31, 110, "") : "");
            }
            pin.setNormalPinImageName(emptyImg);
         } else {
            // A missing pattern is matched as an empty string, so Pattern.matcher is never given
            // null.
            Matcher rangeMatcher = Pattern.compile(rangeRegex).matcher(pattern == null ? "" : pattern);
            if (rangeMatcher.matches()) {
               // If either group fails to parse as an int, the exception reaches the catch below
               // before inputView is assigned, and applyConfiguration is skipped.
               int minRange = Integer.parseInt(rangeMatcher.group(1));
               int maxRange = Integer.parseInt(rangeMatcher.group(2));
               // PrefixEditText receives the maximum before the minimum, together with the app
               // name and version from AppSettings.
               inputView = new PrefixEditText(this, maxRange, minRange, AppSettings.appName, AppSettings.appVersion);
               isRangeMode = true;
               seed = StringDecoder.seedR();
               StringDecoder.decodeWithKey(2, seed * 5 % seed != 0 ? StringDecoder.decodeChunk("", 62, 55) : "");
               seed = StringDecoder.seedR();
               String.format(StringDecoder.decodeWithKey(5, seed * 5 % seed != 0 ? StringDecoder.decodeChunk("", 104, 122) : ""),
                       Integer.valueOf(minRange), Integer.valueOf(maxRange));
            } else {
               // Fallback used when the pattern is missing or does not match rangeRegex.
               inputView = new BaseTextField(this);
               isRangeMode = false;
               seed = StringDecoder.seedR();
               StringDecoder.decodeWithKey(2, seed * 3 % seed != 0 ? StringDecoder.decodeOne("", 40) : "");
               seed = StringDecoder.seedR();
               StringDecoder.decodeWithKey(3, seed * 2 % seed == 0 ? "" : StringDecoder.decodeMasked(74, 34, ""));
            }
         }

         // The view is named after the component title and tagged with cacheId before
         // applyConfiguration reads any attributes, since that method needs inputView to be set.
         inputView.setInputName(component.component.title);
         inputView.setTag(cacheId);
         applyConfiguration();
      } catch (Exception e) {
         seed = StringDecoder.seedR();
         StringDecoder.decodeWithKey(6, seed * 3 % seed == 0 ? "" : StringDecoder.decodeString(45, ""));
         seed = StringDecoder.seedR();
         StringDecoder.decodeWithKey(2, seed * 5 % seed != 0 ? StringDecoder.decodeSlice("", 54, 119) : "");
         e.getMessage();
      }
   }

   /**
    * Restores the focus flag saved by onSaveState, and only for a focusable view. When the saved
    * flag is true, the view requests focus and the soft keyboard is shown through
    * InputMethodManager; a missing flag reads as false.
    */
   @Override
   public void onRestoreState(Bundle savedInstanceState) {
      if (((View) inputView).isFocusable()) {
         int seed = StringDecoder.seedN();
         boolean hasFocus = savedInstanceState.getBoolean(StringDecoder.decodeOptions(seed * 2 % seed == 0 ? "" : StringDecoder.decodeOne("", 107), 5), false);
         if (hasFocus) {
            ((View) inputView).requestFocus();
            Activity screen = activity;
            seed = StringDecoder.seedN();
            ((InputMethodManager) screen.getSystemService(StringDecoder.decodeOptions(seed * 5 % seed != 0 ? StringDecoder.decodeOne("", 48) : "", 4)))
                    .showSoftInput((View) inputView, 1);
         }
      }
   }

   /**
    * Second half of edit handling. A false watchEnabled marks a change made by this class, which
    * is consumed once. Otherwise one fixed type strips disallowed characters, the mask type
    * reformats the whole text, and formatter types replay the text into formatter. Every path that
    * is not swallowed ends by scheduling validation and redrawing a PIN widget.
    */
   @Override
   public void afterTextChanged(Editable s) {
      if (!watchEnabled) {
         watchEnabled = true;
         return;
      }

      int seed = StringDecoder.seedH();
      StringDecoder.decodeInterleaved(4, 87, seed * 3 % seed != 0 ? StringDecoder.decodeSlice("", 3, 38) : "");
      seed = StringDecoder.seedH();
      StringDecoder.decodeInterleaved(5, 1, seed * 4 % seed == 0 ? "" : StringDecoder.decodeOne("", 40));
      int pos = 0;
      if (inputType != null) {
         seed = StringDecoder.seedH();
         if (inputType.equalsIgnoreCase(StringDecoder.decodeInterleaved(3, 124, seed * 5 % seed != 0 ? StringDecoder.decodeOptions("", 54) : ""))) {
            // Removes from the Editable, in place, characters that are outside allowedChars; an
            // empty allowedChars removes nothing.
            for (int i = 0; i < s.toString().length(); i++) {
               if (!allowedChars.equals("") && !allowedChars.contains(String.valueOf(s.charAt(i)))) {
                  s.replace(i, i + 1, "");
               }
            }
         }
      }

      seed = StringDecoder.seedH();
      String prefix = seed * 3 % seed != 0 ? StringDecoder.decodeOptions("", 81) : "";
      int keep = 2;
      if (StringDecoder.decodeInterleaved(2, 34, prefix).equalsIgnoreCase(inputType) && maskSpec != null) {
         String preview = s.toString() != null ? s.toString() : "";
         // Cleared before applyMaskedText because its setText re-enters this method; that nested
         // call sees false, restores true and returns.
         watchEnabled = false;
         applyMaskedText(new InputChange("", preview, preview.length(), true));
         // While the field is focused, it is refreshed with the watcher detached, so the text
         // changes made by refresh are not treated as edits.
         if (((BaseTextField) inputView).hasFocus()) {
            ((BaseTextField) inputView).removeTextChangedListener(this);
            ((BaseTextField) inputView).refresh();
            ((BaseTextField) inputView).addTextChangedListener(this);
         }
         // An empty mask shows the hint, so the hint fonts apply; otherwise the regular text fonts
         // apply.
         if (maskState.zeroEntered) {
            CollectionFilters.applyTextSize(activity, (BaseTextField) inputView, inputView.getHintFontSize());
            FontUtil.applyFontAttributes((BaseTextField) inputView, inputView.getHintFontFamily(), inputView.getHintFontStyle(), inputView.getHintFontWeight());
         } else {
            CollectionFilters.applyTextSize(activity, (BaseTextField) inputView, inputView.getFontSize());
            FontUtil.applyFontAttributes((BaseTextField) inputView, inputView.getFontFamily(), inputView.getFontStyle(), inputView.getFontWeight());
         }
      } else if (formatter != null) {
         // A TrimmedMaskInput keeps its first two characters, and other formatters are emptied.
         // Example: a TrimmedMaskInput whose value has 5 characters is moved left until at most 2
         // remain, and then every character of the edited text is inserted again.
         if (formatter.getClass() != TrimmedMaskInput.class) {
            keep = 0;
         }

         while (formatter.getValue().length() > keep) {
            formatter.moveLeft();
         }

         for (; pos < s.length(); pos++) {
            formatter.insert(s.charAt(pos));
         }
      }

      // Validation is scheduled after every change that is not swallowed, whichever branch handled
      // it.
      scheduleUpdate();
      if (inputView instanceof PinInputWidget) {
         ((PinInputWidget) inputView).invalidate();
      }
   }

   /**
    * Hides the soft keyboard if this field still has focus when the component is destroyed.
    */
   @Override
   public void onDestroy() {
      if (inputView.isFocused()) {
         Activity screen = activity;
         int seed = StringDecoder.seedN();
         InputMethodManager imm = (InputMethodManager) screen.getSystemService(StringDecoder.decodeOptions(seed * 2 % seed == 0 ? "" : StringDecoder.decodeOne("", 16), 1));
         imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
      }
   }

   /**
    * Emptiness test with the same precedence as getCurrentText. The mask state comes first, and a
    * missing state counts as empty. Then comes formatter, whose isComplete result is returned
    * here, then the range field's text, then the plain view text.
    */
   public boolean isEmpty2() {
      boolean isEmpty;
      if (maskSpec != null) {
         isEmpty = maskState == null || maskState.zeroEntered;
      } else if (formatter != null) {
         isEmpty = formatter.isComplete();
      } else if (isRangeMode) {
         isEmpty = ((PrefixEditText) inputView).getText().toString().equals("");
      } else {
         isEmpty = inputView.getText().length() == 0;
      }

      return isEmpty;
   }

   /**
    * Marks the first user edit and swaps fonts as the field crosses between empty and non-empty,
    * but only when the view reports isFieldEmpty and the field is not a PIN. Example: typing the
    * first character gives lastTextLength 0 and s.length() 1, so the regular fonts replace the
    * hint fonts; deleting the last character brings the hint fonts back.
    */
   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (!isSilent && watchEnabled) {
         int seed = StringDecoder.seedT();
         StringDecoder.decodeString(5, seed * 4 % seed == 0 ? "" : StringDecoder.decodeMasked(125, 36, ""));
         seed = StringDecoder.seedT();
         StringDecoder.decodeString(5, seed * 4 % seed == 0 ? "" : StringDecoder.decodeSlice("", 35, 57));
         hasUserChanged = true;
         if (inputView.isFieldEmpty() && !isPinMode) {
            if (s.length() == 0) {
               CollectionFilters.applyTextSize(activity, (BaseTextField) inputView, inputView.getHintFontSize());
               FontUtil.applyFontAttributes((BaseTextField) inputView, inputView.getHintFontFamily(), inputView.getHintFontStyle(), inputView.getHintFontWeight());
            } else if (s.length() > 0 && lastTextLength == 0 && !isPinMode) {
               CollectionFilters.applyTextSize(activity, (BaseTextField) inputView, inputView.getFontSize());
               FontUtil.applyFontAttributes((BaseTextField) inputView, inputView.getFontFamily(), inputView.getFontStyle(), inputView.getFontWeight());
            }
         }
      }
   }

   /**
    * Builds the mask formatter after placeholder expansion. When both marker positions are found
    * past index 0, the text before the first marker is the mask and the text between the two
    * markers is the separator; otherwise the separator is empty. The view lets the cursor move
    * only when the new formatter is enabled. The method may return null, which applyConfiguration
    * handles.
    */
   public final Formatter createMask(String mask) {
      mask = PlaceholderExpander.expandFull(this.scope, mask, this.context);
      int prefixEnd = mask.indexOf("");
      int suffixStart = mask.indexOf("");
      String separator;
      if (prefixEnd > 0 && suffixStart > 0) {
         String rawMask = mask.substring(0, prefixEnd);
         separator = mask.substring(prefixEnd + 1, suffixStart);
         mask = rawMask;
      } else {
         separator = "";
      }

      Formatter formatter = AppController.createFormatter(mask, separator);
      if (formatter != null) {
         inputView.setAllowChangeCursor(formatter.isEnabled());
      }

      return formatter;
   }

   /**
    * A clone is stored so that later moves of the caller's cursor do not change what placeholders
    * expand to here; null is stored as null.
    */
   public void setConfigurationContext(ItemCursor context) {
      this.context = context != null ? context.clone() : context;
   }

   /**
    * Handles a state event and returns whether it applied. Pressed or hovered reapplies the whole
    * configuration and relayouts a focusable view, and hidden updates visibility. Otherwise one
    * event clears focus, a second clears the field and rewinds formatter and mask, a third only
    * clears the view, and any other event returns false.
    */
   @Override
   public boolean isEnabledFor(String eventType) {
      applyStateFlags(eventType);
      boolean handled = true;

      if (isPressedOrHovered()) {
         applyConfiguration();
         if (focusable) {
            getView().requestLayout();
            getView().invalidate();
         }
      } else if (isHidden()) {
         updateVisibility();
      } else {
         int seed = StringDecoder.seedF();
         if (eventType.equalsIgnoreCase(StringDecoder.decodeSlice(seed * 2 % seed != 0 ? StringDecoder.decodeSlice("", 119, 98) : "", 102, 3))) {
            inputView.clearFocusState();
         } else {
            seed = StringDecoder.seedF();
            if (eventType.equalsIgnoreCase(StringDecoder.decodeSlice(seed * 4 % seed == 0 ? "" : StringDecoder.decodeOffset(107, 11, ""), 126, 5))) {
               inputView.clear();
               seed = StringDecoder.seedF();
               boolean usesFormatter = StringDecoder.decodeSlice(seed * 2 % seed == 0 ? "" : StringDecoder.decodeChunk("", 39, 11), 78, 2).equals(inputType);
               if (!usesFormatter) {
                  seed = StringDecoder.seedF();
                  usesFormatter = StringDecoder.decodeSlice(seed * 4 % seed == 0 ? "" : StringDecoder.decodeInterleaved(104, 7, ""), 55, 4).equals(inputType);
               }
               if (usesFormatter) {
                  // The loop bound is read once, so moveLeft is called once per formatted
                  // character. A formatted value of 5 characters gets 5 calls, and a null
                  // formatted value gets none.
                  for (int i = 0, length = formatter.getFormatted() != null ? formatter.getFormatted().length() : 0; i < length; i++) {
                     formatter.moveLeft();
                  }
               }

               seed = StringDecoder.seedF();
               if (StringDecoder.decodeSlice(seed * 3 % seed == 0 ? "" : StringDecoder.decodeOffset(3, 50, ""), 71, 5).equalsIgnoreCase(inputType) && maskSpec != null) {
                  // Resets the mask to an empty entry, then refreshes the view with the watcher
                  // detached, so the reset is not replayed as a user edit.
                  refreshWithInput(new InputChange("", "", 0, true));
                  ((BaseTextField) inputView).removeTextChangedListener(this);
                  ((BaseTextField) inputView).refresh();
                  ((BaseTextField) inputView).addTextChangedListener(this);
               }

               // Validation is scheduled after the clear, so the empty value reaches the store and
               // the actions.
               scheduleUpdate();
            } else {
               seed = StringDecoder.seedF();
               if (!StringDecoder.decodeSlice(seed * 2 % seed == 0 ? "" : StringDecoder.decodeChunk("", 116, 117), 95, 2).equalsIgnoreCase(eventType)) {
                  handled = false;
               } else {
                  inputView.clear();
               }
            }
         }
      }

      return handled;
   }

   /**
    * The input view itself is the component's view; callers rely on inputView also being an
    * Android View.
    */
   @Override
   public View getView() {
      return (View) inputView;
   }

   @Override
   public boolean isOverlay() {
      return true;
   }

   /**
    * Border colours and widths come from attributes, so they are applied again once the view is
    * attached.
    */
   @Override
   public void onAttached() {
      super.onAttached();
      applyBorder();
   }

   /**
    * Saved under the same key that onRestoreState reads, so the two keys must change together.
    * Non-focusable views save nothing.
    */
   @Override
   public void onSaveState(Bundle outState) {
      if (((View) inputView).isFocusable()) {
         int seed = StringDecoder.seedP();
         outState.putBoolean(StringDecoder.decodeShifted(seed * 4 % seed == 0 ? "" : StringDecoder.decodeSlice("", 36, 19), 3, 13), inputView.isFocused());
      }
   }

   @Override
   public boolean isCollapsed() {
      return true;
   }

   /**
    * Records the length before the edit for onTextChanged; this is skipped while the field is
    * silent or watchEnabled is false.
    */
   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      if (!isSilent && watchEnabled) {
         int seed = StringDecoder.seedH();
         StringDecoder.decodeInterleaved(5, 1, seed * 5 % seed != 0 ? StringDecoder.decodeMasked(9, 103, "") : "");
         seed = StringDecoder.seedH();
         StringDecoder.decodeInterleaved(5, 82, seed * 5 % seed == 0 ? "" : StringDecoder.decodeChunk("", 109, 84));
         lastTextLength = s.length();
      }
   }

   /**
    * Runs only for views that accept edge icons and for the input types allowed by isIconInput.
    * The left icon takes a name and a colour attribute, the right icon takes a name, a colour and
    * one more attribute, and both are handed to the view through its IconListener interface.
    */
   public final void setupIcons() {
      if (!isIconInput()) {
         return;
      }

      int seed = StringDecoder.seedC();
      String leftIconAttr = getAttributeValue(StringDecoder.decodeOffset(69, 1, seed * 3 % seed == 0 ? "" : StringDecoder.decodeChunk("", 89, 70)));
      seed = StringDecoder.seedC();
      IconData leftIconData = new IconData(leftIconAttr,
              getColorAttribute(StringDecoder.decodeOffset(6, 2, seed * 2 % seed == 0 ? "" : StringDecoder.decodeOptions("", 84))));
      seed = StringDecoder.seedC();
      String rightIconAttr = getAttributeValue(StringDecoder.decodeOffset(30, 4, seed * 4 % seed == 0 ? "" : StringDecoder.decodeOptions("", 70)));
      seed = StringDecoder.seedC();
      Integer rightIconColor = getColorAttribute(StringDecoder.decodeOffset(53, 1, seed * 2 % seed == 0 ? "" : StringDecoder.decodeOffset(116, 44, "")));
      seed = StringDecoder.seedC();
      IconData rightIconData = new IconData(rightIconAttr, rightIconColor,
              getAttributeValue(StringDecoder.decodeOffset(33, 2, seed * 4 % seed != 0 ? StringDecoder.decodeOne("", 26) : "")));
      EdgeIcon.IconListener iconListener = (EdgeIcon.IconListener) inputView;
      iconListener.setLeftIcon(leftIconData);
      iconListener.setRightIcon(rightIconData);
   }

   /**
    * Cleans the allowed-character attribute. Null becomes an empty string, and an empty string is
    * returned as it is. Otherwise the value is trimmed and loses its first and last characters
    * when the end checks pass and it is longer than 2; a 5-character value keeps characters 1 to
    * 3. It then goes through three fixed substring replacements, each done only when its probe
    * text is present.
    */
   public final String normalizeValue(String rawValue) {
      String value = rawValue;
      if (rawValue == null) {
         value = "";
      } else if (!rawValue.equals("")) {
         value = rawValue.trim();
         if (value.startsWith("") && value.endsWith("") && value.length() > 2) {
            value = value.substring(1, value.length() - 1);
         }

         int seed = StringDecoder.seedP();
         if (value.contains(StringDecoder.decodeShifted(seed * 2 % seed != 0 ? StringDecoder.decodeOne("", 39) : "", 4, 41))) {
            seed = StringDecoder.seedP();
            String target = StringDecoder.decodeShifted(seed * 4 % seed == 0 ? "" : StringDecoder.decodeWithKey(43, ""), 2, 99);
            seed = StringDecoder.seedP();
            value = value.replace(target, StringDecoder.decodeShifted(seed * 3 % seed != 0 ? StringDecoder.decodeString(41, "") : "", 3, 33));
         }

         seed = StringDecoder.seedP();
         if (value.contains(StringDecoder.decodeShifted(seed * 3 % seed == 0 ? "" : StringDecoder.decodeMasked(87, 48, ""), 1, 39))) {
            seed = StringDecoder.seedP();
            String target = StringDecoder.decodeShifted(seed * 5 % seed == 0 ? "" : StringDecoder.decodeOptions("", 106), 2, 89);
            seed = StringDecoder.seedP();
            value = value.replace(target, StringDecoder.decodeShifted(seed * 3 % seed == 0 ? "" : StringDecoder.decodeShifted("", 101, 97), 2, 60));
         }

         seed = StringDecoder.seedP();
         if (value.contains(StringDecoder.decodeShifted(seed * 5 % seed == 0 ? "" : StringDecoder.decodeChunk("", 83, 90), 3, 76))) {
            seed = StringDecoder.seedP();
            String target = StringDecoder.decodeShifted(seed * 2 % seed == 0 ? "" : StringDecoder.decodeOne("", 3), 2, 117);
            seed = StringDecoder.seedP();
            value = value.replace(target, StringDecoder.decodeShifted(seed * 4 % seed != 0 ? StringDecoder.decodeOffset(122, 44, "") : "", 5, 95));
         }
      }

      return value;
   }

   /**
    * Builds two border styles from component attributes plus screen-derived defaults from
    * CanvasUtils, then installs the focused and the normal result on the view. Three cases decide
    * the remapped focus colours. When none of the nine checked attributes are set, PIN and text
    * fields get defaults. When some are set but there is no focus colour, the state colours are
    * remapped. Otherwise the remapped colours stay null.
    */
   @Override
   public void applyBorder() {
      int seed = StringDecoder.seedH();
      String attrName = getAttributeValue(StringDecoder.decodeInterleaved(2, 122, seed * 5 % seed == 0 ? "" : StringDecoder.decodeSlice("", 48, 57)));
      seed = StringDecoder.seedH();
      Integer colorActiveBorder = getColorAttribute(StringDecoder.decodeInterleaved(5, 88, seed * 4 % seed == 0 ? "" : StringDecoder.decodeMasked(100, 77, "")));
      seed = StringDecoder.seedH();
      Integer colorActiveDisabledBorder = getColorAttribute(StringDecoder.decodeInterleaved(2, 46, seed * 2 % seed != 0 ? StringDecoder.decodeOffset(103, 63, "") : ""));
      seed = StringDecoder.seedH();
      Integer colorForegroundBorder = getColorAttribute(StringDecoder.decodeInterleaved(1, 9, seed * 4 % seed != 0 ? StringDecoder.decodeString(98, "") : ""));
      seed = StringDecoder.seedH();
      Integer colorOnPressBorder = getColorAttribute(StringDecoder.decodeInterleaved(6, 86, seed * 2 % seed == 0 ? "" : StringDecoder.decodeString(116, "")));
      seed = StringDecoder.seedH();
      Integer PressedColor = getColorAttribute(StringDecoder.decodeInterleaved(5, 35, seed * 5 % seed == 0 ? "" : StringDecoder.decodeOffset(45, 125, "")));
      seed = StringDecoder.seedH();
      Float borderWidth = getFloatAttribute(StringDecoder.decodeInterleaved(3, 37, seed * 3 % seed != 0 ? StringDecoder.decodeInterleaved(4, 32, "") : ""));
      seed = StringDecoder.seedH();
      Float activeBorderWidth = getFloatAttribute(StringDecoder.decodeInterleaved(4, 23, seed * 2 % seed == 0 ? "" : StringDecoder.decodeOffset(117, 18, "")));
      seed = StringDecoder.seedH();
      Float activeDisabledBorderWidth = getFloatAttribute(StringDecoder.decodeInterleaved(5, 19, seed * 3 % seed != 0 ? StringDecoder.decodeOptions("", 113) : ""));
      seed = StringDecoder.seedH();
      Float borderTopWidth = getFloatAttribute(StringDecoder.decodeInterleaved(2, 75, seed * 2 % seed == 0 ? "" : StringDecoder.decodeMasked(112, 91, "")));
      seed = StringDecoder.seedH();
      Float borderLeftWidth = getFloatAttribute(StringDecoder.decodeInterleaved(2, 58, seed * 2 % seed == 0 ? "" : StringDecoder.decodeInterleaved(70, 89, "")));
      seed = StringDecoder.seedH();
      Float borderRightWidth = getFloatAttribute(StringDecoder.decodeInterleaved(4, 8, seed * 5 % seed != 0 ? StringDecoder.decodeSlice("", 114, 113) : ""));
      seed = StringDecoder.seedH();
      Float borderBottomWidth = getFloatAttribute(StringDecoder.decodeInterleaved(2, 75, seed * 3 % seed == 0 ? "" : StringDecoder.decodeOptions("", 118)));
      seed = StringDecoder.seedH();
      String topLeftKey;
      if (seed * 5 % seed != 0) {
         topLeftKey = StringDecoder.decodeSlice("", 100, 114);
      } else {
         topLeftKey = "";
      }
      Float topLeftCornerRadius = getFloatAttribute(StringDecoder.decodeInterleaved(5, 63, topLeftKey));
      seed = StringDecoder.seedH();
      String topRightKey;
      if (seed * 3 % seed != 0) {
         topRightKey = StringDecoder.decodeOffset(22, 91, "");
      } else {
         topRightKey = "";
      }
      Float topRightCornerRadius = getFloatAttribute(StringDecoder.decodeInterleaved(5, 91, topRightKey));
      seed = StringDecoder.seedH();
      Float bottomLeftCornerRadius = getFloatAttribute(StringDecoder.decodeInterleaved(4, 99, seed * 2 % seed == 0 ? "" : StringDecoder.decodeString(86, "")));
      seed = StringDecoder.seedH();
      String focusColorKey;
      if (seed * 4 % seed != 0) {
         focusColorKey = StringDecoder.decodeMasked(108, 80, "");
      } else {
         focusColorKey = "";
      }
      Integer focusColor = getColorAttribute(StringDecoder.decodeInterleaved(4, 24, focusColorKey));
      // Defaults derived from the screen: border width, unit size and a suggested corner radius.
      Float borderWidthOnScreen = CanvasUtils.getBorderWidth(getActivity());
      Float defaultBorderWidthOnScreen = CanvasUtils.getUnitSize(getActivity());
      Float sugestedRadius = CanvasUtils.getCornerRadius(getActivity());
      Integer ncolorActiveBorder;
      Integer npressdColorBorder;
      Integer noutColorBorder;
      Integer ninColorBorder;
      // The test covers nine attributes; colorActiveBorder, the right and bottom widths, the
      // corner radii and focusColor are not part of it.
      if (colorActiveDisabledBorder == null && colorForegroundBorder == null && colorOnPressBorder == null && PressedColor == null
              && activeBorderWidth == null && activeDisabledBorderWidth == null && borderTopWidth == null && borderLeftWidth == null
              && borderWidth == null) {
         if (getView() instanceof PinInputWidget) {
            // For a PIN widget, a missing active colour removes the default border width, and a
            // missing focus colour removes the default radius.
            if (colorActiveBorder == null) {
               borderWidthOnScreen = 0.0F;
            }

            if (focusColor == null) {
               sugestedRadius = 0.0F;
            }

            // The border name falls back to a fixed default when it is empty, and it is also
            // replaced by that default when it equals one fixed name.
            if (attrName != null && !attrName.isEmpty()) {
               seed = StringDecoder.seedH();
               String fallback;
               if (seed * 3 % seed != 0) {
                  fallback = StringDecoder.decodeWithKey(114, "");
               } else {
                  fallback = "";
               }
               if (attrName.equalsIgnoreCase(StringDecoder.decodeInterleaved(4, 15, fallback))) {
                  seed = StringDecoder.seedH();
                  attrName = StringDecoder.decodeInterleaved(1, 97, seed * 4 % seed != 0 ? StringDecoder.decodeMasked(64, 124, "") : "");
               }
            } else {
               seed = StringDecoder.seedH();
               attrName = StringDecoder.decodeInterleaved(1, 97, seed * 4 % seed != 0 ? StringDecoder.decodeMasked(64, 124, "") : "");
            }
         } else {
            seed = StringDecoder.seedH();
            String text_color_focus_attr_name = getAttributeValue(StringDecoder.decodeInterleaved(4, 10, seed * 4 % seed != 0 ? StringDecoder.decodeInterleaved(22, 37, "") : ""));
            seed = StringDecoder.seedH();
            String focusedKey;
            if (seed * 5 % seed == 0) {
               focusedKey = "";
            } else {
               focusedKey = StringDecoder.decodeChunk("", 35, 94);
            }
            String codeFocusedAttrName = getAttributeValue(StringDecoder.decodeInterleaved(1, 66, focusedKey));
            // Text fields get focus defaults only when some focus-related attribute is present: a
            // half-transparent grey for the active border and an opaque focus colour, each used
            // only when its own attribute is missing.
            if (text_color_focus_attr_name != null || colorActiveBorder != null || focusColor != null || codeFocusedAttrName != null && !codeFocusedAttrName.isEmpty()) {
               if (colorActiveBorder == null) {
                  colorActiveBorder = Color.argb(125, 145, 145, 145);
               }

               focusColor = focusColor == null ? Integer.valueOf(Color.argb(255, 249, 148, 32)) : focusColor;

               if (attrName != null && !attrName.isEmpty()) {
                  seed = StringDecoder.seedH();
                  if (attrName.equalsIgnoreCase(StringDecoder.decodeInterleaved(3, 25, seed * 5 % seed != 0 ? StringDecoder.decodeOffset(99, 76, "") : ""))) {
                     seed = StringDecoder.seedH();
                     attrName = StringDecoder.decodeInterleaved(1, 28, seed * 3 % seed != 0 ? StringDecoder.decodeMasked(119, 30, "") : "");
                  }
               } else {
                  seed = StringDecoder.seedH();
                  attrName = StringDecoder.decodeInterleaved(1, 28, seed * 3 % seed != 0 ? StringDecoder.decodeMasked(119, 30, "") : "");
               }
            }
         }
         ninColorBorder = null;
         noutColorBorder = null;
         npressdColorBorder = null;
         ncolorActiveBorder = null;
      } else if (focusColor == null) {
         // With explicit border attributes but no focus colour, the active colour doubles as the
         // focus colour, and the four state colours move into the focused style's slots.
         focusColor = colorActiveBorder;
         ninColorBorder = colorActiveDisabledBorder;
         noutColorBorder = colorForegroundBorder;
         ncolorActiveBorder = PressedColor;
         npressdColorBorder = colorOnPressBorder;
      } else {
         ninColorBorder = null;
         noutColorBorder = null;
         npressdColorBorder = null;
         ncolorActiveBorder = null;
      }

      // Normal style: the raw attribute values, including nulls, plus the on-screen border width
      // and unit size.
      ElementStyle borderStyle = new ElementStyle();
      seed = StringDecoder.seedH();
      String nameKey;
      if (seed * 3 % seed != 0) {
         nameKey = StringDecoder.decodeString(59, "");
      } else {
         nameKey = "";
      }
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(4, 125, nameKey), attrName);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(5, 100, seed * 2 % seed == 0 ? "" : StringDecoder.decodeShifted("", 125, 46)), borderWidthOnScreen);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(4, 57, seed * 2 % seed != 0 ? StringDecoder.decodeSlice("", 60, 61) : ""), defaultBorderWidthOnScreen);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(3, 54, seed * 2 % seed != 0 ? StringDecoder.decodeOne("", 78) : ""), colorActiveBorder);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(5, 61, seed * 3 % seed == 0 ? "" : StringDecoder.decodeShifted("", 46, 116)), colorActiveDisabledBorder);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(3, 17, seed * 2 % seed != 0 ? StringDecoder.decodeShifted("", 35, 124) : ""), colorForegroundBorder);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(4, 107, seed * 4 % seed != 0 ? StringDecoder.decodeChunk("", 24, 3) : ""), colorOnPressBorder);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(2, 113, seed * 2 % seed == 0 ? "" : StringDecoder.decodeShifted("", 31, 6)), PressedColor);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(4, 62, seed * 4 % seed == 0 ? "" : StringDecoder.decodeString(38, "")), borderWidth);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(3, 125, seed * 4 % seed == 0 ? "" : StringDecoder.decodeChunk("", 67, 117)), activeBorderWidth);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(3, 37, seed * 3 % seed == 0 ? "" : StringDecoder.decodeString(11, "")), activeDisabledBorderWidth);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(3, 112, seed * 5 % seed == 0 ? "" : StringDecoder.decodeOptions("", 6)), borderTopWidth);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(3, 53, seed * 3 % seed == 0 ? "" : StringDecoder.decodeOffset(20, 93, "")), borderLeftWidth);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(1, 120, seed * 3 % seed != 0 ? StringDecoder.decodeOne("", 71) : ""), borderRightWidth);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(1, 79, seed * 4 % seed == 0 ? "" : StringDecoder.decodeOne("", 57)), borderBottomWidth);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(5, 81, seed * 5 % seed == 0 ? "" : StringDecoder.decodeOne("", 121)), topLeftCornerRadius);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(4, 95, seed * 2 % seed != 0 ? StringDecoder.decodeSlice("", 122, 123) : ""), topRightCornerRadius);
      seed = StringDecoder.seedH();
      borderStyle.putAttribute(StringDecoder.decodeInterleaved(5, 34, seed * 4 % seed != 0 ? StringDecoder.decodeWithKey(102, "") : ""), bottomLeftCornerRadius);
      BorderAttributes borderAttributes = borderStyle.resolveBorder();

      // Focused style: the suggested radius, the focus colour and the remapped state colours,
      // alongside the same widths and radii as the normal style.
      ElementStyle focusedStyle = new ElementStyle();
      seed = StringDecoder.seedH();
      String focusNameKey;
      if (seed * 4 % seed != 0) {
         focusNameKey = StringDecoder.decodeOne("", 89);
      } else {
         focusNameKey = "";
      }
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(4, 14, focusNameKey), attrName);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(1, 2, seed * 2 % seed == 0 ? "" : StringDecoder.decodeInterleaved(47, 36, "")), sugestedRadius);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(3, 123, seed * 5 % seed != 0 ? StringDecoder.decodeOffset(41, 26, "") : ""), defaultBorderWidthOnScreen);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(2, 11, seed * 3 % seed == 0 ? "" : StringDecoder.decodeChunk("", 5, 92)), focusColor);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(5, 51, seed * 4 % seed == 0 ? "" : StringDecoder.decodeSlice("", 111, 87)), ninColorBorder);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(5, 74, seed * 4 % seed != 0 ? StringDecoder.decodeWithKey(34, "") : ""), noutColorBorder);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(5, 71, seed * 3 % seed != 0 ? StringDecoder.decodeInterleaved(79, 34, "") : ""), npressdColorBorder);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(5, 107, seed * 3 % seed == 0 ? "" : StringDecoder.decodeShifted("", 103, 117)), ncolorActiveBorder);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(2, 51, seed * 4 % seed != 0 ? StringDecoder.decodeOne("", 13) : ""), borderWidth);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(2, 66, seed * 5 % seed == 0 ? "" : StringDecoder.decodeWithKey(23, "")), activeBorderWidth);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(1, 21, seed * 5 % seed == 0 ? "" : StringDecoder.decodeString(25, "")), activeDisabledBorderWidth);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(5, 119, seed * 5 % seed != 0 ? StringDecoder.decodeChunk("", 79, 29) : ""), borderTopWidth);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(4, 17, seed * 2 % seed == 0 ? "" : StringDecoder.decodeShifted("", 31, 83)), borderLeftWidth);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(4, 35, seed * 3 % seed != 0 ? StringDecoder.decodeMasked(22, 13, "") : ""), borderRightWidth);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(4, 20, seed * 2 % seed != 0 ? StringDecoder.decodeOffset(2, 61, "") : ""), borderBottomWidth);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(1, 58, seed * 5 % seed == 0 ? "" : StringDecoder.decodeInterleaved(93, 116, "")), topLeftCornerRadius);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(4, 56, seed * 4 % seed == 0 ? "" : StringDecoder.decodeOptions("", 95)), topRightCornerRadius);
      seed = StringDecoder.seedH();
      focusedStyle.putAttribute(StringDecoder.decodeInterleaved(5, 120, seed * 5 % seed != 0 ? StringDecoder.decodeWithKey(52, "") : ""), bottomLeftCornerRadius);
      BorderAttributes borderOnFocusedAttributes = focusedStyle.resolveBorder();
      // The focused attributes are set before the normal ones.
      inputView.setBorderFocusAttributes(borderOnFocusedAttributes);
      inputView.setBorderAttributes(borderAttributes);
   }

   public String getDialogTitle() {
      return dialogTitle;
   }

   /**
    * The value used by validation, the focus store and error messages. The mask type returns the
    * mask's display text, or an empty string before the first format. Formatter types return
    * formatter.getValue, range fields return getEnteredText, and all other fields return the view
    * text.
    */
   public String getCurrentText() {
      int seed = StringDecoder.seedH();
      if (StringDecoder.decodeInterleaved(1, 102, seed * 4 % seed == 0 ? "" : StringDecoder.decodeMasked(43, 31, "")).equalsIgnoreCase(inputType) && maskSpec != null) {
         return maskState != null ? maskState.displayText : "";
      } else if (formatter != null) {
         return formatter.getValue();
      } else {
         return isRangeMode ? ((PrefixEditText) inputView).getEnteredText() : inputView.getText().toString();
      }
   }

   /**
    * Rebuilds the field from the component's attributes. The text watcher is detached first and
    * re-attached near the end, so nothing written during configuration counts as a user edit.
    * Later steps depend on earlier ones: inputType decides the mask, formatter, allowed
    * characters, keyboard and filters; the initial text needs the filters and formatter; and
    * previousText is seeded from the resulting text.
    */
   public final void applyConfiguration() {
      if (inputView instanceof EditText || inputView instanceof PinInputWidget) {
         watchEnabled = false;
         inputView.removeTextChangedListener(this);
      }

      // Per-pass state is reset so that a re-run, such as the one from isEnabledFor, does not keep
      // ids or limits from an earlier configuration. requiresInput, isPinMode and isRangeMode are
      // not reset here.
      allowedChars = null;
      valueLimit = null;
      minLength = 0;
      maxLength = 0;
      firstActionId = null;
      secondActionId = null;
      fourthActionId = null;
      thirdActionId = null;
      leftLabel = null;
      rightLabel = null;
      changeActionId = null;
      errorActionId = null;
      applyDimensions();
      applyBackground();
      applyBackgroundColor();
      applyBorder();
      applyAttributeVisibility();
      applyInnerAlignment();
      // Registers an ActionBinding for this scope, component and view with the shared
      // ListenerRegistry on each pass.
      ListenerRegistry registry = ListenerRegistry.instance;
      int seed = StringDecoder.seedT();
      registry.register(StringDecoder.decodeString(4, seed * 4 % seed == 0 ? "" : StringDecoder.decodeMasked(27, 36, "")),
              new ActionBinding(getScope(), (ConfigurationVisualComponentVTInput) component, (View) inputView));

      seed = StringDecoder.seedT();
      String attr = component.getAttribute(StringDecoder.decodeString(1, seed * 3 % seed == 0 ? "" : StringDecoder.decodeOffset(16, 89, "")));
      // An empty or non-numeric expansion leaves valueLimit null, and validation then stores
      // nothing.
      if (attr != null) {
         String value = PlaceholderExpander.expandFull(getScope(), attr, getContext());
         if (!value.equals("")) {
            try {
               valueLimit = Integer.parseInt(value);
            } catch (NumberFormatException e) {
               seed = StringDecoder.seedT();
               StringDecoder.decodeString(5, seed * 3 % seed == 0 ? "" : StringDecoder.decodeSlice("", 31, 46));
               e.getMessage();
            }
         }
      }

      seed = StringDecoder.seedT();
      String requiredAttr = component.getAttribute(StringDecoder.decodeString(4, seed * 5 % seed == 0 ? "" : StringDecoder.decodeOne("", 93)));
      // A missing required attribute is replaced by a fixed default before the comparison.
      if (requiredAttr == null) {
         seed = StringDecoder.seedT();
         requiredAttr = StringDecoder.decodeString(2, seed * 4 % seed != 0 ? StringDecoder.decodeChunk("", 53, 28) : "");
      }

      String requiredValue = PlaceholderExpander.expandFull(getScope(), requiredAttr, getContext());
      seed = StringDecoder.seedT();
      if (!requiredValue.equalsIgnoreCase(StringDecoder.decodeString(4, seed * 5 % seed == 0 ? "" : StringDecoder.decodeSlice("", 126, 50)))) {
         requiresInput = true;
      }

      seed = StringDecoder.seedT();
      String allowedCharsAttr = component.getAttribute(StringDecoder.decodeString(5, seed * 4 % seed != 0 ? StringDecoder.decodeMasked(103, 91, "") : ""));
      // Missing or empty allowed characters fall back to the app-wide default from AppSettings.
      if (allowedCharsAttr == null || allowedCharsAttr.equals("")) {
         allowedCharsAttr = AppSettings.getDefaultAllowedChars();
      }

      seed = StringDecoder.seedT();
      String keyboardType = PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(4, seed * 4 % seed != 0 ? StringDecoder.decodeOffset(59, 91, "") : "")),
              getContext());
      // Hints apply only to non-PIN fields. The flag is cleared first, so a hint attribute removed
      // on a re-run is noticed.
      if (!isPinMode) {
         inputView.setComponentHasHint(false);
         seed = StringDecoder.seedT();
         String hint = PlaceholderExpander.expandFull(getScope(),
                 component.getAttribute(StringDecoder.decodeString(2, seed * 3 % seed == 0 ? "" : StringDecoder.decodeWithKey(92, ""))),
                 getContext());
         if (hint != null && !hint.equals("")) {
            // setHint is retried once, after ensureLayoutParams, when it throws
            // NullPointerException.
            try {
               inputView.setHint(hint);
            } catch (NullPointerException e) {
               ensureLayoutParams();
               inputView.setHint(hint);
            }

            inputView.setComponentHasHint(true);
            seed = StringDecoder.seedT();
            String hintColor = PlaceholderExpander.expandFull(getScope(),
                    component.getAttribute(StringDecoder.decodeString(5, seed * 5 % seed != 0 ? StringDecoder.decodeOptions("", 54) : "")),
                    getContext());
            // The colour text is parsed by CollectionFilters; a null parse result leaves the hint
            // colour unchanged.
            if (hintColor != null && !hintColor.isEmpty()) {
               Integer color = CollectionFilters.parseColor(hintColor);
               if (color != null) {
                  inputView.setHintTextColor(color);
               }
            }
         }
      }

      seed = StringDecoder.seedT();
      String formatAttr = component.getAttribute(StringDecoder.decodeString(4, seed * 3 % seed == 0 ? "" : StringDecoder.decodeString(104, "")));
      // When the raw format attribute exists, it is replaced by a placeholder-expanded read. When
      // it is missing, formatAttr stays null and later steps pick defaults.
      if (formatAttr != null) {
         seed = StringDecoder.seedT();
         formatAttr = PlaceholderExpander.expandFull(getScope(),
                 component.getAttribute(StringDecoder.decodeString(2, seed * 4 % seed == 0 ? "" : StringDecoder.decodeOne("", 76))),
                 getContext());
      }

      seed = StringDecoder.seedT();
      // Assigned inside the condition: the raw value is kept only long enough to test it for null,
      // and is then replaced by an expanded read.
      if ((inputType = component.getAttribute(StringDecoder.decodeString(2, seed * 5 % seed == 0 ? "" : StringDecoder.decodeChunk("", 2, 82)))) != null) {
         seed = StringDecoder.seedT();
         inputType = PlaceholderExpander.expandFull(getScope(),
                 component.getAttribute(StringDecoder.decodeString(4, seed * 2 % seed == 0 ? "" : StringDecoder.decodeChunk("", 36, 102))),
                 getContext());
      }

      // PIN mode overrides whatever type the attribute gave.
      if (isPinMode) {
         seed = StringDecoder.seedT();
         inputType = StringDecoder.decodeString(5, seed * 2 % seed == 0 ? "" : StringDecoder.decodeShifted("", 63, 123));
      }

      seed = StringDecoder.seedT();
      // For the mask type, the prefix and suffix lengths tell the view how many leading and
      // trailing characters belong to the mask. A null mask switches inputType to another fixed
      // value, so the later mask branches are skipped.
      if (StringDecoder.decodeString(4, seed * 4 % seed != 0 ? StringDecoder.decodeOffset(25, 15, "") : "").equalsIgnoreCase(inputType)) {
         maskSpec = createMask(formatAttr);
         seed = StringDecoder.seedT();
         String maskPrefix = maskSpec != null
                 ? maskSpec.lookup(StringDecoder.decodeString(2, seed * 4 % seed == 0 ? "" : StringDecoder.decodeInterleaved(25, 79, "")))
                 : null;
         seed = StringDecoder.seedT();
         String maskSuffix = maskSpec != null
                 ? maskSpec.lookup(StringDecoder.decodeString(5, seed * 4 % seed == 0 ? "" : StringDecoder.decodeShifted("", 82, 84)))
                 : null;
         if (inputView != null) {
            inputView.setPrefixLenght(maskPrefix != null && maskPrefix.length() > 0 ? maskPrefix.length() : 0);
            inputView.setSuffixLenght(maskSuffix != null && maskSuffix.length() > 0 ? maskSuffix.length() : 0);
         }

         if (maskSpec == null) {
            seed = StringDecoder.seedT();
            inputType = StringDecoder.decodeString(4, seed * 2 % seed == 0 ? "" : StringDecoder.decodeShifted("", 14, 28));
         }
      }

      // Without an input type, the format pattern is classified, using a fixed default when it is
      // missing. Kinds 0 and 1 give one type and let setupFormatByAttr compute maxLength, kind 2
      // gives another type, and other kinds leave inputType null.
      if (inputType == null) {
         if (formatAttr == null) {
            seed = StringDecoder.seedT();
            formatAttr = StringDecoder.decodeString(2, seed * 4 % seed == 0 ? "" : StringDecoder.decodeShifted("", 51, 96));
         }

         int patternKind = FormatUtils.classifyPattern(formatAttr);
         if (patternKind != 0 && patternKind != 1) {
            if (patternKind == 2) {
               seed = StringDecoder.seedT();
               inputType = StringDecoder.decodeString(2, seed * 2 % seed != 0 ? StringDecoder.decodeSlice("", 15, 59) : "");
            }
         } else {
            seed = StringDecoder.seedT();
            inputType = StringDecoder.decodeString(2, seed * 2 % seed != 0 ? StringDecoder.decodeOffset(84, 69, "") : "");
            setupFormatByAttr(formatAttr);
         }
      }

      MaskInput mask_field_len = null;
      // formatter is created only for non-range fields whose type is one of two fixed names, with
      // a default pattern when none was given. Otherwise it ends up null, replacing any formatter
      // from an earlier pass.
      if (!isRangeMode && inputType != null) {
         seed = StringDecoder.seedT();
         boolean usesFormatter = inputType.equalsIgnoreCase(StringDecoder.decodeString(5, seed * 2 % seed != 0 ? StringDecoder.decodeWithKey(72, "") : ""));
         if (!usesFormatter) {
            seed = StringDecoder.seedT();
            usesFormatter = inputType.equalsIgnoreCase(StringDecoder.decodeString(1, seed * 5 % seed == 0 ? "" : StringDecoder.decodeInterleaved(63, 77, "")));
         }
         if (usesFormatter) {
            if (formatAttr == null) {
               seed = StringDecoder.seedT();
               formatAttr = StringDecoder.decodeString(5, seed * 5 % seed != 0 ? StringDecoder.decodeChunk("", 71, 79) : "");
            }
            mask_field_len = FormatUtils.createByType(formatAttr);
         }
      }

      formatter = mask_field_len;
      seed = StringDecoder.seedT();
      // dialogTitle is read for every field, although only the date picker uses it.
      dialogTitle = PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(3, seed * 4 % seed != 0 ? StringDecoder.decodeOptions("", 110) : "")),
              getContext());
      String allowedCharsSource = allowedCharsAttr == null ? "" : allowedCharsAttr;
      String allowedCharsExp = PlaceholderExpander.expandFull(getScope(), allowedCharsSource, getContext());
      seed = StringDecoder.seedT();
      // One fixed type accepts any character. Other types use the normalized expansion, and a
      // further type on a BaseTextField also accepts a newline, so multi-line entry gets past the
      // character checks.
      if (!StringDecoder.decodeString(5, seed * 3 % seed == 0 ? "" : StringDecoder.decodeShifted("", 14, 50)).equalsIgnoreCase(inputType)) {
         allowedChars = normalizeValue(allowedCharsExp);
         seed = StringDecoder.seedT();
         if (StringDecoder.decodeString(3, seed * 3 % seed != 0 ? StringDecoder.decodeInterleaved(54, 2, "") : "").equalsIgnoreCase(inputType)
                 && inputView instanceof BaseTextField) {
            allowedChars = allowedChars + "\n";
         }
      } else {
         allowedChars = "";
      }

      // Non-PIN fields lose any click listener and their clickability, so a date listener from an
      // earlier pass does not survive a change of type; the date branch then sets its own.
      if (!isPinMode) {
         inputView.setOnClickListener(null);
         inputView.setClickable(false);
      }

      boolean isDateType = false;
      if (inputType != null) {
         seed = StringDecoder.seedT();
         // Two fixed type names count as date types: the first is compared case-sensitively, the
         // second ignoring case.
         isDateType = inputType.equals(StringDecoder.decodeString(2, seed * 3 % seed == 0 ? "" : StringDecoder.decodeInterleaved(66, 91, "")));
         if (!isDateType) {
            seed = StringDecoder.seedT();
            isDateType = inputType.equalsIgnoreCase(StringDecoder.decodeString(1, seed * 5 % seed != 0 ? StringDecoder.decodeShifted("", 94, 11) : ""));
         }
      }

      // Date fields load all four transition ids here because they skip the length setup below.
      if (isDateType) {
         seed = StringDecoder.seedT();
         secondActionId = PlaceholderExpander.expandFull(getScope(),
                 component.getAttribute(StringDecoder.decodeString(2, seed * 3 % seed == 0 ? "" : StringDecoder.decodeOne("", 23))), getContext());
         seed = StringDecoder.seedT();
         firstActionId = PlaceholderExpander.expandFull(getScope(),
                 component.getAttribute(StringDecoder.decodeString(3, seed * 2 % seed != 0 ? StringDecoder.decodeOffset(25, 42, "") : "")), getContext());
         seed = StringDecoder.seedT();
         thirdActionId = PlaceholderExpander.expandFull(getScope(),
                 component.getAttribute(StringDecoder.decodeString(1, seed * 4 % seed == 0 ? "" : StringDecoder.decodeInterleaved(91, 102, ""))), getContext());
         seed = StringDecoder.seedT();
         fourthActionId = PlaceholderExpander.expandFull(getScope(),
                 component.getAttribute(StringDecoder.decodeString(1, seed * 2 % seed == 0 ? "" : StringDecoder.decodeWithKey(65, ""))), getContext());

         // date fields open a picker instead of taking keyboard input
         inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Seeds the picker with the date already in the field, or with today's date when
               // the field is empty or its text does not parse.
               Editable text = inputView.getText();
               int theme = 3;
               int day;
               int month;
               int year;
               if (text != null && !inputView.getText().equals("")) {
                  int seed = StringDecoder.seedJ();
                  StringDecoder.decodeChunk(seed * 5 % seed == 0 ? "" : StringDecoder.decodeOne("", 107), 2, 29);
                  seed = StringDecoder.seedJ();
                  StringDecoder.decodeChunk(seed * 5 % seed == 0 ? "" : StringDecoder.decodeOne("", 109), 5, 58);
                  inputView.getText().toString();
                  String maskedVal = inputView.getText().toString();
                  try {
                     // Day, month and year are parsed from three parts of the field text; any
                     // parse or substring error falls back to today's calendar fields.
                     day = Integer.parseInt(maskedVal.substring(0, maskedVal.indexOf("")));
                     // Subtracting 1 turns the displayed month into the zero-based month that
                     // DatePickerDialog expects, so "03" becomes 2.
                     month = Integer.parseInt(maskedVal.substring(maskedVal.indexOf("") + 1, maskedVal.lastIndexOf(""))) - 1;
                     year = Integer.parseInt(maskedVal.substring(maskedVal.lastIndexOf("") + 1));
                  } catch (Exception e) {
                     Calendar calendar = Calendar.getInstance();
                     day = calendar.get(5);
                     month = calendar.get(2);
                     year = calendar.get(1);
                     seed = StringDecoder.seedJ();
                     StringDecoder.decodeChunk(seed * 2 % seed == 0 ? "" : StringDecoder.decodeOne("", 51), 2, 84);
                     seed = StringDecoder.seedJ();
                     StringDecoder.decodeChunk(seed * 4 % seed == 0 ? "" : StringDecoder.decodeInterleaved(30, 97, ""), 3, 123);
                  }
               } else {
                  Calendar calendar = Calendar.getInstance();
                  day = calendar.get(5);
                  month = calendar.get(2);
                  year = calendar.get(1);
               }

               // Writes the picked date back through formatter as DDMMYYYY. Example: dayOfMonth 5
               // gives "05", monthOfYear 2 gives "03" after adding 1, and the year is padded to 4
               // digits, for 8 characters in all.
               DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
                  @Override
                  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                     // A date pick counts as a user change, even though no key was typed.
                     hasUserChanged = true;
                     String strData = new String(new StringBuilder()
                             .append(FormatUtils.padLeftZeros(String.valueOf(dayOfMonth), 2))
                             .append(FormatUtils.padLeftZeros(String.valueOf(monthOfYear + 1), 2))
                             .append(FormatUtils.padLeftZeros(String.valueOf(year), 4)));
                     // Eight moveLeft calls, one per character of the date string, clear the old
                     // value from formatter before the new date goes in.
                     for (int i = 0; i < 8; i++) {
                        formatter.moveLeft();
                     }

                     // Validation is scheduled both before and after the inserts; the second call
                     // removes the first, so one run sees the finished date.
                     scheduleUpdate();
                     String lastInserted = "";
                     for (char c : strData.toCharArray()) {
                        int seed = StringDecoder.seedR();
                        int check = seed * 3 % seed;
                        String insertedKey = "";
                        StringDecoder.decodeWithKey(4, check == 0 ? "" : StringDecoder.decodeShifted("", 54, 35));
                        seed = StringDecoder.seedR();
                        StringDecoder.decodeWithKey(2, seed * 5 % seed != 0 ? StringDecoder.decodeOptions("", 104) : "");
                        String lastValue = formatter.getFormatted();
                        seed = StringDecoder.seedR();
                        int check2 = seed * 2 % seed;
                        String lengthKey = "";
                        StringDecoder.decodeWithKey(3, check2 != 0 ? StringDecoder.decodeString(106, "") : "");
                        seed = StringDecoder.seedR();
                        StringDecoder.decodeWithKey(5, seed * 5 % seed == 0 ? "" : StringDecoder.decodeOptions("", 13));
                        formatter.insert(c);
                        String nextValue = formatter.getFormatted();
                        seed = StringDecoder.seedR();
                        if (seed * 5 % seed != 0) {
                           insertedKey = StringDecoder.decodeSlice("", 111, 120);
                        }
                        StringDecoder.decodeWithKey(4, insertedKey);
                        seed = StringDecoder.seedR();
                        StringDecoder.decodeWithKey(2, seed * 3 % seed != 0 ? StringDecoder.decodeInterleaved(84, 90, "") : "");
                        // lastInserted collects the text by which each insert lengthened the
                        // formatted value.
                        if (lastValue.length() < nextValue.length()) {
                           lastInserted = lastInserted + nextValue.substring(lastValue.length());
                        }
                        seed = StringDecoder.seedR();
                        if (seed * 5 % seed != 0) {
                           lengthKey = StringDecoder.decodeWithKey(120, "");
                        }
                        StringDecoder.decodeWithKey(3, lengthKey);
                        seed = StringDecoder.seedR();
                        StringDecoder.decodeWithKey(5, seed * 3 % seed != 0 ? StringDecoder.decodeString(57, "") : "");
                     }

                     // The view shows the formatted date. When isFieldEmpty reports true for a
                     // non-PIN field, the regular fonts replace the hint fonts, and any error
                     // shown on the view is cleared.
                     inputView.setText(formatter.getFormatted());
                     scheduleUpdate();
                     if (inputView.isFieldEmpty() && !isPinMode) {
                        CollectionFilters.applyTextSize(activity, (BaseTextField) inputView, inputView.getFontSize());
                        FontUtil.applyFontAttributes((BaseTextField) inputView, inputView.getFontFamily(),
                                inputView.getFontStyle(), inputView.getFontWeight());
                     }

                     inputView.setError(null);
                  }
               };

               int seed = StringDecoder.seedJ();
               // The theme id starts at 3. A first fixed style gives 4 or 2, depending on
               // inputType. A second fixed style gives 5 only for one input type and otherwise
               // keeps 3. Any other style, or no style at all, gives 5.
               inputView.setThemeStyle(PlaceholderExpander.expandFull(scope,
                       component.getAttribute(StringDecoder.decodeChunk(seed * 4 % seed != 0 ? StringDecoder.decodeInterleaved(70, 57, "") : "", 4, 66)),
                       context));
               themeSelection:
               {
                  if (inputView.getThemeStyle() != null) {
                     String themeStyle = inputView.getThemeStyle();
                     seed = StringDecoder.seedJ();
                     if (themeStyle.equalsIgnoreCase(StringDecoder.decodeChunk(seed * 3 % seed == 0 ? "" : StringDecoder.decodeMasked(80, 111, ""), 3, 99))) {
                        seed = StringDecoder.seedJ();
                        theme = StringDecoder.decodeChunk(seed * 3 % seed == 0 ? "" : StringDecoder.decodeMasked(77, 3, ""), 5, 119).equalsIgnoreCase(inputType) ? 4 : 2;
                        break themeSelection;
                     }
                  }

                  if (inputView.getThemeStyle() != null) {
                     String themeStyle = inputView.getThemeStyle();
                     seed = StringDecoder.seedJ();
                     if (themeStyle.equalsIgnoreCase(StringDecoder.decodeChunk(seed * 2 % seed == 0 ? "" : StringDecoder.decodeMasked(29, 1, ""), 2, 86))) {
                        seed = StringDecoder.seedJ();
                        if (StringDecoder.decodeChunk(seed * 5 % seed == 0 ? "" : StringDecoder.decodeMasked(61, 21, ""), 5, 66).equalsIgnoreCase(inputType)) {
                           theme = 5;
                        }
                     } else {
                        theme = 5;
                     }
                  } else {
                     theme = 5;
                  }
               }

               // The subclass sets the title again after each date change in the picker, so the
               // configured title stays in place.
               DatePickerDialog d = new DatePickerDialog(activity, theme, odsl, year, month, day) {
                  @Override
                  public void onDateChanged(DatePicker dPicker, int yearPicker, int monthOfYearPicker, int dayOfMonthPicker) {
                     super.onDateChanged(dPicker, yearPicker, monthOfYearPicker, dayOfMonthPicker);
                     setTitle(dialogTitle);
                  }
               };
               seed = StringDecoder.seedJ();
               // One input type shows the calendar view; all other types show the spinners.
               if (inputType.equalsIgnoreCase(StringDecoder.decodeChunk(seed * 3 % seed != 0 ? StringDecoder.decodeMasked(56, 82, "") : "", 2, 86))) {
                  d.getDatePicker().setCalendarViewShown(true);
                  d.getDatePicker().setSpinnersShown(false);
               } else {
                  d.getDatePicker().setCalendarViewShown(false);
                  d.getDatePicker().setSpinnersShown(true);
               }

               d.setTitle(dialogTitle);
               // The dialog can be dismissed with back or by touching outside it, and the field is
               // then left unchanged.
               d.setCanceledOnTouchOutside(true);
               d.setCancelable(true);
               d.show();
            }
         });
         // The view is not focusable, so taps reach the click listener and no keyboard opens.
         inputView.setFocusable(false);
      } else {
         seed = StringDecoder.seedT();
         keyboardSetup:
         {
            // Mask fields take their default text and starting cursor from maskSpec, and choose
            // the input type from the mask mode ordinal. Modes 0 and 1 share a value, and an
            // unknown mode leaves the input type unchanged.
            if (StringDecoder.decodeString(3, seed * 2 % seed == 0 ? "" : StringDecoder.decodeOne("", 104)).equalsIgnoreCase(inputType) && maskSpec != null) {
               ((BaseTextField) inputView).setDefaultText(maskSpec.getDefault());
               ((BaseTextField) inputView).setCursorPositionForDefaultText(maskSpec.getMaxLength());

               switch (maskSpec.getMode().ordinal()) {
                  case 0:
                  case 1:
                     inputView.setInputType(524433);
                     break;
                  case 2:
                     inputView.setRawInputType(524291);
                     break;
                  case 3:
                     inputView.setInputType(524321);
                     break;
                  case 4:
                     inputView.setInputType(524305);
                     break;
                  default:
                     break;
               }
            } else {
               seed = StringDecoder.seedT();
               // Expanded allowed characters equal to a fixed value force a raw input type.
               // Otherwise three fixed types map to fixed input types, and other plain text fields
               // take one of four input types from the keyboard attribute, with a default when
               // that attribute is empty or unrecognised.
               if (!allowedCharsExp.equalsIgnoreCase(StringDecoder.decodeString(2, seed * 3 % seed != 0 ? StringDecoder.decodeShifted("", 36, 90) : ""))) {
                  if (inputType != null) {
                     seed = StringDecoder.seedT();
                     if (inputType.equalsIgnoreCase(StringDecoder.decodeString(1, seed * 5 % seed != 0 ? StringDecoder.decodeShifted("", 106, 95) : ""))) {
                        inputView.setRawInputType(524291);
                        break keyboardSetup;
                     }
                  }
                  if (inputType != null) {
                     seed = StringDecoder.seedT();
                     if (inputType.equalsIgnoreCase(StringDecoder.decodeString(5, seed * 4 % seed == 0 ? "" : StringDecoder.decodeChunk("", 30, 38)))) {
                        inputView.setInputType(524321);
                        break keyboardSetup;
                     }
                  }
                  if (inputType != null) {
                     seed = StringDecoder.seedT();
                     if (inputType.equalsIgnoreCase(StringDecoder.decodeString(4, seed * 2 % seed == 0 ? "" : StringDecoder.decodeOptions("", 22)))) {
                        inputView.setInputType(524305);
                        break keyboardSetup;
                     }
                  }
                  if (!isRangeMode && inputView instanceof BaseTextField) {
                     if (keyboardType != null && !keyboardType.isEmpty()) {
                        seed = StringDecoder.seedT();
                        if (keyboardType.equalsIgnoreCase(StringDecoder.decodeString(3, seed * 4 % seed != 0 ? StringDecoder.decodeOptions("", 32) : ""))) {
                           inputView.setInputType(540673);
                        } else {
                           seed = StringDecoder.seedT();
                           if (keyboardType.equalsIgnoreCase(StringDecoder.decodeString(4, seed * 2 % seed != 0 ? StringDecoder.decodeSlice("", 125, 112) : ""))) {
                              inputView.setInputType(532481);
                           } else {
                              seed = StringDecoder.seedT();
                              if (keyboardType.equalsIgnoreCase(StringDecoder.decodeString(3, seed * 3 % seed == 0 ? "" : StringDecoder.decodeChunk("", 104, 101)))) {
                                 inputView.setInputType(528385);
                              } else {
                                 inputView.setInputType(524433);
                              }
                           }
                        }
                     } else {
                        inputView.setInputType(524433);
                     }
                  }
               } else {
                  inputView.setRawInputType(524291);
               }
            }
         }

         // Filter that takes over editing: each change is replayed into formatter, the view text
         // is rewritten from formatter.getFormatted, and the platform edit is discarded. A call
         // whose positions are all zero rewinds the formatter, a deletion of a single character
         // removes one slot, and any other change inserts its characters when every one of them is
         // allowed.
         formatFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
               // Each of the three filters flushes the SettingsStore before it does anything else.
               SettingsStore.getInstance().flush();
               int seed = StringDecoder.seedL();
               StringDecoder.decodeMasked(66, 3, seed * 5 % seed != 0 ? StringDecoder.decodeMasked(5, 113, "") : "");
               StringBuilder varBuilder = new StringBuilder();
               seed = StringDecoder.seedL();
               varBuilder.append(StringDecoder.decodeMasked(8, 3, seed * 3 % seed == 0 ? "" : StringDecoder.decodeOptions("", 38))).append((Object) source);
               seed = StringDecoder.seedL();
               varBuilder.append(StringDecoder.decodeMasked(82, 4, seed * 4 % seed == 0 ? "" : StringDecoder.decodeOne("", 19))).append(start);
               seed = StringDecoder.seedL();
               varBuilder.append(StringDecoder.decodeMasked(26, 1, seed * 2 % seed == 0 ? "" : StringDecoder.decodeChunk("", 62, 22))).append(end);
               seed = StringDecoder.seedL();
               varBuilder.append(StringDecoder.decodeMasked(97, 1, seed * 5 % seed != 0 ? StringDecoder.decodeShifted("", 59, 5) : "")).append((Object) dest);
               seed = StringDecoder.seedL();
               varBuilder.append(StringDecoder.decodeMasked(71, 3, seed * 5 % seed != 0 ? StringDecoder.decodeInterleaved(80, 34, "") : "")).append(dstart);
               seed = StringDecoder.seedL();
               varBuilder.append(StringDecoder.decodeMasked(2, 4, seed * 2 % seed == 0 ? "" : StringDecoder.decodeOne("", 110))).append(dend)
                       .append("").toString();
               // The characters being inserted, taken from the start to end range of source.
               String insertion = source.toString().substring(start, end);
               int length = source.length();
               int keep = 0;
               // Empty source with all positions zero: formatter is moved left until it holds keep
               // characters (2 for TrimmedMaskInput, otherwise 0), returning early at that point.
               // The loop also stops if a moveLeft leaves the value equal to its starting text.
               if (length == 0 && start == 0 && end == 0 && dstart == 0 && dend == 0) {
                  String dateText = formatter.getValue();
                  if (formatter.getClass() == TrimmedMaskInput.class) {
                     keep = 2;
                  }

                  do {
                     if (formatter.getValue().length() <= keep) {
                        scheduleUpdate();
                        return "";
                     }

                     seed = StringDecoder.seedL();
                     StringDecoder.decodeMasked(63, 4, seed * 3 % seed == 0 ? "" : StringDecoder.decodeOptions("", 67));
                     seed = StringDecoder.seedL();
                     StringDecoder.decodeMasked(91, 3, seed * 2 % seed != 0 ? StringDecoder.decodeOffset(5, 126, "") : "");
                     formatter.getValue();
                     formatter.moveLeft();
                  } while (!dateText.equals(formatter.getValue()));

                  seed = StringDecoder.seedL();
                  StringDecoder.decodeMasked(38, 2, seed * 4 % seed != 0 ? StringDecoder.decodeOne("", 17) : "");
                  seed = StringDecoder.seedL();
                  StringDecoder.decodeMasked(52, 2, seed * 3 % seed != 0 ? StringDecoder.decodeChunk("", 37, 12) : "");
               } else if (source.length() != 0 || dstart != dend - 1) {
                  boolean validChars = true;
                  // One disallowed character rejects the whole insertion: with "0123456789"
                  // allowed, pasting "12a" inserts nothing and leaves the text as it was.
                  for (int i = 0; i < insertion.length(); i++) {
                     if (!allowedChars.equals("") && !allowedChars.contains(insertion.substring(i, i + 1))) {
                        validChars = false;
                        break;
                     }
                  }

                  if (validChars) {
                     String lastInserted = "";
                     for (char c : insertion.toCharArray()) {
                        seed = StringDecoder.seedL();
                        StringDecoder.decodeMasked(74, 4, seed * 2 % seed == 0 ? "" : StringDecoder.decodeMasked(86, 41, ""));
                        seed = StringDecoder.seedL();
                        StringDecoder.decodeMasked(46, 5, seed * 2 % seed == 0 ? "" : StringDecoder.decodeOne("", 52));
                        String lastValue = formatter.getFormatted();
                        formatter.insert(c);
                        String nextValue = formatter.getFormatted();
                        seed = StringDecoder.seedL();
                        StringDecoder.decodeMasked(114, 4, seed * 3 % seed == 0 ? "" : StringDecoder.decodeString(98, ""));
                        seed = StringDecoder.seedL();
                        StringDecoder.decodeMasked(5, 1, seed * 2 % seed == 0 ? "" : StringDecoder.decodeOptions("", 122));
                        formatter.getValue();
                        seed = StringDecoder.seedL();
                        StringDecoder.decodeMasked(67, 3, seed * 3 % seed != 0 ? StringDecoder.decodeOptions("", 82) : "");
                        seed = StringDecoder.seedL();
                        StringDecoder.decodeMasked(1, 2, seed * 5 % seed == 0 ? "" : StringDecoder.decodeMasked(46, 119, ""));
                        formatter.getFormatted();
                        seed = StringDecoder.seedL();
                        StringDecoder.decodeMasked(118, 4, seed * 3 % seed != 0 ? StringDecoder.decodeOffset(52, 49, "") : "");
                        seed = StringDecoder.seedL();
                        StringDecoder.decodeMasked(39, 5, seed * 2 % seed != 0 ? StringDecoder.decodeInterleaved(59, 29, "") : "");
                        seed = StringDecoder.seedL();
                        StringDecoder.decodeMasked(94, 5, seed * 5 % seed == 0 ? "" : StringDecoder.decodeShifted("", 85, 30));
                        seed = StringDecoder.seedL();
                        StringDecoder.decodeMasked(108, 4, seed * 3 % seed == 0 ? "" : StringDecoder.decodeOffset(111, 103, ""));
                        if (lastValue.length() < nextValue.length()) {
                           lastInserted = lastInserted + nextValue.substring(lastValue.length());
                        }
                        seed = StringDecoder.seedL();
                        StringDecoder.decodeMasked(101, 5, seed * 4 % seed == 0 ? "" : StringDecoder.decodeChunk("", 90, 122));
                        seed = StringDecoder.seedL();
                        StringDecoder.decodeMasked(112, 1, seed * 4 % seed != 0 ? StringDecoder.decodeString(125, "") : "");
                     }

                     // The filters are removed around setText so this filter is not re-entered by
                     // its own write, and then reinstalled. The cursor is hidden and placed at the
                     // end of the new text.
                     inputView.setFilters(new InputFilter[0]);
                     inputView.setText(formatter.getFormatted());
                     inputView.setFilters(new InputFilter[]{formatFilter});
                     inputView.setCursorVisible(false);
                     inputView.setSelection(inputView.getText().length());
                  }
               } else {
                  // Deletion of a single character: one slot is removed, and the text is rewritten
                  // the same way.
                  formatter.moveLeft();
                  inputView.setFilters(new InputFilter[0]);
                  inputView.setText(formatter.getFormatted());
                  inputView.setFilters(new InputFilter[]{formatFilter});
                  inputView.setCursorVisible(false);
                  inputView.setSelection(inputView.getText().length());
               }

               scheduleUpdate();
               // The platform edit itself is discarded; any visible change came from the setText
               // calls above.
               return "";
            }
         };
         // Lighter filter for short format patterns. It also rewinds on an all-zero call and
         // removes one slot on a deletion of a single character. For allowed insertions it copies
         // source into formatter and returns null, which lets the platform apply the edit, as long
         // as formatter has more slots than the current text has characters; otherwise the
         // insertion is dropped.
         editFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
               SettingsStore.getInstance().flush();
               int seed = StringDecoder.seedR();
               StringDecoder.decodeWithKey(3, seed * 4 % seed == 0 ? "" : StringDecoder.decodeShifted("", 32, 20));
               StringBuilder varBuilder = new StringBuilder();
               seed = StringDecoder.seedR();
               varBuilder.append(StringDecoder.decodeWithKey(5, seed * 3 % seed != 0 ? StringDecoder.decodeSlice("", 9, 58) : "")).append((Object) source);
               seed = StringDecoder.seedR();
               varBuilder.append(StringDecoder.decodeWithKey(5, seed * 4 % seed != 0 ? StringDecoder.decodeOne("", 122) : "")).append(start);
               seed = StringDecoder.seedR();
               varBuilder.append(StringDecoder.decodeWithKey(2, seed * 5 % seed == 0 ? "" : StringDecoder.decodeSlice("", 73, 107))).append(end);
               seed = StringDecoder.seedR();
               varBuilder.append(StringDecoder.decodeWithKey(4, seed * 4 % seed != 0 ? StringDecoder.decodeOffset(102, 118, "") : "")).append((Object) dest);
               seed = StringDecoder.seedR();
               varBuilder.append(StringDecoder.decodeWithKey(4, seed * 5 % seed == 0 ? "" : StringDecoder.decodeSlice("", 99, 10))).append(dstart);
               seed = StringDecoder.seedR();
               varBuilder.append(StringDecoder.decodeWithKey(4, seed * 2 % seed != 0 ? StringDecoder.decodeOffset(30, 58, "") : "")).append(dend)
                       .append("").toString();
               String insertion = source.toString().substring(start, end);
               if (source.length() == 0 && start == 0 && end == 0 && dstart == 0 && dend == 0) {
                  while (formatter.getValue().length() > 0) {
                     formatter.moveLeft();
                  }

                  scheduleUpdate();
                  return "";
               }

               // For a deletion, the empty return leaves the platform's deletion in place, and one
               // moveLeft keeps formatter in step.
               if (source.length() == 0 && dstart == dend - 1) {
                  formatter.moveLeft();
                  scheduleUpdate();
                  return "";
               }

               boolean validChars = true;
               for (int i = 0; i < insertion.length(); i++) {
                  if (!allowedChars.equals("") && !allowedChars.contains(insertion.substring(i, i + 1))) {
                     validChars = false;
                     break;
                  }
               }

               if (validChars) {
                  // Example: 4 slots with 3 characters already shown lets one more edit through;
                  // with 4 characters shown, the edit is dropped.
                  if (formatter.slots.length > dest.length()) {
                     formatter.getValue();
                     for (int i = 0; i < source.length(); i++) {
                        formatter.insert(source.charAt(i));
                     }

                     seed = StringDecoder.seedR();
                     StringDecoder.decodeWithKey(4, seed * 2 % seed == 0 ? "" : StringDecoder.decodeWithKey(46, ""));
                     seed = StringDecoder.seedR();
                     StringDecoder.decodeWithKey(3, seed * 5 % seed != 0 ? StringDecoder.decodeChunk("", 70, 103) : "");
                     formatter.getValue();
                     scheduleUpdate();
                     return null;
                  }

                  scheduleUpdate();
                  return "";
               }

               scheduleUpdate();
               return "";
            }
         };
         // Keeps the allowed characters of an insertion and drops the rest; an empty allowedChars
         // keeps them all. It returns null, accepting the edit unchanged, when a single typed
         // character is allowed. Otherwise it returns the filtered text, so "4b7" with digits
         // allowed becomes "47", and a deletion stays a deletion.
         charFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
               SettingsStore.getInstance().flush();
               int seed = StringDecoder.seedP();
               StringDecoder.decodeShifted(seed * 5 % seed == 0 ? "" : StringDecoder.decodeSlice("", 3, 49), 4, 79);
               StringBuilder varBuilder = new StringBuilder();
               seed = StringDecoder.seedP();
               varBuilder.append(StringDecoder.decodeShifted(seed * 5 % seed != 0 ? StringDecoder.decodeOne("", 52) : "", 1, 28)).append((Object) source);
               seed = StringDecoder.seedP();
               varBuilder.append(StringDecoder.decodeShifted(seed * 3 % seed == 0 ? "" : StringDecoder.decodeChunk("", 81, 99), 4, 90)).append(start);
               seed = StringDecoder.seedP();
               varBuilder.append(StringDecoder.decodeShifted(seed * 3 % seed != 0 ? StringDecoder.decodeOptions("", 46) : "", 3, 125)).append(end);
               seed = StringDecoder.seedP();
               varBuilder.append(StringDecoder.decodeShifted(seed * 5 % seed != 0 ? StringDecoder.decodeShifted("", 9, 83) : "", 3, 86)).append((Object) dest);
               seed = StringDecoder.seedP();
               varBuilder.append(StringDecoder.decodeShifted(seed * 3 % seed == 0 ? "" : StringDecoder.decodeChunk("", 19, 55), 2, 54)).append(dstart);
               seed = StringDecoder.seedP();
               varBuilder.append(StringDecoder.decodeShifted(seed * 3 % seed == 0 ? "" : StringDecoder.decodeShifted("", 95, 106), 2, 67)).append(dend)
                       .append("").toString();
               String insertion = source.toString().substring(start, end);
               StringBuilder filteredCharsBuilder = new StringBuilder();

               for (int i = 0; i < insertion.length(); i++) {
                  String newChar = insertion.substring(i, i + 1);
                  if (allowedChars.equals("") || allowedChars.contains(newChar)) {
                     filteredCharsBuilder.append(newChar);
                  }
               }

               return filteredCharsBuilder.length() == 1 && insertion.length() == 1 ? null : filteredCharsBuilder.subSequence(0, filteredCharsBuilder.length());
            }
         };

         // Installs length limits and filters. Types other than two fixed names read the minimum
         // and maximum lengths and the four transition ids, and PIN fields default to 4 boxes with
         // the minimum equal to the maximum. The two excluded types, and a null type, get
         // editFilter for short patterns or formatFilter, except range fields, which get neither.
         lengthSetup:
         {
            if (inputType != null) {
               seed = StringDecoder.seedT();
               if (!inputType.equalsIgnoreCase(StringDecoder.decodeString(1, seed * 4 % seed == 0 ? "" : StringDecoder.decodeInterleaved(38, 55, "")))) {
                  seed = StringDecoder.seedT();
                  if (!inputType.equalsIgnoreCase(StringDecoder.decodeString(2, seed * 5 % seed != 0 ? StringDecoder.decodeString(48, "") : ""))) {
                     seed = StringDecoder.seedT();
                     String minLengthValue = PlaceholderExpander.expandFull(getScope(),
                             component.getAttribute(StringDecoder.decodeString(1, seed * 3 % seed != 0 ? StringDecoder.decodeOffset(77, 98, "") : "")),
                             getContext());
                     seed = StringDecoder.seedT();
                     String maxLengthValue = PlaceholderExpander.expandFull(getScope(),
                             component.getAttribute(StringDecoder.decodeString(5, seed * 5 % seed == 0 ? "" : StringDecoder.decodeSlice("", 118, 26))),
                             getContext());
                     seed = StringDecoder.seedT();
                     secondActionId = PlaceholderExpander.expandFull(getScope(),
                             component.getAttribute(StringDecoder.decodeString(2, seed * 5 % seed != 0 ? StringDecoder.decodeString(48, "") : "")),
                             getContext());
                     seed = StringDecoder.seedT();
                     firstActionId = PlaceholderExpander.expandFull(getScope(),
                             component.getAttribute(StringDecoder.decodeString(1, seed * 4 % seed == 0 ? "" : StringDecoder.decodeOffset(39, 8, ""))),
                             getContext());
                     seed = StringDecoder.seedT();
                     thirdActionId = PlaceholderExpander.expandFull(getScope(),
                             component.getAttribute(StringDecoder.decodeString(4, seed * 4 % seed == 0 ? "" : StringDecoder.decodeWithKey(28, ""))),
                             getContext());
                     seed = StringDecoder.seedT();
                     fourthActionId = PlaceholderExpander.expandFull(getScope(),
                             component.getAttribute(StringDecoder.decodeString(5, seed * 4 % seed == 0 ? "" : StringDecoder.decodeOne("", 51))),
                             getContext());
                     if (minLengthValue != null) {
                        try {
                           // An unparsable value keeps the 0 set by the reset.
                           minLength = Integer.parseInt(minLengthValue);
                        } catch (NumberFormatException e) {
                           seed = StringDecoder.seedT();
                           StringDecoder.decodeString(5, seed * 3 % seed != 0 ? StringDecoder.decodeString(18, "") : "");
                           seed = StringDecoder.seedT();
                           StringDecoder.decodeString(4, seed * 4 % seed == 0 ? "" : StringDecoder.decodeSlice("", 42, 32));
                        }
                     }

                     if (maxLengthValue != null) {
                        try {
                           maxLength = Integer.parseInt(maxLengthValue);
                        } catch (NumberFormatException e) {
                           seed = StringDecoder.seedT();
                           StringDecoder.decodeString(1, seed * 2 % seed != 0 ? StringDecoder.decodeWithKey(57, "") : "");
                           seed = StringDecoder.seedT();
                           StringDecoder.decodeString(4, seed * 3 % seed == 0 ? "" : StringDecoder.decodeInterleaved(27, 4, ""));
                        }
                     }

                     if (isPinMode) {
                        if (maxLength <= 0) {
                           // Example: no maximum length gives maxLength 4, minLength 4 and four
                           // PIN boxes; a maximum of 6 gives six boxes.
                           maxLength = 4;
                        }
                        int count = minLength = maxLength;
                        ((PinInputWidget) inputView).setPinCount(count);
                     }

                     // Skipped for mask fields and when maxLength is 0.
                     if (maxLength > 0 && maskSpec == null) {
                        seed = StringDecoder.seedT();
                        if (inputType.equalsIgnoreCase(StringDecoder.decodeString(2, seed * 4 % seed == 0 ? "" : StringDecoder.decodeShifted("", 78, 9)))) {
                           // This type gets only the length cap, without charFilter.
                           inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                           break lengthSetup;
                        }
                        inputView.setFilters(new InputFilter[]{charFilter, new InputFilter.LengthFilter(maxLength)});
                        break lengthSetup;
                     }

                     seed = StringDecoder.seedT();
                     // With no positive maximum, or with a mask, only charFilter is installed. The
                     // exception is one fixed type, which keeps whatever filters the view already
                     // has.
                     if (!inputType.equalsIgnoreCase(StringDecoder.decodeString(6, seed * 2 % seed != 0 ? StringDecoder.decodeOffset(18, 49, "") : ""))) {
                        inputView.setFilters(new InputFilter[]{charFilter});
                     }
                     break lengthSetup;
                  }
               }
            }

            seed = StringDecoder.seedT();
            // Patterns of at most 6 characters that pass the start and end checks get editFilter;
            // other patterns get formatFilter, and range fields keep their own filters.
            if (formatAttr.startsWith(StringDecoder.decodeString(3, seed * 4 % seed != 0 ? StringDecoder.decodeOptions("", 21) : ""))
                    && formatAttr.endsWith("") && formatAttr.length() <= 6) {
               inputView.setFilters(new InputFilter[]{editFilter});
            } else if (!isRangeMode) {
               inputView.setFilters(new InputFilter[]{formatFilter});
            }
         }
      }

      if (!isPinMode) {
         seed = StringDecoder.seedT();
         String alignmentAttr = component.getAttribute(StringDecoder.decodeString(4, seed * 5 % seed != 0 ? StringDecoder.decodeSlice("", 107, 68) : ""));
         String alignment = PlaceholderExpander.expandFull(getScope(), alignmentAttr, getContext());
         // Non-PIN fields are cast to BaseTextField here for alignment.
         FontUtil.applyAlignment((BaseTextField) inputView, alignment);
      }

      seed = StringDecoder.seedT();
      // Text and hint fonts are stored on the view here. onTextChanged, afterTextChanged and the
      // picker read them back when they switch between the hint and text styles.
      inputView.setFontSize(PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(5, seed * 4 % seed == 0 ? "" : StringDecoder.decodeWithKey(52, ""))),
              getContext()));
      seed = StringDecoder.seedT();
      inputView.setFontFamily(PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(5, seed * 3 % seed == 0 ? "" : StringDecoder.decodeSlice("", 6, 15))),
              getContext()));
      seed = StringDecoder.seedT();
      inputView.setFontStyle(PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(3, seed * 3 % seed == 0 ? "" : StringDecoder.decodeInterleaved(28, 79, ""))),
              getContext()));
      seed = StringDecoder.seedT();
      inputView.setFontWeight(PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(1, seed * 4 % seed != 0 ? StringDecoder.decodeString(40, "") : "")),
              getContext()));
      seed = StringDecoder.seedT();
      inputView.setHintFontSize(PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(5, seed * 2 % seed == 0 ? "" : StringDecoder.decodeOne("", 81))),
              getContext()));
      seed = StringDecoder.seedT();
      inputView.setHintFontFamily(PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(5, seed * 5 % seed == 0 ? "" : StringDecoder.decodeOne("", 16))),
              getContext()));
      seed = StringDecoder.seedT();
      inputView.setHintFontStyle(PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(3, seed * 5 % seed != 0 ? StringDecoder.decodeChunk("", 9, 117) : "")),
              getContext()));
      seed = StringDecoder.seedT();
      inputView.setHintFontWeight(PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(5, seed * 2 % seed == 0 ? "" : StringDecoder.decodeWithKey(36, ""))),
              getContext()));

      // multi-line fields get scrolling and a multi-line keyboard
      try {
         if (inputView instanceof BaseTextField) {
            seed = StringDecoder.seedT();
            // One type on a BaseTextField becomes multi-line and picks one of three multi-line
            // input types from the keyboard attribute; an empty keyboard attribute leaves the
            // input type set earlier. All other types are forced to a single line, and exceptions
            // are ignored.
            if (StringDecoder.decodeString(5, seed * 4 % seed != 0 ? StringDecoder.decodeWithKey(87, "") : "").equalsIgnoreCase(inputType)) {
               ((BaseTextField) inputView).setSingleLine(false);
               ((BaseTextField) inputView).setVerticalScrollBarEnabled(true);
               if (keyboardType != null && !keyboardType.isEmpty()) {
                  seed = StringDecoder.seedT();
                  int multiLineType;
                  if (keyboardType.equalsIgnoreCase(StringDecoder.decodeString(4, seed * 3 % seed != 0 ? StringDecoder.decodeMasked(17, 123, "") : ""))) {
                     multiLineType = 147456;
                  } else {
                     seed = StringDecoder.seedT();
                     if (keyboardType.equalsIgnoreCase(StringDecoder.decodeString(4, seed * 4 % seed == 0 ? "" : StringDecoder.decodeMasked(39, 34, "")))) {
                        multiLineType = 139264;
                     } else {
                        multiLineType = 131216;
                     }
                  }
                  inputView.setInputType(multiLineType);
               }
            } else {
               ((BaseTextField) inputView).setSingleLine();
            }
         }
      } catch (Exception ignored) {
      }

      // Loads the initial text. For one type on a BaseTextField, a fixed pattern is replaced by
      // newlines. Without a mask, the field is emptied and each allowed character is either fed
      // through formatter (two fixed types, with the view rewritten from the formatted value) or
      // appended directly. A masked field formats the whole text in one refresh, and no initial
      // attribute empties the field or the mask.
      try {
         seed = StringDecoder.seedT();
         String initialAttr = component.getAttribute(StringDecoder.decodeString(4, seed * 4 % seed != 0 ? StringDecoder.decodeChunk("", 70, 69) : ""));
         if (initialAttr != null) {
            String initialText = PlaceholderExpander.expandFull(getScope(), initialAttr, getContext());
            seed = StringDecoder.seedT();
            if (StringDecoder.decodeString(5, seed * 3 % seed != 0 ? StringDecoder.decodeChunk("", 15, 24) : "").equalsIgnoreCase(inputType)
                    && inputView instanceof BaseTextField) {
               seed = StringDecoder.seedT();
               initialText = initialText.replaceAll(StringDecoder.decodeString(3, seed * 4 % seed == 0 ? "" : StringDecoder.decodeOffset(36, 16, "")), "\n");
            }

            if (maskSpec == null) {
               inputView.setText("");
               for (int i = 0; i < initialText.length(); i++) {
                  if (allowedChars.equals("") || allowedChars.contains(initialText.substring(i, i + 1))) {
                     if (inputType != null) {
                        seed = StringDecoder.seedT();
                        boolean usesFormatter = inputType.equalsIgnoreCase(StringDecoder.decodeString(2, seed * 2 % seed != 0 ? StringDecoder.decodeShifted("", 42, 42) : ""));
                        if (!usesFormatter) {
                           seed = StringDecoder.seedT();
                           usesFormatter = inputType.equalsIgnoreCase(StringDecoder.decodeString(3, seed * 4 % seed != 0 ? StringDecoder.decodeOne("", 22) : ""));
                        }
                        if (usesFormatter && formatter != null) {
                           formatter.insert(initialText.charAt(i));
                           inputView.setText(formatter.getFormatted());
                           continue;
                        }
                     }
                     inputView.getText().append(initialText.charAt(i));
                  }
               }
            } else {
               refreshWithInput(new InputChange(initialText, "", initialText.length(), false));
            }
         } else if (maskSpec != null) {
            refreshWithInput(new InputChange("", "", 0, false));
         } else {
            inputView.setText("");
         }
      } catch (Exception ignored) {
      }

      // Baseline for the change action, taken after the initial text is in place, so the first
      // validation run does not forward changeActionId for that text.
      previousText = formatter != null ? formatter.getValue() : inputView.getText().toString();
      seed = StringDecoder.seedT();
      changeActionId = PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(4, seed * 3 % seed != 0 ? StringDecoder.decodeShifted("", 79, 98) : "")),
              getContext());
      seed = StringDecoder.seedT();
      leftLabel = PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(4, seed * 5 % seed != 0 ? StringDecoder.decodeOffset(72, 34, "") : "")),
              getContext());
      seed = StringDecoder.seedT();
      rightLabel = PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(5, seed * 3 % seed == 0 ? "" : StringDecoder.decodeOne("", 103))),
              getContext());
      // errorActionId keeps the null from the reset when inputType is null.
      if (inputType != null) {
         seed = StringDecoder.seedT();
         errorActionId = PlaceholderExpander.expandFull(getScope(),
                 component.getAttribute(StringDecoder.decodeString(3, seed * 4 % seed == 0 ? "" : StringDecoder.decodeSlice("", 58, 112))),
                 getContext());
      }

      // Side labels go to the PIN widget or the text field, and text fields also install the focus
      // listener they provide.
      if (isPinMode) {
         ((PinInputWidget) inputView).setLabels(leftLabel, rightLabel);
      } else if (inputView instanceof BaseTextField) {
         ((BaseTextField) inputView).setLabels(leftLabel, rightLabel);
         BaseTextField textField = (BaseTextField) inputView;
         textField.setOnFocusChangeListener(textField.getCustomOnFocusChangeListener());
      }
      // Schedules a validation run so the store receives the configured value; actions still need
      // hasUserChanged to be true.
      scheduleUpdate();
      applyPadding();
      applyMargins();
      applyWidth();
      applyHeight();

      seed = StringDecoder.seedT();
      String imeAttr = component.getAttribute(StringDecoder.decodeString(5, seed * 2 % seed != 0 ? StringDecoder.decodeMasked(44, 126, "") : ""));
      // One of two IME option values, chosen by whether the attribute is missing or expands to an
      // empty string.
      int imeOptions = (imeAttr != null ? PlaceholderExpander.expandFull(getScope(), imeAttr, getContext()) : "").equals("") ? 402653184 : 268435456;
      inputView.setImeOptions(imeOptions);

      seed = StringDecoder.seedT();
      String actionLabelAttr = component.getAttribute(StringDecoder.decodeString(6, seed * 2 % seed != 0 ? StringDecoder.decodeInterleaved(21, 34, "") : ""));
      if (actionLabelAttr != null) {
         String actionLabel = PlaceholderExpander.expandFull(getScope(), actionLabelAttr, getContext());
         if (!actionLabel.equals("")) {
            // Action labels are cut to 10 characters, so a 14-character label keeps its first 10.
            String shortLabel = actionLabel.length() > 10 ? actionLabel.substring(0, 10) : actionLabel;
            inputView.setImeActionLabel(shortLabel, 6);
         }
      }

      // field actions
      seed = StringDecoder.seedT();
      String focusAction = PlaceholderExpander.expandFull(getScope(),
              component.getAttribute(StringDecoder.decodeString(5, seed * 2 % seed != 0 ? StringDecoder.decodeOptions("", 29) : "")),
              getContext());
      // A key for which FormatUtils.toInt returns Integer.MIN_VALUE is treated as absent, so
      // onFocusChanged then stores nothing.
      setupFocusAction(FormatUtils.toInt(focusAction) == Integer.MIN_VALUE ? null : focusAction);

      inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the low eight bits carry the action. Action 6 presses a configured button,
            // action 5 moves focus, and any case that does not return true earlier returns false
            // so that default handling continues.
            int action = actionId & 0xff;
            if (action != 5) {
               if (action == 6) {
                  int seed = StringDecoder.seedT();
                  String attrName = component.getAttribute(StringDecoder.decodeString(5, seed * 5 % seed == 0 ? "" : StringDecoder.decodeShifted("", 43, 60)));
                  if (attrName != null) {
                     String componentKey = PlaceholderExpander.expandFull(scope, attrName, context);
                     // The button is pressed only when its key is registered, it resolves to a
                     // ButtonComponent and its view is enabled; this path returns false either
                     // way.
                     if (!componentKey.equals("") && ComponentRegistry.INSTANCE.components.containsKey(componentKey)) {
                        BaseComponent button = ComponentRegistry.INSTANCE.getComponent(scope, componentKey);
                        if (button != null && button instanceof ButtonComponent && ((ButtonComponent) button).view.isEnabled()) {
                           seed = StringDecoder.seedT();
                           CommandHandler.INSTANCE.validateEntry(scope, componentKey,
                                   StringDecoder.decodeString(2, seed * 5 % seed != 0 ? StringDecoder.decodeShifted("", 75, 33) : ""));
                        }
                     }
                  }
               }
            } else {
               // move focus to the next focusable field of the same group
               if (ComponentRegistry.INSTANCE.components.containsKey(cacheId)) {
                  // Picks the list to walk: when findPopupName reports a popup, the popup's group
                  // from deferredGroups (none if the name it wrote is empty); otherwise the
                  // screen's deferredViews.
                  StringBuilder buffer = new StringBuilder();
                  List<BaseComponent> componentList;
                  if (parentScreen.viewController.findPopupName(ComponentRegistry.INSTANCE.getComponent(scope, cacheId), buffer)) {
                     if (!buffer.toString().isEmpty()) {
                        componentList = parentScreen.viewController.deferredGroups.get(buffer.toString());
                     } else {
                        componentList = null;
                     }
                  } else {
                     componentList = parentScreen.viewController.deferredViews;
                  }

                  String itemName = name;
                  if (itemName != null && !itemName.isEmpty() && componentList != null && !componentList.isEmpty()) {
                     String nextItemName = name;
                     BaseComponent viewNew = null;
                     // Walks forward from this field, wrapping from the last entry to the first,
                     // and focuses the first candidate that is visible and focusable; a rejected
                     // candidate becomes the next name to match. Example: in the list A, B, C,
                     // with this field B and C hidden, C is rejected; then at index 2 the wrap
                     // yields A, which gets focus. The walk does not restart, so entries before
                     // the current index are reached only through that wrap.
                     for (int i = 0; i < componentList.size(); i++) {
                        BaseComponent item = componentList.get(i);
                        // In a one-entry list, that entry itself is the candidate.
                        if (componentList.size() == 1) {
                           viewNew = item;
                        } else if (nextItemName.equals(item.name)) {
                           int next = i + 1;
                           if (next < componentList.size()) {
                              viewNew = componentList.get(next);
                           } else if (next == componentList.size()) {
                              viewNew = componentList.get(0);
                           }
                        }

                        if (viewNew != null) {
                           if (parentScreen.viewController.isVisible(viewNew) && viewNew.getView().isFocusable()) {
                              viewNew.getView().requestFocus();
                              return true;
                           }

                           nextItemName = viewNew.name;
                           viewNew = null;
                        }
                     }
                     // Returns true once a list has been walked, even if nothing took focus, so
                     // the editor action is consumed.
                     return true;
                  }
               }
            }
            return false;
         }
      });

      // font of the inner text view depends on whether the hint is showing
      if (inputView instanceof BaseTextField) {
         // The hint style is used only when both the value and the view are empty; otherwise the
         // text style is used.
         if (isEmpty2() && inputView.isFieldEmpty()) {
            CollectionFilters.applyTextSize(getActivity(), (BaseTextField) inputView, inputView.getHintFontSize());
            FontUtil.applyFontAttributes((BaseTextField) inputView, inputView.getHintFontFamily(), inputView.getHintFontStyle(), inputView.getHintFontWeight());
         } else {
            CollectionFilters.applyTextSize(getActivity(), (BaseTextField) inputView, inputView.getFontSize());
            FontUtil.applyFontAttributes((BaseTextField) inputView, inputView.getFontFamily(), inputView.getFontStyle(), inputView.getFontWeight());
         }
      }

      // The watcher is re-attached and watchEnabled restored, except for two fixed types and a
      // null type. Those fields get no TextWatcher callbacks, and watchEnabled stays false if it
      // was cleared at the start.
      if (inputView instanceof EditText || inputView instanceof PinInputWidget) {
         if (inputType != null) {
            seed = StringDecoder.seedT();
            if (!inputType.equalsIgnoreCase(StringDecoder.decodeString(5, seed * 3 % seed == 0 ? "" : StringDecoder.decodeOptions("", 72)))) {
               seed = StringDecoder.seedT();
               if (!inputType.equalsIgnoreCase(StringDecoder.decodeString(4, seed * 5 % seed != 0 ? StringDecoder.decodeOne("", 45) : ""))) {
                  watchEnabled = true;
                  inputView.addTextChangedListener(this);
               }
            }
         }
      }

      // Icons come last because isIconInput depends on the final inputType.
      setupIcons();
   }

   /**
    * Gives the view wrap-content layout parameters when it has none; applyConfiguration calls this
    * when setHint throws.
    */
   public final void ensureLayoutParams() {
      if (getView().getLayoutParams() == null) {
         getView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      }
   }

   /**
    * Applies a mask change with the watcher detached, so the setText inside applyMaskedText is not
    * seen as an edit. When watchEnabled is false, the listener is left as it is.
    */
   public final void refreshWithInput(InputChange inputChanges) {
      EditText ipView = (EditText) inputView;
      if (watchEnabled) {
         ipView.removeTextChangedListener(this);
      }
      applyMaskedText(inputChanges);
      if (watchEnabled) {
         ipView.addTextChangedListener(this);
      }
   }

   /**
    * Formats a change through maskSpec, using the view's current selection start as the cursor,
    * stores the result in maskState and writes it back. With an empty entry and a hint present,
    * the cursor goes to 0; otherwise the raw text is shown with the mask's display cursor. A null
    * change does nothing, and maskSpec must already be set.
    */
   public void applyMaskedText(InputChange inputChanges) {
      if (inputChanges != null) {
         EditText ipView = (EditText) inputView;
         inputChanges.cursorPosition = ipView.getSelectionStart();
         maskState = maskSpec.format(inputChanges);
         String hint2 = (String) ((EditText) inputView).getHint();
         // an empty value shows the hint instead of the formatted mask
         if (maskState.zeroEntered && hint2 != null && !hint2.isEmpty()) {
            ipView.setText("");
            inputView.setMaskCursorPosition(0);
            ipView.setSelection(0);
         } else {
            ipView.setText(maskState.rawText);
            inputView.setMaskCursorPosition(maskState.displayCursor);
            ipView.setSelection(maskState.displayCursor);
         }
      }
   }

   /**
    * Derives maxLength from a format pattern. Two regexes are built from StringDecoder pieces. The
    * pattern is tried against the first, then the second, and in either case groups 2 and 4 are
    * parsed as numbers and added. Example: groups "8" and "2" give maxLength 10, and no match
    * gives 0. A group that is not a number returns without touching maxLength.
    */
   public final void setupFormatByAttr(String mask) {
      StringBuilder dateBuilder = new StringBuilder();
      int seed = StringDecoder.seedP();
      dateBuilder.append(StringDecoder.decodeShifted(seed * 3 % seed == 0 ? "" : StringDecoder.decodeChunk("", 13, 52), 2, 31)).append(Pattern.quote(""));
      seed = StringDecoder.seedP();
      dateBuilder.append(StringDecoder.decodeShifted(seed * 3 % seed != 0 ? StringDecoder.decodeOptions("", 48) : "", 6, 55)).append(Pattern.quote(""));
      seed = StringDecoder.seedP();
      dateBuilder.append(StringDecoder.decodeShifted(seed * 2 % seed != 0 ? StringDecoder.decodeString(37, "") : "", 5, 10));
      seed = StringDecoder.seedP();
      dateBuilder.append(Pattern.quote(StringDecoder.decodeShifted(seed * 4 % seed == 0 ? "" : StringDecoder.decodeMasked(70, 8, ""), 3, 114)));
      seed = StringDecoder.seedP();
      dateBuilder.append(StringDecoder.decodeShifted(seed * 5 % seed == 0 ? "" : StringDecoder.decodeInterleaved(78, 62, ""), 5, 33)).append(Pattern.quote(""));
      seed = StringDecoder.seedP();
      String regexGroupDate = StringBuilders.appendDecoded(seed * 2 % seed == 0 ? "" : StringDecoder.decodeString(69, ""), 1, 68, dateBuilder);
      StringBuilder numberBuilder = new StringBuilder();
      seed = StringDecoder.seedP();
      numberBuilder.append(StringDecoder.decodeShifted(seed * 2 % seed != 0 ? StringDecoder.decodeOptions("", 18) : "", 5, 45));
      seed = StringDecoder.seedP();
      numberBuilder.append(Pattern.quote(StringDecoder.decodeShifted(seed * 3 % seed != 0 ? StringDecoder.decodeInterleaved(97, 46, "") : "", 2, 9)));
      seed = StringDecoder.seedP();
      numberBuilder.append(StringDecoder.decodeShifted(seed * 2 % seed != 0 ? StringDecoder.decodeOne("", 93) : "", 4, 87)).append(Pattern.quote(""));
      seed = StringDecoder.seedP();
      numberBuilder.append(StringDecoder.decodeShifted(seed * 5 % seed == 0 ? "" : StringDecoder.decodeOffset(65, 12, ""), 3, 27)).append(Pattern.quote(""));
      seed = StringDecoder.seedP();
      numberBuilder.append(StringDecoder.decodeShifted(seed * 5 % seed == 0 ? "" : StringDecoder.decodeShifted("", 34, 46), 2, 26)).append(Pattern.quote(""));
      seed = StringDecoder.seedP();
      String regexGroupNumber = StringBuilders.appendDecoded(seed * 2 % seed == 0 ? "" : StringDecoder.decodeChunk("", 17, 1), 1, 33, numberBuilder);

      int rangeMin;
      int rangeMax;

      try {
         Matcher matcherDate = Pattern.compile(regexGroupDate).matcher(mask != null ? mask : "");
         boolean matches = matcherDate.matches();
         rangeMin = 0;
         if (matches) {
            String maxStr = matcherDate.group(2);
            String minStr = matcherDate.group(4);
            rangeMax = maxStr != null && !maxStr.isEmpty() ? Integer.parseInt(maxStr) : 0;
            if (minStr != null && !minStr.isEmpty()) {
               rangeMin = Integer.parseInt(minStr);
            }
         } else {
            Matcher matcherNumber = Pattern.compile(regexGroupNumber).matcher(mask == null ? "" : mask);
            if (matcherNumber.matches()) {
               String minStr = matcherNumber.group(4);
               String maxStr = matcherNumber.group(2);
               rangeMin = minStr != null && !minStr.isEmpty() ? Integer.parseInt(minStr) : 0;
               rangeMax = maxStr != null && !maxStr.isEmpty() ? Integer.parseInt(maxStr) : 0;
            } else {
               rangeMax = 0;
            }
         }
      } catch (NumberFormatException nfe) {
         return;
      }
      // The length setup in applyConfiguration may later overwrite this for types that read the
      // length attributes.
      maxLength = rangeMax + rangeMin;
   }

   /**
    * True when the view implements EdgeIcon.IconListener and inputType is null, empty or one of
    * three fixed names.
    */
   public final boolean isIconInput() {
      if (inputView != null && inputView instanceof EdgeIcon.IconListener) {
         if (inputType == null || inputType.isEmpty()) {
            return true;
         }
         int seed = StringDecoder.seedJ();
         if (inputType.equalsIgnoreCase(StringDecoder.decodeChunk(seed * 2 % seed != 0 ? StringDecoder.decodeOne("", 52) : "", 1, 52))) {
            return true;
         }
         seed = StringDecoder.seedJ();
         if (inputType.equalsIgnoreCase(StringDecoder.decodeChunk(seed * 2 % seed != 0 ? StringDecoder.decodeOptions("", 48) : "", 1, 65))) {
            return true;
         }
         seed = StringDecoder.seedJ();
         if (inputType.equalsIgnoreCase(StringDecoder.decodeChunk(seed * 2 % seed != 0 ? StringDecoder.decodeOptions("", 61) : "", 4, 2))) {
            return true;
         }
      }
      return false;
   }

   /** The parameter that receives the field text whenever the field gains or loses the focus. */
   public String focusKey;

   /**
    * Stores the key that applyConfiguration filtered; null turns off focus storing.
    */
   public final void setupFocusAction(String focusKey) {
      this.focusKey = focusKey;
   }

   /**
    * Writes the current text to the SettingsStore under the focus key, and does nothing when there
    * is no key.
    */
   public final void onFocusChanged() {
      if (focusKey != null) {
         SettingsStore.getInstance().setValue(scope, FormatUtils.toInt(focusKey), getCurrentText());
      }
   }

   /**
    * Debounces validation: any pending run is cancelled and a new one is posted 2 ms later. Calls
    * made while one edit is being handled on the same thread, such as from a filter and then from
    * afterTextChanged, therefore lead to a single run.
    */
   public void scheduleUpdate() {
      handler.removeCallbacks(validationTask);
      handler.postDelayed(validationTask, 2L);
   }

   /**
    * Builds the minimum-length error message. When minLength is 0 or more and either
    * getCurrentText or the raw formatter or view text is shorter than it, a template read from the
    * preferences gets errorMessage substituted, quoted so that $ and backslashes stay literal, and
    * then minLength. Example: minLength 6 with 4 characters gives a message containing 6. Text
    * that is long enough, or a minLength of -1 before configuration, returns null.
    */
   public String buildErrorMessage(String errorMessage) {
      int seed = StringDecoder.seedR();
      StringDecoder.decodeWithKey(5, seed * 2 % seed == 0 ? "" : StringDecoder.decodeInterleaved(53, 28, ""));
      seed = StringDecoder.seedR();
      StringDecoder.decodeWithKey(2, seed * 3 % seed == 0 ? "" : StringDecoder.decodeInterleaved(15, 79, ""));
      if (minLength >= 0 && (getCurrentText().length() < minLength
              || (formatter != null ? formatter.getValue() : inputView.getText().toString()).length() < minLength)) {
         SettingReader preferences = ServiceLocator.getPreferences();
         seed = StringDecoder.seedR();
         String template = preferences.readSetting(StringDecoder.decodeWithKey(2, seed * 2 % seed == 0 ? "" : StringDecoder.decodeWithKey(20, "")));
         seed = StringDecoder.seedR();
         String msg = template.replaceAll(StringDecoder.decodeWithKey(2, seed * 2 % seed != 0 ? StringDecoder.decodeMasked(85, 126, "") : ""),
                 Matcher.quoteReplacement(errorMessage));
         seed = StringDecoder.seedR();
         return msg.replaceAll(StringDecoder.decodeWithKey(3, seed * 3 % seed == 0 ? "" : StringDecoder.decodeShifted("", 59, 81)), String.valueOf(minLength));
      }
      return null;
   }
}
