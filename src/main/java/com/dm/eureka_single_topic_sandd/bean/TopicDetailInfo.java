/*
 * Plain holder for one topic-detail row joined with two extra values. The td_ fields hold a
 * topic-master id as an int, a ctm id as a String, an index, a language id, a file-path id and a
 * final value. ctm_name and ctm_visible sit alongside them with their own accessors. Setters copy
 * values unchecked, and getters return them, so unset fields read 0 or null.
 */
package com.dm.eureka_single_topic_sandd.bean;

public class TopicDetailInfo 
{
	private int td_tm_id; 						
	/**
	 * A String, unlike td_tm_id, so comparisons with other ids must use string equality.
	 */
	private String td_ctm_id; 					
	private int td_index_id; 					
	private String td_lang_id; 					
	private String td_filepath_id; 				
	private int td_final_id; 					 	

	private String ctm_name;	 							
	/**
	 * An int rather than a boolean; nothing here limits which values it may take.
	 */
	private int ctm_visible;	
	
	
	public void Settd_tm_id(int id)
	{
		this.td_tm_id = id;
	}
	
	public int gettd_tm_id()
	{
		return this.td_tm_id;
	}

	public void Settd_ctm_id(String id)
	{
		this.td_ctm_id = id;
	}

	public String gettd_ctm_id() 
	{
		return this.td_ctm_id;
	}
	
	public void Settd_index_id(int id)
	{
		this.td_index_id = id;
	}

	public int gettd_index_id()
	{
		return this.td_index_id;
	}
	
	public void Settd_lang_id(String langid)
	{
		this.td_lang_id = langid;
	}

	public String gettd_lang_id( )
	{
		return this.td_lang_id;
	}
	
	public void Settd_filepath_id(String filwpath_id)
	{
		this.td_filepath_id = filwpath_id;
	}

	public String gettd_filepath_id()
	{
		return this.td_filepath_id;
	}

	public void Settd_final_id(int id)
	{
		this.td_final_id = id;
	}

	public int gettd_final_id() 
	{
		return this.td_final_id;
	}
	public void Setctm_name(String ctm_name)
	{
		this.ctm_name = ctm_name;
	}

	public String getctm_name() 
	{
		return this.ctm_name;
	}
	public void Setctm_visible(int ctm_visible)
	{
		this.ctm_visible = ctm_visible;
	}

	public int getctm_visible() 
	{
		return this.ctm_visible;
	}
}
