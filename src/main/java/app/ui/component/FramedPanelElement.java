/*
 * Builds an Android framed panel from a framed-panel configuration node. init creates a
 * FrameContainer, applies frame, title, sizing and click attributes, and then turns each
 * configuration child into a component through the activity's viewController. Children pile up
 * until a marker child is reached, identified by its summary. A single pending child goes straight
 * into the frame, while several are wrapped together in a ChildLayout. A matching
 * position-in-frame value on any child flags the frame for absolute positioning and switches to
 * z-index ordered insertion. isEnabledFor reacts to state events by reapplying attributes,
 * forwarding to children or running the configured call.
 */
package app.ui.component;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.core2.ConfigurationActivity;
import app.layout.component.CellLayoutBase;
import app.layout.component.ChildLayout;
import app.layout.component.FrameContainer;
import app.core3.InterfaceView;
import app.resolve.PlaceholderExpander;
import util.text.Strings;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTFramedPanel;

/**
 * @brief Framed panel component.
 */

public class FramedPanelElement extends CompositeComponent {
  /**
   * Container returned by getView; init replaces it with a new one each time it runs.
   */
  public FrameContainer frameView ;
	/**
	 * The same activity as the inherited activity, kept in this type so its viewController can
	 * create the child components.
	 */
	public ConfigurationActivity context2 ;
  /**
   * Components built for this panel, which getChild and getChildCount index. Pressed events are
   * forwarded to each of them. Null components and components without a view are never added.
   */
  public ArrayList<BaseComponent> children = new ArrayList<BaseComponent>() ;

  /**
   * Must run after the constructor, because it uses activity, component, context and the scope set
   * by super.init. Frame attributes are applied before any child view is attached.
   */
  @Override
  public void init(InterfaceView scope) {
		super.init(scope) ;

    frameView = new FrameContainer(activity) ;

    frameView.setTag(cacheId) ;

    // Only a panel with no parent component is marked as the root frame.
    if (parent == null)
      frameView.setRoot(true) ;

    applyFrameAttributes() ;

    // Collects the views of a multi-child group. After each non-empty flush it is replaced, so a
    // layout already attached to the frame is never reused.
    LinearLayout currentLayout = new ChildLayout(activity) ;
    ArrayList<ConfigurationVisualComponent> layoutChildren =
      new ArrayList<ConfigurationVisualComponent>() ;

    ConfigurationVisualComponentVTFramedPanel comp =
      (ConfigurationVisualComponentVTFramedPanel) component ;

    for (ConfigurationVisualComponent child: comp.children) {
      int check = Strings.StringDecoder.checkValue() ;

      // The attribute value is expanded against scope and context. A null result skips the
      // absolute-position check for this child.
      String positionInFrame = PlaceholderExpander.expandFull(this.scope,
        child.getAttribute(Strings.StringDecoder.decode(101, 2,
          check * 2 % check != 0 ? Strings.StringDecoder.decodeWithKeys("", 33, 105) : "")), context) ;

      if (positionInFrame != null) {
        check = Strings.StringDecoder.checkValue() ;

        // A case-insensitive match flags the frame and leaves the loop at once. Children after
        // this one are neither grouped nor created here.
        if (positionInFrame.equalsIgnoreCase(Strings.StringDecoder.decode(63, 4,
          check * 3 % check == 0 ? "" : Strings.StringDecoder.decodeWithShift("", 122, 3)))) {
          frameView.setContainsAbsolutePositionChildren(true) ;
          break ;
        }
      }

      check = Strings.StringDecoder.checkValue() ;

      // A marker child flushes the pending group and is never itself added to layoutChildren.
      // Example: children A, B, M, C put A and B into one ChildLayout at M, and C stays pending
      // until after the loop.
      if (child.component.summary.equalsIgnoreCase(Strings.StringDecoder.decode(6, 2,
        check * 3 % check != 0 ? Strings.StringDecoder.decode(87, 110, "") : ""))) {
        // A lone pending child is added to the frame directly, without a ChildLayout wrapper.
        if (layoutChildren.size() == 1) {
          BaseComponent childComponent = context2.viewController.createComponent(scope,
              layoutChildren.get(0), context, this) ;

          if (childComponent != null && childComponent.getView() != null) {
            frameView.addView(childComponent.getView()) ;
            children.add(childComponent) ;
          }
        } else {
          for (int i=0; i<layoutChildren.size(); i++) {
            BaseComponent childComponent = context2.viewController.createComponent(scope,
                layoutChildren.get(i), context, this) ;

            if (childComponent != null && childComponent.getView() != null) {
              currentLayout.addView(childComponent.getView()) ;
              children.add(childComponent) ;
            }
          }

          // An empty layout is not attached. This happens when every component in the group was
          // null or had no view.
          if (currentLayout.getChildCount() > 0) {
            frameView.addView(currentLayout) ;
            currentLayout = new ChildLayout(activity) ;
          }
        }

        // Cleared even when nothing was pending, so two marker children in a row produce no view.
        layoutChildren.clear() ;
      } else {
        layoutChildren.add(child) ;
      }
    }

    if (frameView.isAbsolutePositioned()) {
      // Clear all children
      children.clear() ;
      addOverlayChildren(comp.children) ;
    } else {
      // Handles the trailing group of children that follows the last marker.
      if (layoutChildren.size() >= 1) {
        if (layoutChildren.size() == 1) {
          BaseComponent childComponent = context2.viewController.createComponent(scope,
            layoutChildren.get(0), context, this) ;

          if (childComponent != null && childComponent.getView() != null) {
            frameView.addView(childComponent.getView()) ;
            children.add(childComponent) ;
          }
        } else {
          for (int i=0; i<layoutChildren.size(); i++) {
            BaseComponent childComponent = context2.viewController.createComponent(scope,
              layoutChildren.get(i), context, this) ;

            if (childComponent != null && childComponent.getView() != null) {
              currentLayout.addView(childComponent.getView()) ;
              children.add(childComponent) ;
            }
          }
          // Unlike the flush inside the loop, the trailing layout is attached without a
          // child-count check.
          frameView.addView(currentLayout) ;
        }
      }
    }
	}

