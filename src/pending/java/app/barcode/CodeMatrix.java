/*
 * Holds a grid of modules and places the bits of codeword characters from text into it, eight
 * modules per character around a given cell.
 */
package app.barcode;

import java.util.Arrays;

public final class CodeMatrix {

  public final int width;
  public final int height;
  public final byte[] bits;
  public final CharSequence text;

    public CodeMatrix(final String text, final int width, final int height) {
    this.text = text;
    this.width = width;
    this.height = height;
    bits = new byte[width * height];
    // -1 marks modules that have not been written yet, since setModule only ever writes 0 or 1.
    Arrays.fill(bits, (byte) -1);
  }

  // Modules outside the symbol wrap around to the opposite edge.
  public void setModule(int x, int y, final int pos, final int bit) {
    if (x < 0) {
      // For example, with height 10 a row of -1 becomes 9, and the column shifts by 4 - 14 % 8 =
      // -2.
      x += height;
      y += 4 - (height + 4) % 8;
    }
    if (y < 0) {
      y += width;
      x += 4 - (width + 4) % 8;
    }
    // Bit 1 tests mask 0x80 and bit 8 tests mask 0x01, so the bits are taken most significant
    // first.
    boolean value = (text.charAt(pos) & (1 << 8 - bit)) != 0;
    bits[x * width + y] = (byte) (value ? 1 : 0);
  }

  // Places the eight bits of the codeword at pos around (x, y).
  public void placeCharacter(final int x, final int y, final int pos) {
    setModule(x - 2, y - 2, pos, 1);
    setModule(x - 2, y - 1, pos, 2);
    setModule(x - 1, y - 2, pos, 3);
    setModule(x - 1, y - 1, pos, 4);
    setModule(x - 1, y, pos, 5);
    setModule(x, y - 2, pos, 6);
    setModule(x, y - 1, pos, 7);
    setModule(x, y, pos, 8);
  }
}
