/*
 * Builds a carousel of cards from a configuration component tree and keeps its Android view, a
 * CarouselView created in the constructor, in step with the component's attributes. init applies
 * the layout styles and then calls loadContent, which reads the selected value, may copy a single
 * child's attributes onto the root, and calls setupAdapter. setupAdapter takes the card (child 0
 * of child 0 of the root) and flattens its children into one list. During that pass it copies
 * shared attributes down, expands repeated containers once per cursor position and drops items
 * whose filter fails, then gives the list to a CarouselAdapter. isEnabledFor runs the same styling
 * and loading again when the component becomes pressed or hovered.
 */
package app.carousel;

import android.view.View;

import app.core2.ConfigurationActivity;
import app.core2.ThemeStyler;
import app.expression.ExpressionParser;
import app.resolve.PlaceholderExpander;
import app.core3.InterfaceView;
import app.core.cursor.ItemCursor;
import app.ui.component.BaseComponent;
import app.carousel.view.CarouselAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentContainer;

/**
 * Card selector view. This view displays a carousel of cards.
 */
public class CardSelectorView extends BaseComponent {

    /**
     * Attribute keys for the header, copied from the card to each child and to the root; the
     * constructor fills it with two entries.
     */
    public List<String> headerKeys;
    /**
     * Attribute keys for items, fifteen entries, copied along the same paths as headerKeys.
     */
    public List<String> itemKeys;
    /**
     * Footer attribute keys, two entries; only copyAttributesToRoot uses them, so they never reach
     * card children.
     */
    public List<String> footerKeys;

    /**
     * The view returned by getView, created in the constructor so that every apply method can use
     * it before init runs.
     */
    public CarouselView cardsView;
    /**
     * Set by loadContent before setupAdapter runs, so that markDefaultValue can compare each added
     * item's expanded value against it.
     */
    public String selectedValue;

    /**
     * Builds the three key lists with Arrays.asList, so each list is fixed-size and backed by its
     * array, then stores the activity and creates the carousel view.
     */
    public CardSelectorView(ConfigurationActivity context) {
        String[] headerNames = new String[2];
        int check = b.r.a_2.a_3.c();
        headerNames[0] = b.r.a_2.a_3.d(120, 5, check * 2 % check == 0 ? "" : b.r.a_2.a_3.b("", 106));
        check = b.r.a_2.a_3.c();
        headerNames[1] = b.r.a_2.a_3.d(99, 4, check * 4 % check == 0 ? "" : b.r.a_2.a_3.u(24, ""));
        headerKeys = Arrays.asList(headerNames);
        String[] itemNames = new String[15];
        check = b.r.a_2.a_3.c();
        itemNames[0] = b.r.a_2.a_3.d(113, 5, check * 4 % check != 0 ? b.r.a_2.a_3.d(95, 102, "") : "");
        check = b.r.a_2.a_3.c();
        itemNames[1] = b.r.a_2.a_3.d(55, 3, check * 3 % check == 0 ? "" : b.r.a_2.a_3.m(60, 25, ""));
        check = b.r.a_2.a_3.c();
        itemNames[2] = b.r.a_2.a_3.d(17, 1, check * 5 % check != 0 ? b.r.a_2.a_3.i(8, 80, "") : "");
        check = b.r.a_2.a_3.c();
        itemNames[3] = b.r.a_2.a_3.d(49, 5, check * 2 % check != 0 ? b.r.a_2.a_3.u(28, "") : "");
        check = b.r.a_2.a_3.c();
        itemNames[4] = b.r.a_2.a_3.d(92, 1, check * 3 % check == 0 ? "" : b.r.a_2.a_3.d(29, 111, ""));
        check = b.r.a_2.a_3.c();
        itemNames[5] = b.r.a_2.a_3.d(17, 3, check * 5 % check != 0 ? b.r.a_2.a_3.i(80, 119, "") : "");
        check = b.r.a_2.a_3.c();
        itemNames[6] = b.r.a_2.a_3.d(11, 4, check * 2 % check == 0 ? "" : b.r.a_2.a_3.u(91, ""));
        check = b.r.a_2.a_3.c();
        itemNames[7] = b.r.a_2.a_3.d(122, 3, check * 4 % check == 0 ? "" : b.r.a_2.a_3.g("", 30, 21));
        check = b.r.a_2.a_3.c();
        itemNames[8] = b.r.a_2.a_3.d(59, 2, check * 3 % check != 0 ? b.r.a_2.a_3.k("", 98, 23) : "");
        check = b.r.a_2.a_3.c();
        itemNames[9] = b.r.a_2.a_3.d(126, 5, check * 3 % check == 0 ? "" : b.r.a_2.a_3.o("", 104));
        check = b.r.a_2.a_3.c();
        itemNames[10] = b.r.a_2.a_3.d(46, 4, check * 2 % check != 0 ? b.r.a_2.a_3.o("", 94) : "");
        check = b.r.a_2.a_3.c();
        itemNames[11] = b.r.a_2.a_3.d(99, 2, check * 3 % check != 0 ? b.r.a_2.a_3.b("", 102) : "");
        check = b.r.a_2.a_3.c();
        itemNames[12] = b.r.a_2.a_3.d(112, 2, check * 4 % check != 0 ? b.r.a_2.a_3.q("", 65, 70) : "");
        check = b.r.a_2.a_3.c();
        itemNames[13] = b.r.a_2.a_3.d(98, 2, check * 5 % check != 0 ? b.r.a_2.a_3.i(11, 117, "") : "");
        check = b.r.a_2.a_3.c();
        itemNames[14] = b.r.a_2.a_3.d(79, 3, check * 4 % check != 0 ? b.r.a_2.a_3.i(107, 115, "") : "");
        itemKeys = Arrays.asList(itemNames);
        String[] footerNames = new String[2];
        check = b.r.a_2.a_3.c();
        footerNames[0] = b.r.a_2.a_3.d(101, 5, check * 5 % check == 0 ? "" : b.r.a_2.a_3.b("", 90));
        check = b.r.a_2.a_3.c();
        footerNames[1] = b.r.a_2.a_3.d(61, 1, check * 2 % check != 0 ? b.r.a_2.a_3.i(50, 126, "") : "");
        footerKeys = Arrays.asList(footerNames);
        this.activity = context;
        cardsView = new CarouselView(context);
    }

