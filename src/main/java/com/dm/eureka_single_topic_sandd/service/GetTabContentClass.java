/*
 * Fetches content records from a SOAP web service and reshapes each reply into plain String arrays
 * for callers. Every public method builds a request element in one fixed namespace and may add
 * three typed arguments. It wraps the request in a SOAP 1.1 envelope, posts it through a new HTTP
 * transport to the endpoint held in URL, and copies the reply's properties by position into an
 * array whose width is fixed in code. Apart from the static constants no state is shared, so the
 * methods can be called in any order. Failures are printed and come back as a null, partial or
 * zero result instead of being thrown.
 */
package com.dm.eureka_single_topic_sandd.service;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Each method runs one blocking request and reply on the calling thread. The number of columns it
 * reads is written into the method, so if the service changes the shape of a reply, the matching
 * method has to change with it.
 */
public class GetTabContentClass {
	/**
	 * Endpoint used by every method. Each call builds its own HttpTransportSE from this value at
	 * call time, so a change to it affects every request made afterwards.
	 */
	private static String URL = "http://10.33.36.51:8080/TabProject/services/GetTabContentClass?wsdl";
	/**
	 * Namespace of every request element. Each SOAP action constant below is this value followed
	 * by a slash and the operation name it is paired with.
	 */
	private static final String NAMESPACE = "http://tab.dm.com";
	/**
	 * Operation and SOAPAction pair used by getData. The numbered pairs that follow, 1 to 10, are
	 * each used by exactly one method, so renaming an operation means changing both strings of its
	 * pair.
	 */
	private static final String METHOD_NAME = "getData";
	private static final String SOAP_ACTION = "http://tab.dm.com/getData";

	/**
	 * Used only by getTotalRecord, which reads a single simple value instead of rows.
	 */
	private static final String METHOD_NAME1 = "GettotalRecord";
	private static final String SOAP_ACTION1 = "http://tab.dm.com/GettotalRecord";

	/**
	 * Used by getTopicdetailData, whose rows are read seven columns wide.
	 */
	private static final String METHOD_NAME2 = "getTopicdetailData";
	private static final String SOAP_ACTION2 = "http://tab.dm.com/getTopicdetailData";

	/**
	 * Used by GettopicattributevalueData, which reads one record of sixteen values from the reply
	 * body itself.
	 */
	private static final String METHOD_NAME3 = "GettopicattributevalueData";
	private static final String SOAP_ACTION3 = "http://tab.dm.com/GettopicattributevalueData";

	/**
	 * Used by getTopicQuizData, whose rows are read thirteen columns wide.
	 */
	private static final String METHOD_NAME4 = "getTopicQuizData";
	private static final String SOAP_ACTION4 = "http://tab.dm.com/getTopicQuizData";

	/**
	 * Used by getTopicmasterData, which reads one record of ten values from the reply body itself.
	 */
	private static final String METHOD_NAME5 = "GetTopicmasterData";
	private static final String SOAP_ACTION5 = "http://tab.dm.com/GetTopicmasterData";

	/**
	 * Used by getWordMasterData, whose rows are read five columns wide.
	 */
	private static final String METHOD_NAME6 = "getWordMasterData";
	private static final String SOAP_ACTION6 = "http://tab.dm.com/getWordMasterData";

	/**
	 * Used by GetworddefinationSubjectData, whose rows are read six columns wide.
	 */
	private static final String METHOD_NAME7 = "getWordDefinationsubjectData";
	private static final String SOAP_ACTION7 = "http://tab.dm.com/getWordDefinationsubjectData";

	/**
	 * Used by GetworddefinationMasterData, whose rows are read seven columns wide.
	 */
	private static final String METHOD_NAME8 = "getWordDefinationMastertData";
	private static final String SOAP_ACTION8 = "http://tab.dm.com/getWordDefinationMastertData";

	/**
	 * Used by GetworddefinationContentData, whose rows are read eight columns wide.
	 */
	private static final String METHOD_NAME9 = "getworddefinitioncontentData";
	private static final String SOAP_ACTION9 = "http://tab.dm.com/getworddefinitioncontentData";

	/**
	 * Used by getworddefinationtopicmasterData, whose rows are also read eight columns wide, but
	 * from a different operation.
	 */
	private static final String METHOD_NAME10 = "getworddefinationtopicmasterData";
	private static final String SOAP_ACTION10 = "http://tab.dm.com/getworddefinationtopicmasterData";

