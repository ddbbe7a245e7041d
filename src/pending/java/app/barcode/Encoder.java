/*
 * Contract for one encoding step that works on a shared EncoderContext.
 */
package app.barcode;

public interface Encoder {
  void encode(final EncoderContext context);
}
