package app.ui.component;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import app.bridge4.UrlHandler;
import app.core2.AppController;
import app.core3.InterfaceView;
import app.layout.component.ColumnGridView;
import app.model.Node;

import net.dorlevan.smart.VTMainActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationFactories;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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

    @After
    public void dropRouter() {
        AppController.getInstance().appState = null;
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

    @Test
    public void keystrokeThatTheFilterAndTheWatcherBothUpdateForwardsTheFieldsActionOnce() {
        final List<String> forwarded = new ArrayList<>();
        AppController.getInstance().appState = new UrlHandler(activity, null) {
            @Override
            public void route(InterfaceView view, String url) {
                forwarded.add(url);
            }
        };
        final MaskedInputField field = new MaskedInputField(activity);
        field.component = element("VTInputComponent", "go");
        field.inheritAttributes(null);
        // applyConfiguration ends at the hidden default border colour (ElementStyle.java:159); past it, the field's
        // completeness actions are set and the field watches its text
        field.init(null);
        field.thirdActionId = "go";
        field.fourthActionId = "go";
        field.watchEnabled = true;
        ((EditText) field.inputView).addTextChangedListener(field);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        forwarded.clear();

        // a formatted field's input filter schedules the update as it takes the key, the watcher again after it
        ((EditText) field.inputView).setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                field.scheduleUpdate();
                return null;
            }
        }});
        ((EditText) field.inputView).append("g");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(Collections.singletonList("go"), forwarded);
    }
}
