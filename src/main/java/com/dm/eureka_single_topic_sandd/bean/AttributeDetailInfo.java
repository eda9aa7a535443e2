/*
 * Plain holder for one attribute-detail row: an id, a string language id, an am id, an integer
 * final value and a string value. Setters store what they are given without checks, and getters
 * return it; unset ints read 0 and unset strings read null.
 */
package com.dm.eureka_single_topic_sandd.bean;

public class AttributeDetailInfo 
{
	private int ad_id;
	private String ad_lang_id;
	private int ad_am_id;
	private int ad_final;
	private String ad_value;
	
	public void Setad_id(int adid)
	{
		this.ad_id = adid;
	}
	
	public int getad_id()
	{
		return this.ad_id;
	}
	
	public void Setad_lang_id(String langid)
	{
		this.ad_lang_id = langid;
	}

	/**
	 * Returns the language id set by Setad_lang_id.
	 */
	public String getad_lang_ide()
	{
		return this.ad_lang_id;
	}
	
	public void Setad_am_id(int amid)
	{
		this.ad_am_id = amid;
	}

	public int getad_am_id()
	{
		return this.ad_am_id;
	}
	
	public void Setad_final(int adfinal)
	{
		this.ad_final = adfinal;
	}
	
	public int getad_final()
	{
		return this.ad_final;
	}
	
	public void Setad_value(String advalue)
	{
		this.ad_value = advalue;
	}
	
	public String getad_value()
	{
		return this.ad_value;
	}

}
