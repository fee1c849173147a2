/*
 * Holds a fixed-length array of Blob values, deep-copying elements on clone and comparing element
 * by element.
 */
package unnamed;

import java.util.Arrays;

public class ObjectArrayValue extends Blob
{
    public ObjectArrayValue(Blob ... blobs)
    {
        // The varargs array itself is kept, so later writes by the caller to that array show
        // through here.
        values = blobs;
    }
    
    public ObjectArrayValue(int size)
    {
        values = new Blob[size];
    }
    
    @Override
    public ObjectArrayValue clone()
    {
        Blob[] ary = new Blob[values.length];
        for (int i = 0; i < ary.length; i++)
            ary[i] = values[i] == null ? null : values[i].clone();
        return new ObjectArrayValue(ary);
    }
    
    public Blob get(int index)
    {
        return values[index];
    }
    
    public Blob[] getValues()
    {
        return values;
    }
    
    public void set(int index, Object values)
    {
        this.values[index] = Blob.wrap(values);
    }
    
    public int size()
    {
        return values.length;
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        else if (o.getClass().equals(ObjectArrayValue.class))
            return Arrays.equals(((ObjectArrayValue)o).getValues(),
                                 values);
        else
        {
            // Any other object is first converted by Blob.wrap; it is equal only if that yields an
            // ObjectArrayValue with equal elements.
            Blob b = Blob.wrap(o);
            if (b.getClass().equals(ObjectArrayValue.class))
                return Arrays.equals(((ObjectArrayValue)b).getValues(),
                                     values);
            return false;
        }
    }
    
    @Override
    public int hashCode()
    {
        // Adds the constant 623 (7 * 89) to the deep hash of the array.
        return 7 * 89 + Arrays.deepHashCode(values);
    }
    
    public Blob[] values;
}
