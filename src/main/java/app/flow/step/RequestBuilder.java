package app.flow.step;

import app.archive.AppBootstrap;
import f.b.s0.base64.Base64Codec;
import f.b.s0.download.PackageDownloader;
import app.maps.model.CollectionFilters;
import app.settings2.ServiceLocator;
import app.settings2.SettingsStore;
import common.text.Strings;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the text of a request from a list of tagged fixed-width fields. The fields after a separator field,
 * followed by any trailer fields, form the body over which a digest is computed.
 */
public abstract class RequestBuilder {

    public Vector fields = new Vector();
    public Vector trailer = new Vector();
    
    public PackageDownloader context = null;
    
    public SettingsStore.StoreMode signMode;

    public class Field2 {
        
        public String tag = "";
        public int width = 0;
        // 0 pads with leading zeros, 2 pads through padLeftWith, anything else pads with trailing spaces
        public int align = 0;
        public String value = "";

        public void setNumber(int value) {

            this.value = String.valueOf(value);
        }
       
        public String format() {
            
            StringBuffer xlate = new StringBuffer(value.trim());
            
            if (xlate.length() < width) {
            
                int idx = width - xlate.length();
                StringBuffer pad = new StringBuffer(idx);
            
                if (align == 0) {
                    
                    for (int i=0; i<idx; i++) {
                        
                        pad.append('0');
                    }
                    
                    return pad.append(xlate.toString()).toString();
                }
                else {
                     
                    if (align == 2) {
                        
                        return AppBootstrap.padLeftWith(xlate.toString(), ' ', width);
                    }
                    else {
                 
                        for (int i=0; i<idx; i++) {
                        
                            pad.append(' ');
                        }

                        xlate.append(pad.toString());
                    }
                }

                return xlate.toString();
            }
            else {
          
                xlate.setLength(width);
                return xlate.toString();
            }
        }

    }
    
