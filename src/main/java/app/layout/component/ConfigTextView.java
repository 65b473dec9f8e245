package app.layout.component;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/** The text view of a text component. */
public class ConfigTextView extends TextView {

    public ConfigTextView(Context context) {
        super(context);
    }

    public void setTextSingleline(boolean singleLine) {
        setSingleLine(singleLine);
    }

    /**
     * How a single line that does not fit is cut, named like TextUtils.TruncateAt (START, MIDDLE,
     * END, MARQUEE); no cut for any other value.
     */
    public void setSingleLineMode(String mode) {
        TextUtils.TruncateAt truncateAt = null;
        if (mode != null) {
            for (TextUtils.TruncateAt value : TextUtils.TruncateAt.values()) {
                if (value.name().equalsIgnoreCase(mode.trim())) {
                    truncateAt = value;
                }
            }
        }
        setEllipsize(truncateAt);
        if (truncateAt == TextUtils.TruncateAt.MARQUEE) {
            setSelected(true);
        }
    }
}
