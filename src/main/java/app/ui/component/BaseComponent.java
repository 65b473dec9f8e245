package app.ui.component;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import app.archive.AppBootstrap;
import app.background.view.BackgroundData;
import app.background.view.BackgroundSink;
import app.cache2.CanvasUtils;
import app.core.cursor.ItemCursor;
import app.core.state.StateStore;
import app.core.view.model.ViewInfo;
import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.core2.ThemeStyler;
import app.bridge4.ComponentRegistry;
import app.core3.InterfaceView;
import app.expression.ExpressionParser;
import app.geometry.IndexPair;
import app.layout.component.CellLayoutBase;
import app.maps.model.CollectionFilters;
import app.layout.component.ConfigLayout;
import app.listener.EventDispatcher;
import app.player.controller.BorderAttributes;
import app.player.controller.BorderHost;
import app.player.controller.ElementStyle;
import app.resolve.PlaceholderExpander;
import app.text.codec.Strings;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

// Attribute keys are kept encoded and decoded at runtime through Strings.
public abstract class BaseComponent implements ViewInfo {
    public static int idLimit = 10000;
    public ConfigurationVisualComponent component;
    public String name;
    public String tag;
    public BaseComponent parent;
    public String previousValue;
    public boolean pressed = false;
    public boolean hovered = false;
    public boolean focusable = true;
    public boolean hidden = false;
    public boolean gone = false;
    public boolean disabled = false;
    public boolean clickable = false;
    public boolean longClickable = false;
    public InterfaceView scope;
    public ConfigurationActivity activity;

    public boolean accessible;

    public String contentDescriptionValue;
    public ItemCursor context;
    public String cacheId;
    public String label;
    public IndexPair cacheEntry;
    public final String[] attributeNames;
    public boolean visibleFlag = true;
    public boolean enabled = true;

    public BaseComponent() {
        String[] names = new String[8];
        int seed = Strings.stateSeed();
        names[0] = Strings.stateText(seed * 3 % seed != 0 ? Strings.layoutText("", 60)
                : "", 75, 4);
        seed = Strings.stateSeed();
        names[1] = Strings.stateText(seed * 4 % seed != 0 ? Strings.styleText(20, "")
                : "", 78, 4);
        seed = Strings.stateSeed();
        names[2] = Strings.stateText(seed * 3 % seed != 0 ? Strings.styleText(42, "")
                : "", 111, 2);
        seed = Strings.stateSeed();
        names[3] = Strings.stateText(seed * 5 % seed != 0
                ? Strings.layoutText("",
                30) : "", 103, 2);
        seed = Strings.stateSeed();
        names[4] = Strings.stateText(seed * 2 % seed == 0 ? ""
                : Strings.paddingText("", 1), 88, 4);
        seed = Strings.stateSeed();
        names[5] = Strings.stateText(seed * 4 % seed != 0
                ? Strings.stateText("",
                101, 71) : "", 97, 5);
        seed = Strings.stateSeed();
        names[6] = Strings.stateText(seed * 4 % seed == 0 ? ""
                : Strings.optionText(126, ""), 117, 3);
        seed = Strings.stateSeed();
        names[7] = Strings.stateText(seed * 4 % seed == 0 ? ""
                : Strings.layoutText("", 11), 9, 4);
        attributeNames = names;
    }

