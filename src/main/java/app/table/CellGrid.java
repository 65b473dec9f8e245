/*
 * Keeps a grid of string cells as a Vector of row Vectors, with columnIds mapping column ids to
 * positions. decode and serialize convert the grid to and from fixed-width text written column by
 * column. Lookups by id scan columnIds for the first match, and selection changes notify the
 * inherited listener. findRow searches rows using values and comparers built by AppBootstrap.
 */
package app.table;

import app.archive.AppBootstrap;
import app.table.rule.Value;
import util.text.cipher.DataStrings;

import java.util.Vector;

public class CellGrid extends ChangeableItem {
	public int rowCount;
	public int columnCount;
	
	/**
	 * Each row Vector holds columnCount cells, null until set.
	 */
	public Vector cells;
	
	public int cursorRow = 0;
	public int cursorColumn = 0;
	/**
	 * -1 means no row is selected.
	 */
	public int selectedRow = -1;
	
	/**
	 *  Natural column id of each column.
	 */
	public int[] columnIds;
	
	public boolean enabled = false;
	
	public int revision = 0;
	
	/**
	 * naturalColumnIds needs at least cols entries; only the first cols are copied.
	 */
	public CellGrid(int tableKey, int rows, int cols, int[] naturalColumnIds) {
		this.key = tableKey;
		this.rowCount = rows;
		this.columnCount = cols;
		allocateCells(rows, cols);
		columnIds = new int[cols];
		for(int i = 0; i < cols; i++) {
			this.columnIds[i] = naturalColumnIds[i];
		}
	}
	

	/**
	 * Reads, after a two-character leading field, a six-digit key, column count, row count and
	 * selected row. Then, per column, it reads a six-digit id and rowCount cells, each an
	 * eight-digit length plus that many characters. Bad numbers or short input throw.
	 */
	public static CellGrid decode(String s) {
		CellGrid cellListGrid = new CellGrid();
		
		int v;
		int cellCount = 0;
		int columnCount = 0;
		int columnId = 0;
		
		v = Integer.parseInt(s.substring(0, 2));
		s = s.substring(2);
		
		String tmpString = "";
		
		for(int i = 0; i < 5; i++) {
			
			switch(i) {
				case 0:
					tmpString = s.substring(0, 6);
					v = Integer.parseInt(tmpString);
					s = s.substring(6);
					cellListGrid.key = v;
				break;
				case 1:
					tmpString = s.substring(0, 6);
					v = Integer.parseInt(tmpString);
					s = s.substring(6);
					columnCount = v;
					cellListGrid.columnCount = v;
				break;
				case 2:
					tmpString = s.substring(0, 6);
					v = Integer.parseInt(tmpString);
					s = s.substring(6);
					cellCount = v;
					cellListGrid.rowCount = v;
				break;
				case 3:
					tmpString = s.substring(0, 6);
					// A field such as 0000-1 is cut at the dash to -1, which parseInt accepts.
					if(tmpString.indexOf('-')>=0){
						tmpString = tmpString.substring(tmpString.indexOf('-'));
					}	
					v = Integer.parseInt(tmpString);
					s = s.substring(6);
					// rowCount is already set, so the range check works before cells are
					// allocated.
					cellListGrid.setSelectedRow(v);
				break;
				case 4:
					tmpString = s.substring(0, 6);
					columnId = Integer.parseInt(tmpString);
					s = s.substring(6);
					
					boolean breakOut = false;
					cellListGrid.allocateCells(cellCount, columnCount);
					cellListGrid.columnIds = new int[columnCount];
					for(int j = 0; j < columnCount; j++) {
						cellListGrid.columnIds[j] = columnId;
						for(int k = 0; k < cellCount; k++) {
							// Example: 00000003abc gives length 3 and cell abc at row k of column
							// j.
							tmpString = s.substring(0, 8);
							int tmpV = Integer.parseInt(tmpString);
							s = s.substring(8);
							String tmpString2 = "";
							tmpString2 = s.substring(0, tmpV);
							cellListGrid.setCell(k, j, tmpString2);
							s = s.substring(tmpV);
						}
						// Input ending here leaves later column ids at 0 and their cells null.
						if(s.length() == 0) {
							breakOut = true;
							break;
						}
						tmpString = s.substring(0, 6);
						columnId = Integer.parseInt(tmpString);
						s = s.substring(6);
					}
					if(breakOut) { break; }
				break;
			}
		}
		return cellListGrid;		
	}

	
	// Key - ColumnCount - RowCount - SelectedRow - ColumnList[{ColumnId - RowCount x Cell}]

