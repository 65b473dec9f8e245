/*
 * Builds a scrollable table view from a data-grid configuration, made of an optional header row,
 * body rows and an optional empty-state row. init may wrap the table in a scroll host, a side
 * index and a header panel, then applyTableAttributes reads the grid-wide defaults and buildTable
 * collects row configurations (static rows via buildRow, data-bound rows via expandRowCells)
 * before rendering them. Rendering is done either in one renderRows call or in batches, where
 * renderChunked posts Handler tasks that are tracked in pendingTasks and gated by rowsLoading.
 * renderRows records the first row view for each initial letter of a row type, which fills the
 * side index and drives scrollToSection. The border fields are shared state: readHeaderStyles
 * loads them for each header or row, and applyBorders reads them, so the first must run before the
 * second.
 */
package app.ui.component;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.archive.AppBootstrap;
import app.core.cursor.ItemCursor;
import app.core2.ConfigurationActivity;
import app.core2.ThemeStyler;
import app.core3.InterfaceView;
import app.expression.ExpressionParser;
import app.layout.component.FixedHeightContainer;
import app.layout.component.IndexedHeaderPanel;
import app.layout.component.PercentCell;
import app.layout.component.PercentTableLayout;
import app.layout.component.ScrollableTableHost;
import app.layout.component.SideIndexView;
import app.resolve.PlaceholderExpander;
import app.text.Strings;
import app.maps.model.CollectionFilters;
import app.util.ViewMetrics;
import net.dorlevan.vtuserapplication.configuration.elements.CellContainer;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentContainer;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTDataGrid;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTDataGridRow;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTCell;

/**
 * Grid component that also acts as the selection listener of the side index it creates, passing
 * itself to the SideIndexView constructor.
 */
public class TableGridView extends CompositeComponent implements SideIndexView.SelectionListener {
   /**
    * Layout that receives the header row, the empty-state row and every body row view; it is
    * returned by getView only when neither scrollHost nor headerPanel exists.
    */
   public PercentTableLayout tableView;
   /**
    * Created in init only when the grid's type attribute matches; it holds tableView and is the
    * view scrolled by isEnabledFor and scrollToSection. It stays null otherwise.
    */
   public ScrollableTableHost scrollHost;
   /**
    * Combines sectionIndex and scrollHost; when present it is the outermost view returned by
    * getView.
    */
   public IndexedHeaderPanel headerPanel;
   /**
    * Created only together with a scroll host, when the index attribute matches one of two values;
    * renderRows refreshes its items from sectionHeaders.
    */
   public SideIndexView sectionIndex;
   /**
    * Same activity object as activity; its viewController builds every header and body cell
    * component.
    */
   public ConfigurationActivity componentFactory;

   /**
    * Grid-wide cell size, gap and padding read in applyTableAttributes; buildRow and
    * buildHeaderRow copy them into a cell only when the row or header has no value of its own.
    */
   public String defaultCellWidth;
   public String defaultCellHeight;
   public String defaultCellGap;
   public String defaultCellPadding;

   /**
    * Border settings that readHeaderStyles resets and fills for each header or row; applyBorders
    * calls equalsIgnoreCase on the two width strings, so readHeaderStyles must have run first.
    */
   public String borderTopWidth = null;
   public Integer borderTopColor = null;
   public String borderTopStyle = null;
   public String borderLeftWidth = null;
   public Integer borderLeftColor = null;
   public String borderLeftStyle = null;

   /**
    * True while batched rendering is active; a posted batch task does nothing when this is false,
    * so clearing it stops further batches.
    */
   public boolean rowsLoading = false;
   /**
    * Index of the next row to render during batched rendering; the current batch covers rows up
    * to, but not including, this index.
    */
   public int renderedRowCount = 0;
   /**
    * Rows rendered per posted task. It is 0 until readRowsPerFrame sets it, and -1 disables the
    * scroll-triggered loading in startAsyncRender; batch tasks use at least 1 row either way.
    */
   public int rowsPerFrame = 0;
   public boolean useAsyncRender = false;

   /**
    * Body cell components created by renderRows, in creation order across all rows; header cells
    * are not added, and getChild and getChildCount read this list.
    */
   public ArrayList<BaseComponent> rowComponents = new ArrayList<>();
   /**
    * Each posted batch task with the Handler it was posted to, kept so that cancelPendingTasks can
    * remove it.
    */
   public List<Pair<Handler, Runnable>> pendingTasks = new ArrayList<>();

   /**
    * Maps an uppercase first letter of a row type to the first row view rendered with that letter;
    * it is the target table for scrollToSection.
    */
   public HashMap<String, PercentCell> sectionHeaders = new HashMap<>();
   /**
    * Sum of rendered row heights that renderChunked compares against its pixel limit.
    */
   public int accumulatedHeight = 0;
   /**
    * Last offset scrolled to by scrollToSection; a request for the same offset is skipped.
    */
   public int lastScrollTarget = -1;

   /**
    * The table layout is created here so that it exists before init tags it and before any rows
    * are added.
    */
   public TableGridView(ConfigurationActivity cActiv) {
      this.activity = cActiv;
      this.tableView = new PercentTableLayout(cActiv);
      this.componentFactory = cActiv;
   }

   @Override
   public void init(InterfaceView scope) {
      super.init(scope);
      // The tag is the component's cacheId; the header row and the body row views get the same tag
      // later.
      this.tableView.setTag(this.cacheId);
      ConfigurationVisualComponent tableLayout = this.component;

      // The grid's type attribute decides whether a scroll host wraps the table; the index and
      // style attributes are read only inside that branch, so a side index always comes with a
      // scroll host.
      int seed = Strings.keySeed();
      String tableType = tableLayout.getAttribute(Strings.decodeKey(4,
            seed * 4 % seed == 0 ? "" : Strings.decodeToken("", 91, 112)));
      if(tableType != null) {
         seed = Strings.keySeed();
         if(tableType.equalsIgnoreCase(Strings.decodeKey(4,
               seed * 5 % seed == 0 ? "" : Strings.decodeField("", 109, 109)))) {
            this.scrollHost = new ScrollableTableHost(this.activity);
            this.scrollHost.setTableView(this.tableView);

            seed = Strings.keySeed();
            // The index attribute is expanded against the scope and context before it is compared;
            // a null result would make the comparisons below fail.
            String indexAttribute = PlaceholderExpander.expandFull(this.scope,
                        this.component.getAttribute(Strings.decodeKey(3,
                        seed * 2 % seed == 0 ? "" : Strings.decodeLabel("", 76))), this.context);

            seed = Strings.keySeed();
            boolean showIndex = indexAttribute.equalsIgnoreCase(Strings.decodeKey(2,
                  seed * 5 % seed == 0 ? "" : Strings.decodeWord("", 11, 88)));
            seed = Strings.keySeed();
            // Either matching value creates the side index; showOnly is passed on to applyStyle so
            // the index can tell the two modes apart.
            boolean showOnly = indexAttribute.equalsIgnoreCase(Strings.decodeKey(3,
                  seed * 4 % seed != 0 ? Strings.decodeName(26, 90, "") : ""));

            if (showIndex || showOnly) {
               this.sectionIndex = new SideIndexView(this);

               seed = Strings.keySeed();
               // Each index style attribute is expanded against the scope and context, then all of
               // them are handed to applyStyle in one call.
               String normalTextColor = PlaceholderExpander.expandFull(this.scope,
                  this.component.getAttribute(Strings.decodeKey(5,
                  seed * 4 % seed != 0 ? Strings.decodeToken("", 93, 122) : "")), this.context);

               seed = Strings.keySeed();
               String textColor = PlaceholderExpander.expandFull(this.scope,
                  this.component.getAttribute(Strings.decodeKey(5,
                  seed * 3 % seed != 0 ? Strings.decodeName(117, 54, "") : "")), this.context);

               seed = Strings.keySeed();
               String backgroundColor = PlaceholderExpander.expandFull(this.scope,
                  this.component.getAttribute(Strings.decodeKey(3,
                  seed * 5 % seed == 0 ? "" : Strings.decodeTag("", 8))), this.context);

               seed = Strings.keySeed();
               String hoveredBackgroundColor = PlaceholderExpander.expandFull(this.scope,
                  this.component.getAttribute(Strings.decodeKey(5,
                  seed * 2 % seed != 0 ? Strings.decodeLabel("", 76) : "")), this.context);

               seed = Strings.keySeed();
               String fontName = PlaceholderExpander.expandFull(this.scope,
                  this.component.getAttribute(Strings.decodeKey(2,
                  seed * 4 % seed == 0 ? "" : Strings.decodeValue(65, 126, ""))), this.context);

               seed = Strings.keySeed();
               String scale = PlaceholderExpander.expandFull(this.scope,
                  this.component.getAttribute(Strings.decodeKey(6,
                  seed * 4 % seed == 0 ? "" : Strings.decodeTag("", 103))), this.context);

               this.sectionIndex.applyStyle(normalTextColor, textColor, backgroundColor, showOnly,
                  hoveredBackgroundColor, fontName, scale);

               // Once built, the panel becomes the view that getView returns, in place of the
               // scroll host.
               this.headerPanel = new IndexedHeaderPanel(this.activity,
                  this.sectionIndex, this.scrollHost);
            }
         }
      }

      // Must come before buildTable, which reads the default cell sizes set here and checks the
      // useAsyncRender flag that readRowsPerFrame sets.
      this.applyTableAttributes();
      this.buildTable();
   }

