package com.sydatra.ttcc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import com.sydatra.ttcc.R;

public class WrapLayout extends ViewGroup {

    /**
     * Per-child vertical alignment inside its row; GRAVITY_UNDEFINED (-1) makes onLayout fall back
     * to the layout's own gravity.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        public int gravity = WrapLayout.GRAVITY_UNDEFINED;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            // Index 0 of WrapLayout_Layout is the child gravity; when absent it stays undefined.
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.WrapLayout_Layout);
            int gravity = a.getInt(0, WrapLayout.GRAVITY_UNDEFINED);
            a.recycle();

            this.gravity = gravity;
        }

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(WrapLayout.LayoutParams source) {
            super(source);
            this.gravity = source.gravity;
        }

        public int getGravity2() {
            return gravity;
        }
    }

    /**
     * Gravity value defining top alignment.
     */
    public static final int GRAVITY_TOP = 0;

    /**
     * Gravity value defining alignment at the center of the row.
     */
    public static final int GRAVITY_CENTER = 1;

    /**
     * Gravity value defining bottom alignment.
     */
    public static final int GRAVITY_BOTTOM = 2;

    /**
     * Gravity value defining that the gravity is not defined.
     */
    private static final int GRAVITY_UNDEFINED = -1;

    /**
     * Order matters: initAttributes maps index 0 to horizontal spacing and index 1 to vertical
     * spacing.
     */
    public static final int[] ATTRS = new int[] { android.R.attr.horizontalSpacing, android.R.attr.verticalSpacing };

    public int horizontalSpacing = 0;

    public int verticalSpacing = 0;

    public int gravity = WrapLayout.GRAVITY_TOP;

    public int numRows = 0;

    public ArrayList<Integer> rowHeights = new ArrayList<>();

    public ArrayList<Integer> rowCounts = new ArrayList<>();

    public WrapLayout(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new WrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public WrapLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new WrapLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Copying keeps a child's gravity; other params start with undefined gravity.
        if (p instanceof WrapLayout.LayoutParams) {
            return new WrapLayout.LayoutParams((WrapLayout.LayoutParams) p);
        } else {
            return new WrapLayout.LayoutParams(p);
        }
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onLayout casts every child's params to WrapLayout.LayoutParams; returning false here
        // makes the framework convert other params through generateLayoutParams.
        return p instanceof WrapLayout.LayoutParams;
    }

