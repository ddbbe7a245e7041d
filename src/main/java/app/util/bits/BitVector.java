/*
 * Growable bit array packing 32 bits per int, bit i kept at bit i mod 32 of word i/32; appends
 * always go at position size.
 */
package app.util.bits;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitVector implements Cloneable {

  public int[] bits;
  public int size;

  public BitVector() {
    size = 0;
    // Starts with one word, room for 32 bits before ensureCapacity must grow.
    bits = new int[1];
  }

  public BitVector(int[] bits, int size) {
    this.bits = bits;
    this.size = size;
  }


  public boolean getBit(int i) {
    // Checked only against the array length, not size; for example i = 33 reads word 1, bit 1.
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }


  public void appendBit(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      bits[size / 32] |= 1 << (size & 0x1F);
    }
    size++;
  }


  /**
   * @param value {@code nBits}-bit integer to append
   * @param nBits num bits of value to append
   */
  public void appendBits(int value, int nBits) {
    if (nBits < 0 || nBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    ensureCapacity(size + nBits);
    for (int nBitsLeft = nBits; nBitsLeft > 0; nBitsLeft--) {
      // Most significant bit first: value 5 with nBits 3 appends 1, 0, 1.
      appendBit(((value >> (nBitsLeft - 1)) & 0x01) == 1);
    }
  }


  public void ensureCapacity(int size) {
    if (size > bits.length * 32) {
      // Rounds up to whole words: size 33 needs (33 + 31) / 32 = 2 ints.
      int newSize = (size + 31) / 32;
      int[] newBits = new int[newSize];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

  @Override
  public Object clone() {
    return new BitVector(bits.clone(), size);
  }

  @Override
  public String toString() {
    // Room for one character per bit plus a space before every eighth bit.
    StringBuilder result = new StringBuilder(size + size / 8 + 1);
    for (int i = 0; i < size; i++) {
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(getBit(i) ? 'X' : '.');
    }
    return result.toString();
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(bits);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitVector)) {
      return false;
    }
    BitVector other = (BitVector) o;
    // Equal only when sizes match and backing arrays match word for word, including their lengths.
    return size == other.size && Arrays.equals(bits, other.bits);
  }
}
