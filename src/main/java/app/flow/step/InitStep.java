package app.flow.step;

import f.b.s0.download.PackageDownloader;

public class InitStep extends Session {
    public InitStep() {
        super();
    }

    @Override
    public boolean process(PackageDownloader context) {
        int stepIdx = context.state.nextNumber();
        context.state.marker.write(1, "" + stepIdx);

        String threadData = context.state.marker.read(7);
        context.state.marker.write(8, threadData);
        
		context.state.marker.write(2, "0");
		context.state.marker.write( 3, "0" );
		context.state.marker.write( 4, "0" );
		context.state.marker.write(5, "0");
		context.state.marker.write( 6, "0" );
		context.state.marker.write(13, "0");

		context.state.marker.write(14, "0");
		context.state.marker.write(12, "0");
	
        context.retryDelay = 15;
        
        return true; // Continue
    }
}
