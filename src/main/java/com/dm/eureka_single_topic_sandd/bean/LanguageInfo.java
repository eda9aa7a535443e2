/*
 * Plain holder for one language row: a string id, a code, a display name and two integer values.
 * HasMapClass.GetLangIndex calls toString() on getLanguage_id() for each entry, so any
 * LanguageInfo passed there must have its id set, or that call throws.
 */
package com.dm.eureka_single_topic_sandd.bean;

public class LanguageInfo

{
	private String Language_id;
	private String Language_code;
	private String Language_name;
	/**
	 * Set only through SetLanguage_index; nothing ties it to a position in any list.
	 */
	private int Language_index;
	private int Language_final;
	
	public void Setlanguage_id(String id )
	{
		this.Language_id = id;
	}
	public String getLanguage_id()
	{
		return Language_id;
	}
	
	public void SetLanguage_code(String language_code)
	{
		this.Language_code = language_code;
	}
	public String getLanguage_code()
	{
		return this.Language_code;
	}
	
	public void SetLanguage_name(String LanguageName)
	{
		this.Language_name = LanguageName;
	}
	public String getLanguage_name()
	{
		return Language_name;
	}
	
	public void SetLanguage_index(int LanguageIndex)
	{
		this.Language_index = LanguageIndex;
	}
	public int getLanguage_index()
	{
		return Language_index;
	}
	
	public void SetLanguage_final(int Language_final){
		this.Language_final = Language_final;
	}
	public int getLanguage_final()
	{
		return Language_final;
	}
}
