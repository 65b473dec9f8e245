package f.b.s0.download;

import java.util.ArrayList;
import java.util.List;

public class DownloadParams {
    public List<String> resourceNames = new ArrayList<>();
    public String baseUrl = "";
    public String digest = "";
};
