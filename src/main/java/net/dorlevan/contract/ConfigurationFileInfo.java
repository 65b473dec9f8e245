package net.dorlevan.contract;

import java.util.List;

public class ConfigurationFileInfo extends ConfigurationPackage {
    public List<ConfigurationPackage> checkouts;

    public List<ConfigurationPackage> getCheckouts() {
        return checkouts;
    }

    public void setCheckouts(List<ConfigurationPackage> checkouts) {
        this.checkouts = checkouts;
    }
}
