/*
 * Sends one device's details to a remote SOAP service and records acceptance in preferences.
 * InsertDeviceInfo builds an SQL insert from the quoted arguments, sends it as the lone string
 * argument of a SOAP 1.1 call, and on a success reply sets DEVICEINFO to false. The endpoint is a
 * static field that each call overwrites, shared by all instances.
 */
package com.dm.eureka_single_topic_sandd.service;

import android.content.SharedPreferences;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DeviceInfoClass 
{

	   private static String URL= "http://203.0.113.10:1989/DeviceInfo/services/InsertDeviceInfo?wsdl";
	   private static final String NAMESPACE = "http://device-service.example";
	private static final String METHOD_NAME = "InsertDeviceInfo";
	private static final String SOAP_ACTION ="http://device-service.example/InsertDeviceInfo";

	// Doubles single quotes so values cannot break out of the SQL string literals
	private static String escapeSql(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
	
	public String InsertDeviceInfo(String device_id, String os_version, String device_name,String resolution,String dpi,SharedPreferences settings,String server_url) 
	{
		
		String sol_res=null;
		
		// Endpoint is rebuilt from the server base address passed in
		URL= new StringBuilder(String.valueOf(server_url)).append("DeviceInfo/services/InsertDeviceInfo?wsdl").toString();
		
		// Each value sits inside single quotes; a null argument comes back null from escapeSql and
		// is concatenated as the text null inside the quotes.
		String insert_query="insert into deviceinfo( device_id, os_version, device_name, resolution, dpi) values ('"+escapeSql(device_id)+"','"+escapeSql(os_version)+"','"+escapeSql(device_name)+"','"+escapeSql(resolution)+"','"+escapeSql(dpi)+"')";
		
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		
		PropertyInfo questionIdPI = new PropertyInfo();
		questionIdPI.setName("arg0");
		questionIdPI.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI,insert_query);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			  androidHttpTransport.call(SOAP_ACTION,
					envelope);
			  SoapPrimitive resultsRequestSOAP = (SoapPrimitive) envelope
			    .getResponse();
			  sol_res=resultsRequestSOAP.toString();
			
			  // Matched case-insensitively, so SUCCESS also clears the flag; any other reply is
			  // returned unchanged without touching settings.
			  if(sol_res.equalsIgnoreCase("success"))
			  {
				  SharedPreferences.Editor editor=settings.edit();

				  editor.putBoolean("DEVICEINFO", false);

				  editor.commit();

			  }

			  
		} catch (Exception e) {
			// Failures in the call, the cast of the response or the preference write all end here
			// and make the method return null.
			e.printStackTrace();
			 sol_res = null;
		}

		return sol_res;
	}
	
	}
