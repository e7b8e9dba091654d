/*
 * Immutable holder for one mask: a mode from MaskMode, a shape input, an opacity stored as
 * outputMask, and an inversion flag.
 */
package unnamed;

public class MaskConfig {

  /**
   * Only names the four modes; nothing here interprets them.
   */
  public enum MaskMode {
    MASK_MODE_ADD,
    MASK_MODE_SUBTRACT,
    MASK_MODE_INTERSECT,
    MASK_MODE_NONE
  }

  private final MaskMode mode;
  private final ShapeData2 inputMask;
  private final Opacity outputMask;
  private final boolean inverted;

  public MaskConfig(
      MaskMode mode,
      ShapeData2 inputMask,
      Opacity outputMask,
      boolean inverted
  ) {
    this.mode = mode;
    this.inputMask = inputMask;
    this.outputMask = outputMask;
    this.inverted = inverted;
  }

  public MaskMode getMode() {
    return mode;
  }

  public ShapeData2 getInputMask() {
    return inputMask;
  }

  public Opacity getOutputMask() {
    return outputMask;
  }

  public boolean isInverted() {
    return inverted;
  }
}
