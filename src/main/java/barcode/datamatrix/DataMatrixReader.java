package barcode.datamatrix;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.List;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.datamatrix.decoder.Decoder;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 *
 */
public final class DataMatrixReader implements Reader {

  private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  private final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a Data Matrix code in an image.
   *
   * @return a {@link Result} holding the content encoded by the Data Matrix code
   * @throws NotFoundException if a Data Matrix code cannot be found
   * @throws FormatException if a Data Matrix code cannot be decoded
   * @throws com.google.zxing.ChecksumException if error correction fails
   */
  @Override
  public Result decode(BinaryBitmap image)
      throws com.google.zxing.ChecksumException, FormatException, NotFoundException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map hints)
      throws com.google.zxing.ChecksumException, FormatException, NotFoundException {
    BitMatrix bits;
    DecoderResult decoderResult;
    ResultPoint[] points;
    // Only the presence of PURE_BARCODE matters; its value is never read. This path skips
    // detection and reports no result points.
    if (hints != null && hints.containsKey(com.google.zxing.DecodeHintType.PURE_BARCODE)) {
      bits = extractMatrix(image.getBlackMatrix());
      decoderResult = decoder.decode(bits);
      points = NO_POINTS;
    } else {
      com.google.zxing.common.DetectorResult detectorResult =
          new com.google.zxing.datamatrix.detector.Detector(image.getBlackMatrix()).detect();
      decoderResult = decoder.decode(detectorResult.getBits());
      points = detectorResult.getPoints();
    }
    Result result = new Result(
        decoderResult.getText(),
        decoderResult.getRawBytes(),
        points,
        com.google.zxing.BarcodeFormat.DATA_MATRIX);
    // Byte segments and the EC level are added only when the decoder supplied them.
    List byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * This method detects a code in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   *
   * @return {@link BitMatrix} of the code's modules, where "true" means "black"/"set".
   * @throws NotFoundException if image is misformatted or if the barcode cannot be located
   */
  private static BitMatrix extractMatrix(BitMatrix image) throws NotFoundException {
    // Now need to determine module size in pixels
    int[] topLeft  = image.getTopLeftOnBit();
    int[] bottomRight = image.getBottomRightOnBit();
    if (topLeft == null || bottomRight == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    // The module size is taken from the black run starting at the top-left on-bit, so that corner
    // module must be black.
    int moduleSize = findModuleSize(topLeft, image);

    int top = topLeft[1];
    int bottom = bottomRight[1];
    int left = topLeft[0];
    int right = bottomRight[0];
    // Neglect rounding error differences between width and height
    int matrixWidth  = (right - left + 1) / moduleSize;
    int matrixHeight = (bottom - top + 1) / moduleSize;
    // A count is zero when the black span is narrower than one module.
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Push in the "border" by half the module width so that we start
    // sampling in the middle of the module. Just in case the image is a
    // little off, this will help recover.
    int nudge = moduleSize >> 1;
    top += nudge;
    left += nudge;

    // Now just read off the bits
    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      int iOffset = top + y * moduleSize;
      for (int x = 0; x < matrixWidth; x++) {
        if (image.get(left + x * moduleSize, iOffset)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  private static int findModuleSize(int[] topLeft, BitMatrix image) throws NotFoundException {
    int x = topLeft[0];
    int y = topLeft[1];
    int width = image.getWidth();
    // The scan walks right along the top row until it reaches the first white pixel.
    while (x < width && image.get(x, y)) {
      x++;
    }
    // Reaching the right edge means no white pixel ends the run, so no module size can be
    // measured.
    if (x == width) {
      throw NotFoundException.getNotFoundInstance();
    }

    int moduleSize = x - topLeft[0];
    // This is zero when the pixel at topLeft itself is white.
    if (moduleSize == 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    return moduleSize;
  }

}
