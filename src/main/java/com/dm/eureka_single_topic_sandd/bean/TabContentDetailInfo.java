/*
 * Plain holder for one content item as shown in a tab: learning-object id and name, subject and
 * level as ids plus names, release date, size, file name, price, streaming path, language id,
 * status, payment date and payment id. Both dates are Strings, so any formatting or parsing
 * happens elsewhere. Size and price are ints with no unit or range enforced here. Setters store
 * values unchecked and getters return them, with unset ints reading 0 and unset strings reading
 * null. It carries the same data as TabContentInfo but spells several fields differently, so
 * copying between the two must match fields by meaning.
 */
package com.dm.eureka_single_topic_sandd.bean;

public class TabContentDetailInfo 
{
	private int l_o_id;
	private String l_o_name;
	private int subject;
	private String subjectName;
	private int level;
	private String levelname;
	private String date_of_relese;
	/**
	 * No unit is fixed by this class; it is whatever the caller stores.
	 */
	private int size;
	private String filename;
	private int price;
	private String streamingpath;
	/**
	 * Named lang_id here, but langid in TabContentInfo.
	 */
	private String lang_id;
	private String status;
	private String date_of_payment;
	/**
	 * Named paymentid here, but payment_id in TabContentInfo.
	 */
	private String paymentid;
	
	/**
	 * Stores the date text exactly as given, with no validation.
	 */
	public void Setdate_of_relese(String dateofrelese)
	{
		this.date_of_relese = dateofrelese;
	}
	
	public String getdate_of_relese()
	{
		return this.date_of_relese ;
	}
	
	public void Setl_o_id(int loid)
	{
		this.l_o_id = loid;
	}
	
	public int getl_o_id()
	{
		return this.l_o_id;
	}
	
	public void Setl_o_name(String loname)
	{
		this.l_o_name = loname;
	}

	public String getl_o_name() 
	{
		return this.l_o_name ;
	}
	
	public void Setsubject(int subject)
	{
		this.subject = subject;
	}
	
	public int getsubject()
	{
		return this.subject;
	}
	
	public void SetsubjectName(String subjectname)
	{
		this.subjectName = subjectname;
	}
	
	public String getsubjectName()
	{
		return this.subjectName;
	}
	
	public void Setlevel(int levels)
	{
		this.level = levels ;
	}
	
	public int getlevel()
	{
		return this.level;
	}
	
	public void Setlevelname(String levelnames)
	{
		this.levelname = levelnames;
	}
	
	public String getlevelname()
	{
		return this.levelname;
	}
	
	public void Setsize(int size)
	{
		this.size = size;
	}

	public int getsize()
	{
		return this.size;
	}

	public void Setfilename(String filename) 
	{
		this.filename = filename;
	}

	public String getfilename()
	{
		return this.filename;
	}
	
	public void Setprice(int price)
	{
		this.price = price;
	}

	public int getprice()
	{
		return this.price;
	}
	
	public void Setstreamingpath( String spath)
	{
		this.streamingpath = spath;
	}

	public String getstreamingpath() 
	{
		return this.streamingpath;
	}
	
	public void Setlang_id( String langame)
	{
		this.lang_id = langame;
	}

	public String getlang_id()
	{
		return this.lang_id ;
	}
	

	public void Setstatus( String status) 
	{
		this.status = status;
	}

	public String getstatus()
	{
		return this.status;
	}
	
	

	public void Setdate_of_payment( String dateofpayment)
	{
		this.date_of_payment = dateofpayment;
	}

	public String getdate_of_payment() 
	{
		return this.date_of_payment ;
	}

	public void Setpaymentid( String paymentid)
	{
		this.paymentid = paymentid;
	}

	public String getpaymentid()
	{
		return this.paymentid;
	}

}