   /**
    * Builds one row configuration from a template row and appends it to targetList. For a repeated
    * row the template is cloned and the attributes and cells of the clone are changed; for a
    * static row the template itself is changed. The result is a fresh row built from the copied
    * components and attributes, with the cells attached afterwards. baseIndex and rowNumber are
    * only used for repeated rows, and null is returned when cloning fails.
    */
   public final ConfigurationVisualComponentVTDataGridRow buildRow(
         ConfigurationVisualComponentVTDataGridRow row,
         List<ConfigurationVisualComponentVTDataGridRow> targetList,
         boolean isRepeatedRow, ItemCursor cursor, int baseIndex, int rowNumber) {
   try {
      ConfigurationVisualComponentVTDataGridRow expected = isRepeatedRow ? row.clone() : row;
      // A repeated row reads and writes its theme on its own clone, while a static row uses the
      // grid component, so the theme value is stored on the grid configuration itself.
      ConfigurationVisualComponent configComp = isRepeatedRow ? expected : this.component;
      int seed = Strings.nameSeed();
      String themeStyle =
                  configComp.getAttribute(Strings.decodeName(7, 3,
                  seed * 4 % seed == 0 ? "" : Strings.decodeToken("", 75, 80)));

      // The theme is expanded against the row's cursor, so a repeated row can pick its theme from
      // its record; the expanded value is stored back before applyTheme runs.
      String expandedTheme = PlaceholderExpander.expandFull(this.scope, themeStyle, cursor);
      seed = Strings.nameSeed();
      configComp.putAttribute(Strings.decodeName(15, 5,
            seed * 4 % seed == 0 ? "" : Strings.decodeField("", 7, 66)), expandedTheme);
      ThemeStyler.applyTheme(expected, this.scope);

      seed = Strings.nameSeed();
      // Row-level width, height, gap and padding; when present, each one replaces the grid default
      // in every cell of the row.
      String rowWidth = expected.getAttribute(Strings.decodeName(39, 4,
            seed * 2 % seed == 0 ? "" : Strings.decodeText(124, "")));
      seed = Strings.nameSeed();
      String rowHeight = expected.getAttribute(Strings.decodeName(17, 3,
            seed * 2 % seed == 0 ? "" : Strings.decodeText(93, "")));
      seed = Strings.nameSeed();
      String rowGap = expected.getAttribute(Strings.decodeName(28, 4,
            seed * 2 % seed == 0 ? "" : Strings.decodeText(114, "")));
      seed = Strings.nameSeed();
      String rowPadding = expected.getAttribute(Strings.decodeName(114, 4,
            seed * 5 % seed != 0 ? Strings.decodeTag("", 30) : ""));

      List<ConfigurationVisualComponent> basicComps = expected.components;
      HashMap<String, String> rowAttrs = new HashMap<>();

      // The attributes are copied so that the new row gets its own map; the two entries added next
      // exist only on repeated rows.
      for(String key : expected.getAttributesKeys()) {
         rowAttrs.put(key, expected.getAttribute(key));
      }

      if(isRepeatedRow) {
         seed = Strings.nameSeed();
         // Stores baseIndex, which expandRowCells passes as the record source id, and rowNumber,
         // the cursor position of the record that produced this row.
         rowAttrs.put(Strings.decodeName(72, 3,
               seed * 3 % seed == 0 ? "" : Strings.decodeLabel("", 102)), "" + baseIndex);
         seed = Strings.nameSeed();
         rowAttrs.put(Strings.decodeName(110, 3,
               seed * 4 % seed != 0 ? Strings.decodeToken("", 58, 96) : ""), "" + rowNumber);
      }

      ArrayList<ConfigurationVisualComponent> panelComps = new ArrayList<>();

      // For a repeated row, each child component is cloned and the template component is renamed
      // through updateName once its clone has been taken; a static row shares its components as
      // they are.
      for(ConfigurationVisualComponent comp : basicComps) {
         if(isRepeatedRow) {
            ConfigurationVisualComponent panel = comp.clone();
            comp.updateName();
            panelComps.add(panel);
         } else {
            panelComps.add(comp);
         }
      }

      ConfigurationVisualComponentVTDataGridRow exesquelovtDataGridRow =
                  ConfigurationVisualComponentVTDataGridRow.buildComponent(panelComps, rowAttrs);

      // Per cell, the row value wins, then the grid default, and a cell with neither keeps its own
      // attribute. The cells changed here are the ones appended to the new row below.
      for(int i = 0; i < expected.cells.size(); ++i) {
         if(rowWidth != null) {
            ConfigurationVisualItem cell = expected.getCell(i);
            seed = Strings.nameSeed();
            cell.putAttribute(Strings.decodeName(29, 3,
                  seed * 4 % seed == 0 ? "" : Strings.decodeEntry(111, 9, "")), rowWidth);
         } else if(this.defaultCellWidth != null) {
            ConfigurationVisualItem cell = expected.getCell(i);
            seed = Strings.nameSeed();
            cell.putAttribute(Strings.decodeName(29, 5,
                  seed * 5 % seed == 0 ? "" : Strings.decodeTag("", 25)), this.defaultCellWidth);
         }

         if(rowHeight != null) {
            ConfigurationVisualItem cell = expected.getCell(i);
            seed = Strings.nameSeed();
            cell.putAttribute(Strings.decodeName(54, 4,
                  seed * 5 % seed == 0 ? "" : Strings.decodeKey(100, "")), rowHeight);
         } else if(this.defaultCellHeight != null) {
            ConfigurationVisualItem cell = expected.getCell(i);
            seed = Strings.nameSeed();
            cell.putAttribute(Strings.decodeName(46, 5,
                  seed * 5 % seed != 0 ? Strings.decodeToken("", 115, 121) : ""), this.defaultCellHeight);
         }

         if(rowGap != null) {
            ConfigurationVisualItem cell = expected.getCell(i);
            seed = Strings.nameSeed();
            cell.putAttribute(Strings.decodeName(113, 5,
                  seed * 5 % seed != 0 ? Strings.decodeKey(46, "") : ""), rowGap);
         } else if(this.defaultCellGap != null) {
            ConfigurationVisualItem cell = expected.getCell(i);
            seed = Strings.nameSeed();
            cell.putAttribute(Strings.decodeName(39, 4,
                  seed * 4 % seed == 0 ? "" : Strings.decodeValue(108, 22, "")), this.defaultCellGap);
         }

         if(rowPadding != null) {
            ConfigurationVisualItem cell = expected.getCell(i);
            seed = Strings.nameSeed();
            cell.putAttribute(Strings.decodeName(111, 2,
                  seed * 4 % seed == 0 ? "" : Strings.decodeTag("", 6)), rowPadding);
         } else if(this.defaultCellPadding != null) {
            ConfigurationVisualItem cell = expected.getCell(i);
            seed = Strings.nameSeed();
            cell.putAttribute(Strings.decodeName(84, 2,
                  seed * 3 % seed == 0 ? "" : Strings.decodeValue(124, 124, "")), this.defaultCellPadding);
         }

         ConfigurationVisualItemVTCell dataGridCell = expected.getCell(i);
         exesquelovtDataGridRow.cells.add(dataGridCell);
      }

      // The row is both appended and returned, so expandRowCells can still set its type after it
      // is added.
      targetList.add(exesquelovtDataGridRow);
      return exesquelovtDataGridRow;
   } catch (CloneNotSupportedException ex) {
      return null;
   }
}

