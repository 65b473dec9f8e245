package app.ui.component;

import app.core2.AppController;
import app.layout.component.ColumnGridView;
import app.model.Node;

import net.dorlevan.smart.VTMainActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationFactories;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Components' own fields built as PageRenderer builds them, past its hidden kind names (see PageRendererTest);
 * every hidden attribute name reads the node's "" attribute.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentFieldsTest {

    private VTMainActivity activity;

    @Before
    public void start() {
        ConfigurationFactories.registerAll();
        activity = Robolectric.buildActivity(VTMainActivity.class).get();
        AppController.getInstance().attachActivity(activity);
    }

    private static ConfigurationVisualComponent element(String kind, String hiddenAttribute) {
        Map<String, String> attributes = new LinkedHashMap<>();
        attributes.put("", hiddenAttribute);
        return ConfigurationVisualComponent.Transformer.apply(
                new Node("title of " + kind, kind, attributes, Collections.<Node>emptyList()));
    }

    @Test
    public void gridOfZeroWideColumnsIsLaidOut() {
        GridComponent grid = new GridComponent(activity);
        grid.component = element("VTListComponent", "0px");
        // the view that init builds first; init itself ends at the hidden selector colour (GridComponent.java:405)
        grid.gridView = new ColumnGridView(activity);
        grid.gridView.setComponent(grid);

        grid.gridView.layout(0, 0, 480, 800);

        assertEquals(480, grid.gridView.getWidth());
        assertEquals(0, grid.gridView.getHorizontalSpacing());
    }
}
