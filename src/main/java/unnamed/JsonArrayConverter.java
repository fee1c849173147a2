/*
 * Converts a node of class a into a typed Java array, element by element through JsonConverter,
 * and turns an object array back into a List whose items were each converted by JsonConverter2.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;

public final class JsonArrayConverter implements ObjectConverter, JsonCodec {

    @Override
    public final boolean supports(Class<?> cls) {
        return cls.isArray();
    }

    @Override
    public final Object convert(Object jsonNode, Type dstType) {
        // Exact class match is required, so a subclass of a also yields null instead of an array.
        if (!jsonNode.getClass().equals(a.class)) {
            return null;
        }

        a jsonArray = (a) jsonNode;
        if (dstType instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        }

        Class<?> componentType = ((Class<?>) dstType).getComponentType();
        // The array is sized by a(), so each index read with a(i) below stays inside the node.
        Object array = Array.newInstance(componentType, jsonArray.a());

        for (int i = 0; i < Array.getLength(array); i++) {
            Array.set(array, i, JsonConverter.convert(jsonArray.a(i), componentType));
        }

        return array;
    }

    @Override
    public final Object serialize(Object objectValue) {
        // Non-object arrays such as int[] fail this cast.
        Object[] objs = (Object[]) objectValue;
        List<Object> list = new ArrayList<>();

        for (Object obj : objs) {
            list.add(JsonConverter2.convert(obj));
        }

        return list;
    }
}
