package com.dm.eureka_single_topic_sandd.bean;

/**
 * Open holder with public fields and no methods, grouping question, answer, key-term, language and
 * file-path values together. ArrayListBean keeps a list of these. Unset ints read 0 and unset
 * strings read null.
 */
public class VariableBean 
{
	public String common;
	public String keytermHeader;
	public String keytermDefi;
	public String question;
	public String reason;
	
	public String newFilePath;
	
	public String lngId;
	public String lngName;
	
	public String preTopicName;
	
	public String ansA;
	public String ansB;
	public String ansC;
	public String ansD;
	
	/**
	 * Stored as an int; nothing here fixes which of ansA to ansD it refers to.
	 */
	public int correctAns;
	public int index;
	public int preIndex;
	
	public int questionIndex;
	public int questonID;
	
	public String ContentID;
	
}
