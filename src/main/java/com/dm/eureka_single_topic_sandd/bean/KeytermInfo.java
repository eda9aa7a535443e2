/*
 * Plain holder for one key term: a word id and text, a definition id and text, and a content URL.
 * Every field is a String, including the ids, so callers compare ids as strings rather than
 * numbers. Setters accept anything, including null, and getters return it as stored.
 */
package com.dm.eureka_single_topic_sandd.bean;

public class KeytermInfo 
{
	private String wm_word_id;
	private String wm_word_text;
	private String wdm_word_definition_tex;
	private String wdm_word_definition_id;
	/**
	 * Kept as a raw string; nothing here checks that it is a valid URL.
	 */
	private String wc_content_url;
	
	public void Setwm_word_id(String wmwordid)
	{
		this.wm_word_id = wmwordid;
	}
	
	public String getwm_word_id()
	{
		return this.wm_word_id;
	}

	public void Setwm_word_text(String wmwordtext)
	{
		this.wm_word_text = wmwordtext;
	}

	public String getwm_word_text() 
	{
		return this.wm_word_text;
	}

	public void Setwdm_word_definition_tex(String worddefinitiontext)
	{
		this.wdm_word_definition_tex = worddefinitiontext;
	}
	
	public String getwdm_word_definition_tex()
	{
		return this.wdm_word_definition_tex;
	}
	
	public void Setwdm_word_definition_id(String worddefinitionid)
	{
		this.wdm_word_definition_id = worddefinitionid;
	}
	
	public String getwdm_word_definition_id() 
	{
		return this.wdm_word_definition_id;
	}
	
	public void Setwc_content_url(String contenturl)
	{
		this.wc_content_url = contenturl;
	}
	
	public String getwc_content_url()
	{
		return this.wc_content_url;
	}
}
