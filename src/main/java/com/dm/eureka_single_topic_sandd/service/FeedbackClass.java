/*
 * Submits one feedback entry to a remote SOAP service and returns the server's integer reply.
 * InsertFeedbackData rebuilds the endpoint from the given base address, packs its nine data
 * arguments as string properties arg0 to arg8 in parameter order, makes a SOAP 1.1
 * InsertFeedbackData call and parses the reply as an int. The endpoint lives in a static field
 * that every call overwrites before use.
 */
package com.dm.eureka_single_topic_sandd.service;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class FeedbackClass 
{



	/**
	 * Initial value only; InsertFeedbackData replaces it on each call, so all instances share the
	 * last address built.
	 */
	private static String URL= "http://203.0.113.10:1989/Ist_Eureka_new/services/FeedbackClass?wsdl";

	private static final String NAMESPACE = "http://quiz-service.example";

	private static final String METHOD_NAME = "InsertFeedbackData";
	private static final String SOAP_ACTION ="http://quiz-service.example/InsertFeedbackData";
	
	
	public int InsertFeedbackData(String device_id, String date_time, String os_vesion, String topic_id,String name,String e_mail,String country, String occupation,String comment,String server_url) 
	{
		
		int result_inserted = 0;
		
		// The path is appended directly with no separator, so server_url must end with a slash; a
		// null base becomes the text null through String.valueOf.
		URL= new StringBuilder(String.valueOf(server_url)).append("Ist_Eureka/services/FeedbackClass?wsdl").toString();
			
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		
		PropertyInfo questionIdPI = new PropertyInfo();
		questionIdPI.setName("arg0");
		questionIdPI.setType(PropertyInfo.STRING_CLASS);
		// Property names arg0 to arg8 follow the parameter order; server_url is the only argument
		// not sent.
		request.addProperty(questionIdPI,device_id);
		
		PropertyInfo questionIdPI1 = new PropertyInfo();
		questionIdPI1.setName("arg1");
		questionIdPI1.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI1,date_time);
		
		PropertyInfo questionIdPI2 = new PropertyInfo();
		questionIdPI2.setName("arg2");
		questionIdPI2.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI2,os_vesion);
		
		PropertyInfo questionIdPI3 = new PropertyInfo();
		questionIdPI3.setName("arg3");
		questionIdPI3.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI3,topic_id);
		
		PropertyInfo questionIdPI4 = new PropertyInfo();
		questionIdPI4.setName("arg4");
		questionIdPI4.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI4,name);
		
		PropertyInfo questionIdPI5 = new PropertyInfo();
		questionIdPI5.setName("arg5");
		questionIdPI5.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI5,e_mail);
		
		PropertyInfo questionIdPI6 = new PropertyInfo();
		questionIdPI6.setName("arg6");
		questionIdPI6.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI6,country);
		
		PropertyInfo questionIdPI7 = new PropertyInfo();
		questionIdPI7.setName("arg7");
		questionIdPI7.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI7,occupation);
		
		PropertyInfo questionIdPI8 = new PropertyInfo();
		questionIdPI8.setName("arg8");
		questionIdPI8.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI8,comment);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			  androidHttpTransport.call(SOAP_ACTION,
					envelope);
			  SoapPrimitive resultsRequestSOAP = (SoapPrimitive) envelope
			    .getResponse();
			  // A reply of 42 returns 42; a non-numeric reply throws NumberFormatException, which
			  // the catch block below turns into 0.
			  result_inserted=Integer.parseInt(resultsRequestSOAP.toString());
			  

			  
		} catch (Exception e) {
			e.printStackTrace();
			 // 0 is returned for any failure, so callers cannot tell a failure apart from a server
			 // that replied 0.
			 result_inserted = 0; 
		}

		return result_inserted;
	}




}