	/**
	 * Sends a request with no arguments and returns one row of ten strings for each child element
	 * of the reply body, in reply order. With N children the result is String[N][10]. With N = 0
	 * the result is an empty array rather than null. Null comes back only when the call or the
	 * body cast fails before the array is allocated.
	 */
	public String[][] getData() {
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		String rpl[][] = null;
		// SOAP Request Envelope
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// The request has to be attached before the call, because the call serializes whatever
		// object the envelope holds as its output at that moment.
		envelope.setOutputSoapObject(request);
		// A new transport is made for each call, and nothing is pooled or reused between methods.
		HttpTransportSE se = new HttpTransportSE(URL);
		try {

			// Blocks until the HTTP exchange completes. Network and transport errors surface here
			// as exceptions, and the catch below absorbs them.
			se.call(SOAP_ACTION, envelope);
			// The reply body must be a complex object. Any other body type, such as a SoapFault,
			// makes this cast throw into the catch while rpl is still null.
			SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
			StringBuilder suggestions = new StringBuilder();
			// N, the number of top-level children in the reply body, sets the number of rows.
			int arrayLength = resultsRequestSOAP.getPropertyCount();
			// The array is allocated before the loop. If row k throws, rows 0 to k-1 stay filled,
			// and row k and every later row keep null in the cells that were not reached.
			rpl = new String[arrayLength][10];
			for (int i = 0; i < arrayLength; i++) {
				// Each child must itself be a complex object. A simple child fails this cast and
				// stops the loop.
				SoapObject simpleSuggestion = (SoapObject) resultsRequestSOAP
						.getProperty(i);
				// Fields are copied by position, not by name: column c is property c of the child.
				// There is no null check here, so a null property makes toString throw. Example:
				// with N = 3 and a null fourth field in row 1, row 0 is complete, row 1 holds
				// columns 0 to 2, and row 2 is all null.
				rpl[i][0] = simpleSuggestion.getProperty(0).toString();
				rpl[i][1] = simpleSuggestion.getProperty(1).toString();
				rpl[i][2] = simpleSuggestion.getProperty(2).toString();
				rpl[i][3] = simpleSuggestion.getProperty(3).toString();
				rpl[i][4] = simpleSuggestion.getProperty(4).toString();
				rpl[i][5] = simpleSuggestion.getProperty(5).toString();
				rpl[i][6] = simpleSuggestion.getProperty(6).toString();
				rpl[i][7] = simpleSuggestion.getProperty(7).toString();
				rpl[i][8] = simpleSuggestion.getProperty(8).toString();
				rpl[i][9] = simpleSuggestion.getProperty(9).toString();
			}

		} catch (Exception e) {
			// The error is only printed. The caller receives whatever rpl referred to when the
			// exception occurred.
			e.printStackTrace();
		}
		return rpl;
	}

	/**
	 * Requests one topic record, sending topicId, languageid and val as arg1 to arg3. It returns
	 * exactly ten strings taken from the first ten properties of the reply body, with null
	 * properties turned into "". Any exception makes the result null, so a caller gets either ten
	 * non-null strings or null.
	 */
	public String[] getTopicmasterData(int topicId, String languageid, int val) {
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME5);
		String rpl[] = null;
		// Add Parameters
		PropertyInfo topicIdPI = new PropertyInfo();
		// The element names arg1, arg2 and arg3, and the order they are added in, are what the
		// request carries in the XML. Renaming or reordering them changes what the service
		// receives.
		topicIdPI.setName("arg1");
		// INTEGER_CLASS makes the serializer write the value as an integer. The int argument is
		// autoboxed when it is passed to addProperty.
		topicIdPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(topicIdPI, topicId);
		PropertyInfo topiclanguagePI = new PropertyInfo();
		topiclanguagePI.setName("arg2");
		// STRING_CLASS marks languageid as a string element, next to the two integer elements.
		topiclanguagePI.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(topiclanguagePI, languageid);

		PropertyInfo intPI = new PropertyInfo();
		intPI.setName("arg3");
		intPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(intPI, val);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		HttpTransportSE se = new HttpTransportSE(URL);
		try {

			// Unlike getData, this method reads properties of the reply body itself rather than of
			// child rows.
			se.call(SOAP_ACTION5, envelope);
			// A reply body that is not a complex object fails this cast, and the catch then sets
			// the result to null.
			SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
			StringBuilder suggestions = new StringBuilder();

			// The result width is fixed at ten. Properties past index 9 are never read.
			rpl = new String[10];

			// This cast requires property 0 to be a simple value or null. A complex first property
			// throws here, and the method returns null.
			SoapPrimitive type = (SoapPrimitive) resultsRequestSOAP
					.getProperty(0);
            // All ten slots follow the same rule: a null property becomes "" and anything else
            // becomes its string form. Example: a body whose properties start (7, null, x) gives
            // an array starting "7", "", "x".
            if(resultsRequestSOAP.getProperty(0)==null){
            	rpl[0]="";
            }
            else{
			rpl[0] = resultsRequestSOAP.getProperty(0).toString();
            }
             if(resultsRequestSOAP.getProperty(1)==null){
            	rpl[1]="";
            }
            else{
			rpl[1] = resultsRequestSOAP.getProperty(1).toString();
             }
             if(resultsRequestSOAP.getProperty(2)==null){
            	rpl[2]="";
             }
            else{
			rpl[2] = resultsRequestSOAP.getProperty(2).toString();
            }
            if(resultsRequestSOAP.getProperty(3)==null){
            	rpl[3]="";
            }
            else{
			rpl[3] = resultsRequestSOAP.getProperty(3).toString();
            }
            if(resultsRequestSOAP.getProperty(4)==null){
            	rpl[4]="";
            }
            else{
			rpl[4] = resultsRequestSOAP.getProperty(4).toString();
            }
             if(resultsRequestSOAP.getProperty(5)==null){
            	rpl[5]="";
             }
            else{
			rpl[5] = resultsRequestSOAP.getProperty(5).toString();
             }
             if(resultsRequestSOAP.getProperty(6)==null){
            	rpl[6]="";
             }
            else{
			rpl[6] = resultsRequestSOAP.getProperty(6).toString();
            }
            if(resultsRequestSOAP.getProperty(7)==null){
            	rpl[7]="";
            }
            else{
			rpl[7] = resultsRequestSOAP.getProperty(7).toString();
            }
             if(resultsRequestSOAP.getProperty(8)==null){
            	rpl[8]="";
             }
            else{
			rpl[8] = resultsRequestSOAP.getProperty(8).toString();
             }
             if(resultsRequestSOAP.getProperty(9)==null){
            	rpl[9]="";
             }
            else{
			rpl[9] = resultsRequestSOAP.getProperty(9).toString();
             }

		} catch (Exception e) {
			e.printStackTrace();
			// Discards any partly filled array, so a failure partway through returns null instead
			// of a mix of filled and null slots. The two-dimensional readers behave differently
			// and keep their partial rows.
			rpl = null;
		}