   /**
    * Adds a header-style row built from a header or empty-state configuration and returns the
    * column width percentages. With no configuration, or one without components, nothing is added
    * and currentWidths is returned unchanged; buildTable passes null for the header, so a grid
    * without a header yields null widths and lets renderRows derive them.
    */
   public final <T extends ConfigurationVisualComponentContainer & CellContainer> int[] buildHeaderRow(T exesquelovtDataGridheader, int columns, int[] currentWidths) {
      int[] headers;
      if(exesquelovtDataGridheader != null && exesquelovtDataGridheader.getComponentsListSize() > 0) {
      headers = new int[columns];
      String[] sectionNames = new String[columns];
      int seed;
      // One width and one section name per column, read from the cell at the same index.
      // Integer.parseInt also throws NumberFormatException for a missing value, so both a missing
      // and a non-numeric width fall back to an equal share: with 4 columns and width "abc" the
      // column gets 100 / 4 = 25.
      for(int i = 0; i < columns; ++i) {
         CellContainer cellContainer = (CellContainer) exesquelovtDataGridheader;
         ConfigurationVisualItem headerCell = cellContainer.getCell(i);
         seed = Strings.labelSeed();
         String sectionName = headerCell.getAttribute(Strings.decodeLabel(seed * 4 % seed != 0
               ? Strings.decodeToken("", 2, 46) : "", 4));
         // A cell without a section name gets a fixed default name instead of null.
         if(sectionName == null) {
            seed = Strings.labelSeed();
            sectionName = Strings.decodeLabel(seed * 4 % seed == 0 ? "" : Strings.decodeLabel("", 29), 4);
         }

         sectionNames[i] = sectionName;
         headerCell = cellContainer.getCell(i);
         seed = Strings.labelSeed();
         String widthAttr = headerCell.getAttribute(Strings.decodeLabel(seed * 3 % seed == 0 ? ""
               : Strings.decodeName(72, 118, ""), 4));

         try {
            headers[i] = Integer.parseInt(widthAttr);
         } catch (NumberFormatException ex) {
            headers[i] = 100 / columns;
         }
      }

      PercentCell headerRow = new PercentCell(this.activity);
      seed = Strings.labelSeed();
      String headerBackgroundColor = exesquelovtDataGridheader.getAttribute(Strings.decodeLabel(seed * 5 % seed != 0
            ? Strings.decodeLabel("", 82) : "", 1));
      // The header background is expanded with no cursor and written back before applyTheme, so
      // the theme step runs with the resolved value.
      headerBackgroundColor = PlaceholderExpander.expandFull(this.scope, headerBackgroundColor, null);
      seed = Strings.labelSeed();
      exesquelovtDataGridheader.putAttribute(Strings.decodeLabel(seed * 2 % seed == 0 ? ""
            : Strings.decodeToken("", 38, 108), 2), headerBackgroundColor);
      ThemeStyler.applyTheme(exesquelovtDataGridheader, this.scope);
      seed = Strings.labelSeed();
      // Header-level size, gap and padding; they take the same precedence over the grid defaults
      // as the row values in buildRow.
      String headerWidth = exesquelovtDataGridheader.getAttribute(Strings.decodeLabel(seed * 3 % seed != 0
            ? Strings.decodeTag("", 51) : "", 3));
      seed = Strings.labelSeed();
      String headerHeight = exesquelovtDataGridheader.getAttribute(Strings.decodeLabel(seed * 3 % seed == 0 ? ""
            : Strings.decodeLabel("", 47), 2));
      seed = Strings.labelSeed();
      String headerGap = exesquelovtDataGridheader.getAttribute(Strings.decodeLabel(seed * 2 % seed == 0 ? ""
            : Strings.decodeKey(23, ""), 2));
      seed = Strings.labelSeed();
      String headerPadding = exesquelovtDataGridheader.getAttribute(Strings.decodeLabel(seed * 5 % seed == 0 ? ""
            : Strings.decodeText(16, ""), 2));

      headerRow.setMinimumHeight(1);
      headerRow.setMinimumWidth(1);
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
      headerRow.setLayoutParams(new TableRow.LayoutParams(-1, -2));
      headerRow.setGravity(android.view.Gravity.CENTER);
      // Loads the border fields from the grid and this header before applyBorders reads them in
      // the loop.
      this.readHeaderStyles(exesquelovtDataGridheader);
      List<ConfigurationVisualComponent> headerComponents = exesquelovtDataGridheader.getComponentsList();
      CellContainer cellContainer = (CellContainer) exesquelovtDataGridheader;
      // The loop runs over the header's cells, and headerComponents.get(i) needs at least as many
      // components as cells; the headers array itself has one slot per configured column.
      int cellsCount = cellContainer.getCellsCount();

      for(int i = 0; i < cellsCount; ++i) {
         ConfigurationVisualItem headerCell = cellContainer.getCell(i);
         // Every iteration applies the current array; after an absolute-positioned cell this is
         // the zero array built below.
         headerRow.setPercentagesCellsWidth(headers);
         ConfigurationVisualComponent exesquelovtDataGridheaderComponent = headerComponents.get(i);
         headerRow.setTag(this.cacheId);
         if(headerWidth != null) {
            seed = Strings.labelSeed();
            headerCell.putAttribute(Strings.decodeLabel(seed * 4 % seed == 0 ? ""
                  : Strings.decodeValue(1, 47, ""), 3), headerWidth);
         } else if(this.defaultCellWidth != null) {
            seed = Strings.labelSeed();
            headerCell.putAttribute(Strings.decodeLabel(seed * 5 % seed == 0 ? ""
                  : Strings.decodeKey(55, ""), 3), this.defaultCellWidth);
         }

         if(headerHeight != null) {
            seed = Strings.labelSeed();
            headerCell.putAttribute(Strings.decodeLabel(seed * 4 % seed != 0
                  ? Strings.decodeField("", 46, 37) : "", 4), headerHeight);
         } else if(this.defaultCellHeight != null) {
            seed = Strings.labelSeed();
            headerCell.putAttribute(Strings.decodeLabel(seed * 2 % seed != 0
                  ? Strings.decodeTag("", 124) : "", 4), this.defaultCellHeight);
         }

         if(headerGap != null) {
            seed = Strings.labelSeed();
            headerCell.putAttribute(Strings.decodeLabel(seed * 3 % seed == 0 ? ""
                  : Strings.decodeField("", 31, 47), 2), headerGap);
         } else if(this.defaultCellGap != null) {
            seed = Strings.labelSeed();
            headerCell.putAttribute(Strings.decodeLabel(seed * 3 % seed != 0
                  ? Strings.decodeKey(117, "") : "", 2), this.defaultCellGap);
         }

         if(headerPadding != null) {
            seed = Strings.labelSeed();
            headerCell.putAttribute(Strings.decodeLabel(seed * 2 % seed == 0 ? ""
                  : Strings.decodeName(121, 46, ""), 2), headerPadding);
         } else if(this.defaultCellPadding != null) {
            seed = Strings.labelSeed();
            headerCell.putAttribute(Strings.decodeLabel(seed * 3 % seed == 0 ? ""
                  : Strings.decodeValue(41, 5, ""), 3), this.defaultCellPadding);
         }

         ArrayList<ConfigurationVisualComponent> panelComps = new ArrayList<>();
         panelComps.add(exesquelovtDataGridheaderComponent);
         HashMap<String, String> panelAttrs = new HashMap<>();

         // Keys are lowercased before the lookup, so a cell attribute named in the two-entry
         // ignore list is skipped whatever its case, as long as those entries are lowercase; every
         // other cell attribute is copied onto the wrapping panel.
         for(String key : headerCell.getAttributesKeys()) {
            String[] ignoredAttrs = new String[2];
            seed = Strings.labelSeed();
            ignoredAttrs[0] = Strings.decodeLabel(seed * 5 % seed != 0 ? Strings.decodeTag("", 28) : "", 6);
            seed = Strings.labelSeed();
            ignoredAttrs[1] = Strings.decodeLabel(seed * 3 % seed == 0 ? ""
                  : Strings.decodeLabel("", 25), 1);
            List<String> ignoredList = Arrays.asList(ignoredAttrs);
            if(!ignoredList.contains(key.toLowerCase())) {
               panelAttrs.put(key, headerCell.getAttribute(key));
            }
         }

         seed = Strings.labelSeed();
         // Each header cell becomes a panel that wraps its single component, with two fixed
         // attributes plus the column's section name.
         String panelKey = Strings.decodeLabel(seed * 5 % seed == 0 ? "" : Strings.decodeText(77, ""), 5);
         seed = Strings.labelSeed();
         panelAttrs.put(panelKey, Strings.decodeLabel(seed * 2 % seed != 0
               ? Strings.decodeField("", 123, 18) : "", 1));
         seed = Strings.labelSeed();
         panelAttrs.put(Strings.decodeLabel(seed * 4 % seed != 0 ? Strings.decodeWord("", 4, 83) : "", 4),
               sectionNames[i]);
         exesquelovtDataGridheaderComponent = ConfigurationVisualComponentVTPanel.buildComponent(panelComps, panelAttrs);

         // The live component is created with this grid as its parent and the grid context as its
         // data source, since header cells have no record cursor.
         BaseComponent cellComponent = this.componentFactory.viewController.createComponent(this.scope,
               exesquelovtDataGridheaderComponent, this.context, this);

         // An absolute-positioned cell marks both this grid's view and the header row. Its size is
         // read from the cell: if AppBootstrap.toFloat returns Float.MIN_VALUE, the string goes
         // through parseDimension and is used as a fixed pixel size, any other result is used as a
         // percentage, and a missing or empty value resets both to -1.
         if(((app.layout.component.PanelComponent)cellComponent.getView()).isAbsolutePositioned()) {
            ((app.layout.component.PanelComponent)this.getView()).setContainsAbsolutePositionChildren(true);
            headerRow.setContainsAbsolutePositionChildren(true);
            seed = Strings.labelSeed();
            String cellHeightStr = headerCell.getAttribute(Strings.decodeLabel(seed * 2 % seed == 0 ? ""
                  : Strings.decodeValue(60, 123, ""), 2));
            if(cellHeightStr != null && !cellHeightStr.isEmpty()) {
               float heightValue = AppBootstrap.toFloat(cellHeightStr.replace("", ""));
               if(heightValue == Float.MIN_VALUE) {
                  float fixedHeightDp = CollectionFilters.parseDimension(this.activity, cellHeightStr, true);
                  ((app.layout.component.PanelComponent)cellComponent.getView()).setFixedHeight((int)fixedHeightDp);
               } else {
                  ((app.layout.component.PanelComponent)cellComponent.getView()).setHeightPercentage(heightValue);
               }
            } else {
               ((app.layout.component.PanelComponent)cellComponent.getView()).setFixedHeight(-1);
               ((app.layout.component.PanelComponent)cellComponent.getView()).setHeightPercentage(-1.0F);
            }

            seed = Strings.labelSeed();
            String cellWidthStr = headerCell.getAttribute(Strings.decodeLabel(seed * 3 % seed != 0
                  ? Strings.decodeLabel("", 7) : "", 5));
            if(cellWidthStr != null && !cellWidthStr.isEmpty()) {
               float widthValue = AppBootstrap.toFloat(cellWidthStr.replace("", ""));
               if(widthValue == Float.MIN_VALUE) {
                  float fixedWidthDp = CollectionFilters.parseDimension(this.activity, cellWidthStr, true);
                  ((app.layout.component.PanelComponent)cellComponent.getView()).setFixedWidth((int)fixedWidthDp);
               } else {
                  ((app.layout.component.PanelComponent)cellComponent.getView()).setWidthPercentage(widthValue);
               }
            } else {
               ((app.layout.component.PanelComponent)cellComponent.getView()).setFixedWidth(-1);
               ((app.layout.component.PanelComponent)cellComponent.getView()).setWidthPercentage(-1.0F);
            }

            // After any absolute-positioned cell the widths become an all-zero array of column
            // length; this array is also what the method returns to buildTable for the body rows.
            headers = new int[columns];
            headerRow.setPercentagesCellsWidth(headers);
            headerRow.setRowIndex(0);
         }

         // The header counts as row 0 of a single row, so it also gets the bottom border, and only
         // its last cell gets the right border.
         this.applyBorders(0, i, 1, cellsCount, cellComponent);
         headerRow.addView(cellComponent.getView());
         seed = Strings.nameSeed();
         // The click target and its parameter are read from the created component, with no cursor
         // for placeholder expansion.
         String clickAttr = cellComponent.component.getAttribute(Strings.decodeName(60, 4,
               seed * 4 % seed == 0 ? "" : Strings.decodeText(65, "")));
         seed = Strings.nameSeed();
         this.bindCellClick(clickAttr, cellComponent.component.getAttribute(Strings.decodeName(122, 5,
               seed * 2 % seed == 0 ? "" : Strings.decodeField("", 124, 79))), cellComponent.component, cellComponent.getView(), null);
      }

      // The header is added before any body row, so it is child 0 of tableView, and renderRows
      // counts it when numbering rows.
      this.tableView.addView(headerRow);
      } else {
      headers = currentWidths;
      }
      return headers;
   }

