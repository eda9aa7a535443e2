/*
 * Plain holder for one topic: an integer id, a name, and two strings for the topic detail and its
 * file path. Setters copy values unchecked and getters return them; the id reads 0 until
 * SetTopicId is called.
 */
package com.dm.eureka_single_topic_sandd.bean;

public class TopicMasterInfo 
{
	private int TopicId; 						
	private String TopicName; 					
	private String td_topicDetail; 				
	/**
	 * Stored as plain text; nothing here checks that a file exists at this path.
	 */
	private String td_filepath; 				
	
	public void SetTopicId(int topicid)
	{
		this.TopicId = topicid;
	}
	
	public int getTopicId() 
	{
		return this.TopicId;
	}

	public void SetTopicName(String topicname)
	{
		this.TopicName = topicname;
	}

	public String getTopicName()
	{
		return this.TopicName;
	}
	
	public void Settd_topicDetail(String topicdetail)
	{
		this.td_topicDetail = topicdetail;
	}

	public String gettd_topicDetail() 
	{
		return this.td_topicDetail;
	}
	
	public void Settd_filepath(String filepath) 
	{
		this.td_filepath = filepath;
	}

	public String gettd_filepath() 
	{
		return this.td_filepath;
	}
	

}