		try {
			return rpl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rpl;
	}

	/**
	 * Same request shape as getTopicmasterData, but reads sixteen properties of the reply body
	 * into a String[16]. Null properties become "" and any exception makes the result null.
	 * Example: a body whose only null property is index 15 returns fifteen string values followed
	 * by "".
	 */
	public String[] GettopicattributevalueData(int topicId, String languageid,
			int val) {

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME3);
		String rpl[] = null;

		// Add Parameters
		PropertyInfo topicIdPI = new PropertyInfo();
		topicIdPI.setName("arg1");
		topicIdPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(topicIdPI, topicId);
		PropertyInfo topiclanguagePI = new PropertyInfo();
		topiclanguagePI.setName("arg2");
		topiclanguagePI.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(topiclanguagePI, languageid);

		PropertyInfo intPI = new PropertyInfo();
		intPI.setName("arg3");
		intPI.setType(PropertyInfo.INTEGER_CLASS);
		// The three arguments use the same names, types and order as in every other method that
		// takes arguments.
		request.addProperty(intPI, val);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		HttpTransportSE se = new HttpTransportSE(URL);
		try {

			// The call and the cast below follow the same failure path: an exception reaches the
			// catch, which sets rpl back to null.
			se.call(SOAP_ACTION3, envelope);
			SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;

			StringBuilder suggestions = new StringBuilder();

			// The width is fixed at sixteen. Properties beyond index 15 are never read.
			rpl = new String[16];
            // Same null-to-empty rule for each index, so a successful result never contains a null
            // slot.
            if(resultsRequestSOAP.getProperty(0)==null){
            	rpl[0]="";
             }
            else{
			rpl[0] = resultsRequestSOAP.getProperty(0).toString();
            }
             if(resultsRequestSOAP.getProperty(1)==null){
            	rpl[1]="";
             }
            else{
			rpl[1] = resultsRequestSOAP.getProperty(1).toString();
             }
             if(resultsRequestSOAP.getProperty(2)==null){
            	rpl[2]="";
             }
            else{
			rpl[2] = resultsRequestSOAP.getProperty(2).toString();
             }
             if(resultsRequestSOAP.getProperty(3)==null){
            	rpl[3]="";
            }
            else{
			rpl[3] = resultsRequestSOAP.getProperty(3).toString();
             }
             if(resultsRequestSOAP.getProperty(4)==null){
            	rpl[4]="";
             }
            else{
			rpl[4] = resultsRequestSOAP.getProperty(4).toString();
             }
             if(resultsRequestSOAP.getProperty(5)==null){
            	rpl[5]="";
            }
            else{
			rpl[5] = resultsRequestSOAP.getProperty(5).toString();
             }
             if(resultsRequestSOAP.getProperty(6)==null){
            	rpl[6]="";
            }
            else{
			rpl[6] = resultsRequestSOAP.getProperty(6).toString();
             }
             if(resultsRequestSOAP.getProperty(7)==null){
            	rpl[7]="";
             }
            else{
			rpl[7] = resultsRequestSOAP.getProperty(7).toString();
             }
             if(resultsRequestSOAP.getProperty(8)==null){
            	rpl[8]="";
             }
            else{
			rpl[8] = resultsRequestSOAP.getProperty(8).toString();
             }
             if(resultsRequestSOAP.getProperty(9)==null){
            	rpl[9]="";
             }
            else{
			rpl[9] = resultsRequestSOAP.getProperty(9).toString();
             }
             if(resultsRequestSOAP.getProperty(10)==null){
            	rpl[10]="";
             }
            else{
			rpl[10] = resultsRequestSOAP.getProperty(10).toString();
             }
             if(resultsRequestSOAP.getProperty(11)==null){
            	rpl[11]="";
             }
            else{
			rpl[11] = resultsRequestSOAP.getProperty(11).toString();
             }
             if(resultsRequestSOAP.getProperty(12)==null){
            	rpl[12]="";
             }
            else{
			rpl[12] = resultsRequestSOAP.getProperty(12).toString();
             }
             if(resultsRequestSOAP.getProperty(13)==null){
            	rpl[13]="";
            }
            else{
			rpl[13] = resultsRequestSOAP.getProperty(13).toString();
            }
             if(resultsRequestSOAP.getProperty(14)==null){
            	rpl[14]="";
             }
            else{
			rpl[14] = resultsRequestSOAP.getProperty(14).toString();
            }
            if(resultsRequestSOAP.getProperty(15)==null){
            	rpl[15]="";
            }
            else{
			rpl[15] = resultsRequestSOAP.getProperty(15).toString();
            }

		} catch (Exception e) {
			e.printStackTrace();
			// As in getTopicmasterData, the result is either complete or null, never partly
			// filled.
			rpl = null;
		}

