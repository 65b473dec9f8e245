package app.core.config;

import java.util.Map;

public interface ConfigSource 
{
    public String getToken();
    public void applyConfig(Map<String,String> prefs);
}