    public RequestBuilder(PackageDownloader context, SettingsStore.SessionState whichState, SettingsStore.StoreMode signMode) {
        
        this.context = context;
        this.signMode = signMode;
        
        int guard;

        Field2 leadingField = new Field2();

        guard = Strings.StringDecoder.key();
        leadingField.tag            = Strings.StringDecoder.slice(61, 3, guard * 5 % guard == 0 ? "" : Strings.StringDecoder.fill(7, 117, ""));
        leadingField.align          = 1;
        leadingField.width          = 4;
        guard = Strings.StringDecoder.offset();
        leadingField.value          = Strings.StringDecoder.mix(guard * 2 % guard == 0 ? "" : Strings.StringDecoder.mix("", 8, 38), 3, 118);
       
        this.fields.addElement(leadingField);

        Field2 protocolVersion = new Field2();

        guard = Strings.StringDecoder.key();
        protocolVersion.tag         = Strings.StringDecoder.slice(17, 5, guard * 5 % guard == 0 ? "" : Strings.StringDecoder.rot("", 50, 52));
        protocolVersion.align       = 1;
        protocolVersion.width       = 2;
        protocolVersion.value       = SettingsStore.settings().getVersionName();
       
        this.fields.addElement(protocolVersion);
        
        Field2 sessionId = new Field2();

        guard = Strings.StringDecoder.key();
        sessionId.tag               = Strings.StringDecoder.slice(108, 2, guard * 2 % guard == 0 ? "" : Strings.StringDecoder.mix("", 122, 34));
        sessionId.align             = 0;
        sessionId.width             = 5;
        sessionId.value             = context.getSessionId();
       
        this.fields.addElement(sessionId);
        
        Field2 stateMarker = new Field2();

        guard = Strings.StringDecoder.key();
        stateMarker.tag             = Strings.StringDecoder.slice(32, 5, guard * 5 % guard == 0 ? "" : Strings.StringDecoder.join(94, 41, ""));
        stateMarker.align           = 1;
        stateMarker.width           = 1;
        stateMarker.value           = context.state.labelStore.getLabel(7);
       
        this.fields.addElement(stateMarker);
		
        Field2 step = new Field2();

        guard = Strings.StringDecoder.key();
        step.tag               	    = Strings.StringDecoder.slice(45, 4, guard * 3 % guard == 0 ? "" : Strings.StringDecoder.rot("", 1, 69));
        step.align                  = 0;
        step.width                  = 5;
       
		step.setNumber(context.state.getTerminalNumber());
		
        this.fields.addElement(step);
        
        Field2 zeroField = new Field2();

        guard = Strings.StringDecoder.key();
        zeroField.tag               = Strings.StringDecoder.slice(81, 5, guard * 5 % guard == 0 ? "" : Strings.StringDecoder.mix("", 63, 49));
        zeroField.align             = 0;
        zeroField.width             = 10;
       
        this.fields.addElement(zeroField);
        
        Field2 sessionDigest = new Field2();

        guard = Strings.StringDecoder.key();
        sessionDigest.tag           = Strings.StringDecoder.slice(91, 5, guard * 2 % guard == 0 ? "" : Strings.StringDecoder.rot("", 106, 60));
        sessionDigest.align         = 1;
        sessionDigest.width         = 32;
               
        this.fields.addElement(sessionDigest);
        
        Field2 matchVersion = new Field2();

        guard = Strings.StringDecoder.key();
        matchVersion.tag            = Strings.StringDecoder.slice(115, 3, guard * 2 % guard == 0 ? "" : Strings.StringDecoder.mix("", 58, 89));
        matchVersion.align          = 1;
        matchVersion.width          = 36;
        matchVersion.value          = context.getVersionHash();
       
        this.fields.addElement(matchVersion);
        
        Field2 fieldLength = new Field2();

        guard = Strings.StringDecoder.key();
        fieldLength.tag             = Strings.StringDecoder.slice(36, 4, guard * 4 % guard == 0 ? "" : Strings.StringDecoder.slice(20, 53, ""));
        fieldLength.align           = 0;
        fieldLength.width           = 4;
       
        this.fields.addElement(fieldLength);
        
        // Stores the incremented progress before the field reads it back
        Field2 sequenceNumber = new Field2();

        guard = Strings.StringDecoder.key();
        sequenceNumber.tag          = Strings.StringDecoder.slice(63, 4, guard * 3 % guard == 0 ? "" : Strings.StringDecoder.fill(94, 68, ""));
        sequenceNumber.align        = 0;
        sequenceNumber.width        = 10;
        
        int sequence = context.getStoredProgress() + 1;
        
        context.state.values.setValue(1, ""+sequence);
        
        sequenceNumber.setNumber(context.getStoredProgress());
       
        this.fields.addElement(sequenceNumber);
        
        Field2 markerM = new Field2();

        guard = Strings.StringDecoder.key();
        markerM.tag               	= Strings.StringDecoder.slice(94, 5, guard * 4 % guard == 0 ? "" : Strings.StringDecoder.shift(61, ""));
        markerM.align                = 0;
        markerM.width                = 10;
       
		markerM.setNumber(Integer.parseInt(context.state.values.getValue(2)));
		
        this.fields.addElement(markerM);
      	
        Field2 modeField = new Field2();

        guard = Strings.StringDecoder.key();
        modeField.tag          	    = Strings.StringDecoder.slice(37, 3, guard * 5 % guard == 0 ? "" : Strings.StringDecoder.join(85, 3, ""));
        modeField.align             	= 2;
        modeField.width              = 4;
                
        modeField.value += (signMode == SettingsStore.StoreMode.SIGNED) ? "" : "";
		modeField.value += (whichState == SettingsStore.SessionState.ACTIVE) ? (context.keyPending ? "" : "") : "";
               
        this.fields.addElement(modeField);
        
        Field2 presetField = new Field2();

        guard = Strings.StringDecoder.key();
        presetField.tag           = Strings.StringDecoder.slice(114, 5, guard * 4 % guard != 0 ? Strings.StringDecoder.fill(124, 36, "") : "");
        presetField.align         = 1;
        presetField.width         = 8;
        
        guard = Strings.StringDecoder.key();
        presetField.value         = Strings.StringDecoder.slice(16, 2, guard * 4 % guard != 0 ? Strings.StringDecoder.rot("", 70, 60) : "");
       
        this.fields.addElement(presetField);
                
        Field2 blankField = new Field2();

        guard = Strings.StringDecoder.key();
        blankField.tag          = Strings.StringDecoder.slice(89, 1, guard * 4 % guard != 0 ? Strings.StringDecoder.tail("", 56) : "");
        blankField.align        = 1;
        blankField.width        = 18;
        
        blankField.value        = AppBootstrap.padLeftWith(" ", ' ', 18);
       
        this.fields.addElement(blankField);
		
		// Country
        Field2 country = new Field2();

        guard = Strings.StringDecoder.key();
        country.tag                 = Strings.StringDecoder.slice(14, 3, guard * 3 % guard == 0 ? "" : Strings.StringDecoder.join(36, 60, ""));
        country.align               = 1;
        country.width               = 2;
        
        String subject = SettingsStore.settings().getCountry();
        guard = Strings.StringDecoder.key();
        if (subject.equals(Strings.StringDecoder.slice(106, 5, guard * 4 % guard == 0 ? "" : Strings.StringDecoder.pack("", 102)))) {
        
            guard = Strings.StringDecoder.key();
            subject = Strings.StringDecoder.slice(84, 2, guard * 5 % guard == 0 ? "" : Strings.StringDecoder.unpack(101, ""));
        }
        
        if (subject.length() != 2) {
        
            guard = Strings.StringDecoder.key();
            subject = Strings.StringDecoder.slice(57, 4, guard * 4 % guard != 0 ? Strings.StringDecoder.fill(61, 75, "") : "");
        }

        country.value               = subject;
       
        this.fields.addElement(country);
        
    }
   
