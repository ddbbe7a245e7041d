/*
 * Carries the state that encoding steps share: the message as ISO-8859-1 characters, the codewords
 * written so far, the read position and the chosen symbol size.
 */
package app.barcode;

import java.nio.charset.StandardCharsets;

import geometry.Dimension;

public final class EncoderContext {

  public final String message;
  public final StringBuilder codewords;
  public SymbolShapeHint shape;
  public Dimension minSymbolInfo;
  public Dimension maxSymbolInfo;
  public int encodingMode;
  public int position;
  public SymbolInfo symbolInfo;
  public int skipAtEnd;

    public EncoderContext(final String msg) {
    byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
    StringBuilder sb = new StringBuilder(bytes.length);
    for (byte b: bytes) {
      char c = (char) (b & 255);
      // getBytes turns unmappable characters into '?', so a '?' byte that has no matching '?' in
      // msg means the message cannot be encoded.
      if (c == '?' && msg.charAt(sb.length()) != '?') {
        throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
      }
      sb.append(c);
    }
    this.message = sb.toString();
    shape = SymbolShapeHint.FORCE_NONE;
    codewords = new StringBuilder(msg.length());
    encodingMode = -1;
  }

  public int getCodewordCount() {
    return this.codewords.length();
  }

  public char getCurrentChar() {
    return message.charAt(position);
  }

  public boolean hasMoreCharacters() {
    // The last skipAtEnd characters are excluded from what the encoders read.
    return position < message.length() - skipAtEnd;
  }

  public void updateSymbolInfo(final int len) {
    // A new lookup happens only when there is no symbol yet or len exceeds its data capacity; a
    // smaller len keeps the current symbol.
    if (symbolInfo == null || len > symbolInfo.dataCapacity) {
      symbolInfo = SymbolInfo.lookup(len, shape, minSymbolInfo, maxSymbolInfo);
    }
  }

  public void appendCodeword(char c) {
    codewords.append(c);
  }
}
