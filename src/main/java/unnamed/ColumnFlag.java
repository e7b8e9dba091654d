/*
 * Three markers for a column: indexed, primary key and required.
 */
package unnamed;

public enum ColumnFlag {
  INDEXED,

  PRIMARY_KEY,

  REQUIRED
}
