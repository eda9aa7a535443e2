/*
 * Pairs a topic id with the id of another topic it refers to, both ints. Each reads 0 until set,
 * and nothing stops the two ids from being equal.
 */
package com.dm.eureka_single_topic_sandd.bean;

public class TopicPrerequisitesInfo 
{
	private int tpre_topic_id;
	private int tpre_ref_topic_id;
	
	public void Settpre_topic_id(int id)
	{
		this.tpre_topic_id = id;
	}
	
	public int gettpre_topic_id()
	{
		return this.tpre_topic_id;
	}

	public void Settpre_ref_topic_id(int id) 
	{
		this.tpre_ref_topic_id = id;
	}
	
	public int gettpre_ref_topic_id()
	{
		return this.tpre_ref_topic_id;
	}
	
}
