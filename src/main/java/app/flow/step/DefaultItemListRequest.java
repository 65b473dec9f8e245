/*
 * Builds the item-list request with fixed content. Instead of reading the entry table and grids,
 * it reports the single known id 0 and writes an entry count of zero. Before reporting id 0, it
 * stores a static default name under setting 0. Both overrides are called from inside the
 * superclass constructor, before this class's constructor body runs.
 */
package app.flow.step;

import app.core3.InterfaceView;
import f.b.s0.download.PackageDownloader;
import app.settings2.SettingsStore;
import util.text.Strings;

public class DefaultItemListRequest extends ItemListRequest
{
    public static String defaultName;

    static {
        final int guard = Strings.StringDecoder.rootKey();
        // Assigned during class initialisation, which completes before any instance exists, so
        // getKnownIds can read it even though it runs inside the superclass constructor.
        DefaultItemListRequest.defaultName = Strings.StringDecoder.decodeIndexed((guard * 5 % guard == 0) ? "" : Strings.StringDecoder.decodeOffset(114, ""), 5);
    }

    @Override
    public void addEntries(final PackageDownloader downloader) {
        final Field2 countField = new Field2();
        final int guard = Strings.StringDecoder.rotationKey();
        countField.tag = Strings.StringDecoder.decodeAt(3, (guard * 5 % guard == 0) ? "" : Strings.StringDecoder.decodeShifted("", 10));
        countField.align = 0;
        countField.width = 6;
        // A count of zero with no per-entry fields after it.
        countField.setNumber(0);
        this.trailer.addElement(countField);
    }
    
    public DefaultItemListRequest(final InterfaceView view, final PackageDownloader downloader, final SettingsStore.SessionState mode, final SettingsStore.StoreMode requestType) {
        // The view reaches the superclass as null, and the replaced addEntries never reads it.
        super(null, downloader, mode, requestType);
    }
    
    @Override
    public int[] getKnownIds(final PackageDownloader downloader) {
        SettingsStore.getInstance().setValue(0, DefaultItemListRequest.defaultName);
        SettingsStore.getInstance().setValue(150, SettingsStore.getInstance().getValue(150));
        // With id 0 alone, the base constructor writes a count of 1, or 4 when the session ids 98,
        // 99 and 101 are included.
        return new int[] { 0 };
    }
}
