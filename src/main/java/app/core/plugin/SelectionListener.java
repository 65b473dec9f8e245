package app.core.plugin;

import java.util.List;

/**
 * Receives index and item updates.
 */
public interface SelectionListener 
{
    void onIndexChanged(int newIndex);
    void onItemsUpdated(List<String> newContent);
}
