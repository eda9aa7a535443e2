// A small stand-in for the ksoap2 library, written from this app's callers (service/*.java).
// It writes the SOAP 1.1 envelope around the body and reads the first element of a reply's Body.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapEnvelope
{
	public static final int VER11 = 110;
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyIn;
	public Object bodyOut;

	// Only SOAP 1.1 (VER11) is written, so the version is not kept
	public SoapEnvelope(int version)
	{
	}

	public String write()
	{
		StringBuilder sb = new StringBuilder("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\""
				+ " xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:v=\"" + ENV + "\"><v:Header /><v:Body>");
		writeBody(sb);
		return sb.append("</v:Body></v:Envelope>").toString();
	}

	protected void writeBody(StringBuilder sb)
	{
	}

	// Reads a reply; a Fault in the Body is thrown as an IOException carrying its faultstring
	public void parse(InputStream in) throws IOException
	{
		Element body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
			// Reply headers are not kept, unlike ksoap2's headerIn.
			body = (Element) envelope.getElementsByTagNameNS(ENV, "Body").item(0);
		} catch (Exception e) {
			throw new IOException("Unreadable SOAP reply: " + e);
		}
		Element first = body == null ? null : firstElement(body);
		if (first == null) {
			throw new IOException("No element in SOAP Body");
		}
		if ("Fault".equals(first.getLocalName())) {
			Node faultString = first.getElementsByTagName("faultstring").item(0);
			throw new IOException("SOAP Fault: " + (faultString == null ? first.getTextContent() : faultString.getTextContent()));
		}
		parseBody(first);
	}

	protected void parseBody(Element element)
	{
	}

	protected static Element firstElement(Node node)
	{
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				return (Element) child;
			}
		}
		return null;
	}
}
