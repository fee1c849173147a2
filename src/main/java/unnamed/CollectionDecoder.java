/*
 * Converts between a collection-like input and a typed Collection. decode accepts only an
 * org.json.alipay.a, lets createCollection choose a concrete class for the declared raw type, then
 * fills it with elements converted to the first type argument. encode walks any Iterable and
 * returns an ArrayList of the converted elements.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class CollectionDecoder implements JsonDecoder, JsonCodec {

    @Override
    public boolean supports(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @Override
    public Object decode(Object obj, Type type) {
        // The class must match exactly, so subclasses and every other input type yield null rather
        // than an exception.
        if (!obj.getClass().equals(org.json.alipay.a.class)) {
            return null;
        }
        Class<?> rawClass = ReflectUtils.getRawClass(type);
        org.json.alipay.a jSONArray = (org.json.alipay.a)obj;
        // The collection is created before the ParameterizedType check, so for a raw type any
        // error from createCollection is thrown first.
        Collection collection = createCollection(rawClass, type);
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType)type).getActualTypeArguments()[0];
            // Runs i from 0 up to a(), converting each a(i) to the first type argument; for
            // List<Integer>, every item is converted to Integer.
            for (int i = 0; i < jSONArray.a(); i++) {
                collection.add(JsonConverter.convert(jSONArray.a(i), type2));
            }
            return collection;
        }
        throw new IllegalArgumentException("Does not support the implement for generics.");
    }

    @Override
    public Object encode(Object obj) {
        List<Object> jSONArray = new ArrayList<Object>();
        Iterator it = ((Iterable)obj).iterator();
        while (it.hasNext()) {
            jSONArray.add(JsonConverter2.convert(it.next()));
        }
        return jSONArray;
    }

    public static Collection<Object> createCollection(Class<?> cls, Type type) {
        Collection<Object> collection;
        // Order matters because each test asks whether the requested type can hold the candidate:
        // Collection and Set get a HashSet, SortedSet gets a TreeSet and List gets an ArrayList.
        // AbstractCollection is tested first because it could also hold a HashSet.
        if (cls == AbstractCollection.class) {
            collection = new ArrayList();
        } else if (cls.isAssignableFrom(HashSet.class)) {
            collection = new HashSet();
        } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet();
        } else if (cls.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet();
        } else if (cls.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList();
        } else if (cls.isAssignableFrom(EnumSet.class)) {
            Type type2;
            if (type instanceof ParameterizedType) {
                type2 = ((ParameterizedType)type).getActualTypeArguments()[0];
            } else {
                type2 = Object.class;
            }
            collection = EnumSet.noneOf((Class)type2);
        } else {
            try {
                // This needs an accessible no-argument constructor; any failure is rethrown as
                // IllegalArgumentException naming the class.
                collection = (Collection)cls.newInstance();
            } catch (Exception unused) {
                throw new IllegalArgumentException("create instane error, class " + cls.getName());
            }
        }
        return collection;
    }
}
