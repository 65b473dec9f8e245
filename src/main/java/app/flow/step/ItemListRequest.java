/*
 * Assembles a request trailer that lists setting values by id, followed by table data for selected
 * entries. The constructor collects ids from getKnownIds, adds three session ids in session mode,
 * and drops duplicates and three excluded ids. It then writes a count, and an id, length and text
 * field for each id, before calling addEntries for the table part. Both hooks are overridable and
 * run from the constructor, so overrides may rely only on state already set at that point. Every
 * field is appended to the inherited trailer, so the order of the calls is the layout.
 */
package app.flow.step;

import app.commands.EntryTable;
import app.core3.InterfaceView;
import f.b.s0.download.PackageDownloader;
import app.maps.model.CollectionFilters;
import app.settings2.SettingsStore;
import app.table.CellGrid;
import java.util.Enumeration;
import java.util.Hashtable;
import util.text.Strings;

public class ItemListRequest extends RequestBuilder
{
    /**
     * True only in session mode when the inherited context has no key pending; it decides whether
     * ids 98, 99 and 101 join the list.
     */
    public boolean includeSessionIds;
    public InterfaceView view;

    public ItemListRequest(final InterfaceView view, final PackageDownloader downloader, final SettingsStore.SessionState mode, final SettingsStore.StoreMode requestType) {
        super(downloader, mode, requestType);
        this.includeSessionIds = false;
        this.view = view;
        // Replaces the false set just above; context is available because the RequestBuilder
        // constructor has already run.
        this.includeSessionIds = (mode == SettingsStore.SessionState.SESSION && !this.context.keyPending);
        final int[] knownIds = this.getKnownIds(downloader);
        final int[] fixedIds = {};
        final int[] excludedIds = { 113, 114, 115 };
        int[] sessionIds = new int[0];
        if (this.includeSessionIds) {
            sessionIds = new int[] { 98, 99, 101 };
        }
        final int total = knownIds.length + fixedIds.length + sessionIds.length;
        final int[] allIds = new int[total];
        System.arraycopy(knownIds, 0, allIds, 0, knownIds.length);
        System.arraycopy(fixedIds, 0, allIds, knownIds.length, fixedIds.length);
        System.arraycopy(sessionIds, 0, allIds, knownIds.length + fixedIds.length, sessionIds.length);
        // Keys are the ids as decimal strings, which drops duplicates. For example, known ids {5,
        // 98, 113} plus session ids {98, 99, 101} leave 5, 98, 99 and 101 once 113 is removed.
        final Hashtable hashtable = new Hashtable();
        for (int i = 0; i < total; ++i) {
            hashtable.put("" + allIds[i], "");
        }
        // The bound 3 matches the length of excludedIds; removing an id that was never added
        // changes nothing.
        for (int i = 0; i < 3; ++i) {
            hashtable.remove("" + excludedIds[i]);
        }
        // Taken after de-duplication and exclusion, so the count equals the number of id triples
        // the loop below emits; in the example above it is 4.
        final int size = hashtable.size();
        final Field2 countField = new Field2();
        int guard = Strings.StringDecoder.offsetKey();
        countField.tag = Strings.StringDecoder.decodeOffset(2, (guard * 5 % guard != 0) ? Strings.StringDecoder.decodeIndexed("", 40) : "");
        countField.align = 0;
        countField.width = 6;
        countField.setNumber(size);
        this.trailer.addElement(countField);
        // Hashtable enumeration does not follow insertion order, so the triples may come in any
        // order; only the count is sure to precede them.
        final Enumeration keys = hashtable.keys();
        while (keys.hasMoreElements()) {
            final int id = Integer.parseInt((String) keys.nextElement());
            String value;
            // Ids from 800000 to 819999 inclusive are resolved through CollectionFilters using the
            // id text; all other ids use the label held in SettingsStore.
            if (id >= 800000 && id <= 819999) {
                final String idText = "" + id;
                guard = Strings.StringDecoder.offsetKey();
                value = CollectionFilters.resolve(idText, Strings.StringDecoder.decodeOffset(3, (guard * 5 % guard == 0) ? "" : Strings.StringDecoder.decodeAt(9, "")));
            }
            else {
                value = SettingsStore.getInstance().getLabel(id);
            }
            // A missing value becomes empty text, so its length field is 0 and its text field has
            // width 0.
            if (value == null) {
                value = "";
            }
            // Each id yields three fields in this order: the id as a 6-wide number, the text
            // length as an 8-wide number, then the text itself.
            final Field2 idField = new Field2();
            guard = Strings.StringDecoder.offsetKey();
            idField.tag = Strings.StringDecoder.decodeOffset(3, (guard * 2 % guard != 0) ? Strings.StringDecoder.decodeBlock(15, 102, "") : "");
            idField.align = 0;
            idField.width = 6;
            idField.setNumber(id);
            this.trailer.addElement(idField);
            final Field2 lengthField = new Field2();
            guard = Strings.StringDecoder.offsetKey();
            lengthField.tag = Strings.StringDecoder.decodeOffset(5, (guard * 3 % guard == 0) ? "" : Strings.StringDecoder.decodeIndexed("", 61));
            lengthField.align = 0;
            lengthField.width = 8;
            lengthField.setNumber(value.length());
            this.trailer.addElement(lengthField);
            final Field2 valueField = new Field2();
            guard = Strings.StringDecoder.offsetKey();
            valueField.tag = Strings.StringDecoder.decodeOffset(1, (guard * 2 % guard != 0) ? Strings.StringDecoder.decodeAt(31, "") : "");
            valueField.align = 1;
            // The text field is sized to exactly the length announced by the field before it.
            valueField.width = value.length();
            valueField.value = value;
            this.trailer.addElement(valueField);
        }
        // Dispatches to a subclass override when one exists, and that override can replace the
        // table part entirely.
        this.addEntries(downloader);
        guard = Strings.StringDecoder.shiftKey();
        final String fieldName = Strings.StringDecoder.decodeShifted((guard * 4 % guard == 0) ? "" : Strings.StringDecoder.decodeBlock(43, 111, ""), 2);
        guard = Strings.StringDecoder.shiftKey();
        this.setFieldValue(fieldName, Strings.StringDecoder.decodeShifted((guard * 4 % guard != 0) ? Strings.StringDecoder.decodeIndexed("", 28) : "", 5));
    }
    
