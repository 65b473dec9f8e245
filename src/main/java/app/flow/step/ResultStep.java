package app.flow.step;

import app.core3.InterfaceView;
import f.b.s0.download.PackageDownloader;
import app.settings2.SettingsStore;
import common.text.Strings;

public class ResultStep extends Session {
    public InterfaceView parent;
	
	public int status = 0;
    public int messageSz = 0;
    public String message;
    
    public static boolean endSession(PackageDownloader context, int code) {

        context.state.setHomeEntryNo(0);
        context.disconnectConnection();

        PackageDownloader.clearPendingStatus();
        
        SettingsStore.settings().reportResult(code, "", PackageDownloader.refreshing);
        
        return false;
    }

    public ResultStep(InterfaceView parent) {
        super();

        this.parent = parent;
        
        try {
            int guard = Strings.StringDecoder.salt();
            status = Integer.parseInt(decoder.readChars(1, Strings.StringDecoder.fill(40, 3, guard * 3 % guard == 0 ? "" : Strings.StringDecoder.mix("", 9, 41))));
            
            guard = Strings.StringDecoder.salt();
            messageSz = Integer.parseInt(decoder.readChars(5, Strings.StringDecoder.fill(60, 4, guard * 2 % guard == 0 ? "" : Strings.StringDecoder.wrap("", 44, 88))));
            
            if (messageSz == 0) return;
            
            guard = Strings.StringDecoder.salt();
            message = decoder.readChars(messageSz, Strings.StringDecoder.fill(100, 4, guard * 3 % guard == 0 ? "" : Strings.StringDecoder.mix("", 11, 20)));
            
        } catch (Exception e) {
        
            // an unreadable response keeps the values read so far
        }
        
    }

    @Override
    public boolean process(PackageDownloader context) {

		int errCode = 0;
		
        context.retryDelay = 29;
        
        context.notifyMessage(parent, 130, "" + status);
        
        switch (status) {
            case 1: {
                errCode = 431;
                break;
            }
            case 2: {
                errCode = 433;
                break;
            }
            case 3: {
               return true;
            }
            case 4: {
                errCode = 443;
                break;
            }
            case 9: {
                errCode = 439;
                break;
            }
            default: {
                context.notifyMessage(parent, 131, message);
                return true;
            }
        }
        
        return endSession(context, errCode);
        
    } // process
}
