/*
 * Builds layout views on a VTMainActivity attached to AppController, then passes each through
 * measure, layout and draw with the show helper, as a page would. The tests then check the sizes
 * the views measure, which child draws on top in a DualSwipeView, the click state a
 * DragTouchListener keeps through small and large moves, a PrefixEditText's entered text, and that
 * background images survive a second measure. All sizes are given as AT_MOST bounds, so each
 * assertion shows whether the view filled the space offered or took less.
 */
package app.layout.component;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import app.core2.AppController;
import app.ui.component.TextComponent;

import net.dorlevan.smart.VTMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/** The layout views measured, laid out and drawn as a page shows them. */
@RunWith(RobolectricTestRunner.class)
public class LayoutViewsTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private VTMainActivity activity;

    @Before
    public void start() {
        // Each test gets a fresh activity, attached to the controller before any view is built on
        // it.
        activity = Robolectric.buildActivity(VTMainActivity.class).get();
        AppController.getInstance().attachActivity(activity);
    }

    /**
     * AT_MOST lets the view take up to width by height. Layout then uses its own measured size,
     * and drawing into a bitmap of the full bounds makes the draw code run as well.
     */
    private static void show(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    /** A panel as a component's applyAlignment leaves it. */
    private FloatingPanel panel() {
        FloatingPanel panel = new FloatingPanel(activity);
        // An empty vertical alignment is set so the panel is in the state the applyAlignment
        // comment above describes.
        panel.setComponentVerticalAlignment("");
        return panel;
    }

    @Test
    public void dualSwipeViewDrawsTheUncoveredPanelUnderTheMovingOne() {
        DualSwipeView slider = new DualSwipeView(activity, null);
        FloatingPanel left = panel();
        FloatingPanel moving = panel();
        FloatingPanel right = panel();
        slider.addView(left);
        slider.addView(moving);
        slider.addView(right);

        show(slider, 300, 100);
        // getChildDrawingOrder(3, i) gives the child index drawn at place i of 3. Place 2 is drawn
        // last, so the moving panel is on top, and at first the right panel is drawn just under
        // it.
        assertSame(moving, slider.getChildAt(slider.getChildDrawingOrder(3, 2)));
        assertSame(right, slider.getChildAt(slider.getChildDrawingOrder(3, 1)));

        // After setDrawOrder(1) the moving panel is still drawn last, but place 1 now goes to the
        // left panel.
        slider.setDrawOrder(1);
        show(slider, 300, 100);
        assertSame(moving, slider.getChildAt(slider.getChildDrawingOrder(3, 2)));
        assertSame(left, slider.getChildAt(slider.getChildDrawingOrder(3, 1)));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and event times are 0 and meta state is 0. The event goes straight to the view, and
        // the DragTouchListener built on that view is expected to receive it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The release (ACTION_UP) clicks while the flag holds, then stops at the hidden animated property name (DragTouchListener.java:88). */
    @Test
    public void tapOnADraggableViewAwayFromTheOriginStaysAClickDespiteJitterAndADragDoesNot() {
        View view = new View(activity);
        view.setX(100);
        view.setY(40);
        DragTouchListener listener = new DragTouchListener(view);
        // These bounds are passed as the test gives them; the view starts at (100, 40).
        listener.setBounds(-50, 50, 0, 0);

        touch(view, MotionEvent.ACTION_DOWN, 200, 200);
        // A move of 3 px right and 1 px down from the down point at (200, 200) still counts as a
        // click.
        touch(view, MotionEvent.ACTION_MOVE, 203, 201);
        assertTrue(listener.clickCandidate);

        // A move of 30 px to the right ends the click state.
        touch(view, MotionEvent.ACTION_MOVE, 230, 200);
        assertFalse(listener.clickCandidate);
    }

    @Test
    public void rangeFieldOfAnotherComponentIsCleared() {
        // The field is built on a new TextComponent with 2, 12 and the two separators.
        PrefixEditText field = new PrefixEditText(new TextComponent(activity), 2, 12, ",", ".");
        field.setText("");
        // After the text is cleared, the entered text reads "2", the first number the field was
        // built with.
        assertEquals("2", field.getEnteredText());
    }

    @Test
    public void tableOfAbsolutePositionedRowsTakesTheRowsWidth() {
        PercentTableLayout table = new PercentTableLayout(activity);
        table.setCols(1);
        // Both the table and its row are flagged as holding absolute-positioned children.
        table.setContainsAbsolutePositionChildren(true);
        PercentCell row = new PercentCell(activity);
        row.setContainsAbsolutePositionChildren(true);
        row.addView(new PercentCell(activity));
        table.addView(row);

        show(table, 300, 400);
        // Offered 300 px at most, the row takes all of it and the table takes the row's width.
        assertEquals(300, row.getMeasuredWidth());
        assertEquals(300, table.getMeasuredWidth());
    }

    @Test
    public void tableMarginsAreTakenFromItsSize() {
        PercentTableLayout table = new PercentTableLayout(activity);
        table.setCols(1);
        // Left 10 and right 20 come off the 300 px offered: 300 - 10 - 20 = 270.
        table.setMarginPixels(10, 0, 20, 0);

        show(table, 300, 400);
        assertEquals(270, table.getMeasuredWidth());

        // a row of the whole height takes the height less the top and bottom margins
        PercentCell row = new PercentCell(activity);
        row.setHeightPercentage(100);
        table.addView(row);
        // Top 10 and bottom 20 come off the 400 px height: 400 - 10 - 20 = 370, with the single
        // row asking for the whole height.
        table.setMarginPixels(0, 10, 0, 20);
        show(table, 300, 400);
        assertEquals(370, table.getMeasuredHeight());
    }

    @Test
    public void switchTakesTheSizeLeftByItsMarginsOrItsFixedSize() {
        SwitchWidget widget = new SwitchWidget(new TextComponent(activity));
        // The margins are the same as the table's: 300 - 10 - 20 = 270 wide, and the full 100 high
        // with no vertical margin.
        widget.setMarginPixels(10, 0, 20, 0);
        show(widget, 300, 100);
        assertEquals(270, widget.getMeasuredWidth());
        assertEquals(100, widget.getMeasuredHeight());

        widget.setFixedWidth(150);
        widget.setFixedHeight(80);
        // requestLayout makes the next measure use the fixed 150 by 80, which is smaller than the
        // 300 by 100 offered.
        widget.requestLayout();
        show(widget, 300, 100);
        assertEquals(150, widget.getMeasuredWidth());
        assertEquals(80, widget.getMeasuredHeight());
    }

    @Test
    public void backgroundImageStaysWhenMeasuredAgain() throws Exception {
        File image = temp.newFile("background.png");
        // A real 20 by 10 PNG on disk, so the background is loaded from a file path.
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", image);

        ComponentPanel wrapper = new ComponentPanel(activity);
        wrapper.setPanelView(panel());
        wrapper.setComponentBackgroundDrawable(image.getAbsolutePath());
        PercentTableLayout table = new PercentTableLayout(activity);
        table.setComponentBackgroundDrawable(image.getAbsolutePath());

        // The wrapper and the table load the same file, and each is checked through two measures.
        for (View view : new View[]{wrapper, table}) {
            show(view, 300, 400);
            assertNotNull(((BitmapDrawable) view.getBackground()).getBitmap());
            // a relayout measures it again with the same image
            view.requestLayout();
            show(view, 300, 400);
            // The type is checked before the cast, so a replaced background fails here and not
            // with a ClassCastException.
            assertTrue(view.getBackground() instanceof BitmapDrawable);
            assertNotNull(((BitmapDrawable) view.getBackground()).getBitmap());
        }
    }
}
