package app.core.plugin;

import app.commands.AppContext;

import java.util.List;

public interface PluginHost {
    void setListener(SelectionListener listener); // listen to items
    void applySelection(AppContext context,List<String> selectedItems, List<String> uiElements);
    int getPageCount();
    int getSelectedIndex();
}