    public void init(InterfaceView scope) {

        this.scope = scope;
        int seed = Strings.sizeSeed();
        this.cacheId = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.sizeText(seed * 2 % seed == 0 ? ""
                        : Strings.spareText("", 23, 39), 3, 120)), context);
        seed = Strings.sizeSeed();
        this.label = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.sizeText(seed * 2 % seed != 0 ? Strings.styleText(20, "") : "",
                        3, 99)), context);

        this.accessible = false;
        try {
            AppController controller = AppController.getInstance();
            seed = Strings.optionSeed();
            accessible = controller.isValidOption(Strings.optionText(2,
                    seed * 5 % seed == 0 ? ""
                            : Strings.inheritText(111, 22, "")));
        } catch (Exception ignored) {
            accessible = false;
        }
        registerCache();
        if (context != null) {
            cacheEntry = new IndexPair(context.getId(), context.index);
        }
    }

    public void persistState() {
        if (cacheEntry == null || !cacheEntry.isValid()) return;
        StateStore.getInstance().storePosition(getScope(), cacheEntry.first, cacheEntry.second);
    }

    public boolean isOverlay() {
        return false;
    }

    public boolean applyStateChanged() {
        boolean applied = false;
        int seed = Strings.styleSeed();
        String currentState = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.styleText(2, seed * 4 % seed == 0 ? "" : Strings.valueText(62, 4, ""))),
                context);
        if (currentState != null && previousValue != null && !previousValue.equals(currentState)) {
            ThemeStyler.applyThemeElements(component, context, true, getScope());
            applied = true;
        }
        return applied;
    }

    public boolean isEnabledFor(String caller) {
        return false;
    }

    public void inheritAttributes(BaseComponent parent) {
        this.parent = parent;
        if (this.component == null) {
            int seed = Strings.inheritSeed();
            Strings.inheritText(3, 95, seed * 4 % seed == 0 ? "" : Strings.optionText(109, ""));
            StringBuilder message = new StringBuilder();
            seed = Strings.inheritSeed();
            message.append(Strings.inheritText(2, 1,
                    seed * 2 % seed == 0 ? ""
                            : Strings.layoutText("", 52))).append(this).toString();
            return;
        }
        if (parent == null) {
            int seed = Strings.inheritSeed();
            Strings.inheritText(2, 69,
                    seed * 3 % seed == 0 ? ""
                            : Strings.styleText(56, ""));
            StringBuilder message = new StringBuilder();
            seed = Strings.inheritSeed();
            message.append(Strings.inheritText(2, 36,
                    seed * 2 % seed != 0 ? Strings.sizeText("", 98, 67)
                            : "")).append(this).toString();
            return;
        }
        if (parent.component == null) {
            int seed = Strings.inheritSeed();
            Strings.inheritText(1, 8,
                    seed * 4 % seed != 0 ? Strings.spareText("", 109, 92)
                            : "");
            StringBuilder message = new StringBuilder();
            seed = Strings.inheritSeed();
            message.append(Strings.inheritText(4, 43,
                    seed * 2 % seed == 0
                            ? ""
                            : Strings.layoutText("", 109))).append(this);
            seed = Strings.inheritSeed();
            message.append(Strings.inheritText(5, 96,
                    seed * 2 % seed != 0 ? Strings.stateText("", 83, 102) : "")).append(parent)
                    .toString();
            return;
        }
        for (String attributeName : attributeNames) {
            int seed = Strings.inheritSeed();
            Strings.inheritText(5, 18, seed * 3 % seed != 0 ? Strings.spareText("", 8, 73) : "");
            seed = Strings.inheritSeed();
            Strings.inheritText(5, 56,
                    seed * 3 % seed == 0 ? "" : Strings.transformText(70, 69, ""));
            String value = this.component.getAttribute(attributeName);
            seed = Strings.inheritSeed();
            Strings.inheritText(3, 20,
                    seed * 3 % seed != 0 ? Strings.sizeText("", 21, 46)
                            : "");
            seed = Strings.inheritSeed();
            Strings.inheritText(2, 70,
                    seed * 4 % seed == 0 ? "" : Strings.inheritText(10, 69, ""));
            seed = Strings.inheritSeed();
            Strings.inheritText(3, 112,
                    seed * 2 % seed != 0 ? Strings.layoutText("", 27) : "");
            if (value == null) {
                String nodeValue = parent.component.getAttribute(attributeName);
                if (nodeValue != null) {
                    this.component.putAttribute(attributeName, nodeValue);
                } else {
                    String attAux = this.component.inheritedAttributes.get(attributeName.replace("", "").toUpperCase());
                    if (attAux != null) {
                        this.component.putAttribute(attributeName, attAux);
                    }
                }
            }
        }

    }

    public InterfaceView getScope() {
        return scope;
    }

    public abstract View getView();

    public void registerCache() {
        if ((isCollapsed() || isOverlay() || isLocked())
                && this.cacheId != null
                && !this.cacheId.equals("")) {

            ComponentRegistry registry =
                    ComponentRegistry.INSTANCE;
            String key = registry.prefixKey(scope, this.cacheId);
            registry.components.put(key, this);
        }
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isCollapsed() {
        return false;
    }

    public void unregisterCache() {
        if ((isCollapsed() || isOverlay() || isLocked()) && this.cacheId != null && !this.cacheId.equals("")) {
            ComponentRegistry.INSTANCE.components.remove(ComponentRegistry.INSTANCE.prefixKey(scope, this.cacheId));
        }

    }

    public void applyContentDescription() {
        if (!accessible) {
            int seed = Strings.sizeSeed();
            contentDescriptionValue = PlaceholderExpander.expandFull(getScope(),
                    component.getAttribute(Strings.sizeText(seed * 3 % seed == 0 ? ""
                            : Strings.optionText(117, ""), 5, 12)), context);
            View view = getView();
            if (view != null) {
                view.setContentDescription(contentDescriptionValue);
            }
        }
    }

    public void applyAccessibility() {
        if (accessible) {
            View view = getView();
            if (view != null) {
                if (view instanceof ConfigLayout) {
                    view = ((ConfigLayout) view).getChildAt(0);
                }
                view.setContentDescription(cacheId);
            }
        }
    }

    public void applyLayout() {
        if (getView() == null) return;
        // Dimensions
        applyHeight();
        applyWidth();
        // Paddings
        applyPadding();
        // Margins
        applyMargins();
    }

    public void applyBackground() {
        if (getView() instanceof BackgroundSink) {
            BackgroundSink cellLayout = (BackgroundSink) getView();
            int seed = Strings.paddingSeed();
            String image = getAttributeValue(Strings.paddingText(seed * 4 % seed == 0 ? ""
                    : Strings.inheritText(116, 22, ""), 5));
            if (image != null) {
                cellLayout.setBackgroundImage(image);
            }
        }
        if (getView() instanceof BackgroundSink) {
            BackgroundSink cellLayout = (BackgroundSink) getView();
            int seed = Strings.inheritSeed();
            Integer color = getColorAttribute(Strings.inheritText(3, 46,
                    seed * 3 % seed == 0 ? ""
                            : Strings.paddingText("", 26)));
            if (color != null) {
                cellLayout.setBackgroundColor(color);
            }
        }
        applyTwoToneColors();
    }

    public void applyBackgroundColor() {
        int seed = Strings.styleSeed();
        String colorString = component.getAttribute(Strings.styleText(2,
                seed * 3 % seed == 0 ? "" : Strings.layoutText("", 100)));
        colorString = PlaceholderExpander.expandFull(getScope(), colorString, context);
        Integer color = CollectionFilters.parseColor(colorString);
        if (color != null) {
            CellLayoutBase layout = (CellLayoutBase) getView();
            layout.setComponentBackgroundColor(color);
        }
    }

    public void applyBackgroundDrawable() {
        int seed = Strings.styleSeed();
        String value = component.getAttribute(Strings.styleText(1,
                seed * 5 % seed != 0 ? Strings.sizeText("", 117, 9) : ""));
        value = PlaceholderExpander.expandFull(getScope(), value, context);
        if (value != null) {
            CellLayoutBase layout = (CellLayoutBase) getView();
            layout.setComponentBackgroundDrawable(value);
        }
    }

    public void applyBorder() {
        if (!(getView() instanceof BorderHost)) {
            return;
        }
        ElementStyle elementStyle = new ElementStyle();
        int seed = Strings.layoutSeed();
        String key = Strings.layoutText(seed * 3 % seed != 0 ? Strings.spareText("", 48, 99) : "", 4);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getAttributeValue(Strings.layoutText(seed * 2 % seed == 0 ? ""
                : Strings.inheritText(18, 90, ""), 1)));

        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 2 % seed != 0 ? Strings.spareText("", 105, 9) : "", 5);
        elementStyle.attributes.put(key, CanvasUtils.getBorderWidth(activity));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 5 % seed != 0 ? Strings.paddingText("", 17) : "", 1);
        elementStyle.attributes.put(key, CanvasUtils.getUnitSize(activity));

        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 2 % seed == 0 ? "" : Strings.stateText("", 6, 85), 5);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getColorAttribute(Strings.layoutText(seed * 2 % seed != 0
                ? Strings.paddingText("", 23)
                : "", 5)));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 4 % seed == 0 ? "" : Strings.styleText(38, ""), 3);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getColorAttribute(Strings.layoutText(seed * 3 % seed != 0 ? Strings.stateText("", 119, 49)
                : "", 3)));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 3 % seed != 0 ? Strings.inheritText(9, 43, "") : "",
                5);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getColorAttribute(Strings.layoutText(seed * 3 % seed == 0 ? ""
                : Strings.valueText(109, 6, ""), 2)));

        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 3 % seed == 0 ? ""
                : Strings.layoutText("", 98), 3);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getColorAttribute(Strings.layoutText(seed * 5 % seed == 0 ? ""
                : Strings.spareText("", 47, 108), 2)));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 5 % seed == 0 ? "" : Strings.styleText(75, ""), 2);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getColorAttribute(Strings.layoutText(seed * 4 % seed == 0 ? ""
                : Strings.stateText("", 116, 39), 4)));

        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 5 % seed != 0 ? Strings.layoutText("", 52) : "",
                5);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getFloatAttribute(Strings.layoutText(seed * 3 % seed != 0 ? Strings.transformText(52, 10, "")
                : "", 1)));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 3 % seed == 0 ? ""
                : Strings.transformText(107, 96, ""), 2);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getFloatAttribute(Strings.layoutText(seed * 2 % seed != 0
                ? Strings.layoutText("", 19)
                : "", 2)));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 3 % seed != 0 ? Strings.transformText(60, 32, "") : "",
                5);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getFloatAttribute(Strings.layoutText(seed * 5 % seed != 0 ? Strings.paddingText("", 97) : "", 4)));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 3 % seed != 0
                ? Strings.layoutText("", 22)
                : "", 2);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getFloatAttribute(Strings.layoutText(seed * 4 % seed != 0
                ? Strings.styleText(107, "")
                : "", 4)));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 3 % seed == 0 ? "" : Strings.stateText("", 50, 59), 4);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getFloatAttribute(Strings.layoutText(seed * 5 % seed != 0
                ? Strings.transformText(120, 20,
                "")
                : "", 3)));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 5 % seed == 0 ? "" : Strings.sizeText("", 76, 16), 1);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getFloatAttribute(Strings.layoutText(seed * 2 % seed != 0 ? Strings.inheritText(6, 1, "") : "", 3)));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 4 % seed == 0 ? ""
                : Strings.sizeText("",
                43, 92), 1);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getFloatAttribute(Strings.layoutText(seed * 4 % seed == 0 ? ""
                : Strings.styleText(90, ""), 3)));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 5 % seed != 0
                ? Strings.valueText(92, 99, "") : "",
                3);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getFloatAttribute(Strings.layoutText(seed * 4 % seed != 0
                ? Strings.styleText(9, "") : "", 3)));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 4 % seed == 0 ? ""
                : Strings.sizeText("", 65, 93), 2);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getFloatAttribute(Strings.layoutText(seed * 3 % seed != 0 ? Strings.layoutText("", 109)
                : "", 4)));
        seed = Strings.layoutSeed();
        key = Strings.layoutText(seed * 2 % seed == 0 ? ""
                : Strings.sizeText("",
                27, 102), 3);
        seed = Strings.layoutSeed();
        elementStyle.attributes.put(key, this.getFloatAttribute(Strings.layoutText(seed * 3 % seed == 0 ? ""
                : Strings.transformText(52, 92, ""), 4)));

        BorderAttributes borderAttributes = elementStyle.resolveBorder();
        BorderHost borderComponent = (BorderHost) getView();
        borderComponent.setBorderAttributes(borderAttributes);
    }

    public void loadPreviousValue() {
        int seed = Strings.valueSeed();
        previousValue = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.valueText(56, 3,
                        seed * 3 % seed != 0 ? Strings.styleText(94, "") : "")), context);
    }

    public void applyEnabled() {
        int seed = Strings.valueSeed();
        String expression = component.getAttribute(Strings.valueText(105, 5,
                seed * 3 % seed == 0 ? "" : Strings.spareText("", 120, 107)));
        if (expression == null || expression.equals("")) return;
        expression = PlaceholderExpander.expandFull(getScope(), expression, context);
        if (expression == null || expression.equals("")) return;
        enabled = ExpressionParser.evaluate(expression);
        if (getView() != null) {
            getView().setEnabled(enabled);
        }
        if (enabled) {
            if (getView() != null) {
                getView().setEnabled(true);
            }
        } else {
            if (getView() != null) {
                getView().setEnabled(false);
            }
        }
    }

    public void applyHeight() {
        int seed = Strings.stateSeed();
        String valueStr = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.stateText(seed * 5 % seed != 0 ? Strings.styleText(73, "") : "", 82, 2)),
                context);
        if (valueStr != null) {
            String numericVal = valueStr.replace("", "");
            float value = AppBootstrap.toFloat(numericVal);
            if (value != Float.MIN_VALUE) {
                CellLayoutBase layout = (CellLayoutBase) getView();
                layout.setHeightPercentage(value);
            }
        }
        float percentage = ((CellLayoutBase) getView()).getHeightPercentage();
        seed = Strings.stateSeed();
        Strings.stateText(seed * 5 % seed == 0 ? ""
                : Strings.spareText("", 117, 18), 74, 1);
        float pixels = CollectionFilters.parseDimension(this.activity, valueStr, false);
        seed = Strings.stateSeed();
        Strings.stateText(seed * 5 % seed != 0 ? Strings.valueText(83, 64, "") : "", 66, 5);
        if (percentage == -1.0F && pixels != -1.0F) {
            ((CellLayoutBase) getView()).setFixedHeight((int) (pixels));
        }
    }

    public void applyMargins() {
        float topValue = 0.0F, bottomValue = 0.0F, leftValue = 0.0F, rightValue = 0.0F;
        float top = -1.0F, bottom = -1.0F, left = -1.0F, right = -1.0F;
        int seed = Strings.transformSeed();
        String valueStr = component.getAttribute(Strings.transformText(104, 2,
                seed * 4 % seed == 0 ? "" : Strings.spareText("", 32, 35)));
        if (valueStr != null && !valueStr.isEmpty()) {
            String numericVal = valueStr.replace("", "");
            float value = AppBootstrap.toFloat(numericVal);
            if (value != Float.MIN_VALUE) {
                topValue = value;
            } else {
                value = CollectionFilters.parseDimension(this.activity, valueStr, true);
                if (value != Float.MIN_VALUE) {
                    top = value;
                }
            }
        }
        seed = Strings.transformSeed();
        valueStr = component.getAttribute(Strings.transformText(66, 1,
                seed * 4 % seed == 0 ? "" : Strings.inheritText(24, 35, "")));
        if (valueStr != null && !valueStr.isEmpty()) {
            String numericVal = valueStr.replace("", "");
            float value = AppBootstrap.toFloat(numericVal);
            if (value != Float.MIN_VALUE) {
                bottomValue = value;
            } else {
                value = CollectionFilters.parseDimension(this.activity, valueStr, true);
                if (value != Float.MIN_VALUE) {
                    bottom = value;
                }
            }
        }
        seed = Strings.transformSeed();
        valueStr = component.getAttribute(Strings.transformText(78, 5,
                seed * 4 % seed == 0 ? "" : Strings.valueText(101, 15, "")));
        if (valueStr != null && !valueStr.isEmpty()) {
            String numericVal = valueStr.replace("", "");
            float value = AppBootstrap.toFloat(numericVal);
            if (value != Float.MIN_VALUE) {
                leftValue = value;
            } else {
                value = CollectionFilters.parseDimension(this.activity, valueStr, false);
                if (value != Float.MIN_VALUE) {
                    left = value;
                }
            }
        }
        seed = Strings.transformSeed();
        valueStr = component.getAttribute(Strings.transformText(87, 1,
                seed * 5 % seed != 0 ? Strings.styleText(41, "") : ""));
        if (valueStr != null && !valueStr.isEmpty()) {
            String numericVal = valueStr.replace("", "");
            float value = AppBootstrap.toFloat(numericVal);
            if (value != Float.MIN_VALUE) {
                rightValue = value;
            } else {
                value = CollectionFilters.parseDimension(this.activity, valueStr, false);
                if (value != Float.MIN_VALUE) {
                    right = value;
                }
            }
        }
        ((CellLayoutBase) getView()).setMarginPercentages(leftValue, topValue, rightValue, bottomValue);
        ((CellLayoutBase) getView()).setMarginPixels(left, top, right, bottom);
    }

    public void applyPadding() {
        if (getView() == null) return;
        CellLayoutBase.PositionType type = CellLayoutBase.PositionType.DEFAULT;

        int seed = Strings.paddingSeed();
        String valueStr = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.paddingText(seed * 5 % seed != 0 ? Strings.styleText(96, "") : "",
                        4)), context);
        float topValue;
        float top;
        if (valueStr != null && !valueStr.isEmpty()) {
            topValue = AppBootstrap.toFloat(valueStr.replace("", ""));
            if (topValue == Float.MIN_VALUE) {
                top = CollectionFilters.parseDimension(this.activity, valueStr, true);
            } else {
                top = -1.0F;
            }
        } else {
            topValue = 0.0F;
            top = -1.0F;
        }
        seed = Strings.paddingSeed();
        valueStr = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.paddingText(seed * 4 % seed == 0 ? ""
                        : Strings.stateText("",
                        56, 38), 4)), context);
        float bottomValue;
        float bottom;
        if (valueStr != null && !valueStr.isEmpty()) {
            bottomValue = AppBootstrap.toFloat(valueStr.replace("", ""));
            if (bottomValue == Float.MIN_VALUE) {
                bottom = CollectionFilters.parseDimension(this.activity, valueStr, false);
            } else {
                bottom = -1.0F;
            }
        } else {
            bottomValue = 0.0F;
            bottom = -1.0F;
        }

        seed = Strings.paddingSeed();
        valueStr = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.paddingText(seed * 3 % seed == 0 ? ""
                        : Strings.valueText(25, 50, ""), 1)), context);
        int corner;
        if (valueStr == null || (corner = AppBootstrap.toInt(valueStr)) == Integer.MIN_VALUE) {
            corner = 0;
        }

        seed = Strings.paddingSeed();
        valueStr = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.paddingText(seed * 5 % seed == 0 ? ""
                        : Strings.styleText(86, ""), 5)), context);
        if (valueStr != null) {
            seed = Strings.paddingSeed();
            if (valueStr.equalsIgnoreCase(Strings.paddingText(seed * 3 % seed == 0 ? ""
                    : Strings.valueText(58, 92, ""), 3))) {
                type = CellLayoutBase.PositionType.START;
            } else {
                seed = Strings.paddingSeed();
                if (valueStr.equalsIgnoreCase(Strings.paddingText(seed * 5 % seed != 0 ? Strings.valueText(123, 26, "") : "", 2))) {
                    type = CellLayoutBase.PositionType.END;
                }
            }
        }
        ((CellLayoutBase) getView()).setPositionValues(topValue, top, bottomValue, bottom, corner, type);
    }

    /** Width and height of the view from the component attributes. */
    public void applyDimensions() {
        applyWidth();
        applyHeight();
    }

    /** Inner and vertical alignment of the view content. */
    public void applyAlignment() {
        applyInnerAlignment();
        applyVerticalAlignment();
    }

    /** Alpha, scale, rotation and the load and call effects. */
    public void applyEffects() {
        applyAnimations();
    }

    /** Runs the view's tap action, as a tap would. */
    public void performDefaultAction() {
        if (getView() != null) {
            getView().performClick();
        }
    }

    public void applyInnerAlignment() {
        int seed = Strings.layoutSeed();
        String alignment = component.getAttribute(Strings.layoutText(seed * 5 % seed == 0 ? ""
                : Strings.layoutText("", 27), 3));
        alignment = PlaceholderExpander.expandFull(getScope(), alignment, context);
        ((CellLayoutBase) getView()).setComponentInnerAlignment(alignment);
    }

    public void applyVerticalAlignment() {
        int seed = Strings.paddingSeed();
        String alignment = component.getAttribute(Strings.paddingText(seed * 5 % seed == 0 ? ""
                : Strings.inheritText(42, 74, ""), 1));
        alignment = PlaceholderExpander.expandFull(getScope(), alignment, context);
        ((CellLayoutBase) getView()).setComponentVerticalAlignment(alignment);
    }

    public void applyWidth() {
        int seed = Strings.sizeSeed();
        String valueStr = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.sizeText(seed * 3 % seed == 0 ? "" : Strings.valueText(36, 80, ""), 5,
                        35)), context);
        if (valueStr != null) {
            String numericVal = valueStr.replace("", "");
            float value = AppBootstrap.toFloat(numericVal);
            if (value != Float.MIN_VALUE) {
                CellLayoutBase layout = (CellLayoutBase) getView();
                layout.setWidthPercentage(value);
            }
        }
        float percentage = ((CellLayoutBase) getView()).getWidthPercentage();
        seed = Strings.sizeSeed();
        Strings.sizeText(seed * 2 % seed != 0 ? Strings.spareText("", 103, 40) : "", 4, 50);
        float pixels = CollectionFilters.parseDimension(this.activity, valueStr, true);
        seed = Strings.sizeSeed();
        Strings.sizeText(seed * 3 % seed == 0 ? "" : Strings.valueText(3, 35, ""), 2, 23);

        if (percentage == -1.0F && pixels != -1.0F) {
            ((CellLayoutBase) getView()).setFixedWidth((int) (pixels));
        }
    }

    public Float getFloatAttribute(String name) {
        String value = this.getAttributeValue(name);
        return value != null && !value.isEmpty() ? CollectionFilters.parseDimension(this.activity, value, true) : null;
    }

    public final Float parseFloatValue(String numericVal) {
        return "".equals(numericVal) ? 0.0F : AppBootstrap.toFloat(numericVal);
    }

    public Float parseFloatOrNull(String value) {
        if (value != null) {
            String sanitizedValue = value.replace("", "");

            float parsedValue = AppBootstrap.toFloat(sanitizedValue);
            if (parsedValue != Float.MIN_VALUE) {
                return parsedValue;
            }
        }

        return null;
    }

    public Integer getColorAttribute(String name) {
        String value = this.getAttributeValue(name);
        return value != null && !value.isEmpty() ? CollectionFilters.parseColor(value) : null;
    }

    public Integer getColorOrDefault(String attributeName, String defaultValue) {
        Integer color = getColorAttribute(attributeName);
        if (color == null) {
            color = CollectionFilters.parseColor(defaultValue);
        }
        return color;
    }

    public Integer getIntOrDefault(String attributeName, int defaultValue) {
        Integer value = getColorAttribute(attributeName);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    public String getAttributeValue(String attribute) {

        String value = component.getAttribute(attribute);
        if (value != null && !value.isEmpty()) {
            return PlaceholderExpander.expandFull(getScope(), value, context);
        }
        return null;
    }

    public String getAttributeOrDefault(String attributeName, String defaultValue) {
        String value = getAttributeValue(attributeName);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    public void applyAttributeVisibility() {
        int seed = Strings.styleSeed();
        String expression = component.getAttribute(Strings.styleText(5,
                seed * 2 % seed != 0 ? Strings.stateText("", 40, 17) : ""));
        if (expression == null || expression.equals("")) return;
        expression = PlaceholderExpander.expandFull(getScope(), expression, context);
        if (expression == null || expression.equals("")) return;
        boolean visible = ExpressionParser.evaluate(expression);
        setVisibleState(visible);
    }

    public void applyAnimations() {
        // Alpha
        int seed = Strings.transformSeed();
        String alphaAn = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.transformText(85, 5,
                        seed * 4 % seed != 0 ? Strings.valueText(71, 62, "") : "")), context);
        float alpha = 1.0f;
        if (alphaAn != null && !alphaAn.isEmpty()) {
            float value = parseFloatValue(alphaAn);
            if (value != Float.MIN_VALUE) {
                alpha = value;
            }
        }
        seed = Strings.transformSeed();
        alphaAn = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.transformText(119, 5,
                        seed * 4 % seed == 0 ? ""
                                : Strings.sizeText("", 23, 75))), context);
        float rotation = 0.0f;
        if (alphaAn != null && !alphaAn.isEmpty()) {
            float value = parseFloatValue(alphaAn);
            if (value != Float.MIN_VALUE) {
                rotation = value;
            }
        }
        seed = Strings.transformSeed();
        alphaAn = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.transformText(95, 4,
                        seed * 5 % seed != 0 ? Strings.spareText("", 60, 10)
                                : "")), context);
        float scale = 1.0f;
        if (alphaAn != null && !alphaAn.isEmpty()) {
            float value = parseFloatValue(alphaAn);
            if (value != Float.MIN_VALUE) {
                scale = value;
            }
        }

        seed = Strings.transformSeed();
        alphaAn = PlaceholderExpander.expandFull(getScope(),
                component.getAttribute(Strings.transformText(88, 2,
                        seed * 2 % seed != 0
                                ? Strings.stateText("", 86, 63)
                                : "")), context);
        seed = Strings.transformSeed();
        String listAnimation = component.getAttribute(Strings.transformText(97, 5,
                seed * 2 % seed == 0 ? ""
                        : Strings.inheritText(59, 18, "")));

        getView().setAlpha(alpha);
        getView().setScaleX(scale);
        getView().setScaleY(scale);
        getView().setRotation(rotation);
        ((CellLayoutBase) getView()).setEffects(alphaAn, listAnimation);
    }

    public void applyTwoToneColors() {
        if (!(getView() instanceof BackgroundSink)) {
            return;
        }
        BackgroundSink sink = ((BackgroundSink) getView());

        int seed = Strings.sizeSeed();
        String attributeValue = (getAttributeValue(Strings.sizeText(seed * 5 % seed != 0 ? Strings.paddingText("", 65) : "", 2, 117)));
        if (attributeValue == null || attributeValue == "") {
            return;
        }
        String[] values = attributeValue.split("");
        if (values.length != 3) {
            return;
        }
        String direction = values[0].toUpperCase();
        Integer color1 = CollectionFilters.parseColor(values[1]);
        Integer color2 = CollectionFilters.parseColor(values[2]);
        sink.setGradient(BackgroundData.GradientData.ChildEventData.fromValue(direction), color1, color2);
    }

    public Bitmap loadBitmap(String path) {
        return null;
    }

    public void applyOnCall() {
        if (getView() == null) return;
        String onCallValue = ((CellLayoutBase) getView()).getOnCallEffect();
        onCallValue = PlaceholderExpander.expandFull(getScope(), onCallValue, context);
        EventDispatcher.applyEffect(getView(), onCallValue);
    }

    public void hide() {
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }

    public void show() {
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    public Integer getIntAttribute(String name) {
        String value = this.getAttributeValue(name);
        if (value != null) {
            String expanded = PlaceholderExpander.expandFull(this.scope, value, this.context);
            if (!expanded.equals("")) {
                int returnValue = Integer.parseInt(expanded);
                return returnValue;
            }
        }
        return null;
    }

    public Boolean getBooleanAttribute(String name) {
        String value = this.getAttributeValue(name);
        if (value != null && !value.equals("")) {
            int seed = Strings.styleSeed();
            if (value.equalsIgnoreCase(Strings.styleText(4,
                    seed * 3 % seed == 0 ? "" : Strings.styleText(77, "")))) {
                return Boolean.TRUE;
            }
            seed = Strings.styleSeed();
            if (value.equalsIgnoreCase(Strings.styleText(3,
                    seed * 5 % seed != 0 ? Strings.styleText(110, "") : ""))) {
                return Boolean.TRUE;
            }
            seed = Strings.styleSeed();
            if (value.equalsIgnoreCase(Strings.styleText(3, seed * 4 % seed == 0 ? "" : Strings.sizeText("", 56, 14)))) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }


    public Activity getActivity() {
        return activity;
    }

    public ItemCursor getContext() {
        return context;
    }


    public void setName(String name) {
        this.name = name;
    }

    public boolean isPressedOrHovered() {
        return this.pressed || this.hovered;
    }

    public boolean isHidden() {
        return this.hidden || this.gone || this.disabled;
    }

    public final void setVisibleState(boolean visible) {
        visibleFlag = visible;
        if (visible) this.show();
        else this.hide();
    }

    public void onSaveState(Bundle outState) {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    public void updateVisibility() {
        boolean newVisibility = true;
        if (this.hidden) {
            newVisibility = true;
        } else if (this.gone) {
            newVisibility = false;
        } else if (this.disabled) {
            newVisibility = !this.visibleFlag;
        } else {
            return;
        }
        this.setVisibleState(newVisibility);
    }

    public void applyStateFlags(String state) {
        int seed = Strings.stateSeed();
        if (state.equalsIgnoreCase(Strings.stateText(seed * 3 % seed != 0 ? Strings.transformText(42, 99, "")
                : "", 109, 3))) {
            this.pressed = true;
            this.hovered = true;
            this.focusable = true;
        } else {
            seed = Strings.stateSeed();
            if (state.equalsIgnoreCase(Strings.stateText(seed * 5 % seed != 0
                    ? Strings.transformText(40, 9, "")
                    : "", 57, 5))) {
                this.pressed = true;
                this.hovered = false;
                this.focusable = true;
            } else {
                seed = Strings.stateSeed();
                if (state.equalsIgnoreCase(Strings.stateText(seed * 2 % seed != 0
                        ? Strings.stateText("", 21, 29)
                        : "", 115, 1))) {
                    this.pressed = false;
                    this.hovered = true;
                    this.focusable = true;
                } else {
                    seed = Strings.stateSeed();
                    if (state.equalsIgnoreCase(Strings.stateText(seed * 3 % seed == 0
                            ? ""
                            : Strings.spareText("", 8, 74), 32, 1))) {
                        this.pressed = true;
                        this.hovered = true;
                        this.focusable = false;
                    } else {
                        this.pressed = false;
                        this.hovered = false;
                        this.focusable = true;
                    }
                }
            }
        }

        seed = Strings.stateSeed();
        if (state.equalsIgnoreCase(Strings.stateText(seed * 3 % seed == 0 ? ""
                : Strings.valueText(86, 76, ""), 14, 5))) {
            this.clickable = true;
        } else {
            seed = Strings.stateSeed();
            if (state.equalsIgnoreCase(Strings.stateText(seed * 5 % seed != 0 ? Strings.paddingText("", 54) : "",
                    4, 3))) {
                this.longClickable = true;
            }
        }

        seed = Strings.stateSeed();
        if (state.equalsIgnoreCase(Strings.stateText(seed * 5 % seed != 0 ? Strings.spareText("", 100, 47)
                : "", 28, 3))) {
            this.hidden = true;
            this.gone = false;
            this.disabled = false;
        } else {
            seed = Strings.stateSeed();
            if (state.equalsIgnoreCase(Strings.stateText(seed * 5 % seed != 0
                    ? Strings.stateText("", 77, 38) : "", 29, 2))) {
                this.hidden = false;
                this.gone = true;
                this.disabled = false;
            } else {
                seed = Strings.stateSeed();
                if (state.equalsIgnoreCase(Strings.stateText(seed * 3 % seed == 0
                        ? "" : Strings.valueText(7, 28, ""), 96, 4))) {
                    this.hidden = false;
                    this.gone = false;
                    this.disabled = true;
                } else {
                    this.hidden = false;
                    this.gone = false;
                    this.disabled = false;
                }
            }
        }
    }

    public void resetFlags() {
        this.longClickable = false;
        this.clickable = false;
    }

    public void onAttached() {
    }

}
