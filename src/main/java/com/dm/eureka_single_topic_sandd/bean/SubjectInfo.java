/*
 * Plain holder for one subject row: an integer id, a string language id, a code, a name, and
 * integer index and final values. Setters store values unchecked and getters return them, so a
 * field never set reads 0 or null. The language id is a String here, matching LanguageInfo, while
 * the subject id is an int.
 */
package com.dm.eureka_single_topic_sandd.bean;

public class SubjectInfo 
{
	private int subject_id;
	private String subject_lang_id;
	private String subject_code;
	private String subject_name;
	/**
	 * Stored as given; nothing here keeps indexes unique or in sequence.
	 */
	private int subject_index;
	private int subject_final;
	
	public void Setsubject_id(int id)
	{
		this.subject_id = id;
	}
	
	public int getsubject_id()
	{
		return this.subject_id;
	}
	
	public void Setsubject_lang_id(String langid)
	{
		this.subject_lang_id = langid;
	}
	
	public String getsubject_lang_id()
	{
		return this.subject_lang_id;
	}

	public void Setsubject_code(String subjectcode)
	{
		this.subject_code = subjectcode;
	}
	
	public String getsubject_code()
	{
		return this.subject_code;
	}
	
	public void Setsubject_name(String subjectname)
	{
		this.subject_name = subjectname;
	}
	
	public String getsubject_name()
	{
		return this.subject_name;
	}
	
	public void Setsubject_index(int subjectindex)
	{
		this.subject_index = subjectindex;
	}
	
	public int getsubject_index()
	{
		return this.subject_index;
	}
	
	public void Setsubject_final(int subjecrfinal)
	{
		this.subject_final = subjecrfinal;
	}
	
	public int getsubject_final()
	{
		return this.subject_final;
	}
	
}
