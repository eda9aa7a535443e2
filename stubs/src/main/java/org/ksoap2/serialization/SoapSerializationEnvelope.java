// A small stand-in for the ksoap2 library, written from this app's callers (service/*.java).
// Writes the request's arguments in the order added, typed d:string or d:int; reads a reply
// element into a SoapObject whose children are SoapPrimitive (text), SoapObject (nested) or null (nil).
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope
{
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public SoapSerializationEnvelope(int version)
	{
		super(version);
	}

	public void setOutputSoapObject(Object soapObject)
	{
		bodyOut = soapObject;
	}

	public Object getResponse()
	{
		SoapObject body = (SoapObject) bodyIn;
		return body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}

	protected void writeBody(StringBuilder sb)
	{
		SoapObject request = (SoapObject) bodyOut;
		sb.append("<n0:").append(request.name).append(" id=\"o0\" c:root=\"1\" xmlns:n0=\"").append(escape(request.namespace)).append("\">");
		for (int i = 0; i < request.values.size(); i++) {
			PropertyInfo pi = request.info.get(i);
			Object value = request.values.get(i);
			sb.append('<').append(pi.name);
			if (value == null) {
				sb.append(" i:null=\"true\" />");
			} else {
				sb.append(pi.type == PropertyInfo.INTEGER_CLASS ? " i:type=\"d:int\">" : " i:type=\"d:string\">");
				sb.append(escape(value.toString())).append("</").append(pi.name).append('>');
			}
		}
		sb.append("</n0:").append(request.name).append('>');
	}

	protected void parseBody(Element element)
	{
		bodyIn = read(element);
	}

	private static SoapObject read(Element element)
	{
		SoapObject result = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element e = (Element) child;
			PropertyInfo pi = new PropertyInfo();
			pi.setName(e.getLocalName());
			Object value;
			if ("true".equals(e.getAttributeNS(XSI, "nil")) || "true".equals(e.getAttributeNS(XSI, "null"))) {
				value = null;
			} else if (firstElement(e) != null) {
				value = read(e);
			} else {
				// An href reference is not followed here, so such an element becomes a
				// SoapPrimitive of its own text; ksoap2 resolves it to the element carrying that
				// id.
				value = new SoapPrimitive(e.getTextContent());
			}
			result.addProperty(pi, value);
		}
		return result;
	}

	private static String escape(String s)
	{
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
