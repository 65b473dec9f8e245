/*
 * Builds and configures a PickerView wheel from a selector configuration element and reacts to
 * state commands. The constructor creates the picker bound to this component. init and the pressed
 * or hovered path of isEnabledFor both call applyConfiguration, which reads sizing, colours,
 * fonts, the auto-dump count, the initial value and the item list from component attributes,
 * expanding placeholders against scope and context. Item elements become SelectorItem entries,
 * either once or once per cursor repetition. The picker's range count, slot array and current
 * index are then derived from the finished list, so the list must be rebuilt before they are set.
 */
package app.ui.component;

import android.view.View;

public class SelectorComponent extends app.ui.component.BaseComponent {

    /**
     * Every configuration step writes into this picker, and getView returns it.
     */
    public app.layout.component.PickerView picker;

    public SelectorComponent(final app.core2.ConfigurationActivity activity) {
        super();
        // The activity is later passed to parseDimension to turn size strings into numeric sizes.
        this.activity = activity;

        // The picker receives this component when it is built, after the activity has been stored.
        picker = new app.layout.component.PickerView(this);
    }

    @Override
    public boolean isCollapsed() {
        // Reports collapsed in every state.
        return true;
    }

    @Override
    public View getView() {
        return picker;
    }

    @Override
    public boolean isEnabledFor(final String str) {
        // The command goes to applyStateFlags before the pressed, hovered and hidden checks below
        // are made.
        applyStateFlags(str);

        if (isPressedOrHovered()) {
            // A pressed or hovered picker is refreshed and fully reconfigured. Layout and a redraw
            // are requested only when the component is focusable.
            picker.refresh();
            applyConfiguration();
            if (focusable) {
                picker.requestLayout();
                picker.invalidate();
            }
        } else if (isHidden()) {
            // A hidden component only updates its visibility and still reports the command as
            // handled.
            updateVisibility();
        } else {
            // In the remaining state only one decoded keyword is accepted, matched ignoring case.
            // It triggers applyOnCall and returns true, and any other command returns false. The
            // pressed, hovered and hidden paths above always return true.
            int seed = app.text.Strings.StringDecoder.h();
            String key = seed * 2 % seed != 0 ? app.text.Strings.StringDecoder.q("", 108, 86) : "";
            if (app.text.Strings.StringDecoder.i(2, 27, key).equalsIgnoreCase(str)) {
                applyOnCall();
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void init(final app.core3.InterfaceView interfaceView) {
        super.init(interfaceView);

        // Configuration runs after super.init and is repeated on each pressed or hovered command
        // in isEnabledFor, so every step below must tolerate being applied more than once.
        picker.refresh();
        applyConfiguration();
    }

    /**
     * Each attribute read here is passed through PlaceholderExpander.expandFull with this scope
     * and context before it is parsed. A colour that parseColor cannot turn into a value gives
     * null and leaves the picker's current colour unchanged.
     */
    public final void applyConfiguration() {
        applyWidth();
        applyHeight();
        applyPadding();
        applyAnimations();
        applyAttributeVisibility();
        applyMargins();

        Integer color;

        int seed = app.text.Strings.StringDecoder.f();
        color = app.maps.model.CollectionFilters.parseColor(app.resolve.PlaceholderExpander.expandFull(
            this.scope, this.component.getAttribute(app.text.Strings.StringDecoder.g((seed * 5 % seed != 0 ? app.text.Strings.StringDecoder.q("", 118, 15) : ""), 90, 1)), this.context));
        if (color != null) {
            picker.setBackgroundColor(color.intValue());
        }
        // Bar colour, and later text colour and selected text colour, follow the same read, parse
        // and null-check pattern as the background.
        seed = app.text.Strings.StringDecoder.f();
        color = app.maps.model.CollectionFilters.parseColor(app.resolve.PlaceholderExpander.expandFull(
            this.scope, this.component.getAttribute(app.text.Strings.StringDecoder.g((seed * 3 % seed == 0 ? "" : app.text.Strings.StringDecoder.b("", 55)), 47, 5)), this.context));
        if (color != null) {
            picker.setBarcolor(color.intValue());
        }

        seed = app.text.Strings.StringDecoder.f();
        String textPosition = app.resolve.PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(app.text.Strings.StringDecoder.g((seed * 2 % seed == 0 ? "" : app.text.Strings.StringDecoder.k("", 3, 11)), 13, 5)), this.context);
        // An empty expanded text position is skipped, so the picker keeps its existing setting.
        if (!textPosition.equals("")) {
            picker.setTextPosition(textPosition);
        }

        seed = app.text.Strings.StringDecoder.f();
        color = app.maps.model.CollectionFilters.parseColor(app.resolve.PlaceholderExpander.expandFull(this.scope,
                this.component.getAttribute(app.text.Strings.StringDecoder.g((seed * 3 % seed != 0 ? app.text.Strings.StringDecoder.u(103, "") : ""), 43, 2)), this.context));
        if (color != null) {
            picker.setTextColor(color.intValue());
        }

        // A value of -1 marks the font size as unset. A missing, empty or non-positive size falls
        // back to a decoded default dimension string, and valStr is replaced by that default.
        float floatVal = -1.0f;
        seed = app.text.Strings.StringDecoder.f();
        String valStr = app.resolve.PlaceholderExpander.expandFull(this.scope,
                this.component.getAttribute(app.text.Strings.StringDecoder.g((seed * 4 % seed != 0 ? app.text.Strings.StringDecoder.q("", 106, 115) : ""), 16, 5)), this.context);
        if (valStr != null && !valStr.equals("")) {
            floatVal = app.maps.model.CollectionFilters.parseDimension(this.activity, valStr, false);
        }
        if (floatVal <= 0) {
            seed = app.text.Strings.StringDecoder.f();
            String key = seed * 4 % seed == 0 ? "" : app.text.Strings.StringDecoder.g("", 33, 95);
            valStr = app.text.Strings.StringDecoder.g(key, 101, 5);
            floatVal = app.maps.model.CollectionFilters.parseDimension(this.activity, valStr, false);
        }
        // Rounds half up to whole units. For example, 14.6 becomes (int) 15.1 = 15, and 14.4
        // becomes (int) 14.9 = 14.
        picker.setFontSize((int) (0.5f + floatVal));

        String typefacename;
        String typefacestyle;
        String typefacevariant;
        seed = app.text.Strings.StringDecoder.f();
        typefacename = app.resolve.PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(
                app.text.Strings.StringDecoder.g((seed * 4 % seed != 0 ? app.text.Strings.StringDecoder.q("", 35, 49) : ""), 47, 5)), this.context);
        seed = app.text.Strings.StringDecoder.f();
        typefacestyle = app.resolve.PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(
                app.text.Strings.StringDecoder.g((seed * 5 % seed != 0 ? app.text.Strings.StringDecoder.u(27, "") : ""), 11, 2)), this.context);
        seed = app.text.Strings.StringDecoder.f();
        typefacevariant = app.resolve.PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(
                app.text.Strings.StringDecoder.g((seed * 4 % seed == 0 ? "" : app.text.Strings.StringDecoder.o("", 40)), 87, 4)), this.context);