    @Override
    public void init(InterfaceView screen) {
        // The base init runs first; the apply calls after it read attributes through the base
        // class, and loadContent comes last so the content is built after styling.
        super.init(screen);
        applyDimensions();
        applyMargins();
        applyPadding();
        applyCardsView();
        applyPadding2();
        applyAlignment();
        applyBorder();
        loadContent();
    }

    /**
     * Reads the card view style from the component, falling back to a second generated value when
     * the attribute is absent, and passes it to the carousel.
     */
    public final void applyCardsView() {
        int check = b.r.a_2.a_3.h();
        String cardsViewKey = b.r.a_2.a_3.i(2, 50, check * 2 % check != 0 ? b.r.a_2.a_3.d(113, 35, "") : "");
        check = b.r.a_2.a_3.h();
        String cardsViewStyle = getAttributeOrDefault(cardsViewKey, b.r.a_2.a_3.i(3, 91, check * 2 % check == 0 ? "" : b.r.a_2.a_3.d(79, 5, "")));
        cardsView.setCardsView(cardsViewStyle);
    }

    /**
     * Sets top and bottom padding on the carousel itself, separately from the component padding
     * that applyPadding handles; a missing attribute gives an empty string.
     */
    public final void applyPadding2() {
        int check = b.r.a_2.a_3.r();
        String paddingTop = getAttributeOrDefault(b.r.a_2.a_3.s(3, check * 5 % check != 0 ? b.r.a_2.a_3.g("", 33, 113) : ""), "");
        cardsView.setPaddingTopValue(paddingTop);

        check = b.r.a_2.a_3.r();
        String paddingBottom = getAttributeOrDefault(b.r.a_2.a_3.s(3, check * 2 % check != 0 ? b.r.a_2.a_3.u(22, "") : ""), "");
        cardsView.setPaddingBottomValue(paddingBottom);
    }

