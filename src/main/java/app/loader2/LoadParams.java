package app.loader2;

import java.util.List;
import java.util.Map;

/**
 * What a service call sends: the service name, the entries to write first (entry index to value
 * template), the rows to select, and whether the caller goes on without waiting for the answer.
 */
public class LoadParams {
    public String name;
    public Map<String, String> headers;
    public List<String> tags;
    public boolean enabled;

    public LoadParams(String name, Map<String, String> headers, List<String> tags, boolean enabled) {
        this.name = name;
        this.headers = headers;
        this.tags = tags;
        this.enabled = enabled;
    }
}
