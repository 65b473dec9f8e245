/*
 * Holds a mutable list of RetryingSyncTask items, empty after construction.
 */
package app.bridge4;

import app.keyboard.config.RetryingSyncTask;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
    public List<RetryingSyncTask> items;

    public ItemList() {
        this.items = new ArrayList<>();
    }
}
