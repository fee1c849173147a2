/*
 * Dependency on a node's width or height, picked by whether the node is horizontal; resolving
 * stores the value once and notifies every listener.
 */
package unnamed;

public class DimensionDependency extends Dependency
{
	public int index;

	public DimensionDependency(Node n)
	{
		super(n);
		if(n instanceof HorizontalNode)
			type = Type.HORIZONTAL_DIMENSION;
		else type = Type.VERTICAL_DIMENSION;
	}

	@Override
	public void resolve(int value)
	{
		if(resolved)
			return;

		resolved = true;
		this.value = value;

		for(DependencyListener l : listeners)
			l.update(l);
	}
}
