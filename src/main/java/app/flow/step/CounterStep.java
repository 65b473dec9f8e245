package app.flow.step;

import f.b.s0.download.PackageDownloader;
import common.text.Strings;

public class CounterStep extends Session {
    public int counter = 0;

    public CounterStep() {
        super();

        int guard = Strings.StringDecoder.pivot();
        counter = Integer.parseInt(decoder.readChars(1, Strings.StringDecoder.wrap(guard * 2 % guard == 0 ? "" : Strings.StringDecoder.unpack(125, ""), 108, 3)));
    }
    
    @Override
    public boolean process(PackageDownloader context) {

			if (counter == 0) {
				
				context.retryDelay = 14;
				return true;
			}
			else {
				
				context.reportError(419, "");
				return false;
			}
    } // process
}