		try {
			return rpl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rpl;
	}

	/**
	 * Requests topic detail rows with the three arguments and returns String[N][7], one row for
	 * each complex child of the reply body, with null fields turned into "". An empty reply gives
	 * null, and so does a failure before the array is allocated. A failure inside the loop returns
	 * the rows filled so far.
	 */
	public String[][] getTopicdetailData(int topicId, String languageid,
			int val, String[][] rple) {

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);
		String rpl[][] = null;

		// Add Parameters
		PropertyInfo topicIdPI = new PropertyInfo();
		topicIdPI.setName("arg1");
		topicIdPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(topicIdPI, topicId);
		PropertyInfo topiclanguagePI = new PropertyInfo();
		topiclanguagePI.setName("arg2");
		topiclanguagePI.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(topiclanguagePI, languageid);

		PropertyInfo intPI = new PropertyInfo();
		intPI.setName("arg3");
		intPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(intPI, val);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		HttpTransportSE se = new HttpTransportSE(URL);
		try {

			// Transport errors thrown here leave rpl null, the same value an empty reply produces.
			se.call(SOAP_ACTION2, envelope);
			SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
			StringBuilder suggestions = new StringBuilder();
			int arrayLength = resultsRequestSOAP.getPropertyCount();
			// With no children the array is never allocated, so a null result can mean either that
			// there were no rows or that the request failed.
			if (arrayLength > 0) {
				String tempRplE[][] = new String[arrayLength][7];
				// Allocated before the loop, so an exception on row k returns an array in which
				// row k and every later row have null cells.
				rpl = new String[arrayLength][7];
				for (int i = 0; i < arrayLength; i++) {
					// Each child must be a complex object. A simple child throws and stops the
					// loop at that row.
					SoapObject simpleSuggestion = (SoapObject) resultsRequestSOAP
							.getProperty(i);
                      // Column c of row i is property c of child i. Null becomes "", so every row
                      // that was read completely has no null cells.
                      if(simpleSuggestion.getProperty(0)==null){
                    	  rpl[i][0]="";
                      }
                      else{
				    	  rpl[i][0] = simpleSuggestion.getProperty(0).toString();
                      }
				         if(simpleSuggestion.getProperty(1)==null){
                    	  rpl[i][1]="";
				          }
                         else{
				    	  rpl[i][1] = simpleSuggestion.getProperty(1).toString();
                         }
				         if(simpleSuggestion.getProperty(2)==null){
                    	  rpl[i][2]="";
				          }
                         else{
				    	  rpl[i][2] = simpleSuggestion.getProperty(2).toString();
                         }
				         if(simpleSuggestion.getProperty(3)==null){
                    	  rpl[i][3]="";
				         }
                          else{
				    	  rpl[i][3] = simpleSuggestion.getProperty(3).toString();
                          }
				         if(simpleSuggestion.getProperty(4)==null){
                    	  rpl[i][4]="";
				         }
                          else{
				    	  rpl[i][4] = simpleSuggestion.getProperty(4).toString();
                          }
				         if(simpleSuggestion.getProperty(5)==null){
                    	  rpl[i][5]="";
				         }
                         else{
				    	  rpl[i][5] = simpleSuggestion.getProperty(5).toString();
                         }
				         if(simpleSuggestion.getProperty(6)==null){
                    	  rpl[i][6]="";
				         }
                         else{
				    	  rpl[i][6] = simpleSuggestion.getProperty(6).toString();
                         }
				}
			}

		} catch (Exception e) {
			// Only printed. rpl keeps whatever was assigned before the failure.
			e.printStackTrace();
		}

		try {
			return rpl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rpl;
	}

	/**
	 * Reads quiz rows as String[N][13], with the same contract as getTopicdetailData: null when
	 * the reply is empty or the request fails early, partial rows when a row fails, and null
	 * fields turned into "".
	 */
	public String[][] getTopicQuizData(int topicId, String languageid, int val,
			String[][] rple) {
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME4);
		String rpl[][] = null;

		// Add Parameters

		PropertyInfo topicIdPI = new PropertyInfo();
		topicIdPI.setName("arg1");
		topicIdPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(topicIdPI, topicId);
		PropertyInfo topiclanguagePI = new PropertyInfo();
		topiclanguagePI.setName("arg2");
		topiclanguagePI.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(topiclanguagePI, languageid);