   /**
    * Expands one data-bound template row into one row per matching record, appending them to
    * targetList through buildRow. Integer.parseInt throws if the record source attribute is
    * missing or not an integer. The parameter i is not read.
    */
   public final void expandRowCells(ConfigurationVisualComponentVTDataGridRow row, List<ConfigurationVisualComponentVTDataGridRow> targetList, int i) {
      int seed = Strings.keySeed();
      String dataSource = row.getAttribute(Strings.decodeKey(4,
            seed * 5 % seed == 0 ? "" : Strings.decodeField("", 62, 19)));
      int recordSourceID = Integer.parseInt(dataSource);
      ItemCursor cursor = new ItemCursor(this.scope, recordSourceID);
      int expandedRowId = 0;

      // The cursor is put before the first record, so the first moveNext lands on record 0.
      // expandedRowId counts every record, filtered or not: with three records where record 1
      // fails the filter, the built rows get row numbers 0 and 2.
      for(cursor.index = -1; cursor.moveNext(); ++expandedRowId) {
         seed = Strings.keySeed();
         String filterExpr = row.getAttribute(Strings.decodeKey(3,
               seed * 2 % seed == 0 ? "" : Strings.decodeKey(112, "")));
         // The filter is expanded against the current record before it is evaluated; a missing or
         // empty filter accepts every record.
         if (filterExpr == null || filterExpr.equals("")
               || ExpressionParser.evaluate(PlaceholderExpander.expandFull(this.scope, filterExpr, cursor))) {
            seed = Strings.keySeed();
            String expandedType = PlaceholderExpander.expandFull(this.scope,
                  row.getAttribute(Strings.decodeKey(6,
                  seed * 2 % seed != 0 ? Strings.decodeTag("", 114) : "")), cursor);

            // The type attribute is expanded before buildRow, and a non-empty result becomes the
            // row type that renderRows uses for index sections.
            ConfigurationVisualComponentVTDataGridRow builtRow =
                  this.buildRow(row, targetList, true, cursor, recordSourceID, expandedRowId);
            if (expandedType != null && !expandedType.isEmpty()) {
               builtRow.type = expandedType;
            }
         }
      }
   }