    /**
     * Measures all children and wraps them into rows fitting the available width.
     *
     * @param widthMeasureSpec  Width requirements imposed by the parent.
     * @param heightMeasureSpec Height requirements imposed by the parent.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get horizontal & vertical padding
        int paddingLeft = Compat.getPaddingStart(this);
        int paddingRight = Compat.getPaddingEnd(this);
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // Minimum width & height
        int minimumWidth = getSuggestedMinimumWidth();
        int minimumHeight = getSuggestedMinimumHeight();

        // Initialize width & height.
        int width = 0;
        int height = 0;

        // Get the layout's width & mode
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Initialize parameters for the layout
        numRows = 0;
        // numRows, rowCounts and rowHeights are rebuilt on every measure and always end with
        // numRows entries in each list; onLayout reads them by row index.
        rowCounts.clear();
        rowHeights.clear();

        // Measure all children depending on their calculated positioning.
        if (getChildCount() > 0) {
            // With no width limit, every visible child goes in one row: widths 40, 60 and 30 with
            // spacing 8 give 40 + 8 + 60 + 8 + 30 = 146.
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                int rowCount = 0;
                int rowWidth = 0;
                int rowHeight = 0;

                // Measure all children.
                for (int index = 0; index < getChildCount(); index++) {
                    // Get view and measure it.
                    View child = getChildAt(index);

                    if (child.getVisibility() == View.GONE)
                        continue;

                    // At least one row once a visible child exists
                    if (numRows == 0)
                        numRows = 1;

                    measureChild(child, widthMeasureSpec, heightMeasureSpec);

                    // Increment rowCount, rowWidth & rowHeight.
                    rowCount++;
                    rowWidth += child.getMeasuredWidth() + (rowCount == 1 ? 0 : horizontalSpacing);
                    rowHeight = Math.max(child.getMeasuredHeight(), rowHeight);
                }

                // Add this last row
                if (rowCount != 0) {
                    // Update size of the list containing row sizes
                    rowCounts.add(rowCount);

                    // Update list containing row heights
                    rowHeights.add(rowHeight);
                }
                // Padding is added after both branches, alike for each.
                width = rowWidth;
                height = rowHeight;
            } else {
                // Size available narrowed to strictly fit the child wrapping
                int boundWidth = widthSize - paddingLeft - paddingRight;

                int rowCount = 0;
                int rowWidth = 0;
                int rowHeight = 0;
                int childrenWidth = 0;
                int childrenHeight = 0;

                // Measure all children.
                for (int index = 0; index < getChildCount(); index++) {
                    // Get view and measure it.
                    View child = getChildAt(index);

                    if (child.getVisibility() == View.GONE)
                        continue;

                    // At least one row once a visible child exists
                    if (numRows == 0)
                        numRows = 1;

                    measureChild(child, widthMeasureSpec, heightMeasureSpec);

                    // Check to wrap content if necessary & begin check rows...
                    int proposedRowWidth = rowWidth + child.getMeasuredWidth() + (rowCount == 0 ? 0 : horizontalSpacing);

                    // Proposed width exceeds bounds limit.
                    if (rowCount > 0 && proposedRowWidth > boundWidth) {
                        // Track the widest row and the total height
                        childrenWidth = Math.max(rowWidth, childrenWidth);
                        // Not reached when the row is still empty: a child wider than boundWidth
                        // simply stays alone in its current row. numRows is still the 1-based index of the row
                        // being closed, so only the first row adds no vertical spacing.
                        childrenHeight = childrenHeight + (numRows == 1 ? rowHeight : verticalSpacing + rowHeight);

                        // Add or update row count list
                        rowCounts.add(rowCount);

                        // Add or update row height list
                        rowHeights.add(rowHeight);

                        // The row is reset; numRows is then raised so it counts the row just
                        // opened.
                        rowCount = 0;
                        rowWidth = 0;
                        rowHeight = 0;

                        // Row size increment -> new row
                        numRows += 1;
                    }

                    // Final children row elements increment:
                    rowCount += 1;
                    // Spacing goes only before a child that is not first in its row. With bound
                    // 100 and spacing 8, widths 40 and 50 give 98 and fit; a next child of 30
                    // would give 136 and wraps.
                    rowWidth += child.getMeasuredWidth() + (rowCount == 1 ? 0 : horizontalSpacing);
                    rowHeight = Math.max(child.getMeasuredHeight(), rowHeight);
                }

                // Final row height addition if necessary
                if (rowCount != 0) {
                    // Closes the last open row. With no visible children, numRows stays 0 and both
                    // lists stay empty.
                    childrenWidth = Math.max(rowWidth, childrenWidth);
                    childrenHeight = childrenHeight + (numRows == 1 ? rowHeight : verticalSpacing + rowHeight);

                    // Add or update row count list
                    rowCounts.add(rowCount);

                    // Add or update row height list
                    rowHeights.add(rowHeight);

                }
                width = childrenWidth;
                height = childrenHeight;
            }
        }

        // Include padding in the final calculations of width & height
        width += paddingLeft + paddingRight;
        height += paddingTop + paddingBottom;

        // Take minimum width & height into account
        width = Math.max(width, minimumWidth);
        // setMeasuredDimension then passes these through resolveSize: the spec size for EXACTLY,
        // capped at it for AT_MOST, and the wanted size for UNSPECIFIED.
        height = Math.max(height, minimumHeight);

        // Measured dimension SET & DONE. RESOLVED with regards to sizes available.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Position all children within this layout.
     *
     * @param changed This is a new size or position for this layout
     * @param l Left position, relative to parent
     * @param t Top position, relative to parent
     * @param r Right position, relative to parent
     * @param b Bottom position, relative to parent
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Get start of layout (for left-to-right and right-to-left
        int start = Compat.getPaddingStart(this);

        // Get top of the layout
        int top = getPaddingTop();

        // Initialize the horizontal & vertical positions.
        int left = start;
        // Starts one spacing above the padding, so adding verticalSpacing for each row puts the
        // first row at paddingTop.
        int vertical = top - verticalSpacing;
        int cursor = 0;
        int direction = gravity;

        // Process all rows given:
        for (int row = 0; row < numRows; row++) {
            int rowCount = rowCounts.get(row);
            int rowHeight = rowHeights.get(row);

            // Same offset for columns, so the first child of each row lands at left.
            int columnLeft = left - horizontalSpacing;

            // Process all rows matching column by column; gone children do not count
            int col = 0;
            while (col < rowCount) {
                // cursor walks the children in the same order onMeasure did. Gone or null children
                // are skipped without advancing col, which matches the counts measured.
                View child = getChildAt(cursor++);
                if (child == null || child.getVisibility() == View.GONE)
                    continue;

                // Get children width & height and gravity
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                int childAlign = ((LayoutParams)child.getLayoutParams()).getGravity2();
                int childTop = 0;

                // Compute child top position given gravity for this row
                switch (childAlign) {
                    case WrapLayout.GRAVITY_BOTTOM:
                        childTop = rowHeight - childHeight;
                        break;
                    case WrapLayout.GRAVITY_CENTER:
                        // Centering rounds half up: a row of 50 and a child of 31 give 19 * 0.5 =
                        // 9.5, rounded to 10.
                        childTop = Math.round((float)(rowHeight - childHeight) * 0.5f);
                        break;
                    case WrapLayout.GRAVITY_TOP:
                        break;
                    // Undefined or unknown child gravity uses the layout's gravity; values other
                    // than center and bottom align to the top.
                    default:
                        // Fall back to the layout's gravity
                        if (direction == WrapLayout.GRAVITY_CENTER)
                            childTop = Math.round((float)(rowHeight - childHeight) * 0.5f);
                        else if (direction == WrapLayout.GRAVITY_BOTTOM)
                            childTop = rowHeight - childHeight;
                        break;
                }

                // Child view left, top, right & bottom.
                childTop += vertical + verticalSpacing;
                int currentLeft = columnLeft + horizontalSpacing;
                columnLeft += horizontalSpacing + childWidth;
                int currentRight = currentLeft + childWidth;
                int currentBottom = childTop + childHeight;

                // Draw child on the given position
                child.layout(currentLeft, childTop, currentRight, currentBottom);
                col++;
            }

            // Reset left and update vertical
            vertical += verticalSpacing + rowHeight;
        }
    }

    public int getGravity() {
        return gravity;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public int getNumRows() {
        return numRows;
    }

    /**
     * Any other value, including GRAVITY_UNDEFINED, is ignored without a relayout.
     */
    public void setGravity(int gravity) {
        // Only top, center or bottom are accepted.
        if (gravity == WrapLayout.GRAVITY_BOTTOM ||
                gravity == WrapLayout.GRAVITY_CENTER ||
                gravity == WrapLayout.GRAVITY_TOP) {
            this.gravity = gravity;
            requestLayout();
        }
    }

