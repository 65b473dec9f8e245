package app.parse;

public class FloatParser
{
  public int position = 0;

  public float parseFloat(String source, int offset, int max) 
  {
    position = offset;
    if (offset >= max) 
    {
        return Float.NaN;
    }

    char next = source.charAt(offset);
    boolean negative = false;
    if (next == '-') 
    {
        negative = true;
        position++;
    } 
    else if (next == '+') 
    {
        position++;
    }

    int integralPartIndex = position;

    long value = 0L;
    int integralDigitCount = 0;
    // zeros seen after a non-zero digit, applied once another non-zero digit follows
    int trailingZeros = 0;
    int zeroShift = 0;
    boolean hasSeenDot = false;
    int firstTrailingZeroShift = 0;
    for ( ; position < max; position++) 
    {
        int digit = source.charAt(position);

        if (digit == '0') 
        {
            if (integralDigitCount == 0) 
            {
                zeroShift++;
            } 
            else 
            {
               ++trailingZeros;
            }
        } 
        else if (digit >= '1' && digit <= '9') 
        {
            integralDigitCount += trailingZeros;
            while (trailingZeros > 0) 
            {
               if (value > Long.MAX_VALUE / 10L) 
               {
                  return Float.NaN;
               }
               value *= 10L;
               --trailingZeros;
            }
            if (value > Long.MAX_VALUE / 10L) 
            {
              return Float.NaN;
            }

            value = value * 10L + (digit - '0');
            integralDigitCount++;

            if (value < 0L)
            {
               return Float.NaN;
            }
        } 
        else if (digit == '.' && !hasSeenDot) 
        {
          firstTrailingZeroShift = position - integralPartIndex;
          hasSeenDot = true;
        } 
        else 
        {
          break;
        }
    }

    if (hasSeenDot && position == firstTrailingZeroShift + 1) 
    {
        return Float.NaN;
    }

    if (integralDigitCount == 0) 
    {
        if (zeroShift == 0) 
        {
            return Float.NaN;
        }
        integralDigitCount = 1;
    }

    int base10Exponent = trailingZeros;
    if (hasSeenDot) 
    {
        base10Exponent = firstTrailingZeroShift - zeroShift - integralDigitCount;
    }

    if (position < max) 
    {
        char exponentBegin = source.charAt(position);
        if (exponentBegin == 'E' || exponentBegin == 'e') 
        {
            position++;
            if (position == max) 
            {
                return Float.NaN;
            }

            boolean negativeExponent = false;
            boolean end = false;
            next = source.charAt(position);
            switch (next) 
            {
                case '-':
                    negativeExponent = true;
                    position++;
                    break;
                case '+':
                    position++;
                    break;
                case '0': case '1': case '2': case '3': case '4':
                case '5': case '6': case '7': case '8': case '9':
                    break;
                default:
                    position--;
                    end = true;
                    break;
            }

            if (!end) 
            {
                int digitShift = position;
                int exponentInt = 0;
                while (position < max) 
                {
                    next = source.charAt(position);
                    if (next >= '0' && next <= '9') 
                    {
                        if (exponentInt > Long.MAX_VALUE / 10L) 
                        {
                            return Float.NaN;
                        }
                        exponentInt = exponentInt * 10 + (next - '0');
                        position++;
                    } else 
                    {
                        break;
                    }
                }

                if (position == digitShift) 
                {
                    return Float.NaN;
                }

                if (negativeExponent) 
                {
                    base10Exponent -= exponentInt;
                } else 
                {
                    base10Exponent += exponentInt;
                }
            }
       }
    }

    int magnitude = base10Exponent + integralDigitCount;
    if (magnitude > 39 || magnitude < -44) {
        return Float.NaN;
    }

    float mantissa = value;
    if (mantissa != 0L) {
        float scale;
        if (base10Exponent > 0) {
            scale = POWERS_OF_TEN[base10Exponent];
            mantissa *= scale;
        } else if (base10Exponent < 0) {
            while (base10Exponent < -38) {
                mantissa *= 1e-20;
                base10Exponent += 20;
            }
            scale = NEGATIVE_POWERS_OF_TEN[-base10Exponent];
            mantissa *= scale;
        }
    }

    if (negative) 
    {
        mantissa = -mantissa;
    }

    return mantissa;
  }

  
  public static final float[] POWERS_OF_TEN = new float[]  {
            1.0F, 10.0F, 100.0F, 1000.0F, 10000.0F, 100000.0F, 1E06F, 1E07F, 1E08F, 1E09F,
            1E10F, 1E11F, 1E12F, 1E13F, 1E14F, 1E15F, 1E16F, 1E17F, 1E18F, 1E19F,
            1E20F, 1E21F, 1E22F, 1E23F, 1E24F, 1E25F, 1E26F, 1E27F, 1E28F, 1E29F,
            1E30F, 1E31F, 1E32F, 1E33F, 1E34F, 1E35F, 1E36F, 1E37F, 1E38F
        };

        public static final float[] NEGATIVE_POWERS_OF_TEN = new float [] {
            1, 1e-1f, 1e-2f, 1e-3f, 1e-4f, 1e-5f, 1e-6f, 1e-7f, 1e-8f, 1e-9f,
            1e-10f, 1e-11f, 1e-12f, 1e-13f, 1e-14f, 1e-15f, 1e-16f, 1e-17f,
            1e-18f, 1e-19f, 1e-20f, 1e-21f, 1e-22f, 1e-23f, 1e-24f, 1e-25f,
            1e-26f, 1e-27f, 1e-28f, 1e-29f, 1e-30f, 1e-31f, 1e-32f, 1e-33f,
            1e-34f, 1e-35f, 1e-36f, 1e-37f, 1e-38f
       };
}