   /**
    * Renders rows in the range [from, to) into tableView, one PercentCell per row and one panel
    * component per column. It is called once for the whole list or once per batch. A cursor and a
    * width array carry over from one row to the next within a call.
    */
   public final void renderRows(int columns, int[] widths,
         List<ConfigurationVisualComponentVTDataGridRow> rows,
         int from, int to) {
      // rowId starts at 0 when the table already has a child and at -1 otherwise, then goes up by
      // one per row, so with a header the first body row gets 1. The count restarts on each call,
      // so every batch numbers its rows from 1 again.
      int rowId = -1;
      if (this.tableView.getChildCount() > 0) {
         ++rowId;
      }

      int totalRows = rows.size();
      ItemCursor cursor = null;
      int[] currentWidths = widths;
      int seed;

      for (int i = from; i < to; ++i) {
         ++rowId;
         ConfigurationVisualComponentVTDataGridRow row = rows.get(i);

         seed = Strings.tokenSeed();
         // A row carrying record attributes repositions the cursor: the existing cursor is reused
         // when its id matches and replaced otherwise, then reset and advanced cycleRecord + 1
         // times, so cycleRecord 2 takes three moveNext calls and ends on record 2. A row without
         // these attributes keeps the previous row's cursor, or null.
         if (row.getAttribute(Strings.decodeToken(seed * 3 % seed != 0
               ? Strings.decodeToken("", 86, 84) : "", 4, 27)) != null) {
            seed = Strings.tokenSeed();
            int recordSourceID = Integer.parseInt(row.getAttribute(Strings.decodeToken(seed * 4 % seed != 0
                  ? Strings.decodeKey(107, "") : "", 4, 15)));
            seed = Strings.tokenSeed();
            int cycleRecord = Integer.parseInt(row.getAttribute(Strings.decodeToken(seed * 5 % seed == 0 ? ""
                  : Strings.decodeValue(38, 26, ""), 1, 1)));

            if (cursor == null) {
               cursor = new ItemCursor(this.scope, recordSourceID);
            } else if (cursor.getId() != recordSourceID) {
               cursor = new ItemCursor(this.scope, recordSourceID);
            }

            cursor.index = -1;

            for (int j = 0; j <= cycleRecord; ++j) {
               cursor.moveNext();
            }
         }

         PercentCell rowView = new PercentCell(this.activity);

         // Widths are worked out only when none were passed and no earlier row in this call set
         // them, using the first rendered row: with 3 columns and no cells each column gets 100 /
         // 3 = 33, and a missing or non-numeric cell width also gives 33.
         if (currentWidths == null) {
            currentWidths = new int[columns];

            if (row.cells.size() == 0) {
               for (int c = 0; c < columns; ++c) {
                  currentWidths[c] = 100 / columns;
               }
            } else {
               for (int c = 0; c < columns; ++c) {
                  ConfigurationVisualItemVTCell titleCell = row.getCell(c);
                  seed = Strings.tokenSeed();
                  String widthAttr = titleCell.getAttribute(Strings.decodeToken(seed * 5 % seed == 0 ? ""
                        : Strings.decodeToken("", 103, 98), 3, 35));
                  try {
                     currentWidths[c] = Integer.parseInt(widthAttr);
                  } catch (NumberFormatException ex) {
                     currentWidths[c] = 100 / columns;
                  }
               }
            }
         }

         String[] cellNames = new String[columns];

         // Cells without a name get a fixed default, so every column has a non-null name for its
         // panel.
         for (int c = 0; c < columns; ++c) {
            ConfigurationVisualItemVTCell cell = row.getCell(c);
            seed = Strings.tokenSeed();
            String name = cell.getAttribute(Strings.decodeToken(seed * 2 % seed != 0
                  ? Strings.decodeLabel("", 39) : "", 4, 56));
            if (name == null) {
               seed = Strings.tokenSeed();
               name = Strings.decodeToken(seed * 2 % seed == 0 ? ""
                     : Strings.decodeKey(38, ""), 5, 29);
            }
            cellNames[c] = name;
         }

         List<ConfigurationVisualComponent> basicComps = row.components;
         // Loads the border fields for this row before applyBorders reads them below.
         this.readHeaderStyles(row);
         int colSize = row.getComponentsListSize();

         // Components beyond the column count are ignored, and fewer components leave the
         // remaining columns empty.
         if (colSize > columns) {
            colSize = columns;
         }

         for (int j = 0; j < colSize; ++j) {
            HashMap<String, String> panelAttrs = new HashMap<>();
            seed = Strings.tokenSeed();
            String alpha = row.getAttribute(Strings.decodeToken(seed * 3 % seed != 0
                  ? Strings.decodeKey(27, "") : "", 2, 125));
            seed = Strings.tokenSeed();
            String border = row.getAttribute(Strings.decodeToken(seed * 5 % seed != 0
                  ? Strings.decodeText(28, "") : "", 2, 17));

            // The border value is copied only when an alpha value is present, and it may be null
            // then.
            if (alpha != null) {
               seed = Strings.tokenSeed();
               panelAttrs.put(Strings.decodeToken(seed * 5 % seed != 0
                     ? Strings.decodeEntry(25, 108, "") : "", 2, 27), alpha);
               seed = Strings.tokenSeed();
               panelAttrs.put(Strings.decodeToken(seed * 5 % seed == 0 ? ""
                     : Strings.decodeTag("", 63), 1, 43), border);
            }

            ConfigurationVisualComponent comp;
            // The clone is wrapped and the template component is renamed. A clone failure returns
            // from the whole method, so this row's view is never added, later rows are skipped and
            // the side index is not refreshed.
            try {
               ConfigurationVisualComponent tmp = basicComps.get(j);
               comp = tmp.clone();
               tmp.updateName();
            } catch (CloneNotSupportedException ex) {
               return;
            }

            ArrayList<ConfigurationVisualComponent> panelComps = new ArrayList<>();
            panelComps.add(comp);

            ConfigurationVisualComponent panel =
                  ConfigurationVisualComponentVTPanel.buildComponent(panelComps, panelAttrs);

            seed = Strings.tokenSeed();
            // Each body cell panel gets one fixed attribute before the cell's own attributes are
            // copied.
            String panelKey = Strings.decodeToken(seed * 5 % seed != 0
                  ? Strings.decodeField("", 105, 46) : "", 4, 13);
            seed = Strings.tokenSeed();
            panel.putAttribute(panelKey, Strings.decodeToken(seed * 4 % seed == 0 ? ""
                  : Strings.decodeText(57, ""), 3, 17));

            ConfigurationVisualItemVTCell cell = row.getCell(j);
            // Every cell attribute except two keys, compared ignoring case, is copied onto the
            // panel; a copied key overwrites the same key already set on it.
            for (String aKey : cell.getAttributesKeys()) {
               seed = Strings.tokenSeed();
               if (!aKey.equalsIgnoreCase(Strings.decodeToken(seed * 4 % seed != 0
                     ? Strings.decodeField("", 121, 43) : "", 3, 121))) {
                  seed = Strings.tokenSeed();
                  if (!aKey.equalsIgnoreCase(Strings.decodeToken(seed * 2 % seed == 0 ? ""
                        : Strings.decodeValue(104, 44, ""), 2, 61))) {
                     panel.putAttribute(aKey, cell.getAttribute(aKey));
                  }
               }
            }

            seed = Strings.tokenSeed();
            panel.putAttribute(Strings.decodeToken(seed * 2 % seed == 0 ? ""
                  : Strings.decodeValue(2, 37, ""), 3, 96), cellNames[j]);

            // The component is created with the row's cursor, so placeholders inside the cell
            // resolve against the current record.
            BaseComponent cellComponent =
                  this.componentFactory.viewController.createComponent(this.scope, panel, cursor, this);
            this.rowComponents.add(cellComponent);

            // Same absolute-positioning size handling as in buildHeaderRow; the zero width array
            // set afterwards is used for this row and for every later row in this call.
            if (((app.layout.component.PanelComponent) cellComponent.getView()).isAbsolutePositioned()) {
               ((app.layout.component.PanelComponent) this.getView()).setContainsAbsolutePositionChildren(true);
               rowView.setContainsAbsolutePositionChildren(true);

               seed = Strings.tokenSeed();
               String cellHeightStr = cell.getAttribute(Strings.decodeToken(seed * 2 % seed == 0 ? ""
                     : Strings.decodeLabel("", 50), 4, 103));

               if (cellHeightStr != null && !cellHeightStr.isEmpty()) {
                  float heightValue = AppBootstrap.toFloat(
                        cellHeightStr.replace("", ""));

                  if (heightValue == Float.MIN_VALUE) {
                     float fixedHeightDp =
                           CollectionFilters.parseDimension(this.activity, cellHeightStr, true);
                     ((app.layout.component.PanelComponent) cellComponent.getView())
                           .setFixedHeight((int) fixedHeightDp);
                  } else {
                     ((app.layout.component.PanelComponent) cellComponent.getView())
                           .setHeightPercentage(heightValue);
                  }
               } else {
                  ((app.layout.component.PanelComponent) cellComponent.getView()).setFixedHeight(-1);
                  ((app.layout.component.PanelComponent) cellComponent.getView()).setHeightPercentage(-1.0F);
               }

               seed = Strings.tokenSeed();
               String cellWidthStr = cell.getAttribute(Strings.decodeToken(seed * 2 % seed == 0 ? ""
                     : Strings.decodeText(105, ""), 3, 66));

               if (cellWidthStr != null && !cellWidthStr.isEmpty()) {
                  float widthValue = AppBootstrap.toFloat(
                        cellWidthStr.replace("", ""));

                  if (widthValue == Float.MIN_VALUE) {
                     float fixedWidthDp =
                           CollectionFilters.parseDimension(this.activity, cellWidthStr, true);
                     ((app.layout.component.PanelComponent) cellComponent.getView())
                           .setFixedWidth((int) fixedWidthDp);
                  } else {
                     ((app.layout.component.PanelComponent) cellComponent.getView())
                           .setWidthPercentage(widthValue);
                  }
               } else {
                  ((app.layout.component.PanelComponent) cellComponent.getView()).setFixedWidth(-1);
                  ((app.layout.component.PanelComponent) cellComponent.getView()).setWidthPercentage(-1.0F);
               }

               currentWidths = new int[columns];
            }

            // rowId is compared with totalRows - 1 for the bottom border, and j with colSize - 1
            // for the right border.
            this.applyBorders(rowId, j, totalRows, colSize, cellComponent);
            rowView.addView(cellComponent.getView());

            seed = Strings.tokenSeed();
            String clickAttr = cellComponent.component.getAttribute(Strings.decodeToken(seed * 4 % seed != 0
                  ? Strings.decodeField("", 61, 123) : "", 3, 32));
            seed = Strings.tokenSeed();
            // Each cell gets its own click action; parameter attributes are looked up on the row
            // configuration and expanded with the row's cursor.
            this.bindCellClick(
                  clickAttr,
                  cellComponent.component.getAttribute(Strings.decodeToken(seed * 2 % seed == 0 ? ""
                        : Strings.decodeToken("", 57, 64), 2, 117)),
                  row,
                  cellComponent.getView(),
                  cursor);
         }

         seed = Strings.tokenSeed();
         // A second click action goes on the whole row view, with its parameter taken from the
         // grid component rather than the row.
         String recordSourceAttr = row.getAttribute(Strings.decodeToken(seed * 3 % seed == 0 ? ""
               : Strings.decodeName(103, 65, ""), 5, 22));
         seed = Strings.tokenSeed();
         this.bindCellClick(recordSourceAttr,
               this.component.getAttribute(Strings.decodeToken(seed * 5 % seed == 0 ? ""
                     : Strings.decodeValue(74, 74, ""), 3, 37)),
               row,
               rowView,
               cursor);

         // Widths are applied after all cells of the row have been added.
         rowView.setPercentagesCellsWidth(currentWidths);
         rowView.setRowIndex(rowId);

         seed = Strings.tokenSeed();
         // The row background is expanded against the cursor before it is parsed as a color, so it
         // can depend on the record.
         String color = row.getAttribute(Strings.decodeToken(seed * 2 % seed == 0 ? ""
               : Strings.decodeField("", 57, 81), 5, 47));
         if (color != null) {
            String resolvedColor =
                  PlaceholderExpander.expandFull(this.scope, color, cursor);
            rowView.setComponentBackgroundColor(CollectionFilters.parseColor(resolvedColor));
         }

         this.tableView.addView(rowView);

         // The first letter of the row type groups rows into index sections.
         String rowType = row.type;
         // Only the first row for each letter is stored, and letters are uppercased, so types
         // "apple" and "Avocado" share the section "A".
         boolean insertOnSections = rowType != null && rowType.length() > 0;
         String firstLetter = insertOnSections
               ? row.type.substring(0, 1).toUpperCase()
               : null;

         if (firstLetter != null
               && !this.sectionHeaders.containsKey(firstLetter)) {
            this.sectionHeaders.put(firstLetter, rowView);
         }
      }

      // The index is rebuilt from every letter collected so far, sorted. itemSize becomes twice
      // the widest text bound: a widest label 12 px wide gives 24.
      if (this.sectionIndex != null) {
         ArrayList<String> keyList = new ArrayList<>(this.sectionHeaders.keySet());
         String[] sectionKeys = new String[keyList.size()];
         sectionKeys = keyList.toArray(sectionKeys);
         Arrays.sort(sectionKeys);
         this.sectionIndex.items = sectionKeys;

         if (this.sectionIndex.items != null) {
            this.sectionIndex.itemSize = -1.0F;
            Rect bounds = new Rect();
            for (int k = 0; k < this.sectionIndex.items.length; ++k) {
               this.sectionIndex.textPaint.getTextBounds(
                     this.sectionIndex.items[k], 0,
                     this.sectionIndex.items[k].length(), bounds);
               if (bounds.width() > this.sectionIndex.itemSize) {
                  this.sectionIndex.itemSize = bounds.width();
               }
            }
            this.sectionIndex.itemSize *= 2.0F;
         }
      }

      // Adds the height of the child before the last; the last child is the row view added last in
      // this call.
      if (this.tableView.getChildCount() > 1) {
         this.accumulatedHeight +=
               this.tableView.getChildAt(this.tableView.getChildCount() - 2).getHeight();
      }
   }