    /**
     * Spacing changes where rows break, so a full measure is requested.
     */
    public void setHorizontalSpacing(int space) {
        horizontalSpacing = space;
        requestLayout();
    }

    public void setVerticalSpacing(int space) {
        verticalSpacing = space;
        requestLayout();
    }

    /**
     * Spacing is read first from the framework horizontalSpacing and verticalSpacing; the layout's
     * own attributes override it.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Fetch the framework horizontal spacing and vertical spacing
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyle, 0);

        int horSpace = 0;
        int verSpace = 0;

        // Process each attribute given depending on what's set by styling
        for (int index = 0; index < a.getIndexCount(); index++) {
            int attr = a.getIndex(index);
            switch (attr) {
                case 0:
                    horSpace = a.getDimensionPixelSize(attr, horSpace);
                    break;
                case 1:
                    verSpace = a.getDimensionPixelSize(attr, verSpace);
                    break;
                default:
                    break;
            }
        }
        a.recycle();

        // Layout-specific attributes: 0 = gravity, 1 = horizontal spacing, 2 = vertical spacing
        a = context.obtainStyledAttributes(attrs, R.styleable.WrapLayout);
        // The layout attributes win; the framework values, or 0, are the fallback.
        int horizontalSpace = a.getDimensionPixelSize(1, horSpace);
        int verticalSpace = a.getDimensionPixelSize(2, verSpace);
        int gravity = a.getInt(0, WrapLayout.GRAVITY_TOP);
        a.recycle();

        // The styled gravity is stored as given, unlike in setGravity.
        this.gravity = gravity;
        this.horizontalSpacing = horizontalSpace;
        this.verticalSpacing = verticalSpace;
    }
}
