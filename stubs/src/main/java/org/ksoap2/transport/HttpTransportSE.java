// A small stand-in for the ksoap2 library, written from this app's callers (service/*.java).
// One SOAP 1.1 call over HttpURLConnection: POSTs the envelope and fills envelope.bodyIn.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;

public class HttpTransportSE
{
	private String url;

	public HttpTransportSE(String url)
	{
		this.url = url;
	}

	// Throws IOException for a bad URL, a transport error, a SOAP Fault or a non-2xx status
	public void call(String soapAction, SoapEnvelope envelope) throws IOException
	{
		byte[] request = envelope.write().getBytes("UTF-8");
		// No connect or read timeout is set; ksoap2 applies a 20-second default.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
			int code = connection.getResponseCode();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			if (in == null) {
				throw new IOException("HTTP " + code + " from " + url);
			}
			try {
				envelope.parse(in);
			} finally {
				in.close();
			}
			if (code / 100 != 2) {
				throw new IOException("HTTP " + code + " from " + url);
			}
		} finally {
			connection.disconnect();
		}
	}
}
