/*
 * Stateless arithmetic and string helpers, made visible to Java as static methods through
 * @JvmStatic. The methods that take a StringBuilder append to the caller's builder and return all
 * of its contents, not only the part just appended, so repeated calls on one builder return a
 * growing string. The two validators throw from checkNotNullParameter when their object is null,
 * and otherwise return a fresh seed.
 */
package app.util.expr

import app.commands.FormatResult
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import core.text.Strings
import kotlin.jvm.internal.Intrinsics
import org.xmlpull.v1.XmlPullParser

object ExpressionHelper {
    @JvmStatic
    fun interpolate(value: Float, origin: Float, factor: Float, offset: Float): Float {
        // Linear remap: value 5, origin 2, factor 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
        return (value - origin) * factor + offset
    }

    @JvmStatic
    fun sumInts(x: Int, y: Int, width: Int, height: Int): Int {
        return x + y + width + height
    }

    @JvmStatic
    fun appendDecoded(text: String, key: Int, builder: StringBuilder): String {
        builder.append(Strings.StringDecoder.decode(text, key))
        return builder.toString()
    }

    @JvmStatic
    fun concatFragment(left: String, right: Fragment, suffix: String): String {
        // The Fragment is added through its toString(), so its text form sits between left and
        // suffix.
        return left + right + suffix
    }

    @JvmStatic
    fun concat(left: String, right: String): String {
        return left + right
    }

    @JvmStatic
    fun concat3(left: String, right: String, suffix: String): String {
        return left + right + suffix
    }

    @JvmStatic
    fun appendPositionDescription(parser: XmlPullParser, builder: StringBuilder, suffix: String): String {
        builder.append(parser.positionDescription)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilder(text: String): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun multiplyAdd(x: Int, y: Int, width: Int, height: Int): Int {
        // Example: x 2, y 3, width 4 and height 5 give (6 + 4) * 5 = 50, and Int overflow wraps
        // without any error.
        return (x * y + width) * height
    }

    @JvmStatic
    fun hashMix(key: Any, offset: Int, multiplier: Int, incrementY: Int, height: Int): Int {
        // The result depends on the key type's hashCode, and every step wraps on Int overflow.
        return ((key.hashCode() + offset) * multiplier + incrementY) * height
    }

    @JvmStatic
    fun stringLength(text: String?, offset: Int): Int {
        // A null text becomes the string "null" through toString(), so null with offset 1 returns
        // 5.
        return text.toString().length + offset
    }

    @JvmStatic
    fun validateFirst(text: String?, key: Int, host: Any?): Int {
        // The decoded text is the parameter name reported when host is null, and it is decoded
        // before the check runs in either case.
        Intrinsics.checkNotNullParameter(host, Strings.StringDecoder.decode(text, key))
        return Strings.StringDecoder.seed()
    }

    @JvmStatic
    fun validateSecond(text: String?, key: Int, result: FormatResult?): Int {
        Intrinsics.checkNotNullParameter(result, Strings.StringDecoder.decode(text, key))
        return Strings.StringDecoder.seed()
    }

    @JvmStatic
    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
        // Calls RecyclerView's declared exceptionLabel method by reflection with access checks
        // turned off, and getDeclaredMethod throws NoSuchMethodException if that method is absent
        // at runtime.
        builder.append(RecyclerView::class.java.getDeclaredMethod("exceptionLabel").apply { isAccessible = true }.invoke(view))
        return builder.toString()
    }

    @JvmStatic
    fun appendRevealed(text: String, first: Int, second: Int, builder: StringBuilder): String {
        builder.append(Strings.StringDecoder.reveal(text, first, second))
        return builder.toString()
    }

    @JvmStatic
    fun appendRestored(text: String, first: Int, second: Int, builder: StringBuilder): String {
        builder.append(Strings.StringDecoder.restore(text, first, second))
        return builder.toString()
    }
}