   /**
    * Sets up batched rendering and starts the first pass. When rowsPerFrame is not -1 and a
    * fixed-height ancestor exists, a scroll listener is installed and the first pass is limited to
    * twice the container's fixed height, so 600 gives 1200. In every other case the limit stays 0
    * and renderChunked never stops on height.
    */
   public final void startAsyncRender(final int columns, final int[] widths,
                                 final List<ConfigurationVisualComponentVTDataGridRow> rows) {

      int rowsToLoad = 0;

      if (this.rowsPerFrame != -1 && this.findScrollContainer() instanceof ViewGroup) {
         // The own scroll host is preferred over the ancestor container; the cast of the ancestor
         // is valid because findScrollContainer only returns FixedHeightContainer views.
         ViewGroup scrollContainer = this.scrollHost;
         if (scrollContainer == null) {
            scrollContainer = (ViewGroup) this.findScrollContainer();
         }

         // View.setOnScrollChangeListener exists from API 23, which is why older versions get no
         // scroll-triggered loading.
         if (scrollContainer != null && Build.VERSION.SDK_INT >= 23) {
            // Loads further rows once the table bottom is scrolled into view.
            scrollContainer.setOnScrollChangeListener(
                  (View v, int scrollX, int scrollY, int oldX, int oldY) -> {
                     if (!rowsLoading) {
                        // Fires once the visible bottom reaches the table's height and no pass is
                        // running; the new pass may render until the table has grown by roughly
                        // one more viewport.
                        if (scrollY + v.getHeight() >= tableView.getHeight()) {
                           rowsLoading = true;
                           renderChunked(columns, widths, rows,
                                 tableView.getHeight() + v.getHeight());
                        }
                     }
                  });

            int containerHeight = (this.scrollHost != null)
                  ? this.scrollHost.getFixedHeight()
                  : ((FixedHeightContainer) scrollContainer).getFixedHeight();

            // Despite its name this value is a pixel limit, compared against accumulatedHeight in
            // renderChunked.
            rowsToLoad = containerHeight * 2;
         }
      }

      // The counters are reset so that the first batch starts at row 0 with no height counted.
      this.rowsLoading = true;
      this.accumulatedHeight = 0;
      this.renderedRowCount = 0;

      this.renderChunked(columns, widths, rows, rowsToLoad);
   }

   /**
    * Reads the rows-per-frame attribute. When it matches a first value, batched rendering stays as
    * it was and rowsPerFrame is not changed. Otherwise useAsyncRender is set, and rowsPerFrame
    * becomes -1 for a second matching value, an empty value, API below 23, or a number of 0 or
    * less; a positive number is used as it is, and a non-number gives 1. So "5" gives 5, "0" gives
    * -1 and "abc" gives 1. This method only ever sets useAsyncRender to true.
    */
   public final void readRowsPerFrame() {
      int seed = Strings.valueSeed();
      String rpfKey = Strings.decodeValue(78, 6,
            seed * 5 % seed != 0 ? Strings.decodeTag("", 108) : "");
      seed = Strings.valueSeed();
      String rpf = this.getAttributeOrDefault(rpfKey, Strings.decodeValue(33, 2,
            seed * 4 % seed != 0 ? Strings.decodeWord("", 50, 2) : ""));
      seed = Strings.valueSeed();
      if(!rpf.equalsIgnoreCase(Strings.decodeValue(9, 5,
            seed * 4 % seed == 0 ? "" : Strings.decodeToken("", 2, 119)))) {
         this.useAsyncRender = true;
         seed = Strings.keySeed();
         if(rpf.equalsIgnoreCase(Strings.decodeKey(1,
               seed * 5 % seed != 0 ? Strings.decodeToken("", 43, 100) : "")) || rpf.equals("") || Build.VERSION.SDK_INT < 23) {
            this.rowsPerFrame = -1;
         } else {
            try {
               this.rowsPerFrame = Integer.parseInt(rpf);
               if(this.rowsPerFrame <= 0) {
                  this.rowsPerFrame = -1;
               }
            } catch (Exception ex) {
               this.rowsPerFrame = 1;
            }
         }
      }

   }

   /**
    * Walks up the parent chain and returns the view of the nearest ancestor whose view is a
    * FixedHeightContainer, or null when there is none.
    */
   public final FixedHeightContainer findScrollContainer() {
      BaseComponent currentParent = this.parent;
      FixedHeightContainer scrollNestedView = null;

      while(currentParent != null) {
         if(currentParent.getView() instanceof FixedHeightContainer) {
         scrollNestedView = (FixedHeightContainer) currentParent.getView();
         break;
      }

      currentParent = currentParent.parent;
      }

      return scrollNestedView;
   }

   /**
    * Parses the column count, adds the header, collects the rows, then renders them or shows the
    * empty-state row. Integer.parseInt throws if the column attribute is missing or not an
    * integer.
    */
   public final void buildTable() {
      int seed = Strings.keySeed();
      int columns = Integer.parseInt(this.component.getAttribute(Strings.decodeKey(5,
            seed * 3 % seed == 0 ? "" : Strings.decodeText(36, ""))));
      this.tableView.setCols(columns);
      this.rowsLoading = false;
      // Widths come back null when there is no header, which lets renderRows derive them from the
      // first row.
      int[] widths = this.buildHeaderRow(((ConfigurationVisualComponentVTDataGrid)this.component).header, columns, null);
      ArrayList<ConfigurationVisualComponentVTDataGridRow> rows = new ArrayList<>();
      int rowIndex = 0;

      for(final ConfigurationVisualComponentVTDataGridRow row : ((ConfigurationVisualComponentVTDataGrid)this.component).rows) {
         seed = Strings.keySeed();
         String dataSource = row.getAttribute(Strings.decodeKey(2,
               seed * 2 % seed != 0 ? Strings.decodeKey(123, "") : ""));
         seed = Strings.keySeed();
         String filterRow = row.getAttribute(Strings.decodeKey(2,
               seed * 3 % seed != 0 ? Strings.decodeText(38, "") : ""));
         // The row filter is evaluated with no cursor; a missing or empty filter keeps the row.
         if(filterRow == null || filterRow.equals("") || ExpressionParser.evaluate(PlaceholderExpander.expandFull(this.scope, filterRow, null))) {
            // The result of this comparison decides between expanding the row over a record cursor
            // and adding it once as a static row. Static rows pass a second filter, also evaluated
            // with no cursor. rowIndex counts rows that passed the first filter.
            if(dataSource.equalsIgnoreCase("")) {
               this.expandRowCells(row, rows, rowIndex);
            } else {
               seed = Strings.nameSeed();
               String filter = row.getAttribute(Strings.decodeName(121, 2,
                     seed * 3 % seed == 0 ? "" : Strings.decodeWord("", 102, 63)));
               if(filter == null || filter.equals("") || ExpressionParser.evaluate(PlaceholderExpander.expandFull(this.scope, filter, null))) {
                  this.buildRow(row, rows, false, null, 0, 0);
               }
            }
            rowIndex++;
         }

      }

      // The empty-state configuration is drawn through buildHeaderRow, and only when no row was
      // collected; its returned widths are not used.
      if(((ConfigurationVisualComponentVTDataGrid)this.component).empty != null && rows.size() == 0) {
         this.buildHeaderRow(((ConfigurationVisualComponentVTDataGrid)this.component).empty, columns, widths);
      } else if(rows.size() > 0) {
         // Batched rendering is chosen by the flag that readRowsPerFrame set during
         // applyTableAttributes.
         if(this.useAsyncRender) {
            this.startAsyncRender(columns, widths, rows);
         } else {
            this.renderRows(columns, widths, rows, 0, rows.size());
         }
      }

   }

   /**
    * Applies the grid's own layout attributes, reads the grid-wide cell defaults and the table
    * click action, and finally the rows-per-frame setting. It is also called again from
    * isEnabledFor when hovered.
    */
   public final void applyTableAttributes() {
      this.applyWidth();
      this.applyHeight();
      this.applyPadding();
      this.applyAnimations();
      this.applyBackgroundColor();
      this.rowsLoading = false;
      this.applyAttributeVisibility();
      this.applyMargins();
      int seed = Strings.fieldSeed();
      this.defaultCellWidth = this.component.getAttribute(Strings.decodeField(seed * 3 % seed == 0 ? ""
            : Strings.decodeText(15, ""), 1, 99));
      seed = Strings.fieldSeed();
      this.defaultCellHeight = this.component.getAttribute(Strings.decodeField(seed * 2 % seed != 0
            ? Strings.decodeTag("", 28) : "", 2, 121));
      seed = Strings.fieldSeed();
      this.defaultCellGap = this.component.getAttribute(Strings.decodeField(seed * 2 % seed == 0 ? ""
            : Strings.decodeWord("", 57, 12), 4, 55));
      seed = Strings.fieldSeed();
      this.defaultCellPadding = this.component.getAttribute(Strings.decodeField(seed * 4 % seed == 0 ? ""
            : Strings.decodeLabel("", 18), 2, 121));
      seed = Strings.fieldSeed();
      String onclick = this.component.getAttribute(Strings.decodeField(seed * 3 % seed == 0 ? ""
            : Strings.decodeKey(61, ""), 5, 10));
      // The listener is cleared before being set again, so a repeated call never keeps an old
      // action; with no click attribute the table is left not clickable.
      this.tableView.setOnClickListener(null);
      this.tableView.setClickable(false);
      if(onclick != null) {
         onclick = PlaceholderExpander.expandFull(this.scope, onclick, null);
         seed = Strings.fieldSeed();
         String invokeId = this.component.getAttribute(Strings.decodeField(seed * 4 % seed == 0 ? ""
               : Strings.decodeValue(77, 67, ""), 2, 101));
         // The expanded invoke id, when present, selects the listener constructor that takes it.
         if(invokeId != null) {
            invokeId = PlaceholderExpander.expandFull(this.scope, invokeId, null);
            this.tableView.setOnClickListener(new ActionClickListener(this.scope, 1002, onclick, invokeId, null, null));
         } else {
            this.tableView.setOnClickListener(new ActionClickListener(this.scope, 1002, onclick, null, null));
         }
      }

      this.readRowsPerFrame();
   }

