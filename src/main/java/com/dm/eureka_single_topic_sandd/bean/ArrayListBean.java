/*
 * Holds a public, mutable list of VariableBean entries, starting empty.
 */
package com.dm.eureka_single_topic_sandd.bean;

import java.util.ArrayList;

public class ArrayListBean 
{
	public ArrayList<VariableBean> lngList =new ArrayList<VariableBean>();
}
