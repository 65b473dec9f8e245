package app.commands;

// entry table covering a fixed range of indexes
public abstract class EntryBase extends EntryTable {

    public abstract int firstIndex();

    public abstract int lastIndex();

    public boolean inRange(int no) {
        return no >= firstIndex() && no <= lastIndex();
    }

}
