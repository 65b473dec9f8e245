/*
 * Builds the descriptors that the message classes in this package read their field tables from,
 * once, when the class initialises. The file descriptor is created from decoded string data, and
 * its message types are taken by position 0 to 3. Each type is then paired with an array of
 * decoded field names in a p.e_2 table. Only fileDescriptor is not final.
 */
package app.config.proto;

import a.e.e.j;
import a.e.e.p;
import lib.text.strings.StringDecoder;

public final class SettingsDescriptors
{
  public static  j.h fileDescriptor;
  public static final  j.b_2 configDescriptor;
  public static final  p.e_2 configFieldTable;
  public static final  j.b_2 entryDescriptor;
  public static final  p.e_2 entryFieldTable;
  public static final  j.b_2 groupDescriptor;
  public static final  p.e_2 groupFieldTable;
  public static final  j.b_2 itemDescriptor;
  public static final  p.e_2 itemFieldTable;

  // Descriptor data and field names are decoded when the class loads.
  static
  {
    // Each StringDecoder.seed() value is used as a divisor in the conditions below, so a seed of 0
    // makes class initialisation fail with ArithmeticException.
    int seed;

    String[] descriptorData = new String[1];
    seed = StringDecoder.seed();
    descriptorData[0] = StringDecoder.decode(seed * 3 % seed == 0
            ? ""
            : StringDecoder.decodeShifted("", 68, 8), 2);
    // fileDescriptor is assigned inside this expression, and the lookups at positions 1 to 3 below
    // depend on that assignment having run first.
    configDescriptor = (j.b_2) (fileDescriptor = j.h.q(descriptorData, new j.h[0])).h().get(0);

    String[] configFieldNames = new String[1];
    seed = StringDecoder.seed();
    configFieldNames[0] = StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decodeMasked("", 83, 17), 5);
    configFieldTable = new p.e_2(configDescriptor, configFieldNames);

    entryDescriptor = (j.b_2) fileDescriptor.h().get(1);
    String[] entryFieldNames = new String[2];
    seed = StringDecoder.seed();
    entryFieldNames[0] = StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decodeKeyed(12, "") : "", 5);
    seed = StringDecoder.seed();
    entryFieldNames[1] = StringDecoder.decode(seed * 4 % seed != 0
            ? StringDecoder.decodeRange(96, 94, "")
            : "", 5);
    entryFieldTable = new p.e_2(entryDescriptor, entryFieldNames);

    groupDescriptor = (j.b_2) fileDescriptor.h().get(2);
    // ConfigBlock reads groupDescriptor and groupFieldTable, and it has two fields, matching the
    // two names here.
    String[] groupFieldNames = new String[2];
    seed = StringDecoder.seed();
    groupFieldNames[0] = StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decodeKeyed(81, "") : "", 2);
    seed = StringDecoder.seed();
    groupFieldNames[1] = StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 13) : "", 2);
    groupFieldTable = new p.e_2(groupDescriptor, groupFieldNames);

    itemDescriptor = (j.b_2) fileDescriptor.h().get(3);
    // The item type gets five names, and each is decoded with its own fresh seed.
    String[] itemFieldNames = new String[5];
    seed = StringDecoder.seed();
    itemFieldNames[0] = StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decodeOffset(77, 106, ""), 4);
    seed = StringDecoder.seed();
    itemFieldNames[1] = StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 7), 1);
    seed = StringDecoder.seed();
    itemFieldNames[2] = StringDecoder.decode(seed * 5 % seed != 0
            ? StringDecoder.decodeMasked("", 37, 14) : "", 5);
    seed = StringDecoder.seed();
    itemFieldNames[3] = StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decodeRotated("", 101, 7)
            : "", 3);
    seed = StringDecoder.seed();
    itemFieldNames[4] = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decodeSalted(66, ""), 1);
    itemFieldTable = new p.e_2(itemDescriptor, itemFieldNames);
  }
}