		PropertyInfo intPI = new PropertyInfo();
		intPI.setName("arg3");
		intPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(intPI, val);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		HttpTransportSE se = new HttpTransportSE(URL);
		try {

			se.call(SOAP_ACTION4, envelope);
			SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
			StringBuilder suggestions = new StringBuilder();
			int arrayLength = resultsRequestSOAP.getPropertyCount();
			// An empty reply skips allocation and leaves the result null.
			if (arrayLength > 0) {
				String tempRplE[][] = new String[arrayLength][13];
				// Thirteen columns per row. Any properties a child has beyond index 12 are
				// ignored.
				rpl = new String[arrayLength][13];
				for (int i = 0; i < arrayLength; i++) {
					SoapObject simpleSuggestion = (SoapObject) resultsRequestSOAP
							.getProperty(i);
					// Example: a child whose properties begin (5, null, ...) becomes a row
					// beginning "5", "", and so on through column 12.
					if(simpleSuggestion.getProperty(0)==null){
	                      rpl[i][0]="";
	                  }
	                  else{
					      rpl[i][0] = simpleSuggestion.getProperty(0).toString();
	                  }
					 if(simpleSuggestion.getProperty(1)==null){							 
						 rpl[i][1]="";							 
	                  }
	                  else{
					    rpl[i][1] = simpleSuggestion.getProperty(1).toString();
	                  }
					 if(simpleSuggestion.getProperty(2)==null){
						 rpl[i][2]="";
	                  }
	                  else{
					    rpl[i][2] = simpleSuggestion.getProperty(2).toString();
	                  }
					 if(simpleSuggestion.getProperty(3)==null){
							 rpl[i][3]="";
	                  }
	                  else{
					    rpl[i][3] = simpleSuggestion.getProperty(3).toString();
	                  }
					 if(simpleSuggestion.getProperty(4)==null){
							 rpl[i][4]="";
	                  }
	                  else{
					    rpl[i][4] = simpleSuggestion.getProperty(4).toString();
	                  }
					 if(simpleSuggestion.getProperty(5)==null){
						 rpl[i][5]="";
	                  }
	                  else{
					    rpl[i][5] = simpleSuggestion.getProperty(5).toString();
	                  }
					 if(simpleSuggestion.getProperty(6)==null){
						 rpl[i][6]="";
	                  }
	                  else{
					    rpl[i][6] = simpleSuggestion.getProperty(6).toString();
	                  }
					 if(simpleSuggestion.getProperty(7)==null){
						 rpl[i][7]="";
	                  }
	                  else{
					    rpl[i][7] = simpleSuggestion.getProperty(7).toString();
	                  }
					 if(simpleSuggestion.getProperty(8)==null){
						 rpl[i][8]="";
	                  }
	                  else{
					    rpl[i][8] = simpleSuggestion.getProperty(8).toString();
	                  }
					 if(simpleSuggestion.getProperty(9)==null){
						 rpl[i][9]="";
	                  }
	                  else{
					    rpl[i][9] = simpleSuggestion.getProperty(9).toString();
	                  }
					 if(simpleSuggestion.getProperty(10)==null){
						 rpl[i][10]="";
	                  }
	                  else{
					    rpl[i][10] = simpleSuggestion.getProperty(10).toString();
	                  }
					 
					 if(simpleSuggestion.getProperty(11)==null){
						 rpl[i][11]="";
	                  }
	                  else{
					    rpl[i][11] = simpleSuggestion.getProperty(11).toString();
	                  }
					 if(simpleSuggestion.getProperty(12)==null){
						 rpl[i][12]="";
	                  }
	                  else{
					    rpl[i][12] = simpleSuggestion.getProperty(12).toString();
	                  }
				}
			}

		} catch (Exception e) {
			// Only printed. The caller cannot tell a failure partway through the loop from a
			// complete reply except by finding null cells.
			e.printStackTrace();
		}

		try {
			return rpl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rpl;
	}

	/**
	 * Reads word master rows as String[N][5]. It sends the same three arguments and keeps the same
	 * contract: null when the reply is empty or the request fails early, rows filled so far when
	 * it fails in the loop, and null fields turned into "".
	 */
	public String[][] getWordMasterData(int topicId, String languageid, int val,
			String[][] rple) {
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME6);
		String rpl[][] = null;

		// Add Parameters

		PropertyInfo topicIdPI = new PropertyInfo();
		topicIdPI.setName("arg1");
		topicIdPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(topicIdPI, topicId);
		PropertyInfo topiclanguagePI = new PropertyInfo();
		topiclanguagePI.setName("arg2");
		topiclanguagePI.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(topiclanguagePI, languageid);