   /**
    * Applies the state flags for the given state, then acts on them. Hovered re-applies the table
    * attributes, and pressed rebuilds the whole table. Long-click scrolls the host to the bottom
    * of its content, click scrolls it to the top, and any other state runs applyOnCall only when
    * it matches one fixed tag. It returns false only when that tag does not match.
    */
   @Override
   public boolean isEnabledFor(String state) {
      this.applyStateFlags(state);
      if(this.isPressedOrHovered()) {
         if(this.hovered) {
            this.applyTableAttributes();
         }

         if(this.pressed) {
            // Pending batches are cancelled and loading stopped before the views are removed, so
            // no queued task adds rows to the table being rebuilt.
            this.cancelPendingTasks();
            this.rowsLoading = false;
            this.tableView.removeAllViews();
            this.updateChildren(false);
            this.buildTable();
         }

         if(this.focusable) {
            this.getView().requestLayout();
            this.getView().invalidate();
         }
      } else if(this.isHidden()) {
         this.updateVisibility();
      } else if(this.longClickable) {
         if(this.scrollHost != null) {
            // Scrolls to the bottom of the host's first child, which is the table content; the
            // flags are reset only when a scroll host exists.
            this.scrollHost.smoothScrollTo(0, this.scrollHost.getChildAt(0).getBottom());
            this.resetFlags();
         }
      } else if(this.clickable) {
         NestedScrollView scrollView = this.scrollHost;
         if(scrollView != null) {
            scrollView.scrollTo(0, 0);
            this.resetFlags();
         }
      } else {
         int seed = Strings.entrySeed();
         String tag = Strings.decodeEntry(3, 68, seed * 5 % seed == 0 ?
               "" :
               Strings.decodeEntry(74, 31, ""));
         if(!tag.equalsIgnoreCase(state)) {
            return false;
         }

         this.applyOnCall();
      }

      return true;
   }

   /**
    * Applies the shared top/bottom and left/right border settings to one cell component. If a
    * width matches the first compared value, that pair of borders is left untouched; otherwise the
    * next three values map to sizes 1, 3 and 6, and anything else to 0. The bottom border is set
    * only on the row where rowId equals rows - 1, and the right border only on the cell where
    * columnId equals columns - 1.
    */
   public final void applyBorders(int rowId, int columnId, int rows, int columns, BaseComponent component) {
      int seed = Strings.textSeed();
      if(!this.borderTopWidth.equalsIgnoreCase(Strings.decodeText(4,
            seed * 4 % seed != 0 ? Strings.decodeName(48, 73, "") : ""))) {
         int borderSize;
         seed = Strings.textSeed();
         if(this.borderTopWidth.equalsIgnoreCase(Strings.decodeText(3,
               seed * 4 % seed != 0 ? Strings.decodeKey(113, "") : ""))) {
            borderSize = 1;
         } else {
            seed = Strings.textSeed();
            if(this.borderTopWidth.equalsIgnoreCase(Strings.decodeText(2,
                  seed * 3 % seed == 0 ? "" : Strings.decodeToken("", 95, 44)))) {
               borderSize = 3;
            } else {
               seed = Strings.textSeed();
               if(this.borderTopWidth.equalsIgnoreCase(Strings.decodeText(5,
                     seed * 2 % seed == 0 ? "" : Strings.decodeKey(122, "")))) {
                  borderSize = 6;
               } else {
                  borderSize = 0;
               }
            }
         }

         // One color serves both the top and the bottom edge; with no color the panel keeps
         // whatever it had.
         if(this.borderTopColor != null) {
            ((PanelComponent)component).panelLayout.setBorderTopColor(this.borderTopColor.intValue());
            ((PanelComponent)component).panelLayout.setBorderBottomColor(this.borderTopColor.intValue());
         }

         // A missing style gets a default value, which stays in the field until readHeaderStyles
         // resets it for the next row.
         if(this.borderTopStyle == null) {
            seed = Strings.textSeed();
            this.borderTopStyle = Strings.decodeText(4,
                  seed * 2 % seed == 0 ? "" : Strings.decodeKey(95, ""));
         }

         seed = Strings.textSeed();
         // A matching style selects border style 2 and anything else style 1.
         if(this.borderTopStyle.equalsIgnoreCase(Strings.decodeText(4,
               seed * 3 % seed == 0 ? "" : Strings.decodeField("", 81, 73)))) {
            ((PanelComponent)component).panelLayout.setBorderTopStyle(2);
            if(rowId == rows - 1) {
               ((PanelComponent)component).panelLayout.setBorderBottomStyle(2);
            }
         } else {
            ((PanelComponent)component).panelLayout.setBorderTopStyle(1);
            if(rowId == rows - 1) {
               ((PanelComponent)component).panelLayout.setBorderBottomStyle(1);
            }
         }

         ((PanelComponent)component).panelLayout.setBorderTopSize(borderSize);
         if(rowId == rows - 1) {
            ((PanelComponent)component).panelLayout.setBorderBottomSize(borderSize);
         }
      }

      seed = Strings.textSeed();
      if(!this.borderLeftWidth.equalsIgnoreCase(Strings.decodeText(4,
            seed * 2 % seed != 0 ? Strings.decodeWord("", 77, 85) : ""))) {
         int borderSize;
         seed = Strings.textSeed();
         if(this.borderLeftWidth.equalsIgnoreCase(Strings.decodeText(3,
               seed * 4 % seed != 0 ? Strings.decodeText(102, "") : ""))) {
            borderSize = 1;
         } else {
            seed = Strings.textSeed();
            if(this.borderLeftWidth.equalsIgnoreCase(Strings.decodeText(2,
                  seed * 4 % seed != 0 ? Strings.decodeWord("", 94, 109) : ""))) {
               borderSize = 3;
            } else {
               seed = Strings.textSeed();
               if(this.borderLeftWidth.equalsIgnoreCase(Strings.decodeText(5,
                     seed * 4 % seed != 0 ? Strings.decodeEntry(124, 114, "") : ""))) {
                  borderSize = 6;
               } else {
                  borderSize = 0;
               }
            }
         }

         // Same scheme as the top and bottom borders, applied to the left and right edges.
         if(this.borderLeftColor != null) {
            ((PanelComponent)component).panelLayout.setBorderLeftColor(this.borderLeftColor.intValue());
            ((PanelComponent)component).panelLayout.setBorderRightColor(this.borderLeftColor.intValue());
         }

         if(this.borderLeftStyle == null) {
            seed = Strings.textSeed();
            this.borderLeftStyle = Strings.decodeText(4,
                  seed * 3 % seed != 0 ? Strings.decodeWord("", 95, 48) : "");
         }

         seed = Strings.textSeed();
         if(this.borderLeftStyle.equalsIgnoreCase(Strings.decodeText(5,
               seed * 5 % seed == 0 ? "" : Strings.decodeText(26, "")))) {
            ((PanelComponent)component).panelLayout.setBorderLeftStyle(2);
            if(columnId == columns - 1) {
               ((PanelComponent)component).panelLayout.setBorderRightStyle(2);
            }
         } else {
            ((PanelComponent)component).panelLayout.setBorderLeftStyle(1);
            if(columnId == columns - 1) {
               ((PanelComponent)component).panelLayout.setBorderRightStyle(1);
            }
         }

         ((PanelComponent)component).panelLayout.setBorderLeftSize(borderSize);
         if(columnId == columns - 1) {
            ((PanelComponent)component).panelLayout.setBorderRightSize(borderSize);
         }
      }

   }

   /**
    * Binds a click action to a view, first clearing any earlier one so a rebuild does not leave a
    * stale action. Without a click target the view is left not clickable; otherwise
    * setOnClickListener makes it clickable again. Every value is expanded against the given
    * cursor, so a body cell can open a target that depends on its record.
    */
   public final void bindCellClick(String goToReport, String goToReportParam,
                              ConfigurationVisualComponent component,
                              final View view, ItemCursor cursor) {
      view.setOnClickListener(null);
      view.setClickable(false);

      if (goToReport != null) {
         goToReport = PlaceholderExpander.expandFull(this.scope, goToReport, cursor);
         goToReportParam = PlaceholderExpander.expandFull(this.scope, goToReportParam, cursor);

         int seed = Strings.tagSeed();
         String param1Name =
               component.getAttribute(Strings.decodeTag(seed * 5 % seed != 0
                     ? Strings.decodeValue(113, 45, "") : "", 5));
         param1Name = PlaceholderExpander.expandFull(this.scope, param1Name, cursor);

         seed = Strings.tagSeed();
         String param1Value =
               component.getAttribute(Strings.decodeTag(seed * 2 % seed == 0 ? ""
                     : Strings.decodeLabel("", 99), 4));

         ActionClickListener clickAction;

         // A parameter value selects the listener constructor that takes it. Otherwise two integer
         // offsets are tried, and a missing or non-integer offset falls back to the constructor
         // without them.
         if (param1Value != null) {
            param1Value = PlaceholderExpander.expandFull(this.scope, param1Value, cursor);
            clickAction = new ActionClickListener(
                  this.scope, 1002, goToReport, param1Value, goToReportParam, param1Name);
         } else {
            seed = Strings.tagSeed();
            String dxAttr =
                  component.getAttribute(Strings.decodeTag(seed * 2 % seed == 0 ? ""
                        : Strings.decodeEntry(112, 88, ""), 5));
            seed = Strings.tagSeed();
            String dyAttr =
                  component.getAttribute(Strings.decodeTag(seed * 3 % seed == 0 ? ""
                        : Strings.decodeText(27, ""), 4));

            if (dxAttr != null && dyAttr != null) {
               try {
                  final int dx = Integer.parseInt(dxAttr);
                  final int dy = Integer.parseInt(dyAttr);

                  clickAction = new ActionClickListener(
                        this.scope, 1002, goToReport, dx, dy, goToReportParam, param1Name);

               } catch (NumberFormatException ex) {
                  clickAction = new ActionClickListener(
                        this.scope, 1002, goToReport, goToReportParam, param1Name);
               }
            } else {
               clickAction = new ActionClickListener(
                     this.scope, 1002, goToReport, goToReportParam, param1Name);
            }
         }

         view.setOnClickListener(clickAction);
      }
   }

