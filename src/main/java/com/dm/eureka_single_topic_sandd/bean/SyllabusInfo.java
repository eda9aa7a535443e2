/*
 * Plain holder for one syllabus row: its id, a string language id, the subject and user ids as
 * ints, a final value, a name and a course-pack string. Setters store values unchecked and getters
 * return them unchanged. Field names alternate between the Sly_ and Syl_ prefixes, and each
 * accessor follows its own field's spelling, so look up the exact name before calling.
 */
package com.dm.eureka_single_topic_sandd.bean;

public class SyllabusInfo
{
	private int Sly_id;
	private String Syl_lan_id;
	/**
	 * Holds a subject id as an int, the same type as SubjectInfo's subject_id.
	 */
	private int Syl_subject_id;
	private int Sly_user_id;
	private int Syl_final;
	private String Syl_name;
	/**
	 * Kept as an opaque string; nothing here parses it.
	 */
	private String Syl_coursepack;
	
	public void SetSly_id(int id)
	{
		this.Sly_id = id;
	}
	
	public int getSly_id()
	{
		return this.Sly_id;
	}
	
	public void SetSyl_lan_id(String lanid)
	{
		this.Syl_lan_id = lanid;

	}
	
	public String getSyl_lan_id() 
	{
		return this.Syl_lan_id;
	}
	
	public void SetSyl_subject_id(int subjectid)
	{
		this.Syl_subject_id = subjectid;
	}
	
	public int getSyl_subject_id()
	{
		return this.Syl_subject_id;
	}
	public void SetSly_user_id(int userid)
	{
		this.Sly_user_id = userid;
	}
	
	public int getSly_user_id()
	{
		return this.Sly_user_id;
	}
	
	public void SetSyl_final(int syfinal)
	{
		this.Syl_final = syfinal;
	}
	
	public int getSyl_final()
	{
		return this.Syl_final;
	}
	
	public void SetSyl_name(String syilaname)
	{
		this.Syl_name = syilaname;
	}
	
	public String getSyl_name() 
	{
		return this.Syl_name;
	}
	
	public void SetSyl_coursepack(String coursepacl)
	{
		this.Syl_coursepack = coursepacl;
	}
	
	public String getSyl_coursepack()
	{
		return this.Syl_coursepack;
	}
}
