package unnamed;

public class ArcEdgeProvider extends ArcBase {

    public float edgeOffset = -1;

    @Override
    public void buildPath(PathBuilder builder, float width, float arcHeight, float dr) {
        builder.arcTo(0, arcHeight * dr, 180, 180 - width);
        // The oval spans twice the scaled height: arcHeight 10, dr 2 gives 40 by 40.
        builder.addOval(0, 0, arcHeight * 2 * dr, arcHeight * 2 * dr, 180, width);
    }
}
