/*
 * Plain holder for one content item in a tab list, with the same fields as TabContentDetailInfo:
 * learning-object id and name, level, subject, size, price, file name, streaming path, language
 * id, subject and level names, status, release date, payment date and payment id. Dates stay as
 * Strings, and size and price are ints with no range or unit check. Accessor names differ from the
 * detail class: SetStatus, Setpayment_id, Setlangid and Setsubjectname here, versus Setstatus,
 * Setpaymentid, Setlang_id and SetsubjectName there. Unset ints read 0 and unset strings read
 * null.
 */
package com.dm.eureka_single_topic_sandd.bean;

public class TabContentInfo 
{
	private String date_of_relese;
	private String payment_id;
	private int l_o_id;
	private String l_o_name;
	/**
	 * Holds a level id; the readable label is stored separately in levelname.
	 */
	private int level;
	/**
	 * Holds a subject id; the readable label is stored separately in subjectname.
	 */
	private int subject;
	private int size;
	private int price;
	private String filename;
	private String streamingpath;
	private String langid;
	private String subjectname;
	private String levelname;
	private String status;
	private String date_of_payment;
	
	/**
	 * The only setter here named with a capital S after Set; its getter is getstatus.
	 */
	public void SetStatus(String Status)
	{
		this.status = Status;
	}
	
	public String getstatus()
	{
		return this.status;
	}
	
	/**
	 * Stores the payment date as text, unparsed; it reads null until set.
	 */
	public void Setdate_of_payment(String dateofpayment) 
	{
		this.date_of_payment = dateofpayment;
	}

	public String getdate_of_payment() 
	{
		return this.date_of_payment;
	}

	public void Setdate_of_relese( String RelaseDate )
	{
		this.date_of_relese = RelaseDate;
	}
	
	public String getdate_of_relese()
	{
		return this.date_of_relese;
	}
	
	public void Setpayment_id(String paymentid)
	{
		this.payment_id = paymentid;
	}
	
	public String getpayment_id()
	{
		return this.payment_id;
	}
	

	public void Setl_o_id( int lid )
	{
		this.l_o_id = lid;
	}
	
	public int getl_o_id() 
	{
		return this.l_o_id;
	}
	
	public void Setl_o_name( String loname )
	{
		this.l_o_name = loname;
	}
	
	public String getl_o_name()
	{
		return this.l_o_name;
	}
	
	public void Setlevel(  int level )
	{
		this.level = level;
	}
		
	public int getlevel()
	{
		return this.level;
	}
	
	public void Setsubject(  int subject )
	{
		this.subject = subject;
	}
		
	public int getsubject()
	{
		return this.subject;
	}
	
	public void Setsize(  int Size )
	{
		this.size = Size;
	}
	
	public int getsize() 
	{
		return this.size;
	}
	
	public void Setprice( int price ) 
	{
		this.price = price;
	}
	
	public int getprice()
	{
		return this.price;
	}
	
	public void Setfilename( String FileName ) 
	{
		this.filename = FileName;
	}
	
	public String getfilename() 
	{
		return this.filename;
	}
	
	
	public void Setstreamingpath( String sPath )
	{
		this.streamingpath = sPath;
	}
	
	public String getstreamingpath()
	{
		return this.streamingpath;
	}

	public void Setlangid( String sLangid )
	{
		this.langid = sLangid;
	}
	
	public String getlangid() 
	{
		return this.langid;
	}

	public void Setsubjectname(String SubjectName)
	{
		this.subjectname = SubjectName;
	}

	public String getsubjectname() 
	{
		return this.subjectname;
	}
	
	public void Setlevelname(String LevelName)
	{
		this.levelname = LevelName;
	}

	public String getlevelname()
	{
		return this.levelname;
	}

}