  /**
   * Creates a component for every non-marker child. With the absolute-position flag set,
   * insertByZIndex records it and attaches its view. Without the flag it is only recorded in
   * children, and no view is added to the frame.
   */
  public final void addOverlayChildren(List<ConfigurationVisualComponent> components) {
    for (ConfigurationVisualComponent child: components) {
      int check = Strings.StringDecoder.checkValue() ;

      if (child.component.summary.equalsIgnoreCase(Strings.StringDecoder.decode(48, 1,
        check * 4 % check != 0 ? Strings.StringDecoder.decodeWithSeed("", 83) : ""))) {
        continue ;
      }

      BaseComponent childComponent = context2.viewController.createComponent(scope, child,
        context, this) ;

      if (frameView.containsAbsolutePositionChildren) {
        insertByZIndex(childComponent) ;
      } else {
        children.add(childComponent) ;
      }
    }
  }

  /**
   * Reads frame image, origin, border widths and title font attributes from the configuration,
   * then runs the inherited layout helpers and sets up clicks. init calls it, and isEnabledFor
   * calls it again on hover.
   */
  public final void applyFrameAttributes() {
    int check = Strings.StringDecoder.checkValue() ;
    frameView.setFrameImageName(component.getAttribute(Strings.StringDecoder.decode(21, 4,
        check * 2 % check != 0 ? Strings.StringDecoder.decodeRange(95, 114, "") : ""))) ;
    check = Strings.StringDecoder.checkValue() ;
    frameView.setFrameImageOrigin(component.getAttribute(Strings.StringDecoder.decode(114, 1,
        check * 5 % check != 0 ? Strings.StringDecoder.decodeAt(45, "") : ""))) ;

    check = Strings.StringDecoder.checkValue() ;
    String framewidth = component.getAttribute(Strings.StringDecoder.decode(42, 5,
        check * 2 % check == 0 ? "" : Strings.StringDecoder.decodeWithMask("", 40, 77))) ;
    // split("") yields one entry per character, and the first four are parsed as left, top, right
    // and bottom. Example: "1234" gives widths 1, 2, 3 and 4. Fewer than four characters throws a
    // RuntimeException, and a non-numeric character among the first four makes Float.parseFloat
    // throw NumberFormatException.
    String[] framewidths = framewidth.split("") ;

    if (framewidths.length < 4) {
      check = Strings.StringDecoder.checkValue() ;
      throw new RuntimeException(Strings.StringDecoder.decode(53, 1,
          check * 5 % check == 0 ? "" : Strings.StringDecoder.decodeWithKey("", 126))) ;
    }

    frameView.setFrameWidthLeft(Float.parseFloat(framewidths[0])) ;
    frameView.setFrameWidthTop(Float.parseFloat(framewidths[1])) ;
    frameView.setFrameWidthRight(Float.parseFloat(framewidths[2])) ;
    frameView.setFrameWidthBottom(Float.parseFloat(framewidths[3])) ;

    check = Strings.StringDecoder.checkValue() ;
    frameView.setTitleValue(component.getAttribute(Strings.StringDecoder.decode(124, 4,
        check * 2 % check != 0 ? Strings.StringDecoder.decodeAt(23, "") : ""))) ;
    check = Strings.StringDecoder.checkValue() ;
    frameView.setTitleFontSize(component.getAttribute(Strings.StringDecoder.decode(86, 3,
        check * 4 % check != 0 ? Strings.StringDecoder.decodeWithSeed("", 25) : ""))) ;
    check = Strings.StringDecoder.checkValue() ;
    frameView.setTitleFontFamily(component.getAttribute(Strings.StringDecoder.decode(88, 1,
        check * 4 % check == 0 ? "" : Strings.StringDecoder.decodeWithKeys("", 69, 88)))) ;
    check = Strings.StringDecoder.checkValue() ;
    frameView.setTitleFontColor(component.getAttribute(Strings.StringDecoder.decode(51, 1,
        check * 3 % check != 0 ? Strings.StringDecoder.decodeWithKey("", 90) : ""))) ;
    check = Strings.StringDecoder.checkValue() ;
    frameView.setTitleFontStyle(component.getAttribute(Strings.StringDecoder.decode(91, 4,
        check * 3 % check == 0 ? "" : Strings.StringDecoder.decodeWithShift("", 35, 94)))) ;
    check = Strings.StringDecoder.checkValue() ;
    frameView.setTitleFontWeight(component.getAttribute(Strings.StringDecoder.decode(8, 4,
        check * 4 % check != 0 ? Strings.StringDecoder.decodeWithSeed("", 87) : ""))) ;

    // Inherited helpers apply size, padding, animation, background, alignment, margins and
    // visibility in this fixed order.
    applyWidth() ;
    applyHeight() ;
    applyPadding() ;
    applyAnimations() ;
    applyBackgroundColor() ;
    applyBackgroundDrawable() ;
    applyInnerAlignment() ;
    applyVerticalAlignment() ;
    applyMargins() ;
    applyLayoutPadding() ;
    applyAttributeVisibility() ;

    check = Strings.StringDecoder.checkValue() ;
    String onClickServiceCall = component.getAttribute(Strings.StringDecoder.decode(5, 5,
        check * 4 % check != 0 ? Strings.StringDecoder.decodeAt(58, "") : "")) ;

    // Resetting first means a reapply without an onclick attribute removes an earlier listener.
    // setOnClickListener makes a view clickable, so setClickable(false) must come after it.
    frameView.setOnClickListener(null) ;
    frameView.setClickable(false) ;

    // Handle onclick.
    if (onClickServiceCall != null && !onClickServiceCall.equals("")) {
      // The service name is expanded against scope with a null context.
      String interfaceService = PlaceholderExpander.expandFull(scope,
          onClickServiceCall, null) ;

      check = Strings.StringDecoder.checkValue() ;
      String onClickServiceParam = component.getAttribute(Strings.StringDecoder.decode(4, 4,
          check * 5 % check == 0 ? "" : Strings.StringDecoder.decodeWithMask("", 35, 94))) ;

      // With a parameter attribute the expanded argument goes into the listener. Otherwise the
      // shorter constructor is used.
      if (onClickServiceParam != null) {
        String argument = PlaceholderExpander.expandFull(scope,
            onClickServiceParam, null) ;

        frameView.setOnClickListener(
            new ActionClickListener(scope, 1002, interfaceService,
                argument, null, null)) ;
      } else {
        frameView.setOnClickListener(
            new ActionClickListener(scope, 1002,
            interfaceService, null, null)) ;
      }
    }
  }

