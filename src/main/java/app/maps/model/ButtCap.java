/*
 * Cap of type 0 with no bitmap and no width. The Cap check accepts it because only type 3 needs
 * those values.
 */
package app.maps.model;

import text.codec.Strings;

public final class ButtCap extends Cap {

    public ButtCap() {
        super(0, null, null);
    }

    @Override
    public final String toString() {
        int flag = Strings.StringDecoder.flag();
        return Strings.StringDecoder.unpack(61, 4, flag * 3 % flag != 0 ?
                Strings.StringDecoder.decode(65, "") : "");
    }
}
