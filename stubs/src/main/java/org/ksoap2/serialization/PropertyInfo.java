// A small stand-in for the ksoap2 library, written from this app's callers (service/*.java).
package org.ksoap2.serialization;

public class PropertyInfo
{
	public static final Class<?> STRING_CLASS = String.class;
	public static final Class<?> INTEGER_CLASS = Integer.class;

	String name;
	Object type;

	public void setName(String name)
	{
		this.name = name;
	}

	public void setType(Object type)
	{
		this.type = type;
	}
}
