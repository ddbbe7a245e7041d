/*
 * Fixed symbol description with ten data blocks of set lengths.
 */
package app.barcode;

public final class SymbolInfo22 extends SymbolInfo {

  public SymbolInfo22() {
    super(1558, 620, 22, 22, 36, -1, 62, false);
  }

  @Override
  public int getBlockLength(final int index) {
    // Indices 0 to 8 give 156 and index 9 gives 155, covering the 10 blocks that getBlockCount
    // reports.
    return index > 8 ? 155 : 156;
  }

  @Override
  public int getBlockCount() {
    return 10;
  }
}