    /**
     * Set the adapter with the children components of the carousel.
     * If the component is not correctly initialized, it doesn't set the adapter.
     */
    public final void setupAdapter() {
        // Reaches into child 0 of the root; setup continues only when that child holds exactly one
        // component, the card, and any other count leaves the adapter unset.
        boolean containerHasNoChildren = ((ConfigurationVisualComponentContainer) ((ConfigurationVisualComponentContainer) component).getConfigurationVisualComponent(0)).getComponentsListSize() != 1;
        if (containerHasNoChildren) {
            return;
        }

        // Card component is the only child of the first child of the root component
        ConfigurationVisualComponentContainer container = (ConfigurationVisualComponentContainer) component;
        ConfigurationVisualComponentContainer cardContainer = (ConfigurationVisualComponentContainer) container.getConfigurationVisualComponent(0);
        ConfigurationVisualComponent cardComponent = cardContainer.getConfigurationVisualComponent(0);

        // Theme styling is applied to the card before its spacing attribute is read, so a themed
        // spacing value is picked up.
        ThemeStyler.applyTheme(cardComponent, null);

        int check = b.r.a_2.a_3.h();
        String spacing = cardComponent.getAttribute(b.r.a_2.a_3.i(2, 54, check * 5 % check != 0 ? b.r.a_2.a_3.m(2, 125, "") : ""));
        // A missing spacing attribute becomes an empty string rather than null before it is passed
        // to the carousel.
        if (spacing == null) {
            spacing = "";
        }
        cardsView.setSpacing(spacing);

        if (((ConfigurationVisualComponentContainer) cardComponent).getComponentsListSize() < 0) {
            return;
        }

        // The flattened list decides how many cards the carousel shows, and its order decides the
        // index that markDefaultValue selects.
        List<ConfigurationVisualComponent> items = flattenChildren(cardComponent);

        // The adapter also takes the current cards mode ratio, read from the recycler when the
        // adapter is created.
        CarouselAdapter carouselAdapter = new CarouselAdapter(items, this,
                cardsView.cardsRecycler.cardsMode.getRatio());
        // The cache size equals the item count, so for example 7 flattened items keep all 7 item
        // views cached.
        cardsView.cardsRecycler.setAdapter(carouselAdapter);
        // Cache as many item views as there are items
        cardsView.setItemViewCacheSize(items.size());
    }

    /**
     * Copy the header and item attributes that are set on the card component to the child,
     * then set two fixed attributes on the child.
     *
     * @param card  the container which is the first child of the carousel
     * @param child the container child of the card
     */
    public final void copyCommonAttributes(ConfigurationVisualComponent card, ConfigurationVisualComponentContainer child) {
        // Only header and item keys are collected; footer keys are left out here, unlike in
        // copyAttributesToRoot.
        List<String> allAttributes = new ArrayList<>();
        allAttributes.addAll(headerKeys);
        allAttributes.addAll(itemKeys);

        for (String attribute : allAttributes) {
            String value = card.getAttribute(attribute);
            // Keys the card does not set are skipped, so a child keeps its own value for them;
            // keys the card does set overwrite the child's value.
            if (value == null) {
                continue;
            }
            child.putAttribute(attribute, value);
        }
        // The two fixed pairs are written after the loop, so they win over any value copied under
        // the same key.
        int check = b.r.a_2.a_3.j();
        String firstKey = b.r.a_2.a_3.k(check * 3 % check != 0 ? b.r.a_2.a_3.b("", 10) : "", 4, 8);
        check = b.r.a_2.a_3.j();
        child.putAttribute(firstKey,
                b.r.a_2.a_3.k(check * 3 % check != 0 ? b.r.a_2.a_3.d(113, 43, "") : "", 3, 77));
        check = b.r.a_2.a_3.j();
        String secondKey = b.r.a_2.a_3.k(check * 2 % check != 0 ? b.r.a_2.a_3.m(49, 97, "") : "", 2, 5);
        check = b.r.a_2.a_3.j();
        child.putAttribute(secondKey,
                b.r.a_2.a_3.k(check * 5 % check != 0 ? b.r.a_2.a_3.q("", 75, 1) : "", 5, 121));
    }