    /**
     * Returns every key of the store's entry table. Each key is unboxed by the cast, so a key that
     * is not an Integer throws ClassCastException. The order of the ids follows the Hashtable
     * enumeration.
     */
    public int[] getKnownIds(final PackageDownloader downloader) {
        final EntryTable entryTable = SettingsStore.getInstance().entryTable;
        final int[] array = new int[entryTable.entries.size()];
        int n = 0;
        final Enumeration keys = entryTable.entries.keys();
        while (keys.hasMoreElements()) {
            array[n] = (int)keys.nextElement();
            ++n;
        }
        return array;
    }
    
    /**
     * For each selected entry that has a grid with column ids, appends its revision, row count,
     * column count, the column ids, and a length/text pair for every cell.
     */
    public void addEntries(final PackageDownloader downloader) {
        final int[] ids = downloader.state.entryManager.selectedIndexes(true);
        final int length = ids.length;
        final Field2 countField = new Field2();
        int guard = Strings.StringDecoder.tableKey();
        countField.tag = Strings.StringDecoder.decodeRange(27, 3, (guard * 2 % guard != 0) ? Strings.StringDecoder.decodeShifted("", 66) : "");
        countField.align = 0;
        countField.width = 6;
        // The count covers all selected ids, including any skipped below for lacking a grid or
        // column ids.
        countField.setNumber(length);
        this.trailer.addElement(countField);
        for (int i = 0; i < length; ++i) {
            final int key = ids[i];
            int[] columnIds = null;
            // The same grid is looked up three times for the key: once each for the column ids,
            // the cell values and the revision.
            final CellGrid grid = SettingsStore.getInstance().findGrid(this.view, key);
            if (grid == null) {
                columnIds = null;
            }
            else {
                columnIds = grid.columnIds;
            }
            if (columnIds != null) {
                String[] values = null;
                final CellGrid valueGrid = SettingsStore.getInstance().findGrid(this.view, key);
                if (valueGrid != null) {
                    values = valueGrid.toArray();
                }
                int rowCount;
                // Uses integer division, so 7 values over 3 columns gives 2 rows. With no columns
                // the row count is 0, which also avoids dividing by zero.
                if (columnIds.length != 0) {
                    rowCount = values.length / columnIds.length;
                }
                else {
                    rowCount = 0;
                }
                int revision;
                // A revision of zero or less is replaced by the key, so key 12 with revision 0 is
                // written as 12.
                if ((revision = SettingsStore.getInstance().findGrid(this.view, key).revision) <= 0) {
                    revision = key;
                }
                final Field2 revisionField = new Field2();
                guard = Strings.StringDecoder.tableKey();
                revisionField.tag = Strings.StringDecoder.decodeRange(9, 4, (guard * 4 % guard != 0) ? Strings.StringDecoder.decodeSpan("", 102, 64) : "");
                revisionField.align = 0;
                revisionField.width = 6;
                revisionField.setNumber(revision);
                this.trailer.addElement(revisionField);
                final Field2 rowCountField = new Field2();
                guard = Strings.StringDecoder.tableKey();
                rowCountField.tag = Strings.StringDecoder.decodeRange(26, 3, (guard * 3 % guard == 0) ? "" : Strings.StringDecoder.decodeSlice("", 77, 40));
                rowCountField.align = 0;
                rowCountField.width = 6;
                rowCountField.setNumber(rowCount);
                this.trailer.addElement(rowCountField);
                final Field2 columnCountField = new Field2();
                guard = Strings.StringDecoder.tableKey();
                columnCountField.tag = Strings.StringDecoder.decodeRange(18, 1, (guard * 2 % guard != 0) ? Strings.StringDecoder.decodeAt(5, "") : "");
                columnCountField.align = 0;
                columnCountField.width = 6;
                columnCountField.setNumber(columnIds.length);
                this.trailer.addElement(columnCountField);
                for (int column = 0; column < columnIds.length; ++column) {
                    final Field2 columnField = new Field2();
                    guard = Strings.StringDecoder.tableKey();
                    columnField.tag = Strings.StringDecoder.decodeRange(68, 2, (guard * 5 % guard == 0) ? "" : Strings.StringDecoder.decodeEntry(34, 118, ""));
                    columnField.align = 0;
                    columnField.width = 6;
                    columnField.setNumber(columnIds[column]);
                    this.trailer.addElement(columnField);
                }
                // Every cell value is written, not just rowCount times the column count, so 7
                // values over 3 columns emit 7 pairs after a row count of 2.
                for (int index = 0; index < values.length; ++index) {
                    String cellValue;
                    // Null cells become empty text, written as a length of 0 followed by a
                    // zero-width text field.
                    if (values[index] == null) {
                        cellValue = "";
                    }
                    else {
                        cellValue = values[index];
                    }
                    final Field2 valueLengthField = new Field2();
                    guard = Strings.StringDecoder.tableKey();
                    valueLengthField.tag = Strings.StringDecoder.decodeRange(107, 5, (guard * 3 % guard == 0) ? "" : Strings.StringDecoder.decodeSlice("", 118, 1));
                    valueLengthField.align = 0;
                    valueLengthField.width = 8;
                    valueLengthField.setNumber(String.valueOf(cellValue).length());
                    this.trailer.addElement(valueLengthField);
                    final Field2 valueField = new Field2();
                    guard = Strings.StringDecoder.tableKey();
                    valueField.tag = Strings.StringDecoder.decodeRange(106, 2, (guard * 4 % guard == 0) ? "" : Strings.StringDecoder.decodeAt(26, ""));
                    valueField.align = 1;
                    valueField.width = String.valueOf(cellValue).length();
                    valueField.value = cellValue;
                    this.trailer.addElement(valueField);
                }
            }
        }
    }
}