        // FontUtil resolves the typeface from name, style and variant, any of which may be empty
        // after expansion.
        android.graphics.Typeface typeface = app.cache2.FontUtil.getTypeface(typefacename, typefacestyle, typefacevariant);
        picker.setTextTypeface(typeface);

        // The normal text paint copies colour, size and typeface back from the picker, so it must
        // be built after those setters. It draws centred, anti-aliased, linear text.
        android.text.TextPaint textPaint = new android.text.TextPaint();
        textPaint.setColor(picker.getTextColor());
        textPaint.setTextSize(picker.getFontSize());
        textPaint.setTypeface(picker.getTextTypeface());
        textPaint.setAntiAlias(true);
        textPaint.setLinearText(true);
        textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        picker.setTextPaint(textPaint);

        seed = app.text.Strings.StringDecoder.f();
        color = app.maps.model.CollectionFilters.parseColor(app.resolve.PlaceholderExpander.expandFull(this.scope,
                this.component.getAttribute(app.text.Strings.StringDecoder.g((seed * 5 % seed == 0 ? "" : app.text.Strings.StringDecoder.o("", 112)), 9, 1)), this.context));
        if (color != null) {
            picker.setSelectedTextColor(color.intValue());
        }

        // The selected font size uses its own attribute first. Failing that, it uses the regular
        // font size string, which may already be the decoded default, and it rounds the same way
        // as the regular size.
        floatVal = -1.0f;
        seed = app.text.Strings.StringDecoder.f();
        String selectedValStr = app.resolve.PlaceholderExpander.expandFull(this.scope,
                this.component.getAttribute(app.text.Strings.StringDecoder.g((seed * 3 % seed != 0 ? app.text.Strings.StringDecoder.s(9, "") : ""), 5, 5)), this.context);
        if (selectedValStr != null && !selectedValStr.equals("")) {
            floatVal = app.maps.model.CollectionFilters.parseDimension(this.activity, selectedValStr, false);
        } else if (valStr != null && !valStr.equals("")) {
            // falls back to the regular font size
            floatVal = app.maps.model.CollectionFilters.parseDimension(this.activity, valStr, false);
        }
        // When neither source gave a positive size, the selected attribute string is parsed once
        // more. Both branches then store the rounded value.
        if (floatVal <= 0) {
            floatVal = app.maps.model.CollectionFilters.parseDimension(this.activity, selectedValStr, false);

            picker.setSelectedFontSize((int) (0.5f + floatVal));
        } else {
            picker.setSelectedFontSize((int) (0.5f + floatVal));
        }

