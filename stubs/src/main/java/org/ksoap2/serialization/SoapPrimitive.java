// A small stand-in for the ksoap2 library, written from this app's callers (service/*.java).
// A text-only element of a reply.
package org.ksoap2.serialization;

public class SoapPrimitive
{
	private String value;

	public SoapPrimitive(String value)
	{
		this.value = value;
	}

	public String toString()
	{
		return value;
	}
}