		PropertyInfo intPI = new PropertyInfo();
		intPI.setName("arg3");
		intPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(intPI, val);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		HttpTransportSE se = new HttpTransportSE(URL);
		try {

			se.call(SOAP_ACTION6, envelope);
			SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
			StringBuilder suggestions = new StringBuilder();
			int arrayLength = resultsRequestSOAP.getPropertyCount();
			// With no children the result stays null rather than becoming an empty array.
			if (arrayLength > 0) {
				String tempRplE[][] = new String[arrayLength][5];
				// Five columns per row. Extra properties on a child are never read.
				rpl = new String[arrayLength][5];
				for (int i = 0; i < arrayLength; i++) {
					SoapObject simpleSuggestion = (SoapObject) resultsRequestSOAP
							.getProperty(i);
					 // Null fields become "", so a completed row holds five non-null strings.
					 if(simpleSuggestion.getProperty(0)==null){
                   	  rpl[i][0]="";
                     }
                     else{
					rpl[i][0] = simpleSuggestion.getProperty(0).toString();
                     }
					 if(simpleSuggestion.getProperty(1)==null){
                   	  rpl[i][1]="";
                     }
                     else{
					rpl[i][1] = simpleSuggestion.getProperty(1).toString();
                     }
					 if(simpleSuggestion.getProperty(2)==null){
                   	  rpl[i][2]="";
                     }
                     else{
					rpl[i][2] = simpleSuggestion.getProperty(2).toString();
                     }
					 if(simpleSuggestion.getProperty(3)==null){
                   	  rpl[i][3]="";
                     }
                     else{
					rpl[i][3] = simpleSuggestion.getProperty(3).toString();
                     }
					 if(simpleSuggestion.getProperty(4)==null){
                   	  rpl[i][4]="";
                     }
                     else{
					rpl[i][4] = simpleSuggestion.getProperty(4).toString();
                     }
				}
			}

		} catch (Exception e) {
			// Only printed. Rows after a failing one are returned with null cells.
			e.printStackTrace();
		}

		try {
			return rpl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rpl;
	}

	/**
	 * Reads definition subject rows as String[N][6], with the same argument order and the same
	 * null, partial and empty-string rules as the other row readers.
	 */
	public String[][] GetworddefinationSubjectData(int topicId,
			String languageid, int val, String[][] rple) {
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME7);
		String rpl[][] = null;

		// Add Parameters

		PropertyInfo topicIdPI = new PropertyInfo();
		topicIdPI.setName("arg1");
		topicIdPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(topicIdPI, topicId);
		PropertyInfo topiclanguagePI = new PropertyInfo();
		topiclanguagePI.setName("arg2");
		topiclanguagePI.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(topiclanguagePI, languageid);

		PropertyInfo intPI = new PropertyInfo();
		intPI.setName("arg3");
		intPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(intPI, val);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		HttpTransportSE se = new HttpTransportSE(URL);
		try {

			se.call(SOAP_ACTION7, envelope);
			SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
			StringBuilder suggestions = new StringBuilder();
			int arrayLength = resultsRequestSOAP.getPropertyCount();
			// An empty reply gives null, not an empty array.
			if (arrayLength > 0) {
				String tempRplE[][] = new String[arrayLength][6];
				// Six columns per row, allocated before the loop so that partial rows survive a
				// failure.
				rpl = new String[arrayLength][6];
				for (int i = 0; i < arrayLength; i++) {
					SoapObject simpleSuggestion = (SoapObject) resultsRequestSOAP
							.getProperty(i);
					// Column c comes from property c of the child, and null becomes "".
					if(simpleSuggestion.getProperty(0)==null){
	                  	 rpl[i][0]="";
	                       }
	                       else{
						rpl[i][0] = simpleSuggestion.getProperty(0).toString();
	                       }
					
					if(simpleSuggestion.getProperty(1)==null){
	                  	 rpl[i][1]="";
	                       }
	                       else{
						rpl[i][1] = simpleSuggestion.getProperty(1).toString();
	                       }
					
					if(simpleSuggestion.getProperty(2)==null){
	                  	 rpl[i][2]="";
	                       }
	                       else{
						rpl[i][2] = simpleSuggestion.getProperty(2).toString();
	                       }
					
					if(simpleSuggestion.getProperty(3)==null){
	                 	 rpl[i][3]="";
	                      }
	                      else{
						rpl[i][3] = simpleSuggestion.getProperty(3).toString();
	                      }
					
					if(simpleSuggestion.getProperty(4)==null){
	                  	 rpl[i][4]="";
	                    }
	                      else{
						rpl[i][4] = simpleSuggestion.getProperty(4).toString();
	                    }
					
					if(simpleSuggestion.getProperty(5)==null){
	                  	 rpl[i][5]="";
	                    }
	                      else{
						rpl[i][5] = simpleSuggestion.getProperty(5).toString();
	                    }
				}
			}

		} catch (Exception e) {
			// Only printed. The result may be null or partly filled.
			e.printStackTrace();
		}

		try {
			return rpl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rpl;
	}

	/**
	 * Reads definition master rows as String[N][7]. Apart from the operation it calls, it follows
	 * the same contract as getTopicdetailData.
	 */
	public String[][] GetworddefinationMasterData(int topicId,
			String languageid, int val, String[][] rple) {
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME8);
		String rpl[][] = null;

		// Add Parameters

		PropertyInfo topicIdPI = new PropertyInfo();
		topicIdPI.setName("arg1");
		topicIdPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(topicIdPI, topicId);
		PropertyInfo topiclanguagePI = new PropertyInfo();
		topiclanguagePI.setName("arg2");
		topiclanguagePI.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(topiclanguagePI, languageid);

