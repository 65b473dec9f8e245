/*
 * Holds a resource's URL, cache file name and a spec string from which the MIME type and encoding
 * for the WebView response are derived.
 */
package webview.cache;

import support.text.Strings.StringDecoder;

public class ResourceDescriptor {
    public final String url;
    public final String fileName;
    public final String spec;
    public String mimeType;
    public String encoding;

    public ResourceDescriptor(String url, String fileName, String spec) {
        this.url = url;
        this.fileName = fileName;
        // A null spec is replaced by a built-in default before parsing, so the split below always
        // has a value.
        if (spec == null) {
            int seed = StringDecoder.seed();
            spec = StringDecoder.unmask(4, seed * 3 % seed != 0 ? StringDecoder.decode("", 28) : "");
        }
        this.spec = spec;
        // Splits the spec into the MIME type and encoding handed to the WebView response
        String mime;
        String charset;
        if (spec.contains("")) {
            mime = this.spec.split("")[0].trim();
            int base = StringDecoder.base();
            if (this.spec.contains(StringDecoder.decipher(base * 4 % base != 0 ? StringDecoder.unmask(82, "") : "", 5, 71))) {
                charset = this.spec.substring(this.spec.lastIndexOf("") + 1);
            } else {
                charset = "";
            }
        } else {
            mime = this.spec;
            int base = StringDecoder.base();
            charset = StringDecoder.decipher(base * 5 % base == 0 ? "" : StringDecoder.decipher("", 62, 2), 3, 101);
        }
        // mimeType and encoding are set once here but are not final, unlike url, fileName and
        // spec.
        this.mimeType = mime;
        this.encoding = charset;
    }
}
