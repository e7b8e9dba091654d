/*
 * Combines the paths of sibling path contents into one Path, following a merge mode from
 * ShapeData. takeSiblingContent must run first: it moves every PathContent that comes before this
 * one in the list into children and removes them from the list. getPath then either appends all
 * child paths or applies a Path.Op between the first child and the union of the rest. Three reused
 * Path fields hold the work, so each call overwrites the previous result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class MergePathsContent implements PathContent, Trimmable {

    /**
     * Reused buffers; getPath returns resultPath itself, so a caller's copy changes on the next
     * call.
     */
    private final Path firstPath = new Path();
    private final Path remainingPath = new Path();
    private final Path resultPath = new Path();

    private final String name;
    private final List<PathContent> children = new ArrayList<>();
    private final ShapeData shapeData;

    public MergePathsContent(ShapeData shapeData) {
        this.name = shapeData.getName();
        this.shapeData = shapeData;
    }

    @Override
    public void takeSiblingContent(ListIterator<Painter> iterator) {
        // Walks backward to this object's own position; if it isn't in the list, the iterator
        // stops at the start and nothing is taken.
        while (iterator.hasPrevious() && iterator.previous() != this) {
            continue;
        }
        while (iterator.hasPrevious()) {
            Painter contentQueue = iterator.previous();
            if (contentQueue instanceof PathContent) {
                // Added in reverse list order, so children.get(0) is the path content nearest
                // before this one.
                children.add((PathContent) contentQueue);
                iterator.remove();
            }
        }
    }

    @Override
    public void collectPathsInto(List<Painter> paths, List<Painter> gradients) {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).collectPathsInto(paths, gradients);
        }
    }

    @Override
    public Path getPath() {
        resultPath.reset();

        // A hidden shape yields an empty path.
        if (shapeData.isHidden()) {
            return resultPath;
        }

        switch (shapeData.getMode()) {
            case MERGE:
                mergeChildPaths();
                break;
            case ADD:
                combineWithOp(Path.Op.UNION);
                break;
            case SUBTRACT:
                // With REVERSE_DIFFERENCE the first operand is cut from the second, so the result
                // is the later children minus the first child.
                combineWithOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                combineWithOp(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                combineWithOp(Path.Op.XOR);
                break;
        }

        return resultPath;
    }

    private void mergeChildPaths() {
        for (int i = 0; i < children.size(); i++) {
            resultPath.addPath(children.get(i).getPath());
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void combineWithOp(Path.Op op) {
        // Both are reset so paths from an earlier call don't pile up.
        remainingPath.reset();
        firstPath.reset();

        // All children after the first are collected into one path, which is then
        // combined with the first child's path using the given op.
        for (int i = children.size() - 1; i >= 1; i--) {
            PathContent content = children.get(i);
            if (content instanceof GroupContent) {
                GroupContent pathGroup = (GroupContent) content;
                List<PathContent> paths = pathGroup.getContents();
                for (int j = paths.size() - 1; j >= 0; j--) {
                    Path path = paths.get(j).getPath();
                    // Each member of a group is moved by the group's transform before it is added,
                    // so grouped shapes take part in the op where the group places them.
                    path.transform(pathGroup.getTransform());
                    remainingPath.addPath(path);
                }
            } else {
                remainingPath.addPath(content.getPath());
            }
        }

        PathContent previous = children.get(0);
        if (previous instanceof GroupContent) {
            GroupContent pathGroup = (GroupContent) previous;
            List<PathContent> paths = pathGroup.getContents();
            for (int j = 0; j < paths.size(); j++) {
                Path path = paths.get(j).getPath();
                path.transform(pathGroup.getTransform());
                firstPath.addPath(path);
            }
        } else {
            // A non-group child is copied in with set, which replaces anything firstPath held.
            firstPath.set(previous.getPath());
        }
        // firstPath is the first operand. With INTERSECT, for example, only the area covered both
        // by the first child and by some later child remains.
        resultPath.op(firstPath, remainingPath, op);
    }
}
