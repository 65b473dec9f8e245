package app.flags;

/**
 * Has an integer number.
 */
public interface EnumNumber {
  int getNumber();
}