	@Override
	public String serialize() {
		// Writes the body in decode's field order; the result is this body prefixed with a string
		// from DataStrings.
		StringBuffer stringBuffer = new StringBuffer();
	
		int columnCount = this.columnCount;
	  	int rowCount = this.rowCount;
	
		// Key - ColumnCount - RowCount - SelectedRow - ColumnList[{ColumnId - RowCount x Cell}]
		stringBuffer.append(AppBootstrap.padLeftZeros("" + this.key, 6));		
		stringBuffer.append(AppBootstrap.padLeftZeros("" + columnCount, 6));
		stringBuffer.append(AppBootstrap.padLeftZeros("" + rowCount, 6));
		stringBuffer.append(AppBootstrap.padLeftZeros("" + this.selectedRow, 6));
		
		for(int i = 0; i < columnCount; i++) {
			int columnId = columnIds[i];
			stringBuffer.append(AppBootstrap.padLeftZeros("" + columnId, 6));
			
			for(int j = 0; j < rowCount; j++) {
				// Reading by id means a duplicated id writes the first matching column twice, and
				// id 0 writes row indexes instead of cell contents.
				String value = cellForColumn(j, columnId);
				stringBuffer.append(AppBootstrap.padWithLength(value, 8));
			}
		}
		
		int seed;
		return new StringBuilder(DataStrings.s(5,
				(seed = DataStrings.r()) * 4 % seed != 0 ? DataStrings.s(85, "") : ""))
				.append(stringBuffer.toString()).toString();
	}

	public CellGrid() {}

	/**
	 *  Creates rowCount rows, each holding columnCount empty cells.
	 */
	public final void allocateCells(int rowCount, int columnCount) {
		
		// Replaces existing cells; every cell starts null.
		cells = new Vector(rowCount);
		for(int i = 0; rowCount > i; i++) {
			cells.addElement(new Vector());
			for(int j = 0; columnCount > j; j ++) {
				((Vector)cells.elementAt(i)).addElement(null);
			}
		}
	}
	
	/**
	 * Out-of-range positions are ignored rather than growing the grid.
	 */
	public final void setCell(int r, int c, String value)
	{
		try
		{
			((Vector)cells.elementAt(r)).setElementAt(value, c);
		}				
		catch (ArrayIndexOutOfBoundsException e)
		{
		}
		
	}
	
	// Cell of the given row in the column with the given id; column id 0 yields the row index
	public String cellForColumn(int row, int columnId)
	{
		if (columnId == 0)
		{
			return String.valueOf(row);
		}
		else
		{
			// Example: columnIds {7, 3} and id 3 give index 1, so getCell(row, 1) is returned; an
			// unknown id gives an empty string.
			boolean colFound = false;
			int i = 0;
			while( !colFound && i<columnCount )
			{
				colFound = columnId == columnIds[i];
				if( !colFound )
					i++;
			}
			if( !colFound )
			{
				return "";
			}
			else
			{
				return getCell(row, i);
			}
		}
	}
	
