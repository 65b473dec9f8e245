package app.flow.step;

import f.b.s0.download.PackageDownloader;

public class AbortStep extends Session {
    public AbortStep() {
        super();
    }
    
    @Override
    public boolean process(PackageDownloader context) {
		
		context.retryDelay = 2;
        return false;
    }
}