    public void setFieldValue(String which, String value) {
        
        int limit = this.fields.size();
        
        boolean signal = false;
        
        int n = 0;
        while ((signal == false) && (n < limit)) {
   
            signal = ((Field2)this.fields.elementAt(n)).tag.equals(which);
            
            if (signal == false) n++;
        }

        ((Field2)this.fields.elementAt(n)).value = value;
    }
    
    public String render() {
        
        String digest = "";

        StringBuffer leader = new StringBuffer("");
        StringBuffer product = new StringBuffer("");
        
        boolean before = true;
        int control = 0;
        int n = 0;
        int limit = this.fields.size();
        int records = this.trailer.size();
        int dataLength = 0;
        int guard;
        
        // Build Request
        while (n < limit) {
 
            if (before) {
            
                guard = Strings.StringDecoder.seed();
                if (!((Field2)this.fields.elementAt(n)).tag.equals(Strings.StringDecoder.join(2, 110, guard * 2 % guard == 0 ? "" : Strings.StringDecoder.pack("", 12)))) {
        
                    guard = Strings.StringDecoder.seed();
                    if (!((Field2)this.fields.elementAt(n)).tag.equals(Strings.StringDecoder.join(1, 40, guard * 4 % guard == 0 ? "" : Strings.StringDecoder.shift(103, "")))) {
                    
                        leader.append(((Field2)this.fields.elementAt(n)).format());
                    }
                    else {
                    
                        control = n;
                    }
                }
                else {
                    
                    before = false;
                }
            }
            else {
            
                product.append(((Field2)this.fields.elementAt(n)).format());
            }
            n++;
        }

		n = 0;
		
		while (n < records) {
			
			product.append(((Field2)this.trailer.elementAt(n)).format());
			dataLength += ((Field2)this.trailer.elementAt(n)).format().length();
			n++;
		}
		
        if (signMode == SettingsStore.StoreMode.PLAIN) {
        
            digest = CollectionFilters.hashedKey(product.toString());
        }
        else if (signMode == SettingsStore.StoreMode.SIGNED) {
         
            byte[] keyPtr = AppBootstrap.hexToBytes(SettingsStore.settings().getSigningKey());
			
			ServiceLocator.getAnalytics();
			
			byte[] result = null;
			byte[] payload = product.toString().getBytes(PackageDownloader.charset);
			
			try {
				
				guard = Strings.StringDecoder.key();
				SecretKeySpec spec = new SecretKeySpec(keyPtr, Strings.StringDecoder.slice(122, 3, guard * 3 % guard != 0 ? Strings.StringDecoder.slice(39, 103, "") : ""));
				
				guard = Strings.StringDecoder.key();
				Mac mac = Mac.getInstance(Strings.StringDecoder.slice(39, 3, guard * 5 % guard == 0 ? "" : Strings.StringDecoder.fill(62, 116, "")));
				mac.init(spec);
				result = mac.doFinal(payload);
			} catch (NoSuchAlgorithmException | InvalidKeyException | IllegalArgumentException e) {
				
				// the digest is then built from a null result
			}
            
            digest = AppBootstrap.padRight(Base64Codec.encodeToString(result), ' ', 32);
        }
        			
		guard = Strings.StringDecoder.seed();
		setFieldValue(Strings.StringDecoder.join(4, 93, guard * 4 % guard != 0 ? Strings.StringDecoder.join(118, 59, "") : ""), digest);
		guard = Strings.StringDecoder.seed();
		setFieldValue(Strings.StringDecoder.join(5, 67, guard * 2 % guard == 0 ? "" : Strings.StringDecoder.tail("", 65)), String.valueOf(dataLength));
				
        // leading fields + separator field + digest + body
        
        return leader.append(((Field2)this.fields.elementAt(control)).format()).append(digest).append(product.toString()).toString();
    } // render
   
}
