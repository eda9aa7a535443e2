/*
 * Mutable holder for one topic row: an integer id, a name, a player type and a file path, stored
 * and returned unchanged by paired setters and getters.
 */
package com.dm.eureka_single_topic_sandd.bean;

public class WordDefinationTopicInfo {

	/**
	 * Stays 0 until Settm_id is called.
	 */
	private int tm_id;
	private String tm_name;
	private String tm_player_type;
	private String td_filepath;

	public void Settm_id(int tm_id) {
		this.tm_id = tm_id;
	}

	public int gettm_id() {
		return tm_id;
	}

	public void Settm_name(String tm_name) {
		this.tm_name = tm_name;
	}

	public String gettm_name() {
		return tm_name;
	}

	public void Settm_player_type(String tm_player_type) {
		this.tm_player_type = tm_player_type;
	}

	public String gettm_player_type() {
		return tm_player_type;
	}

	public void Settd_filepath(String td_filepath) {
		this.td_filepath = td_filepath;
	}

	public String gettd_filepath() {
		return td_filepath;
	}
}