   /**
    * Returns the outermost wrapper that exists: header panel, then scroll host, then the bare
    * table.
    */
   @Override
   public View getView() {
      return (View)(this.headerPanel != null ? this.headerPanel : (this.scrollHost != null ? this.scrollHost : this.tableView));
   }

   /**
    * Hides each wrapper that exists, not just the one getView returns.
    */
   @Override
   public void hide() {
      if(this.tableView != null) {
         this.tableView.setVisibility(View.GONE);
      }

      if(this.headerPanel != null) {
         this.headerPanel.setVisibility(View.GONE);
      }

      if(this.scrollHost != null) {
         this.scrollHost.setVisibility(View.GONE);
      }

   }

   /**
    * Shows each wrapper that exists, mirroring hide.
    */
   @Override
   public void show() {
      if(this.tableView != null) {
         this.tableView.setVisibility(View.VISIBLE);
      }

      if(this.headerPanel != null) {
         this.headerPanel.setVisibility(View.VISIBLE);
      }

      if(this.scrollHost != null) {
         this.scrollHost.setVisibility(View.VISIBLE);
      }

   }

   /**
    * This component always reports itself as collapsed.
    */
   @Override
   public boolean isCollapsed() {
      return true;
   }

   /**
    * Pending batch tasks are removed before the parent teardown, so no posted batch runs after the
    * component is destroyed.
    */
   @Override
   public void onDestroy() {
      this.cancelPendingTasks();
      this.accumulatedHeight = 0;
      this.renderedRowCount = 0;
      super.onDestroy();
   }

   /**
    * Children are the body cell components only; an index outside rowComponents throws
    * IndexOutOfBoundsException.
    */
   @Override
   public BaseComponent getChild(int index) {
      return this.rowComponents.get(index);
   }

   @Override
   public int getChildCount() {
      return this.rowComponents.size();
   }

   /**
    * Fills the border fields for one header or row. A width set on the grid wins, and its color
    * and style are also taken from the grid; otherwise the given component's width, color and
    * style are used. When neither has a width, a fixed default width is used and color and style
    * stay null. Colors go through parseColor.
    */
   public final void readHeaderStyles(ConfigurationVisualComponent component) {
      int seed = Strings.entrySeed();
      this.borderTopWidth = this.component.getAttribute(Strings.decodeEntry(1, 26,
            seed * 4 % seed == 0 ? "" : Strings.decodeEntry(51, 109, "")));
      this.borderTopColor = null;
      this.borderTopStyle = null;
      if(this.borderTopWidth == null) {
         seed = Strings.entrySeed();
         this.borderTopWidth = component.getAttribute(Strings.decodeEntry(4, 81,
               seed * 2 % seed != 0 ? Strings.decodeLabel("", 125) : ""));
         if(this.borderTopWidth == null) {
            seed = Strings.entrySeed();
            this.borderTopWidth = Strings.decodeEntry(3, 34,
                  seed * 3 % seed == 0 ? "" : Strings.decodeTag("", 50));
         } else {
            seed = Strings.entrySeed();
            this.borderTopColor = CollectionFilters.parseColor(component.getAttribute(Strings.decodeEntry(2, 126,
                  seed * 4 % seed == 0 ? "" : Strings.decodeTag("", 72))));
            seed = Strings.entrySeed();
            this.borderTopStyle = component.getAttribute(Strings.decodeEntry(2, 48,
                  seed * 5 % seed != 0 ? Strings.decodeWord("", 42, 110) : ""));
         }
      } else {
         seed = Strings.entrySeed();
         this.borderTopColor = CollectionFilters.parseColor(this.component.getAttribute(Strings.decodeEntry(4, 69,
               seed * 3 % seed == 0 ? "" : Strings.decodeToken("", 27, 119))));
         seed = Strings.entrySeed();
         this.borderTopStyle = this.component.getAttribute(Strings.decodeEntry(2, 49,
               seed * 4 % seed == 0 ? "" : Strings.decodeValue(82, 70, "")));
      }

      seed = Strings.entrySeed();
      this.borderLeftWidth = this.component.getAttribute(Strings.decodeEntry(5, 126,
            seed * 3 % seed == 0 ? "" : Strings.decodeKey(38, "")));
      this.borderLeftColor = null;
      this.borderLeftStyle = null;
      if(this.borderLeftWidth == null) {
         seed = Strings.entrySeed();
         this.borderLeftWidth = component.getAttribute(Strings.decodeEntry(3, 69,
               seed * 4 % seed != 0 ? Strings.decodeWord("", 27, 29) : ""));
         if(this.borderLeftWidth == null) {
            seed = Strings.entrySeed();
            this.borderLeftWidth = Strings.decodeEntry(2, 126,
                  seed * 4 % seed == 0 ? "" : Strings.decodeKey(106, ""));
         } else {
            seed = Strings.entrySeed();
            this.borderLeftColor = CollectionFilters.parseColor(component.getAttribute(Strings.decodeEntry(2, 26,
                  seed * 2 % seed == 0 ? "" : Strings.decodeValue(112, 115, ""))));
            seed = Strings.entrySeed();
            this.borderLeftStyle = component.getAttribute(Strings.decodeEntry(5, 39,
                  seed * 4 % seed != 0 ? Strings.decodeValue(116, 64, "") : ""));
         }
      } else {
         seed = Strings.entrySeed();
         this.borderLeftColor = CollectionFilters.parseColor(this.component.getAttribute(Strings.decodeEntry(4, 39,
               seed * 4 % seed != 0 ? Strings.decodeToken("", 37, 71) : "")));
         seed = Strings.entrySeed();
         this.borderLeftStyle = this.component.getAttribute(Strings.decodeEntry(1, 42,
               seed * 5 % seed != 0 ? Strings.decodeValue(7, 27, "") : ""));
      }

   }

   /**
    * Redraws the header panel only when one exists.
    */
   public void invalidateHeader() {
      if(this.headerPanel != null) {
         this.headerPanel.invalidate();
      }

   }

   /**
    * Runs one batch of rows and schedules the next, until every row is rendered or the pixel limit
    * is passed. A stop on the limit clears rowsLoading, so the scroll listener can start a new
    * pass with a larger limit, continuing from renderedRowCount and accumulatedHeight.
    */
   public final void renderChunked(final int columns, final int[] widths,
                              final List<ConfigurationVisualComponentVTDataGridRow> rows,
                              final int height) {
      if(rows.size() > 0) {
         // The height limit is applied only with a positive rows-per-frame and a positive limit,
         // so a limit of 0 or a rowsPerFrame of -1 renders the whole list.
         if(this.rowsPerFrame >= 1 && height > 0 && this.accumulatedHeight > height) {
            this.rowsLoading = false;
            this.cancelPendingTasks();
         } else {
            // Each posted task renders the next batch of rows and schedules the following one.
            final Handler handler = new Handler();
            Runnable taskRunnable = new Runnable() {
               @Override
               public void run() {
                  if(rowsLoading) {
                     int i = renderedRowCount;
                     // At least one row per task: with rowsPerFrame 5, 10 rows already rendered
                     // and 23 in total, this task renders rows 10 to 14 and sets renderedRowCount
                     // to 15.
                     renderedRowCount = Math.min(Math.max(1, rowsPerFrame) + i, rows.size());
                     renderRows(columns, widths, rows, i, renderedRowCount);
                     tableView.invalidate();
                     // A follow-up call re-checks the height limit before posting the next batch;
                     // finishing or stopping clears the flag and the task list.
                     if(rowsLoading && renderedRowCount < rows.size()) {
                        renderChunked(columns, widths, rows, height);
                     } else {
                        rowsLoading = false;
                        cancelPendingTasks();
                     }
                  }
               }
            };
            // Each posted task stays in the list until cancelPendingTasks clears it.
            this.pendingTasks.add(new Pair<>(handler, taskRunnable));
            handler.post(taskRunnable);
         }
      }

   }

   /**
    * Scrolls the host so the first row of the given section is reached. An unknown section does
    * nothing. A known section exists only after renderRows, and a side index is only created along
    * with a scroll host.
    */
   public void scrollToSection(String section) {
      PercentCell rowView = this.sectionHeaders.get(section);
      if (rowView != null) {
         // The row offset comes from ViewMetrics.offsetOf; a request for the offset already
         // scrolled to is skipped.
         final int target = (int) ((ViewMetrics) null).offsetOf(rowView);
         if (this.lastScrollTarget != target) {
            // The scroll is posted to the host, and lastScrollTarget is updated only when the
            // posted runnable runs.
            this.scrollHost.post(() -> {
               lastScrollTarget = target;
               scrollHost.smoothScrollTo(0, target);
            });
         }
      }
   }

   /**
    * Removes every queued batch task from its Handler and empties the list; a task that is already
    * running is not interrupted, and it stops continuing only once rowsLoading is false.
    */
   public final void cancelPendingTasks() {
      for (Pair<Handler, Runnable> task : this.pendingTasks) {
         task.first.removeCallbacks(task.second);
      }

      this.pendingTasks.clear();
   }
}
