package options;

/** Stand-in for a library option of the program that holds one int (its library is not served). */
public class IntOption {
  public final int value;

  public IntOption(int value) {
    this.value = value;
  }
}
