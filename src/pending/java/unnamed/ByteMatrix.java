package unnamed;

import java.util.Arrays;

public final class ByteMatrix {

  private final byte[][] grid;
  private final int width;
  private final int height;

  public ByteMatrix(int width, int height) {
    int _rows = height;
    int _cols = width;
    // Rows are indexed by y and columns by x, so every access is grid[y][x].
    grid = new byte[_rows][_cols];
    this.width = width;
    this.height = height;
  }

  /**
   * @param x The horizontal component (i.e. which column)
   * @param y The vertical component (i.e. which row)
   * @return the value of the given element
   */
  public byte get(int x, int y) {
    return grid[y][x];
  }

  /**
   * @return an internal representation as bytes, in row-major order. array[y][x] represents point (x,y)
   */
  public byte[][] getRows() {
    // Returns the live array. Writes through it change this matrix.
    return grid;
  }

  /**
   * @return The height of the matrix (Y).
   */
  public int getHeight() {
    return height;
  }

  /**
   * @return The width of the matrix (X).
   */
  public int getWidth() {
    return width;
  }

  public void set(int x, int y, int value) {
    // Only the low 8 bits are stored; for example, 257 is stored as 1.
    grid[y][x] = (byte) value;
  }

  public void setFlag(int x, int y, boolean val) {
    grid[y][x] = (byte) (val ? 1 : 0);
  }

  public void fill(byte value) {
    for (byte[] row : grid) {
      Arrays.fill(row, value);
    }
  }

  @Override
  public String toString() {
    // Two characters per cell plus slack for the newlines. For example, a 3x2 matrix reserves 14.
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bytesY = grid[y];
      for (int x = 0; x < width; x++) {
        switch (bytesY[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          // Values other than 0 and 1 print as two spaces.
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
