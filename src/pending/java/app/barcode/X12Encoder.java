/*
 * Packs characters into values 0 to 39 in groups of three and writes each full group through the
 * inherited writeGroup. It stops when a look-ahead picks another mode. At the end it rewinds over
 * buffered characters and may append codeword 254.
 */
package app.barcode;

import encoding.CharacterUtils;
import util.checks.AbstractEncoder;

public final class X12Encoder extends AbstractEncoder {

  @Override public void encode(final EncoderContext context) {
    StringBuilder buffer = new StringBuilder();
    while (context.hasMoreCharacters()) {
      final char c = context.getCurrentChar();
      // position advances before encoding, so the look-ahead below starts after the characters
      // already buffered.
      context.position++;
      encodeChar(c, buffer);
      if (buffer.length() % 3 == 0) {
        writeGroup(context, buffer);
        int newMode = CharacterUtils.lookAheadTest(context.message, context.position, 3);
        if (newMode != 3) {
          context.encodingMode = 0;
          break;
        }
      }
    }
    handleEndOfData(context, buffer);
  }

  @Override public int getGroupSize() {
    return 3;
  }

  @Override public int encodeChar(final char c, final StringBuilder buffer) {
    switch (c) {
      case '\r':
        buffer.append('\0');
        break;
      case '*':
        buffer.append('\1');
        break;
      case '>':
        buffer.append('\2');
        break;
      case ' ':
        buffer.append('\3');
        break;
      default:
        if (c >= '0' && c <= '9') {
          // Digits map to 4 through 13 and letters to 14 through 39: '5' is 53 - 48 + 4 = 9 and
          // 'C' is 67 - 65 + 14 = 16. Other characters append nothing.
          buffer.append((char) (c - 48 + 4));
        } else if (c >= 'A' && c <= 'Z') {
          buffer.append((char) (c - 65 + 14));
        } else {
          CharacterUtils.checkInvalidChar(c);
        }
    }
    return 1;
  }

  @Override public void handleEndOfData(final EncoderContext context, final StringBuilder buffer) {
    context.updateSymbolInfo(context.getCodewordCount());
    int available = context.symbolInfo.dataCapacity - context.getCodewordCount();
    // The characters still held in buffer are counted as unread again.
    context.position -= buffer.length();
    // The 254 codeword is skipped only when the remaining characters and the free codewords are
    // equal and at most 1, such as 1 and 1.
    if (context.message.length() - context.skipAtEnd - context.position > 1 || available > 1 ||
        context.message.length() - context.skipAtEnd - context.position != available) {
      context.appendCodeword('\u00fe');
    }
    if (context.encodingMode < 0) {
      context.encodingMode = 0;
    }
  }
}
