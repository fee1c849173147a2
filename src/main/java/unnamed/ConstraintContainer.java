/*
 * Lays out a container whose first child is stretched to its four edges, and sizes the container
 * from that child plus padding. applyConstraints runs the base pass and then pins the child.
 * onMeasure reads that child's constraint size, resolves it against the measure modes and records
 * the result. Only constraints[0] is read, so any further children add nothing to the size.
 */
package unnamed;

public class ConstraintContainer extends ConstraintLayoutBase {

    public ConstraintContainer() {
    }

    @Override
    public void applyConstraints(LayoutState layoutState, boolean flag) {
        super.applyConstraints(layoutState, flag);
        if (childCount > 0) {
            Constraint constraint = constraints[0];
            constraint.reset();
            Anchors.Side leftSide = Anchors.Side.LEFT;
            constraint.connect(leftSide, this, leftSide);
            Anchors.Side rightSide = Anchors.Side.RIGHT;
            constraint.connect(rightSide, this, rightSide);
            Anchors.Side topSide = Anchors.Side.TOP;
            constraint.connect(topSide, this, topSide);
            Anchors.Side bottomSide = Anchors.Side.BOTTOM;
            constraint.connect(bottomSide, this, bottomSide);
        }
    }

    @Override
    public void onMeasure(int widthMeasure, int width, int heightMeasure, int height) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        boolean constrained = false;
        int width2 = paddingLeft + paddingRight + 0;
        int height2 = paddingTop + paddingBottom + 0;
        if (childCount > 0) {
            width2 += constraints[0].getWidth();
            height2 += constraints[0].getHeight();
        }
        // Example: padding of 8 and 8 with a 100-wide child gives 116, and a suggested minimum of
        // 150 would raise that to 150.
        width2 = Math.max(getSuggestedMinWidth(), width2);
        height2 = Math.max(getSuggestedMinHeight(), height2);

        // Measure modes: 1073741824 = exactly, Integer.MIN_VALUE = at most, 0 = unspecified
        if (widthMeasure != 1073741824) {
            if (widthMeasure == Integer.MIN_VALUE) {
                // At-most mode caps the desired size, so 116 against a limit of 80 gives 80, while
                // exact mode leaves the passed size untouched.
                width = Math.min(width2, width);
            } else if (widthMeasure == 0) {
                width = width2;
            } else {
                // Any mode other than the three listed yields zero.
                width = 0;
            }
        }
        if (heightMeasure != 1073741824) {
            if (heightMeasure == Integer.MIN_VALUE) {
                height = Math.min(height2, height);
            } else if (heightMeasure == 0) {
                height = height2;
            } else {
                height = 0;
            }
        }

        setMeasuredDimension(width, height);
        setWidthValue(width);
        setHeightValue(height);
        if (childCount > 0) {
            constrained = true;
        }
        // This receives true exactly when at least one child exists.
        setHasChildren(constrained);
    }
}
