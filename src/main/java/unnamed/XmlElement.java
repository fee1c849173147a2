/*
 * Models one XML element (name, namespace, parallel attribute arrays, text, child elements) and
 * converts it two ways: to an XML string via toXml, and to and from an Android Bundle so it can
 * travel as a Parcelable. fromBundle and toBundle share the same keys and recurse into children,
 * each child becoming a nested Bundle in a Parcelable array. setText escapes text on the way in
 * and getText unescapes it on the way out, while the Bundle methods copy the stored form as is.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class XmlElement
  implements XmlConvertible
{
  public String name;
  /**
   * attributeNames and attributeValues are parallel: value i belongs to name i, and the code
   * indexes attributeValues by positions in attributeNames.
   */
  public String[] attributeNames = null;
  public String[] attributeValues = null;
  public String text;
  public String namespace;
  public List<XmlElement> children = null;
  
  /**
   * Leaves text and children null, so toXml writes a self-closing tag until text or children are
   * set.
   */
  public XmlElement(String name, String namespace, String[] attributeNames, String[] attributeValues)
  {
    this.name = name;
    this.namespace = namespace;
    this.attributeNames = attributeNames;
    this.attributeValues = attributeValues;
  }
  
  public XmlElement(String name, String namespace, String[] attributeNames, String[] attributeValues, String text, List<XmlElement> children)
  {
    this.name = name;
    this.namespace = namespace;
    this.attributeNames = attributeNames;
    this.attributeValues = attributeValues;
    this.text = text;
    this.children = children;
  }
  
  public static XmlElement fromBundle(Bundle bundle)
  {
    String name = bundle.getString("ext_ele_name");
    String namespace = bundle.getString("ext_ns");
    String text = bundle.getString("ext_text");
    // Expects an "attributes" entry; toBundle always writes one, even when empty. Names come out
    // in the Bundle's key iteration order, not the order they were written in.
    Bundle attributes = bundle.getBundle("attributes");
    Set<String> keys = attributes.keySet();
    String[] names = new String[keys.size()];
    String[] values = new String[keys.size()];
    Iterator<String> iterator = keys.iterator();
    int i = 0;
    while (iterator.hasNext())
    {
      names[i] = iterator.next();
      values[i] = attributes.getString(names[i]);
      i++;
    }
    List<XmlElement> children = null;
    // toBundle omits "children" when the list is null or empty, so a round trip turns an empty
    // list into null.
    if (bundle.containsKey("children"))
    {
      Parcelable[] parcelables = bundle.getParcelableArray("children");
      children = new ArrayList<>(parcelables.length);
      int length = parcelables.length;
      for (int j = 0; j < length; j++) {
        // Each entry is cast to Bundle, matching toParcelable, which returns toBundle().
        children.add(fromBundle((Bundle) parcelables[j]));
      }
    }
    XmlElement element = new XmlElement(name, namespace, names, values, text, children);
    return element;
  }
  
  public static Parcelable[] listToParcelables(List<XmlElement> elements)
  {
    return arrayToParcelables(elements.toArray(new XmlElement[elements.size()]));
  }
  
  public static Parcelable[] arrayToParcelables(XmlElement[] elements)
  {
    // A null array yields null rather than an empty array.
    if (elements == null) {
      return null;
    }
    Parcelable[] parcelables = new Parcelable[elements.length];
    for (int i = 0; i < elements.length; i++) {
      parcelables[i] = elements[i].toParcelable();
    }
    return parcelables;
  }
  
  public String getNamespace()
  {
    return this.namespace;
  }
  
  public Bundle toBundle()
  {
    Bundle bundle = new Bundle();
    bundle.putString("ext_ele_name", name);
    bundle.putString("ext_ns", this.namespace);
    bundle.putString("ext_text", text);
    Bundle attributes = new Bundle();
    // Putting into a Bundle replaces an existing key, so with duplicate attribute names only the
    // last value survives.
    if ((attributeNames != null) && (attributeNames.length > 0)) {
      for (int i = 0; i < attributeNames.length; i++) {
        attributes.putString(attributeNames[i], attributeValues[i]);
      }
    }
    bundle.putBundle("attributes", attributes);
    if ((children != null) && (children.size() > 0)) {
      bundle.putParcelableArray("children", listToParcelables(children));
    }
    return bundle;
  }
  
  public Parcelable toParcelable()
  {
    return toBundle();
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public void setText(String value)
  {
    if (!TextUtils.isEmpty(value)) {
      value = XmlUtils.escapeXml(value);
    }
    text = value;
  }
  
  public String getAttribute(String attributeName)
  {
    if (attributeName == null) {
      throw new IllegalArgumentException();
    }
    if (attributeNames != null)
    {
      int i = 0;
      while (i < attributeNames.length)
      {
        // Returns the first matching value; an absent name, or no attributes at all, gives null.
        if (attributeName.equals(attributeNames[i])) {
          return attributeValues[i];
        }
        i++;
      }
    }
    return null;
  }
  
  public String getText()
  {
    if (!TextUtils.isEmpty(text)) {
      return XmlUtils.unescapeXml(text);
    }
    return text;
  }
  
  // Text is stored escaped, so it is written as is; attribute values are escaped here.
  @Override
  public String toXml()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("<").append(name);
    if (!TextUtils.isEmpty(this.namespace)) {
      builder.append(" ").append("xmlns=").append("\"").append(this.namespace).append("\"");
    }
    // Attributes whose values are null or empty are left out of the output.
    if ((attributeNames != null) && (attributeNames.length > 0)) {
      for (int i = 0; i < attributeNames.length; i++) {
        if (!TextUtils.isEmpty(attributeValues[i])) {
          builder.append(" ").append(attributeNames[i]).append("=\"").append(XmlUtils.escapeXml(attributeValues[i])).append("\"");
        }
      }
    }
    // Non-empty text wins over children: when both are set, the children are not written. For
    // example name "msg" with text "hi" gives <msg>hi</msg>, and with neither text nor children
    // gives <msg/>.
    if (!TextUtils.isEmpty(text))
    {
      builder.append(">").append(text).append("</").append(name).append(">");
    }
    else if ((children != null) && (children.size() > 0))
    {
      builder.append(">");
      for (XmlElement child : children) {
        builder.append(child.toXml());
      }
      builder.append("</").append(name).append(">");
    }
    else
    {
      builder.append("/>");
    }
    return builder.toString();
  }
  
  @Override
  public String toString()
  {
    return toXml();
  }
}
