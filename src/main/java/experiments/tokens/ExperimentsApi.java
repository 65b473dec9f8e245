/*
 * Sets up the client key and client builder for a Google Play services API whose clients are built
 * by ExperimentsClientBuilder, and turns a string into a Uri under a fixed prefix.
 */
package experiments.tokens;

import android.net.Uri;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;

import com.google.android.gms.internal.phenotype.zze;

import text.codec.StringDecoder;

@KeepForSdk
public final class ExperimentsApi
{
  public static final Api.ClientKey<zze> CLIENT_KEY = new Api.ClientKey();
  public static final Api.AbstractClientBuilder<zze, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new ExperimentsClientBuilder();

  static
  {
    int seed;
    // The Api instance is built here and not kept.
    new Api<>(StringDecoder.decodeRange((seed = StringDecoder.guardSeed()) * 2 % seed == 0 ? "" : StringDecoder.decodeReversed("", 44), 43, 2), CLIENT_BUILDER, CLIENT_KEY);
  }
  
  @KeepForSdk
  public static Uri buildUri(String value)
  {
    int seed = StringDecoder.seed();
    String prefix = StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decodeSegment("", 43, 16), 2);
    // Percent-encodes the value so reserved URI characters cannot change how the appended part is
    // parsed.
    String encoded = String.valueOf(Uri.encode(value));
    // When the encoded part is empty, the Uri is parsed from a copy of the prefix alone.
    return Uri.parse(encoded.length() != 0 ? prefix.concat(encoded) : new String(prefix));
  }
}