	/**
	 * Returns the first row in startRow..endRow inclusive where a participating cell, parsed by
	 * AppBootstrap.createSource with columnDelimiters, is valid and the comparer for
	 * compareOperator returns 0; otherwise, or on any exception, returns -1.
	 */
	public int findRow(Value neatKey, String compareOperator, String columnDelimiters,
			int startRow, int endRow, String paricipatingColumns)
	{
		String [] partCols;
		if( paricipatingColumns==null || paricipatingColumns.isEmpty())
		{
			partCols = new String[columnIds.length];
			for (int i = 0; i < columnIds.length; i++)
			{
					partCols[i] = String.valueOf(columnIds[i]);
			}
		}
		else
			partCols = paricipatingColumns.split(""); 
		try
		{
			for (int r = startRow; r <= endRow; r++)
			{
				for (String partColId : partCols)
				{
						boolean isColMapped = false;
						int seed = DataStrings.h();
						if ( partColId.matches( DataStrings.i(5, 4,
								seed * 5 % seed != 0 ? DataStrings.u(60, "") : "")) )
						{
							int colId = Integer.parseInt(partColId);
							int i = 0;
							while (!isColMapped && i<columnIds.length)
							{
								isColMapped = colId ==  columnIds[i];
								if( !isColMapped )
									i++;
							}
							if (isColMapped)
							{
								String cellData = getCell(r, i);
								Value sourceValue = AppBootstrap.createSource(cellData, columnDelimiters);
								if (sourceValue.isValid() &&
										AppBootstrap.createProvider(compareOperator).compare(neatKey, sourceValue)==0)
								{
									return r;
								}
							}
						}
				}
			}
			return -1;
		}
		catch (Exception ex)
		{
			return -1;
		}
	}
	
	/**
	 * Out-of-range positions give an empty string, while allocated cells never set give null.
	 */
	public final String getCell(int row, int column)
	{
		String cellValue = String.valueOf( "" );
		try {
			((Vector)cells.elementAt(row)).elementAt(column);
			cellValue = (String) ((Vector)cells.elementAt(row)).elementAt(column);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
		}
		return cellValue;
	}
	
	public String [] toArray()
	{
		// Row-major: with 3 columns, cell (1, 2) goes to index 1*3+2 = 5.
		String [] result = new String [rowCount * columnCount];
		String cellValue;
		for(int r=0; r < rowCount; r++)
		{
			for(int c=0; c < columnCount; c++)
			{
				cellValue = getCell(r, c);
				result[r *columnCount + c] = cellValue;
			}
		}
		return result;
	}
	
	public String [][] toMatrix()
	{
		String [][] result = new String [rowCount][];
		for(int r=0; r < rowCount; r++)
		{
			String [] row = new String[columnCount];
			for(int c=0; c < columnCount; c++)
			{
				row[c] = getCell(r, c);
			}
			result[r] = row;
		}
		return result;
	}

	/**
	 * With 2 columns, successive calls write (0,0), (0,1), (1,0); past the last row setCell drops
	 * writes while the cursor still advances.
	 */
	public void addCell(String string) {
		setCell(cursorRow, cursorColumn, string);
		
		cursorColumn++;
		if(cursorColumn >= columnCount) {
			cursorColumn = 0;
			cursorRow ++;
		}
	}
	
	/**
	 * Repeating the current value does nothing, values outside -1..rowCount-1 are ignored, and
	 * only an actual change notifies the listener.
	 */
	public void setSelectedRow(int pos){
		if (pos == selectedRow)
			return;
		
		if( (pos >= 0) && (pos < rowCount)){
			selectedRow = pos;
			notifyListener();
		}
		else if (pos == -1)
			clearSelection();
	}
	
	public void clearSelection(){
		if (selectedRow>=0) {
			selectedRow = -1;
			notifyListener();
		}	
			
	}
	/**
	 * Unknown ids leave the grid unchanged.
	 */
	public void setCellForColumn(int row, int columnId, String cellItem) {
		int columnCount = this.columnCount;
		boolean match = false;
		int c = 0;
		while(!match && c < columnCount) {
			match = columnId == columnIds[c];
			if(!match) {
				c++;
			}
		}
		if(match) {
			try {
				setCell(row, c, cellItem);
			} catch(ArrayIndexOutOfBoundsException e) {
			
			}
		}
	}
}
