package app.flow.step;

import f.b.s0.download.PackageDownloader;

public class InitStep extends Session {
    public InitStep() {
        super();
    }

    @Override
    public boolean process(PackageDownloader context) {
        int stepIdx = context.state.getTerminalNumber();
        context.state.labelStore.setLabel(1, "" + stepIdx);

        String threadData = context.state.labelStore.getLabel(7);
        context.state.labelStore.setLabel(8, threadData);
        
		context.state.labelStore.setLabel(2, "0");
		context.state.labelStore.setLabel( 3, "0" );
		context.state.labelStore.setLabel( 4, "0" );
		context.state.labelStore.setLabel(5, "0");
		context.state.labelStore.setLabel( 6, "0" );
		context.state.labelStore.setLabel(13, "0");

		context.state.labelStore.setLabel(14, "0");
		context.state.labelStore.setLabel(12, "0");
	
        context.retryDelay = 15;
        
        return true; // Continue
    }
}
