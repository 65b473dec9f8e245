/*
 * Builds a login request whose trailer holds eight fields in a fixed order: a stored device value,
 * the store id, a constant limit and a decoded constant, then the caller's short code, code,
 * identifier and data. One named field is then set on the request. Text fields use align 1 with
 * value, and the number field uses align 0 with setNumber. The sequence of addElement calls is the
 * layout, so reordering them changes the request.
 */
package app.flow.step;

import f.b.s0.download.PackageDownloader;
import app.keyboard.config.DeviceInfo;
import app.settings2.SettingsStore;
import util.text.Strings;

public class LoginRequest extends RequestBuilder
{
    public LoginRequest(PackageDownloader downloader, String data, String identifier, String shortCode, String code, SettingsStore.SessionState mode, SettingsStore.StoreMode requestType) {
        super(downloader, mode, requestType);
        Field2 deviceField = new Field2();
        int guard = Strings.StringDecoder.baseKey();
        deviceField.tag = Strings.StringDecoder.decodeEntry(2, 61, guard * 2 % guard == 0 ? "" : Strings.StringDecoder.decodeAt(29, ""));
        deviceField.align = 1;
        deviceField.width = 4;
        // The application context must be a DeviceInfo; any other type makes this cast throw
        // ClassCastException.
        deviceField.value = ((DeviceInfo)SettingsStore.getInstance().appContext).getStoredValue();
        this.trailer.addElement(deviceField);
        Field2 storeIdField = new Field2();
        guard = Strings.StringDecoder.baseKey();
        storeIdField.tag = Strings.StringDecoder.decodeEntry(2, 55, guard * 3 % guard != 0 ? Strings.StringDecoder.decodeEntry(44, 48, "") : "");
        storeIdField.align = 1;
        storeIdField.width = 8;
        storeIdField.value = SettingsStore.getInstance().getStoreId();
        this.trailer.addElement(storeIdField);
        Field2 limitField = new Field2();
        guard = Strings.StringDecoder.baseKey();
        limitField.tag = Strings.StringDecoder.decodeEntry(1, 88, guard * 4 % guard == 0 ? "" : Strings.StringDecoder.decodeSlice("", 114, 73));
        limitField.align = 0;
        limitField.width = 10;
        // The largest nine-digit number, which fits within the field width of 10.
        limitField.setNumber(999999999);
        this.trailer.addElement(limitField);
        Field2 fixedField = new Field2();
        guard = Strings.StringDecoder.baseKey();
        fixedField.tag = Strings.StringDecoder.decodeEntry(4, 31, guard * 3 % guard == 0 ? "" : Strings.StringDecoder.decodeIndexed("", 84));
        fixedField.align = 1;
        fixedField.width = 4;
        guard = Strings.StringDecoder.baseKey();
        // Unlike the fields that follow, this field's text is a constant rather than a constructor
        // argument.
        fixedField.value = Strings.StringDecoder.decodeEntry(5, 95, guard * 2 % guard != 0 ? Strings.StringDecoder.decodeEntry(37, 95, "") : "");
        this.trailer.addElement(fixedField);
        Field2 shortCodeField = new Field2();
        guard = Strings.StringDecoder.baseKey();
        shortCodeField.tag = Strings.StringDecoder.decodeEntry(2, 81, guard * 3 % guard == 0 ? "" : Strings.StringDecoder.decodeIndexed("", 105));
        shortCodeField.align = 1;
        shortCodeField.width = 4;
        shortCodeField.value = shortCode;
        this.trailer.addElement(shortCodeField);
        Field2 codeField = new Field2();
        guard = Strings.StringDecoder.baseKey();
        codeField.tag = Strings.StringDecoder.decodeEntry(4, 57, guard * 5 % guard == 0 ? "" : Strings.StringDecoder.decodeSpan("", 25, 11));
        codeField.align = 1;
        codeField.width = 8;
        codeField.value = code;
        this.trailer.addElement(codeField);
        Field2 identifierField = new Field2();
        guard = Strings.StringDecoder.baseKey();
        identifierField.tag = Strings.StringDecoder.decodeEntry(5, 83, guard * 3 % guard != 0 ? Strings.StringDecoder.decodeSpan("", 82, 28) : "");
        identifierField.align = 1;
        // The short code, code and identifier keep the fixed widths 4, 8 and 36 whatever the
        // length of the strings passed in.
        identifierField.width = 36;
        identifierField.value = identifier;
        this.trailer.addElement(identifierField);
        Field2 dataField = new Field2();
        guard = Strings.StringDecoder.baseKey();
        dataField.tag = Strings.StringDecoder.decodeEntry(4, 17, guard * 5 % guard == 0 ? "" : Strings.StringDecoder.decodeIndexed("", 71));
        dataField.align = 1;
        // Only the data field is sized from its value, so data must not be null; otherwise
        // data.length() throws NullPointerException before the field is added.
        dataField.width = data.length();
        dataField.value = data;
        this.trailer.addElement(dataField);
        guard = Strings.StringDecoder.baseKey();
        String fieldName = Strings.StringDecoder.decodeEntry(3, 45, guard * 2 % guard != 0 ? Strings.StringDecoder.decodeEntry(38, 13, "") : "");
        guard = Strings.StringDecoder.baseKey();
        // Set only after all eight trailer fields have been appended.
        this.setFieldValue(fieldName, Strings.StringDecoder.decodeEntry(2, 24, guard * 3 % guard != 0 ? Strings.StringDecoder.decodeRange(19, 92, "") : ""));
    }
}
