package f.b.s0.download;

import java.util.ArrayList;
import java.util.List;

public class DownloadParams {
    public List<String> deltaHashes = new ArrayList<>();
    public String packageHash = "";
    public String resourcesListHash = "";
};