    /**
     * Copy the header, item and footer attributes that are set on the given component
     * to the root component.
     *
     * @param from the component to copy the attributes from
     */
    public final void copyAttributesToRoot(ConfigurationVisualComponent from) {
        // Header, item and footer keys are gathered into one list, which then drives a single copy
        // loop.
        List<String> allAttributes = new ArrayList<>();
        allAttributes.addAll(headerKeys);
        allAttributes.addAll(itemKeys);
        allAttributes.addAll(footerKeys);

        for (String attribute : allAttributes) {
            String value = from.getAttribute(attribute);
            // Only values present on the source are written, so root attributes that the source
            // lacks keep their values.
            if (value == null) {
                continue;
            }
            component.putAttribute(attribute, value);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////------LOAD CONTENT------///////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////
    public final void loadContent() {
        // Runs the card view style again, because loadContent is also called by isEnabledFor after
        // state changes.
        applyCardsView();

        int check = b.r.a_2.a_3.c();
        // Must be read before setupAdapter, since markDefaultValue compares expanded expressions
        // against this value while items are added.
        selectedValue = getAttributeValue(b.r.a_2.a_3.d(8, 3, check * 3 % check == 0 ? "" : b.r.a_2.a_3.b("", 44)));

        // With exactly one child, that child is themed and its attributes are moved up to the
        // root, and background, border and carousel padding are applied again so they pick up the
        // copied values.
        boolean containerHasSingleChild = ((ConfigurationVisualComponentContainer) component).getComponentsListSize() == 1;
        if (containerHasSingleChild) {
            // Apply the styles of the only child to the root component
            ConfigurationVisualComponent card = ((ConfigurationVisualComponentContainer) component).getConfigurationVisualComponent(0);
            ThemeStyler.applyTheme(card, null);
            copyAttributesToRoot(card);

            applyBackground();
            applyBorder();
            applyPadding2();
        }
        setupAdapter();
    }

    //////////////////////////////////////////////////////////////////////////////////
    //////////////////////////------REPEAT PROPERTIES------///////////////////////////
    //////////////////////////////////////////////////////////////////////////////////

    /**
     * Repeat @param repeated once for every cursor position whose filter matches,
     * such that if it is expanding over an array of length n, there might be less than n repetitions.
     * Every repetition is a clone of @param repeated that stores its repetition index.
     * Modifies @param items, adding repetitions to it.
     */
    public final void expandRepeatedContainer(ConfigurationVisualComponentContainer repeated, List<ConfigurationVisualComponent> items) {
        int check = b.r.a_2.a_3.c();
        // The repetition count comes from an attribute parsed as an int; a missing or non-numeric
        // value makes Integer.parseInt throw NumberFormatException.
        int arrayLength = Integer.parseInt(repeated.getAttribute(b.r.a_2.a_3.d(114, 4, check * 2 % check != 0 ? b.r.a_2.a_3.k("", 8, 125) : "")));

        ItemCursor cursor = new ItemCursor(scope, arrayLength);
        // Counts every cursor position, matched or not, so the stored index stays the array
        // position; with length 3 and position 1 filtered out, the clones store 0 and 2.
        int childIndex = 0;
        // Setting index to -1 places the cursor before the first position so the first moveNext
        // lands on position 0.
        for (cursor.index = -1; cursor.moveNext(); ) {
            check = b.r.a_2.a_3.c();
            boolean matchesCondition = matchesFilter(repeated.getAttribute(b.r.a_2.a_3.d(41, 3, check * 3 % check != 0 ? b.r.a_2.a_3.i(74, 68, "") : "")), cursor);
            if (!matchesCondition) {
                childIndex++;
                continue;
            }
            // Each match adds a clone of the repeated container rather than the container itself,
            // so each repetition holds its own index attribute.
            try {
                //copy all attributes
                ConfigurationVisualComponent item = (ConfigurationVisualComponentContainer) repeated.clone();
                //store the index of this repetition
                check = b.r.a_2.a_3.c();
                item.putAttribute(b.r.a_2.a_3.d(107, 5, check * 2 % check != 0 ? b.r.a_2.a_3.o("", 12) : ""), String.valueOf(childIndex));
                items.add(item);
            } catch (CloneNotSupportedException e) {
                // Items already added stay in the list; the remaining positions are dropped.
                return;
            }
            childIndex++;
            check = b.r.a_2.a_3.c();
            // Runs after the add, so items.size() counts the new clone and markDefaultValue can
            // select it.
            markDefaultValue(repeated.getAttribute(b.r.a_2.a_3.d(100, 5, check * 5 % check != 0 ? b.r.a_2.a_3.u(63, "") : "")), cursor, items.size());
        }
    }

    /**
     * Adds a non-repeated child as is when its filter passes, evaluated with the context field as
     * the cursor, then checks whether it should be the default.
     */
    public final void addMatchingContainer(ConfigurationVisualComponentContainer child, List<ConfigurationVisualComponent> items) {
        int check = b.r.a_2.a_3.c();
        boolean matchesCondition = matchesFilter(child.getAttribute(b.r.a_2.a_3.d(66, 4, check * 4 % check != 0 ? b.r.a_2.a_3.q("", 30, 114) : "")), context);
        if (!matchesCondition) {
            return;
        }
        items.add(child);
        check = b.r.a_2.a_3.c();
        markDefaultValue(child.getAttribute(b.r.a_2.a_3.d(49, 5, check * 3 % check != 0 ? b.r.a_2.a_3.k("", 102, 42) : "")), context, items.size());
    }

    /**
     * A null or empty filter always matches; otherwise placeholders are expanded against scope and
     * the cursor and the resulting expression is evaluated.
     */
    public final boolean matchesFilter(String filter, ItemCursor cursor) {
        if ((filter != null) && !filter.equals("")) {
            String f = PlaceholderExpander.expandFull(scope, filter, cursor);
            return ExpressionParser.evaluate(f);
        }
        return true;
    }

    /**
     * Selects the newest item when its expanded expression equals selectedValue; for example,
     * after an add that makes the list size 4, the default index is 3.
     */
    public final void markDefaultValue(String selectedValueExpression, ItemCursor cursor, int newItemIndex) {
        if ((selectedValueExpression != null) && (!selectedValueExpression.equals(""))) {
            String f = PlaceholderExpander.expandFull(scope, selectedValueExpression, cursor);
            // On equal values, a later match overrides an earlier one, so the last matching item
            // becomes the default.
            if (f.equals(selectedValue)) {
                // select the item just added
                cardsView.setDefaultValue(newItemIndex - 1);
            }
        }
    }

    /**
     * Copies the shared card attributes into each child before its attributes are read, so filters
     * and repeat values inherited from the card take effect.
     */
    public final List<ConfigurationVisualComponent> flattenChildren(ConfigurationVisualComponent item) {
        List<ConfigurationVisualComponent> flattenedChildren = new ArrayList<>();
        List<ConfigurationVisualComponent> children = ((ConfigurationVisualComponentContainer) item).children;
        for (int i = 0; i < children.size(); i++) {
            // Each child is cast to a container, so a child of any other type throws
            // ClassCastException.
            ConfigurationVisualComponentContainer child = (ConfigurationVisualComponentContainer) children.get(i);
            copyCommonAttributes(item, child);
            int check = b.r.a_2.a_3.n();
            // A child whose attribute under this key equals the empty string, ignoring case, is
            // expanded as a repeated container; any other value, including null, takes the
            // single-item path.
            if ("".equalsIgnoreCase(child.getAttribute(b.r.a_2.a_3.o(check * 3 % check == 0 ? "" : b.r.a_2.a_3.u(17, ""), 3)))) {
                expandRepeatedContainer(child, flattenedChildren);
            } else {
                addMatchingContainer(child, flattenedChildren);
            }
        }
        return flattenedChildren;
    }


    ///////////////////////////////////////////////////////////
    ///////////////////////////------INPUT------///////////////
    ///////////////////////////////////////////////////////////
    @Override
    public boolean isEnabledFor(String event) {
        // State flags are updated from the event first, so the pressed, hovered and hidden checks
        // below reflect it.
        applyStateFlags(event);
        if (isPressedOrHovered()) {
            // reapply all styles and reload the content
            applyDimensions();
            applyMargins();
            applyPadding();
            applyCardsView();
            applyPadding2();
            applyAlignment();
            applyBorder();
            loadContent();
        } else if (isHidden()) {
            updateVisibility();
        } else {
            int check = b.r.a_2.a_3.t();
            // Events other than pressed, hovered or hidden trigger applyOnCall only when they
            // match a generated event name, ignoring case.
            if (b.r.a_2.a_3.u(5, check * 3 % check == 0 ? "" : b.r.a_2.a_3.b("", 94)).equalsIgnoreCase(event)) {
                applyOnCall();
            }
        }
        // Returns true for every event, whichever branch ran.
        return true;
    }

    @Override
    public View getView() {
        return cardsView;
    }

    @Override
    public boolean isCollapsed() {
        return true;
    }
}
