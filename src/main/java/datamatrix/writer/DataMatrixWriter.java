/*
 * Turns a text string into a Data Matrix barcode image. `encode` checks its arguments and reads
 * the hints, then picks the minimal or the default high-level encoder. It looks up a symbol size
 * that fits the encoded length, appends error correction and places the codewords into the
 * data-region grid. `c` wraps each data region in its solid and alternating border modules, and
 * `b` scales the module matrix into a padded `BitMatrix`. `place()` must run before `c` reads bits
 * from the placement.
 */
package datamatrix.writer;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.MinimalEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import com.google.zxing.qrcode.encoder.ByteMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

public final class DataMatrixWriter implements Writer {

  // Scales the module matrix up to the requested size, centered in the output
  public static BitMatrix b(ByteMatrix matrix, int reqWidth, int reqHeight) {
    int matrixWidth  = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
    // Each output side is at least the matrix side, so the integer scale below is never below 1
    // for a non-empty matrix.
    int outputWidth  = Math.max(reqWidth, matrixWidth);
    int outputHeight = Math.max(reqHeight, matrixHeight);

    // A single scale keeps modules square, for example a 10x10 matrix asked into 35x25 gives
    // min(3, 2) = 2, with left padding (35-20)/2 = 7 and top padding (25-20)/2 = 2.
    int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
    int leftPadding = (outputWidth  - (matrixWidth  * multiple)) / 2;
    int topPadding  = (outputHeight - (matrixHeight * multiple)) / 2;

    BitMatrix output;

    // remove padding if requested width and height are too small
    if (reqHeight < matrixHeight || reqWidth < matrixWidth) {
      leftPadding = 0;
      topPadding = 0;
      output = new BitMatrix(matrixWidth, matrixHeight);
    } else {
      output = new BitMatrix(reqWidth, reqHeight);
    }

    output.clear();
    // Each matrix row or column advances the output position by one block of `multiple` pixels.
    for (int matrixY = 0, outputY = topPadding; matrixY < matrixHeight; matrixY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int matrixX = 0, outputX = leftPadding; matrixX < matrixWidth; matrixX++, outputX += multiple) {
        // A cell value of 1 is a dark module and becomes a filled `multiple` by `multiple` square.
        if (matrix.get(matrixX, matrixY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }

  // Surrounds each data region of the placed symbol with its finder and timing patterns, then scales it
  public static BitMatrix c(DefaultPlacement symbol, SymbolInfo symbolInfo, int reqWidth, int reqHeight) {
    // These sizes cover only the data modules, while the matrix below is sized to the full symbol
    // including borders.
    int symbolWidth  = symbolInfo.getSymbolDataWidth();
    int symbolHeight = symbolInfo.getSymbolDataHeight();

    ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

    int matrixY = 0;

    for (int y = 0; y < symbolHeight; y++) {
      // Fill the top edge with alternate pixels
      if (y % symbolInfo.matrixHeight == 0) {
        int matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixY, (x % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }
      int matrixX = 0;
      for (int x = 0; x < symbolWidth; x++) {
        // Fill the left edge with full pixels
        if (x % symbolInfo.matrixWidth == 0) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrix.set(matrixX, matrixY, symbol.getBit(x, y));
        matrixX++;
        // Fill the right edge with alternate pixels
        if (x % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
          // After the last data column of a region, a module that is dark on even data rows gives
          // an alternating right edge.
          matrix.set(matrixX, matrixY, (y % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;
      // Fill the bottom edge with full pixels
      if (y % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }

    return b(matrix, reqWidth, reqHeight);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    // Delegates with no hints, so the default shape, no size limits and the default encoder are
    // used.
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int reqWidth, int reqHeight, Map<EncodeHintType,?> hints) {

    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    if (reqWidth < 0 || reqHeight < 0) {
      throw new IllegalArgumentException("Requested dimensions can't be negative: " + reqWidth + "" + reqHeight);
    }

    // Without hints, any shape is allowed and no minimum or maximum size is applied.
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;
    if (hints != null) {
      // Hint values are cast directly, so a value of another type throws `ClassCastException`.
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
      if (requestedMinSize != null) {
        minSize = requestedMinSize;
      }
      Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
      if (requestedMaxSize != null) {
        maxSize = requestedMaxSize;
      }
    }

    String encoded;
    // The flag is read through `toString`, so both `Boolean.TRUE` and the string "true" enable the
    // minimal encoder.
    if (hints != null && hints.containsKey(EncodeHintType.DATA_MATRIX_COMPACT) &&
        Boolean.parseBoolean(hints.get(EncodeHintType.DATA_MATRIX_COMPACT).toString())) {
      boolean gs1 = hints.containsKey(EncodeHintType.GS1_FORMAT) &&
          Boolean.parseBoolean(hints.get(EncodeHintType.GS1_FORMAT).toString());
      Charset charset = null;
      boolean hasEncoding = hints.containsKey(EncodeHintType.CHARACTER_SET);
      if (hasEncoding) {
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      // The minimal encoder ignores the size hints. They still limit the symbol lookup below.
      encoded = MinimalEncoder.encodeHighLevel(contents, charset, gs1 ? 0x1D : -1, shape);
    } else {
      boolean forceC40 = hints != null && hints.containsKey(EncodeHintType.FORCE_C40) &&
          Boolean.parseBoolean(hints.get(EncodeHintType.FORCE_C40).toString());
      encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize, forceC40);
    }

    // The symbol is chosen from the encoded codeword count under the shape and size limits.
    SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);
    String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

    DefaultPlacement placement = new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
    // Fills the placement's bit grid, which `c` reads next.
    placement.place();

    return c(placement, symbolInfo, reqWidth, reqHeight);
  }
}
