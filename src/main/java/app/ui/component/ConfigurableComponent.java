/*
 * Wraps a content view made by a ViewFactory inside a ComponentLayout, styles that layout from the
 * component's attributes, reacts to state strings, and moves the content view's enabled flag and
 * own state through a Bundle. The constructor creates the layout, so getView works at once. init
 * must run before the other methods have any effect on content, because contentView stays null
 * until then. Styling is applied again from isEnabledFor whenever the component is pressed or
 * hovered.
 */
package app.ui.component;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core2.ConfigurationActivity;
import app.layout.component.ComponentLayout;
import app.resolve.PlaceholderExpander;
import app.core3.InterfaceView;
import app.core.view.StateSaver;
import app.core.view.Validator;
import app.core.view.ViewFactory;
import app.maps.model.CollectionFilters;
import secure.text.codec.Strings;

public class ConfigurableComponent extends BaseComponent
{
    public ViewFactory     contentFactory;
    /**
     * Outer view handed out by getView; the content view becomes its only added child.
     */
    public ComponentLayout backgroundLayout;
    /**
     * Stays null if init has not run or the factory returned null, so every state method checks it
     * first.
     */
    public View            contentView;


    public ConfigurableComponent(ConfigurationActivity activity, ViewFactory contentFactory)
    {
        this.activity = activity;
        this.contentFactory = contentFactory;
        this.backgroundLayout = new ComponentLayout(this);
    }


    /**
     * Runs from init before the content view exists and again on each press or hover, so every
     * step here must tolerate being repeated.
     */
    public final void applyComponentStyle()
    {
        // attribute names are kept encoded and decoded on each lookup
        int colorSeed = Strings.opaqueSeed();
        Integer backgroundColor = CollectionFilters.parseColor(component.getAttribute(Strings.decodeAt(44, 2,
                colorSeed * 5 % colorSeed != 0 ? Strings.obscure("", 106) : "")));
        // The color is applied only when parseColor yields a value, so a missing attribute leaves
        // the previous color in place.
        if (backgroundColor != null)
        {
            backgroundLayout.setComponentBackgroundColor(backgroundColor);
        }

        int backgroundSeed = Strings.opaqueSeed();
        String background = component.getAttribute(Strings.decodeAt(125, 5,
                backgroundSeed * 2 % backgroundSeed != 0 ? Strings.scramble("", 49, 87) : ""));
        // A non-empty value here only gates the step: it is replaced by a different attribute's
        // value, with placeholders expanded against scope and context, before being set as the
        // drawable.
        if (background != null && !background.equals(""))
        {
            int sourceSeed = Strings.opaqueSeed();
            String source = component.getAttribute(Strings.decodeAt(84, 5,
                    sourceSeed * 3 % sourceSeed != 0 ? Strings.decodeShifted(9, "") : ""));
            background = PlaceholderExpander.expandFull(scope, source, context);

            backgroundLayout.setComponentBackgroundDrawable(background);
        }

        applyWidth();
        applyHeight();
        applyPadding();
        applyAnimations();
        applyAttributeVisibility();
        applyEnabled();
        applyMargins();
        applyBorder();

        backgroundLayout.setBackgroundDrawable(null);
    }

    @Override
    public boolean isEnabledFor(String pressed)
    {
        // State flags are updated first so the pressed, hovered and hidden checks below see this
        // call's state.
        applyStateFlags(pressed);

        if (isPressedOrHovered())
        {
            applyComponentStyle();
            // Relayout and redraw happen only for focusable components; others just get the new
            // style values.
            if (focusable)
            {
                backgroundLayout.requestLayout();
                backgroundLayout.invalidate();
            }

            if (contentView instanceof Validator)
            {
                // if the content view supports validation, reset the view
                Validator v = (Validator)contentView;

                v.reset();
            }
        }
        else if (isHidden())
        {
            updateVisibility();
        }
        else
        {
            int key = Strings.opaqueKey();
            // A case-insensitive match against one fixed name runs applyOnCall and returns true;
            // any other string falls through to the validator.
            if (Strings.decode(key * 4 % key == 0 ? "" : Strings.shuffle("", 88), 3, 107).equalsIgnoreCase(pressed))
            {
                applyOnCall();
            }
            else
            {
                if (contentView instanceof Validator)
                {
                    // if the content view supports validation, let it decide
                    Validator v = (Validator)contentView;

                    return v.isValid(pressed);
                }

                // Without a Validator content view, unrecognised states are reported as not
                // enabled.
                return false;
            }
        }

        return true;
    }

    @Override
    public View getView()
    {
        return backgroundLayout;
    }

    @Override
    public void init(InterfaceView interfaceView)
    {
        super.init(interfaceView);

        applyComponentStyle();

        // The content view receives an app context derived from the interface view; returning null
        // leaves the layout empty.
        contentView = contentFactory.createView(CollectionFilters.toAppContext(interfaceView), this);
        if (contentView == null)
        {
            return;
        }

        // MATCH_PARENT in both directions makes the content fill the styled layout.
        backgroundLayout.addView(contentView, new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean isOverlay()
    {
        return true;
    }

    @Override
    public boolean isCollapsed()
    {
        return true;
    }

    @Override
    public void onSaveState(Bundle savedState)
    {
        if (contentView == null)
        {
            return;
        }
        int key = Strings.opaqueKey();
        // The flag defaults to true, so a bundle without it leaves the content view enabled.
        contentView.setEnabled(savedState.getBoolean(Strings.decode(key * 3 % key != 0 ? Strings.permute(45, 46, "")
                : "", 4, 78), true));

        if (contentView instanceof StateSaver)
        {
            StateSaver saver = (StateSaver)contentView;

            saver.restoreState(savedState);
        }
    }

    @Override
    public void onRestoreState(Bundle bundle)
    {
        if (contentView == null)
        {
            return;
        }
        int value = Strings.opaqueValue();
        // Writes the content view's current enabled flag before the content view saves its own
        // state into the same bundle.
        bundle.putBoolean(Strings.decodeShifted(2, value * 2 % value == 0 ? "" : Strings.mix(112, 55, "")),
                contentView.isEnabled());

        if (contentView instanceof StateSaver)
        {
            StateSaver saver = (StateSaver)contentView;

            saver.saveState(bundle);
        }
    }
}
