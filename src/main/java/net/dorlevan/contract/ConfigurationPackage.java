package net.dorlevan.contract;

public class ConfigurationPackage {
    public int release;
    public String indexHash;
    public long date;
    public int version;

    public long getDate() {
        return date;
    }

    public String getIndexHash() {
        return indexHash;
    }

    public int getRelease() {
        return release;
    }

    public int getVersion() {
        return version;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setIndexHash(String indexHash) {
        this.indexHash = indexHash;
    }

    public void setRelease(int release) {
        this.release = release;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
