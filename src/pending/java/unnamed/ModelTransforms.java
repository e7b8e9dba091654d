/*
 * Moves basis by the origin of the union of the two bounding boxes and returns the translated
 * Rect2.
 */
package unnamed;

public final class ModelTransforms {
   public static final Rect2 transform(BoundingBoxOps $this$transform, BoundingBoxOps boundingBoxOps, Rect2 basis) {
      return transformInternal($this$transform, boundingBoxOps, basis);
   }

   private static final Rect2 transformInternal(BoundingBoxOps source, BoundingBoxOps other, Rect2 basis) {
      return basis.translateBy(source.unionWith(other, false).getOrigin());
   }
}
