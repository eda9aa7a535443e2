package com.dm.eureka_single_topic_sandd.bean;

import android.content.Context;

import com.dm.eureka_single_topic_sandd.DataBaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps a language id to its position in the language list read from the database.
 */
public class HasMapClass 
{
	private DataBaseHelper helper;
	private ArrayList<LanguageInfo> languagelist;
	
	private Context m_context;
	
	public HasMapClass(Context context)
	{
		m_context = context;
	}
	
	// returns the position of the given language id in the language list
	public int GetLangIndex(String lang_id)
	{
		
		// A new helper is created and the database set up on every call; an IOException is only
		// printed and the lookup goes on.
		helper = new DataBaseHelper(m_context);
		
		try 
		{
			helper.createDataBase();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		languagelist = new ArrayList<LanguageInfo>();
		languagelist = helper.getLanguage(); 
		
		Map<String, String> map = new HashMap<String, String>();
		if(languagelist == null || languagelist.size() <= 0 )
    	{
    		
    	}
		else
    	{
			for(int i = 0;i<languagelist.size();i++)
			{
				// If two entries share an id, the later position wins.
				map.put(languagelist.get(i).getLanguage_id().toString(), String.valueOf(i));
			}
    	}
		
		// -1 when lang_id is not in the language list (or the list is null or empty).
		String index=map.get(lang_id);
		int id=index==null ? -1 : Integer.parseInt(index);
		return id;
	}
}
