package app.flow.step;

import f.b.s0.download.PackageDownloader;

public class VersionCheckStep extends Session {
    public VersionCheckStep() {
        super();
    }

    @Override
    public boolean process(PackageDownloader context) {
        if (retryCount < Integer.parseInt(context.getSessionId())) {
            context.reportError(241, "" + retryCount + "-" + context.getSessionId());
            return false;
        }
        
		context.retryDelay = 25;
			
        return true;
    }
}