        seed = app.text.Strings.StringDecoder.f();
        String selectedTypefacename = app.resolve.PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(
                app.text.Strings.StringDecoder.g((seed * 3 % seed != 0 ? app.text.Strings.StringDecoder.k("", 113, 37) : ""), 97, 3)), this.context);
        // An empty selected typeface name inherits the regular one, while selected style and
        // variant are taken as given.
        if (selectedTypefacename.isEmpty()) {
            selectedTypefacename = typefacename;
        }
        seed = app.text.Strings.StringDecoder.f();
        String selectedTypefacestyle = app.resolve.PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(
                app.text.Strings.StringDecoder.g((seed * 3 % seed == 0 ? "" : app.text.Strings.StringDecoder.b("", 37)), 96, 2)), this.context);
        seed = app.text.Strings.StringDecoder.f();
        String selectedTypefacevariant = app.resolve.PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(
                app.text.Strings.StringDecoder.g((seed * 5 % seed != 0 ? app.text.Strings.StringDecoder.g("", 118, 1) : ""), 15, 3)), this.context);

        android.graphics.Typeface selectedTypeface = app.cache2.FontUtil.getTypeface(selectedTypefacename, selectedTypefacestyle, selectedTypefacevariant);
        picker.setSelectedTextTypeface(selectedTypeface);

        // Built after the selected colour, size and typeface setters, for the same reason as the
        // normal paint.
        android.text.TextPaint selectedTextPaint = new android.text.TextPaint();
        selectedTextPaint.setColor(picker.getSelectedTextColor());
        selectedTextPaint.setTextSize(picker.getSelectedFontSize());
        selectedTextPaint.setTypeface(picker.getSelectedTextTypeface());
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setLinearText(true);
        selectedTextPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        picker.setSelectedTextPaint(selectedTextPaint);

        seed = app.text.Strings.StringDecoder.f();
        // The auto-dump attribute is expanded only when present. A non-empty result that is not an
        // integer is caught and leaves the picker's auto-dump value unchanged.
        String autodumpVal = this.component.getAttribute(app.text.Strings.StringDecoder.g((seed * 2 % seed == 0 ? "" : app.text.Strings.StringDecoder.o("", 21)), 59, 3));
        if (autodumpVal != null) {
            String adval = app.resolve.PlaceholderExpander.expandFull(this.scope, autodumpVal, this.context);
            if (!"".equals(adval)) {
                try {
                    picker.setAutoDump(Integer.parseInt(adval));
                } catch (NumberFormatException e) {
                    seed = app.text.Strings.StringDecoder.f();
                    app.text.Strings.StringDecoder.g((seed * 4 % seed != 0 ? app.text.Strings.StringDecoder.o("", 43) : ""), 36, 1);
                    seed = app.text.Strings.StringDecoder.f();
                    app.text.Strings.StringDecoder.g((seed * 2 % seed != 0 ? app.text.Strings.StringDecoder.b("", 96) : ""), 14, 5);
                }
            }
        }

        seed = app.text.Strings.StringDecoder.f();
        // valStr is reused here for the initial value. A non-null value is stored on the picker
        // and later matched against item values.
        valStr = app.resolve.PlaceholderExpander.expandFull(this.scope,
                this.component.getAttribute(app.text.Strings.StringDecoder.g((seed * 5 % seed != 0 ? app.text.Strings.StringDecoder.d(81, 29, "") : ""), 49, 3)), this.context);
        if (valStr != null) {
            picker.setValue(valStr);
        }

        // Children of the selector element are filtered by
        // ConfigurationVisualComponentVTSelectorItemFilter and converted with the item-selector
        // Transformer. The cast requires this component to be a
        // ConfigurationVisualComponentVTSelector.
        java.util.Collection itemsCollection = app.maps.model.CollectionFilters.filter(
                ((net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTSelector) this.component).component.children,
                new net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTSelectorItemFilter());
        java.util.List<net.dorlevan.vtuserapplication.configuration.elements.ConfigurationElementVTItemSelector> itemsList = app.collections.CollectionUtil.convertAll(
                new java.util.ArrayList<>(itemsCollection),
                net.dorlevan.vtuserapplication.configuration.elements.ConfigurationElementVTItemSelector.Transformer);

        // The item list is replaced with a fresh empty list on every call, so repeated
        // configuration does not append duplicates.
        picker.setSelectorItems(new java.util.ArrayList<app.ui.component.SelectorItem>());
        String attr;
        for (net.dorlevan.vtuserapplication.configuration.elements.ConfigurationElementVTItemSelector currentItem : itemsList) {

            // For each item, one attribute chooses between a repeated item and a single item. Each
            // entry produced must pass an optional condition expression. Then value, label,
            // subtitle and description are expanded and added to the picker in document order.
            boolean loopevaluatedCondition = true;

            int seed2 = app.text.Strings.StringDecoder.t();
            String key2 = seed2 * 4 % seed2 == 0 ? "" : app.text.Strings.StringDecoder.o("", 14);
            attr = currentItem.getAttribute(app.text.Strings.StringDecoder.u(2, key2));
            // The repeat branch runs only when that attribute is present and equal, ignoring case,
            // to the empty string. A null attribute takes the single-item branch.
            if (attr != null && attr.equalsIgnoreCase("")) {

                seed2 = app.text.Strings.StringDecoder.t();
                key2 = seed2 * 2 % seed2 != 0 ? app.text.Strings.StringDecoder.u(112, "") : "";
                // The repeat count must parse as an int. A missing or non-numeric attribute throws
                // NumberFormatException out of applyConfiguration.
                int repeatcount = Integer.parseInt(currentItem.getAttribute(app.text.Strings.StringDecoder.u(4, key2)));

                // The cursor is built over the scope with the repeat count and set to index -1
                // before the loop. Placeholders in each repetition are expanded against it, so
                // every pass can yield different text.
                app.core.cursor.ItemCursor cursor = new app.core.cursor.ItemCursor(this.scope, repeatcount);
                cursor.index = -1;

                while (cursor.moveNext()) {

                    seed2 = app.text.Strings.StringDecoder.t();
                    key2 = seed2 * 4 % seed2 != 0 ? app.text.Strings.StringDecoder.b("", 111) : "";
                    attr = currentItem.getAttribute(app.text.Strings.StringDecoder.u(5, key2));

                    loopevaluatedCondition = true;
                    // A non-empty condition is expanded against the current cursor and evaluated.
                    // A false result skips only this repetition, not the rest of the loop.
                    if ((attr != null && !attr.equals("")) && !app.expression.ExpressionParser.evaluate(app.resolve.PlaceholderExpander.expandFull(this.scope, attr, cursor))) {
                        loopevaluatedCondition = false;
                    }

                    if (!loopevaluatedCondition) {
                        continue;
                    }

                    seed2 = app.text.Strings.StringDecoder.t();
                    key2 = seed2 * 4 % seed2 == 0 ? "" : app.text.Strings.StringDecoder.s(58, "");
                    String value = app.resolve.PlaceholderExpander.expandFull(this.scope, currentItem.getAttribute(app.text.Strings.StringDecoder.u(2, key2)), cursor);

                    seed2 = app.text.Strings.StringDecoder.t();
                    key2 = seed2 * 4 % seed2 == 0 ? "" : app.text.Strings.StringDecoder.k("", 100, 105);
                    String label = app.resolve.PlaceholderExpander.expandFull(this.scope, currentItem.getAttribute(app.text.Strings.StringDecoder.u(6, key2)), cursor);

                    seed2 = app.text.Strings.StringDecoder.t();
                    key2 = seed2 * 3 % seed2 == 0 ? "" : app.text.Strings.StringDecoder.i(8, 88, "");
                    String subtitle = app.resolve.PlaceholderExpander.expandFull(this.scope, currentItem.getAttribute(app.text.Strings.StringDecoder.u(3, key2)), cursor);

                    seed2 = app.text.Strings.StringDecoder.t();
                    key2 = seed2 * 3 % seed2 == 0 ? "" : app.text.Strings.StringDecoder.m(2, 2, "");
                    String description = app.resolve.PlaceholderExpander.expandFull(this.scope, currentItem.getAttribute(app.text.Strings.StringDecoder.u(5, key2)), cursor);

                    seed2 = app.text.Strings.StringDecoder.t();
                    key2 = seed2 * 4 % seed2 == 0 ? "" : app.text.Strings.StringDecoder.o("", 126);
                    app.resolve.PlaceholderExpander.expandFull(this.scope, currentItem.getAttribute(app.text.Strings.StringDecoder.u(4, key2)), cursor);

                    // A missing or empty label is replaced by a decoded default label. A null
                    // subtitle becomes an empty string, while the description is stored exactly as
                    // expanded.
                    if (label == null || label.equals("")) {
                        seed2 = app.text.Strings.StringDecoder.t();
                        key2 = seed2 * 5 % seed2 == 0 ? "" : app.text.Strings.StringDecoder.m(70, 70, "");
                        label = app.text.Strings.StringDecoder.u(5, key2);
                    }

                    app.ui.component.SelectorItem selectoritem = new app.ui.component.SelectorItem();
                    selectoritem.value = value;
                    selectoritem.subtitle = subtitle == null ? "" : subtitle;
                    selectoritem.label = label;
                    selectoritem.description = description;

                    picker.getSelectorItems().add(selectoritem);
                }
            } else {
                // A single item uses the same condition, fields and defaults as a repeated one,
                // but expands with a null ItemCursor instead of a per-repetition cursor.
                seed2 = app.text.Strings.StringDecoder.t();
                key2 = seed2 * 4 % seed2 != 0 ? app.text.Strings.StringDecoder.q("", 9, 47) : "";
                attr = currentItem.getAttribute(app.text.Strings.StringDecoder.u(1, key2));

                loopevaluatedCondition = true;
                if ((attr != null && !attr.equals("")) && !app.expression.ExpressionParser.evaluate(app.resolve.PlaceholderExpander.expandFull(this.scope, attr, (app.core.cursor.ItemCursor) null))) {
                    loopevaluatedCondition = false;
                }

                if (loopevaluatedCondition) {

                    seed2 = app.text.Strings.StringDecoder.t();
                    key2 = seed2 * 4 % seed2 == 0 ? "" : app.text.Strings.StringDecoder.k("", 109, 105);
                    String value = app.resolve.PlaceholderExpander.expandFull(this.scope, currentItem.getAttribute(app.text.Strings.StringDecoder.u(4, key2)), (app.core.cursor.ItemCursor) null);

                    seed2 = app.text.Strings.StringDecoder.t();
                    key2 = seed2 * 3 % seed2 != 0 ? app.text.Strings.StringDecoder.i(96, 106, "") : "";
                    String label = app.resolve.PlaceholderExpander.expandFull(this.scope, currentItem.getAttribute(app.text.Strings.StringDecoder.u(1, key2)), (app.core.cursor.ItemCursor) null);

                    seed2 = app.text.Strings.StringDecoder.t();
                    key2 = seed2 * 3 % seed2 != 0 ? app.text.Strings.StringDecoder.k("", 124, 2) : "";
                    String subtitle = app.resolve.PlaceholderExpander.expandFull(this.scope, currentItem.getAttribute(app.text.Strings.StringDecoder.u(3, key2)), (app.core.cursor.ItemCursor) null);

                    seed2 = app.text.Strings.StringDecoder.t();
                    key2 = seed2 * 3 % seed2 != 0 ? app.text.Strings.StringDecoder.u(41, "") : "";
                    String description = app.resolve.PlaceholderExpander.expandFull(this.scope, currentItem.getAttribute(app.text.Strings.StringDecoder.u(3, key2)), (app.core.cursor.ItemCursor) null);

                    seed2 = app.text.Strings.StringDecoder.t();
                    key2 = seed2 * 3 % seed2 == 0 ? "" : app.text.Strings.StringDecoder.m(25, 118, "");
                    app.resolve.PlaceholderExpander.expandFull(this.scope, currentItem.getAttribute(app.text.Strings.StringDecoder.u(1, key2)), (app.core.cursor.ItemCursor) null);

                    if (label == null || label.equals("")) {
                        seed2 = app.text.Strings.StringDecoder.t();
                        key2 = seed2 * 5 % seed2 == 0 ? "" : app.text.Strings.StringDecoder.m(5, 37, "");
                        label = app.text.Strings.StringDecoder.u(2, key2);
                    }

                    app.ui.component.SelectorItem selectoritem = new app.ui.component.SelectorItem();
                    selectoritem.value = value;
                    selectoritem.subtitle = subtitle == null ? "" : subtitle;
                    selectoritem.label = label;
                    selectoritem.description = description;

                    picker.getSelectorItems().add(selectoritem);
                }
            }
        }

        // The range count and the slot position array are sized from the final item list. For
        // example, three items give a range count of 3 and a float[3].
        picker.setRangeCount(picker.getSelectorItems().size());
        int rangesize = picker.getRangeCount();
        picker.setSlotPositions(new float[rangesize]);

        // With no items, one entry with a decoded label and empty subtitle is shown instead,
        // drawing in onDraw is switched off, and a ConsumingTouchListener is attached to the
        // picker.
        if (picker.getSelectorItems().size() < 1) {
            app.ui.component.SelectorItem selectoritem = new app.ui.component.SelectorItem();
            int seed2 = app.text.Strings.StringDecoder.t();
            selectoritem.label = app.text.Strings.StringDecoder.u(3, (seed2 * 5 % seed2 == 0 ? "" : app.text.Strings.StringDecoder.o("", 96)));
            selectoritem.subtitle = "";
            picker.setSelectorItems(new java.util.ArrayList<app.ui.component.SelectorItem>());
            picker.getSelectorItems().add(selectoritem);
            picker.setRangeCount(picker.getSelectorItems().size());
            picker.setSlotPositions(new float[picker.getRangeCount()]);
            picker.setDoOnDraw(false);
            picker.setOnTouchListener(new app.ui.component.ConsumingTouchListener(this));
        }

        // A non-empty initial value selects the first item whose value equals valStr exactly. With
        // no match, the current index is left as it was.
        if (!picker.getValue().equals("")) {
            for (int i = 0; i < picker.getSelectorItems().size(); i++) {
                if (valStr.equals(picker.getSelectorItems().get(i).value)) {
                    picker.setCurrentIndex(i);
                    break;
                }
            }
        }
    }
}
