// A small stand-in for the ksoap2 library, written from this app's callers (service/*.java).
// A request (operation plus named arguments) or a complex element of a reply.
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject
{
	String namespace;
	String name;
	ArrayList<PropertyInfo> info = new ArrayList<PropertyInfo>();
	ArrayList<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name)
	{
		this.namespace = namespace;
		this.name = name;
	}

	public void addProperty(PropertyInfo propertyInfo, Object value)
	{
		info.add(propertyInfo);
		values.add(value);
	}

	public Object getProperty(int index)
	{
		return values.get(index);
	}

	public int getPropertyCount()
	{
		return values.size();
	}
}