		PropertyInfo intPI = new PropertyInfo();
		intPI.setName("arg3");
		intPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(intPI, val);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		HttpTransportSE se = new HttpTransportSE(URL);
		try {

			se.call(SOAP_ACTION8, envelope);
			SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
			StringBuilder suggestions = new StringBuilder();
			int arrayLength = resultsRequestSOAP.getPropertyCount();
			// An empty reply leaves the result null.
			if (arrayLength > 0) {
				String tempRplE[][] = new String[arrayLength][7];
				// Seven columns per row. A child with fewer usable properties stops the loop at
				// that row.
				rpl = new String[arrayLength][7];
				for (int i = 0; i < arrayLength; i++) {
					SoapObject simpleSuggestion = (SoapObject) resultsRequestSOAP
							.getProperty(i);
					// Each of the seven columns follows the null-to-empty rule.
					if(simpleSuggestion.getProperty(0)==null){
                    	  rpl[i][0]="";
                      }
                      else{
					     rpl[i][0] = simpleSuggestion.getProperty(0).toString();
                      }
					
					if(simpleSuggestion.getProperty(1)==null){
                    	  rpl[i][1]="";
                      }
                      else{
					     rpl[i][1] = simpleSuggestion.getProperty(1).toString();
                      }
					
					if(simpleSuggestion.getProperty(2)==null){
                    	  rpl[i][2]="";
                      }
                      else{
					     rpl[i][2] = simpleSuggestion.getProperty(2).toString();
                      }
					
					if(simpleSuggestion.getProperty(3)==null){
                    	  rpl[i][3]="";
                      }
                      else{
					     rpl[i][3] = simpleSuggestion.getProperty(3).toString();
                      }
					
					if(simpleSuggestion.getProperty(4)==null){
						
                    	  rpl[i][4]="";	
                      }
                      else{
					     rpl[i][4] = simpleSuggestion.getProperty(4).toString();
                      }
					
					if(simpleSuggestion.getProperty(5)==null){
						
                  	      rpl[i][5]="";
                       }
                       else{
					     rpl[i][5] = simpleSuggestion.getProperty(5).toString();
                       }
					
					if(simpleSuggestion.getProperty(6)==null){
						
               	         rpl[i][6]="";
                        }
                       else{
					       rpl[i][6] = simpleSuggestion.getProperty(6).toString();
                       }
				}
			}

		} catch (Exception e) {
			// Only printed. Rows filled before the failure are still returned.
			e.printStackTrace();
		}

		try {
			return rpl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rpl;
	}

	/**
	 * Reads definition content rows as String[N][8], with the same three arguments and the same
	 * null, partial and empty-string rules as the other row readers.
	 */
	public String[][] GetworddefinationContentData(int topicId,
			String languageid, int val, String[][] rple) {
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME9);
		String rpl[][] = null;

		// Add Parameters

		PropertyInfo topicIdPI = new PropertyInfo();
		topicIdPI.setName("arg1");
		topicIdPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(topicIdPI, topicId);
		PropertyInfo topiclanguagePI = new PropertyInfo();
		topiclanguagePI.setName("arg2");
		topiclanguagePI.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(topiclanguagePI, languageid);

		PropertyInfo intPI = new PropertyInfo();
		intPI.setName("arg3");
		intPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(intPI, val);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		HttpTransportSE se = new HttpTransportSE(URL);
		try {

			se.call(SOAP_ACTION9, envelope);
			SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
			StringBuilder suggestions = new StringBuilder();
			int arrayLength = resultsRequestSOAP.getPropertyCount();
			// No children means a null result.
			if (arrayLength > 0) {
				String tempRplE[][] = new String[arrayLength][8];
				// Eight columns per row, in the same positional order as the properties of each
				// child.
				rpl = new String[arrayLength][8];
				for (int i = 0; i < arrayLength; i++) {
					SoapObject simpleSuggestion = (SoapObject) resultsRequestSOAP
							.getProperty(i);
					// Null fields become "", so a completed row contains eight non-null strings.
					if(simpleSuggestion.getProperty(0)==null){
                       rpl[i][0]="";
                      }
                      else{
					  rpl[i][0] = simpleSuggestion.getProperty(0).toString();
                      }
					
					if(simpleSuggestion.getProperty(1)==null){
                        rpl[i][1]="";
                      }
                      else{
					  rpl[i][1] = simpleSuggestion.getProperty(1).toString();
                      }
					
					if(simpleSuggestion.getProperty(2)==null){
                        rpl[i][2]="";
                      }
                      else{
					  rpl[i][2] = simpleSuggestion.getProperty(2).toString();
                      }
					
					if(simpleSuggestion.getProperty(3)==null){
                        rpl[i][3]="";
                      }
                      else{
					  rpl[i][3] = simpleSuggestion.getProperty(3).toString();
                      }
					
					if(simpleSuggestion.getProperty(4)==null){
                        rpl[i][4]="";
                      }
                      else{
					  rpl[i][4] = simpleSuggestion.getProperty(4).toString();
                      }
					
					if(simpleSuggestion.getProperty(5)==null){
                        rpl[i][5]="";
                      }
                      else{
					  rpl[i][5] = simpleSuggestion.getProperty(5).toString();
                      }
					 
					if(simpleSuggestion.getProperty(6)==null){
                        rpl[i][6]="";
                      }
                      else{
					  rpl[i][6] = simpleSuggestion.getProperty(6).toString();
                      }
					
					if(simpleSuggestion.getProperty(7)==null){
                        rpl[i][7]="";
                      }
                      else{
					  rpl[i][7] = simpleSuggestion.getProperty(7).toString();
                      }
				}
			}

		} catch (Exception e) {
			// Only printed. Callers should check both for null and for null cells.
			e.printStackTrace();
		}

