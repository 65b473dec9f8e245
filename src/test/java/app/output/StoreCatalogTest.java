/*
 * Checks that StoreCatalog keeps a value set by id in its "format" store across instances. Once
 * the value is flushed, a new catalog built with the same arguments reads "kept" back for id 7
 * through the TableFactory database registered before each test.
 */
package app.output;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.cache.table.TableFactory;
import app.settings2.ServiceLocator;
import f.b.s0.output.PropertyStore;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StoreCatalogTest {

    @Before
    public void storesDatabase() {
        // The catalog reaches its database through ServiceLocator.cacheManager, so this is set
        // before any catalog is built.
        ServiceLocator.cacheManager = new TableFactory(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valueInAPlainStoreIsKeptAcrossAReopen() {
        StoreCatalog catalog = new StoreCatalog(1, 1);
        ((PropertyStore) catalog.getStore("format")).setPropertyById(7, "kept");
        // The flush happens before a second catalog opens the same store.
        catalog.flush();

        assertEquals("kept", ((PropertyStore) new StoreCatalog(1, 1).getStore("format")).getPropertyById(7));
    }
}
