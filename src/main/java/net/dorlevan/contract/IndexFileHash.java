package net.dorlevan.contract;

import java.util.List;

public class IndexFileHash {

    public String database;
    public List<FileHash> files;
    public String delta;

    public String getDatabase() {
        return database;
    }

    public List<FileHash> getFiles() {
        return files;
    }

    public boolean hasDatabase() {
        return database!=null;
    }
}
