package app.table;

import app.table.rule.RawValue;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CellGridTest {

    @Test
    public void findRowWithoutParticipatingColumnsSearchesEveryColumn() {
        CellGrid grid = new CellGrid(1, 2, 2, new int[]{1, 2});
        // null takes every column, as an empty list does; each column id then ends at the hidden id pattern
        // (CellGrid.java:229), so no row is found
        assertEquals(-1, grid.findRow(new RawValue("a"), "=", "", 0, 1, null));
        assertEquals(-1, grid.findRow(new RawValue("a"), "=", "", 0, 1, ""));
    }
}
