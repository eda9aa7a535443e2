/*
 * Plain holder for one quiz question: a string language id, the question text, four answer
 * strings, a reason text, the correct answer as an int, the owning topic-master id and the
 * question id. Setters copy values unchecked and getters return them. Nothing here ties
 * tq_correct_ans to the four answers, so how its value maps to tq_ans1 through tq_ans4 is set by
 * the code that fills and reads this object. Unset strings read null and unset ints read 0.
 */
package com.dm.eureka_single_topic_sandd.bean;

public class TopicQuizeInfo 
{
	private String tq_lang_id;
	private String tq_qst_text;
	private String tq_ans1;
	private String tq_ans2;
	private String tq_ans3;
	private String tq_ans4;
	private String tq_reason;
	/**
	 * Reads 0 until set, so an unfilled question still reports a value here.
	 */
	private int tq_correct_ans;
	/**
	 * Links the question to a topic by its int id.
	 */
	private int tq_topicmaster_id;
	private int tq_qust_id;
	
	public void Settq_lang_id(String langid)
	{
		this.tq_lang_id = langid;
	}
	
	public String gettq_lang_id() 
	{
		return this.tq_lang_id;
	}
	
	public void Settq_qst_text(String qstext)
	{
		this.tq_qst_text = qstext;
	}
	
	public String gettq_qst_text() 
	{
		return this.tq_qst_text;
	}
	
	public void Settq_ans1(String ans1)
	{
		this.tq_ans1 = ans1;
	}
	
	public String gettq_ans1() 
	{
		return this.tq_ans1;
	}
	
	public void Settq_ans2(String ans2)
	{
		this.tq_ans2 = ans2;
	}
	
	public String gettq_ans2() 
	{
		return this.tq_ans2;
	}
	
	public void Settq_ans3(String ans3)
	{
		this.tq_ans3 = ans3;
	}
	
	public String gettq_ans3()
	{
		return this.tq_ans3;
	}
	
	public void Settq_ans4(String ans4)
	{
		this.tq_ans4 = ans4;
	}
	
	public String gettq_ans4() 
	{
		return this.tq_ans4;
	}
	
	public void Settq_reason(String reason)
	{
		this.tq_reason = reason;
	}
	
	public String gettq_reason() 
	{
		return this.tq_reason;
	}
	
	public void Settq_correct_ans(int correctans)
	{
		this.tq_correct_ans = correctans;
	}
	
	public int gettq_correct_ans() 
	{
		return this.tq_correct_ans;
	}
	
	public void Settq_topicmaster_id(int topicmasterid)
	{
		this.tq_topicmaster_id = topicmasterid;
	}
	
	public int gettq_topicmaster_id() 
	{
		return this.tq_topicmaster_id;
	}
	
	public void Settq_qust_id(int qustid)
	{
		this.tq_qust_id = qustid;
	}
	
	public int gettq_qust_id() 
	{
		return this.tq_qust_id;
	}
}