  @Override
	public View getView() {
		return frameView ;
	}

  @Override
  public boolean isCollapsed() {
    // Reports collapsed unconditionally.
    return true ;
  }

  /**
   * applyStateFlags updates pressed, hovered and the other flags from the event first. Hover
   * reapplies all attributes, press forwards a fixed event name to every child, and focusable
   * forces a relayout. A hidden panel refreshes its visibility. Any other state runs applyOnCall
   * only for one specific event name and returns false for the rest.
   */
  @Override
  public boolean isEnabledFor(String eventName) {
    applyStateFlags(eventName) ;

    if (isPressedOrHovered()) {
      if (hovered) {
        applyFrameAttributes() ;
      }

      if (pressed) {
        for (BaseComponent child: children) {
          int check = Strings.StringDecoder.altCheckValue() ;
          child.isEnabledFor(Strings.StringDecoder.decodeWithKey(check * 4 % check == 0
              ? "" : Strings.StringDecoder.decodeWithKeys("", 109, 54), 3)) ;
        }
      }

      if (focusable) {
        frameView.requestLayout() ;
        frameView.invalidate() ;
      }
    } else if (isHidden()) {
      updateVisibility() ;
    } else {
      int check = Strings.StringDecoder.altCheckValue() ;

      if (!Strings.StringDecoder.decodeWithKey(check * 4 % check != 0
          ? Strings.StringDecoder.decodeWithShift("", 45, 109) : "", 2).equalsIgnoreCase(eventName)) {
        return false ;
      }

      applyOnCall() ;
    }

    return true ;
  }

  @Override
  public BaseComponent getChild(int index) {
    // Throws IndexOutOfBoundsException for an index outside children.
    return children.get(index) ;
  }

  @Override
  public int getChildCount() {
    return children.size() ;
  }

  /**
   * Inserts before the first existing child whose zIndex is strictly greater, so equal values keep
   * their arrival order. Example: existing z values 1, 3, 3 put a new 3 at index 3 and a new 2 at
   * index 1. Every view must be a CellLayoutBase, or the cast throws. The same index is used in
   * the frame's view list.
   */
  public final void insertByZIndex(BaseComponent child) {
    if (children.size() > 0) {
      int index = 0 ;

      for (BaseComponent c: children) {
        if (((CellLayoutBase) child.getView()).getzIndex() < ((CellLayoutBase) c.getView()).getzIndex()) {
          break ;
        }

        index++ ;
      }

      children.add(index, child) ;
      frameView.addView(child.getView(), index) ;
    } else {
      children.add(child) ;
      frameView.addView(child.getView()) ;
    }
  }
	
	/**
	 * Only stores the activity; the view tree is built later by init.
	 */
	public FramedPanelElement(ConfigurationActivity ctx) {
    context2 = ctx ;
		activity = ctx ;
	}
}
