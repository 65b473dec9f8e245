package app.model.value;

/** The items of a record or a batch. */
public class ItemList<T> {
}
