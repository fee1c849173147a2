/*
 * Places equally sized cells in a row-major grid with a fixed column count, returning each cell's
 * size and top-left offset as new Points.
 */
package unnamed;

import android.graphics.Point;

public class GridLayout implements CellPositioner {

    public int columns = 0;
    public int cellWidth = 0;
    public int cellHeight = 0;
    public int spacing = 0;

    public GridLayout(int columns, int cellWidth, int cellHeight, int spacing) {
        this.columns = columns;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.spacing = spacing;
    }

    @Override
    public Point getCellSize(int index) {
        Point size = new Point();
        size.x = cellWidth;
        size.y = cellHeight;
        return size;
    }

    @Override
    public Point getPosition(int index) {
        Point position = new Point();
        // Column is index mod columns and row is index div columns, so columns must be nonzero;
        // e.g. index 7, 3 columns, width 10, spacing 2 gives x = 1 * 12 = 12.
        position.x = (index % columns) * (cellWidth + spacing);
        position.y = (index / columns) * (cellHeight + spacing);
        return position;
    }
}