		try {
			return rpl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rpl;
	}

	/**
	 * Reads rows as String[N][8] from the definition topic master operation. The width matches
	 * GetworddefinationContentData, but the request goes to a different operation.
	 */
	public String[][] getworddefinationtopicmasterData(int topicId,
			String languageid, int val, String[][] rple) {
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME10);
		String rpl[][] = null;

		// Add Parameters

		PropertyInfo topicIdPI = new PropertyInfo();
		topicIdPI.setName("arg1");
		topicIdPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(topicIdPI, topicId);
		PropertyInfo topiclanguagePI = new PropertyInfo();
		topiclanguagePI.setName("arg2");
		topiclanguagePI.setType(PropertyInfo.STRING_CLASS);
		request.addProperty(topiclanguagePI, languageid);

		PropertyInfo intPI = new PropertyInfo();
		intPI.setName("arg3");
		intPI.setType(PropertyInfo.INTEGER_CLASS);
		request.addProperty(intPI, val);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		HttpTransportSE se = new HttpTransportSE(URL);
		try {

			se.call(SOAP_ACTION10, envelope);
			SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
			StringBuilder suggestions = new StringBuilder();
			int arrayLength = resultsRequestSOAP.getPropertyCount();
			// An empty reply gives null, which is indistinguishable from an early failure.
			if (arrayLength > 0) {
				String tempRplE[][] = new String[arrayLength][8];
				// Allocated before the loop, so an exception on row k leaves null cells from row k
				// onward.
				rpl = new String[arrayLength][8];
				for (int i = 0; i < arrayLength; i++) {
					SoapObject simpleSuggestion = (SoapObject) resultsRequestSOAP
							.getProperty(i);
					// Column c is property c of child i, and null becomes "".
					if(simpleSuggestion.getProperty(0)==null){
                       rpl[i][0]="";
                    }
                    else{
					   rpl[i][0] = simpleSuggestion.getProperty(0).toString();
                    }
					
					if(simpleSuggestion.getProperty(1)==null){
                        rpl[i][1]="";
                    }
                    else{
					   rpl[i][1] = simpleSuggestion.getProperty(1).toString();
                    }
					
					if(simpleSuggestion.getProperty(2)==null){
                        rpl[i][2]="";
                    }
                    else{
					   rpl[i][2] = simpleSuggestion.getProperty(2).toString();
                    }
					
					if(simpleSuggestion.getProperty(3)==null){
                        rpl[i][3]="";
                    }
                    else{
					   rpl[i][3] = simpleSuggestion.getProperty(3).toString();
                    }
					
					if(simpleSuggestion.getProperty(4)==null){
                        rpl[i][4]="";
                    }
                    else{
					   rpl[i][4] = simpleSuggestion.getProperty(4).toString();
                    }
					
					if(simpleSuggestion.getProperty(5)==null){
                        rpl[i][5]="";
                    }
                    else{
					   rpl[i][5] = simpleSuggestion.getProperty(5).toString();
                    }
					 
					if(simpleSuggestion.getProperty(6)==null){
                        rpl[i][6]="";
                    }
                    else{
					   rpl[i][6] = simpleSuggestion.getProperty(6).toString();
                    }
					
					if(simpleSuggestion.getProperty(7)==null){
                        rpl[i][7]="";
                    }
                    else{
					   rpl[i][7] = simpleSuggestion.getProperty(7).toString();
                    }
				}
			}

		} catch (Exception e) {
			// Only printed. The partial or null rpl is returned as it stands.
			e.printStackTrace();
		}

		try {
			return rpl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rpl;
	}

	/**
	 * Asks the service for a total count, sending no arguments, and returns it as an int. Any
	 * failure returns 0, so a result of 0 can mean either a real count of zero or an error.
	 * Example: a reply of 42 returns 42, while a reply of 4.2 or abc makes parseInt throw and
	 * returns 0.
	 */
	public int getTotalRecord() {

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);

		// SOAP Request Envelope
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// Attached before the call, which serializes the envelope's output object.
		envelope.setOutputSoapObject(request);

		// Call the service
		int totalRecordInt = 0;
		// A new transport for this call, built from the shared endpoint.
		HttpTransportSE se = new HttpTransportSE(URL);

		try {
			// Blocks until the reply arrives. Transport errors go to the catch, and the count
			// stays 0.
			se.call(SOAP_ACTION1, envelope);
			// getResponse returns the first value of the reply body. The cast requires that value
			// to be simple, and a complex value throws into the catch.
			SoapPrimitive resultsRequestSOAP = (SoapPrimitive) envelope
					.getResponse();

			// Get the response
			String response = resultsRequestSOAP.toString();
			// parseInt accepts only an optional sign followed by decimal digits that fit in an
			// int. Spaces, decimals or values out of range throw NumberFormatException.
			totalRecordInt = Integer.parseInt(response);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// 0 is both the default value and the error result.
		return totalRecordInt;
	}
}
