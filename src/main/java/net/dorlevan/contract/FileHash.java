package net.dorlevan.contract;

public class FileHash {
    public String hash;

    public String getHash() {
        return hash;
    }
}
