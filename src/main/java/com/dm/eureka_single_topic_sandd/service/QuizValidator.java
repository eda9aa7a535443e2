/*
 * Reports one quiz attempt's results to a remote SOAP service and returns its reply text.
 * checkQuary rebuilds the endpoint from the given base address, packs its sixteen result and
 * device arguments as properties arg0 to arg15, makes a SOAP 1.1 checkQuary call and returns the
 * reply as a string. Failures do not throw; they come back as text starting with EX:. The endpoint
 * sits in a static field that each call overwrites before use.
 */
package com.dm.eureka_single_topic_sandd.service;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class QuizValidator {

	   /**
	    * Initial value only; checkQuary replaces it on each call with the base address plus the
	    * service path.
	    */
	   private static String URL= "http://203.0.113.10:1989/Ist_Eureka_new/services/QueryValidator?wsdl";
	   private static final String NAMESPACE = "http://quiz-service.example";
	private static final String METHOD_NAME = "checkQuary";
	private static final String SOAP_ACTION ="http://quiz-service.example/checkQuary";
	
	
	public String checkQuary(int studentId, int topicId, String lastAttempDateTime,String timeTaken,
							 int totalQuestions,int totalMarks,
							 int marksGot,int nuOfAttempts,int worstScore, int bestScore,
							 int subjectId, int chapterId, String languageId,int percentage, String deviceId, String osVersion,String server_url)
	{

		
		
		// No separator is added, so server_url needs a trailing slash; a null base yields the
		// literal text null followed by the path.
		URL= new StringBuilder(String.valueOf(server_url)).append("Ist_Eureka/services/QueryValidator?wsdl").toString();
			
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		
		PropertyInfo questionIdPI = new PropertyInfo();
		questionIdPI.setName("arg0");
		// INTEGER_CLASS marks int arguments, which are autoboxed to Integer when added; dates,
		// durations, language and device values go as strings.
		questionIdPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(questionIdPI,studentId);
		
		PropertyInfo questionIdPI1 = new PropertyInfo();
		questionIdPI1.setName("arg1");
		questionIdPI1.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(questionIdPI1, topicId);
		
		PropertyInfo questionIdPI2 = new PropertyInfo();
		questionIdPI2.setName("arg2");
		questionIdPI2.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI2,lastAttempDateTime);
		
		
		PropertyInfo questionIdPI3 = new PropertyInfo();
		questionIdPI3.setName("arg3");
		questionIdPI3.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI3,timeTaken);
		
		
		PropertyInfo questionIdPI5 = new PropertyInfo();
		questionIdPI5.setName("arg5");
		questionIdPI5.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(questionIdPI5,totalQuestions);
		
		PropertyInfo questionIdPI6 = new PropertyInfo();
		questionIdPI6.setName("arg6");
		questionIdPI6.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(questionIdPI6,totalMarks);
		
		PropertyInfo questionIdPI7 = new PropertyInfo();
		questionIdPI7.setName("arg7");
		questionIdPI7.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(questionIdPI7,marksGot);
		
		PropertyInfo questionIdPI8 = new PropertyInfo();
		questionIdPI8.setName("arg8");
		questionIdPI8.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(questionIdPI8,nuOfAttempts);
		
		PropertyInfo questionIdPI9 = new PropertyInfo();
		questionIdPI9.setName("arg9");
		questionIdPI9.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(questionIdPI9,worstScore);
		
		PropertyInfo questionIdPI10 = new PropertyInfo();
		questionIdPI10.setName("arg10");
		questionIdPI10.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(questionIdPI10,bestScore);
		
		PropertyInfo questionIdPI11 = new PropertyInfo();
		questionIdPI11.setName("arg11");
		questionIdPI11.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(questionIdPI11,subjectId);
		
		PropertyInfo questionIdPI12 = new PropertyInfo();
		questionIdPI12.setName("arg12");
		questionIdPI12.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(questionIdPI12,chapterId);
		
		// languageId is named arg4 but added after arg12; ksoap2 writes properties in the order
		// added, so its element follows arg12 in the request body.
		PropertyInfo questionIdPI4 = new PropertyInfo();
		questionIdPI4.setName("arg4");
		questionIdPI4.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI4,languageId);
		
		PropertyInfo questionIdPI13 = new PropertyInfo();
		questionIdPI13.setName("arg13");
		questionIdPI13.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(questionIdPI13,percentage);
		
		PropertyInfo questionIdPI14 = new PropertyInfo();
		questionIdPI14.setName("arg14");
		questionIdPI14.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI14,deviceId);
		
		PropertyInfo questionIdPI15 = new PropertyInfo();
		questionIdPI15.setName("arg15");
		questionIdPI15.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(questionIdPI15,osVersion);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		// Holds either the reply text or the failure text built in the catch block.
		String sol_res=null;
		try {
			  androidHttpTransport.call(SOAP_ACTION,
					envelope);
			  SoapPrimitive resultsRequestSOAP = (SoapPrimitive) envelope
			    .getResponse();
			  // The reply must be a simple value; a complex reply fails the cast and is reported
			  // through the catch block.
			  sol_res=resultsRequestSOAP.toString();
		}
			  

			  
		 catch (Exception e)
		 {
			e.printStackTrace();
			 // Prefixing EX: to the exception's toString lets callers tell failures from replies;
			 // an IOException with message x returns EX:java.io.IOException: x.
			 sol_res = "EX:"+e;
		}

		return sol_res;
	}




}
