/*
 * Represents a configuration component that takes up no screen space: its view measures to zero
 * and ignores every layout setting, yet it still holds a text value. init registers an
 * ActionBinding for the component with ListenerRegistry under a key computed by StringDecoder,
 * then fills the text by expanding a component attribute with PlaceholderExpander. isEnabledFor
 * expands that text again whenever the inherited state check reports pressed or hovered. init must
 * run before the text is used, because updateText reads scope and component after super.init.
 */
package app.ui.component;

import android.content.Context;
import android.view.View;

import app.core2.ActionBinding;
import app.core2.ConfigurationActivity;
import app.bridge4.ListenerRegistry;
import app.layout.component.CellLayoutBase;
import app.resolve.PlaceholderExpander;
import app.core3.InterfaceView;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHidden;
import util.text.Strings.StringDecoder;

public class HiddenComponent extends BaseComponent
{
  /**
   * Zero-sized view returned by getView. Its tag and text are set in init, and the text is
   * refreshed by updateText.
   */
  public StubView view;
  
  /**
   * Only the activity and the view are set here. Scope, component and the registry binding come
   * later in init.
   */
  public HiddenComponent(ConfigurationActivity activity)
  {
    this.activity = activity;
    this.view = new StubView(activity);
  }
  
  @Override
  public View getView()
  {
    return this.view;
  }
  
  @Override
  public void init(InterfaceView scope)
  {
    super.init(scope);
    // Tagging the view with cacheId lets the view be matched back to this component's cache entry.
    this.view.setTag(this.cacheId);
    
    int seed = StringDecoder.maskSeed();
    // The binding holds the scope, the component cast to ConfigurationVisualComponentVTHidden, and
    // this view. The cast throws ClassCastException if the component is of another type.
    ListenerRegistry.instance.register(StringDecoder.unshift(96, 4, seed * 5 % seed != 0 ? StringDecoder.unmask(13, 52, "") : ""), new ActionBinding(this.scope, (ConfigurationVisualComponentVTHidden)this.component, this.view));
    // Fills the text straight away, so the view has a value before any state change.
    updateText();
  }
  
  /**
   * Reads one attribute of the component and stores its placeholder-expanded form in view.text,
   * using scope and the inherited context.
   */
  public final void updateText()
  {
    int seed = StringDecoder.baseSeed();
    String text = ((ConfigurationVisualComponent)this.component).getAttribute(StringDecoder.unrotate(5, 63, seed * 2 % seed == 0 ? "" : StringDecoder.restore(47, "")));
    // A missing attribute leaves the previous text untouched instead of clearing it.
    if (text != null)
      this.view.text = PlaceholderExpander.expandFull(this.scope, text, this.context);
  }
  
  @Override
  public boolean isEnabledFor(String state)
  {
    // The state flags are applied first, because isPressedOrHovered reads the result.
    applyStateFlags(state);
    if (isPressedOrHovered())
    {
      // Expands the text again at the moment the component becomes enabled, so the view holds
      // up-to-date placeholder values.
      updateText();
      return true;
    }
    return false;
  }
  
  @Override
  public boolean isCollapsed()
  {
    // Always reports collapsed, which matches a view that measures to nothing.
    return true;
  }
  
  /**
   * CellLayoutBase implementation that accepts every layout call and does nothing. Getters return
   * 0, false or null, so layout code sees no size, position or margin.
   */
  public class StubView extends View implements CellLayoutBase
  {
    /**
     * Holds the expanded text. Nothing here draws it; it is only set by updateText.
     */
    public String text;
    
    public StubView(Context context)
    {
      super(context);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
      // Forcing a 0x0 size keeps the view out of the visible layout, whatever specs the parent
      // passes.
      setMeasuredDimension(0, 0);
    }
    
    @Override
    public void resolveMargins() {}
    
    @Override
    public void setComponentVerticalAlignment(String verticalAlignment) {}
    
    @Override
    public void setComponentInnerAlignment(String innerAlignment) {}
    
    @Override
    public void setComponentBackgroundDrawable(String drawable) {}
    
    @Override
    public void setComponentBackgroundColor(Integer backgroundColor) {}
    
    @Override
    public void setPositionValues(float left, float top, float right, float bottom, int zindex, CellLayoutBase.PositionType positionType) {}
    
    @Override
    public void setMarginPercentages(float left, float top, float right, float bottom) {}
    
    @Override
    public float getAleftFixed()
    {
      return 0.0F;
    }
    
    @Override
    public float getAleftPercentage()
    {
      return 0.0F;
    }
    
    @Override
    public float getAtopFixed()
    {
      return 0.0F;
    }
    
    @Override
    public float getAtopPercentage()
    {
      return 0.0F;
    }
    
    @Override
    public int getFixedHeight()
    {
      return 0;
    }
    
    @Override
    public int getFixedWidth()
    {
      return 0;
    }
    
    @Override
    public float getHeightPercentage()
    {
      return 0.0F;
    }
    
    @Override
    public int getMeasuredBottomMargin()
    {
      return 0;
    }
    
    @Override
    public int getMeasuredLeftMargin()
    {
      return 0;
    }
    
    @Override
    public int getMeasuredRightMargin()
    {
      return 0;
    }
    
    @Override
    public int getMeasuredTopMargin()
    {
      return 0;
    }
    
    @Override
    public String getOnCallEffect()
    {
      // Returns null rather than an effect name, so callers must treat null as no effect.
      return null;
    }
    
    @Override
    public String getOnLoadEffect()
    {
      return null;
    }
    
    @Override
    public CellLayoutBase.PositionType getPositionType()
    {
      // Returns null rather than a PositionType, so callers must check for null before using it.
      return null;
    }
    
    @Override
    public float getWidthPercentage()
    {
      return 0.0F;
    }
    
    @Override
    public boolean isOnLoadEffectExecuted()
    {
      return false;
    }
    
    @Override
    public int getxPosition()
    {
      return 0;
    }
    
    @Override
    public int getyPosition()
    {
      return 0;
    }
    
    @Override
    public int getzIndex()
    {
      return 0;
    }
    
    @Override
    public void setEffects(String onCallEffect, String onLoadEffect) {}
    
    @Override
    public void setFixedHeight(int fixedHeight) {}
    
    @Override
    public void setFixedWidth(int fixedWidth) {}
    
    @Override
    public void setHeightPercentage(float heightPercentage) {}
    
    @Override
    public void setOnLoadEffectExecuted(boolean executed) {}
    
    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {}
    
    @Override
    public void setWidthPercentage(float widthPercentage) {}
    
    @Override
    public void setxPosition(int xPosition) {}
    
    @Override
    public void setyPosition(int yPosition) {}
  }
}
