-- Schema and seed of the app's database asset (built with: sqlite3 <asset> < this file).
-- Column order matters where DataBaseHelper reads SELECT * by position (languagemaster,
-- topicquiz) or inserts without a column list (topicmaster, topicdetail, topicquiz, word tables).
-- The topicdetail rows '041' (quiz) and '091' (key terms) are added by LicenceActivity's first run.
PRAGMA user_version=1;
BEGIN TRANSACTION;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE languagemaster (lang_id TEXT, lang_code TEXT, lang_name TEXT, lang_index INTEGER, lang_final INTEGER);
INSERT INTO languagemaster VALUES ('102','en','English',1,1);

CREATE TABLE variablelist (listname TEXT, listvalue TEXT, lang_id TEXT, final INTEGER);
INSERT INTO variablelist VALUES
 ('lbl.a','A','102',1),
 ('lbl.b','B','102',1),
 ('lbl.c','C','102',1),
 ('lbl.d','D','102',1),
 ('lbl.accpt','I Accept','102',1),
 ('lbl.dnaccept','I Do Not Accept','102',1),
 ('lbl.allfield','Please enter your e-mail address.','102',1),
 ('lbl.app','Lessons','102',1),
 ('lbl.apply','Apply','102',1),
 ('lbl.bck','Back','102',1),
 ('lbl.cancle','Cancel','102',1),
 ('lbl.cansa','Correct answer: A','102',1),
 ('lbl.cansb','Correct answer: B','102',1),
 ('lbl.cansc','Correct answer: C','102',1),
 ('lbl.cansd','Correct answer: D','102',1),
 ('lbl.comment','Comment','102',1),
 ('lbl.country','Country','102',1),
 ('lbl.discard','Feedback discarded.','102',1),
 ('lbl.download','Download','102',1),
 ('lbl.downloading','Downloading','102',1),
 ('lbl.downloadmsg','This content is not on your device. Download it now?','102',1),
 ('lbl.downloadpath','Saving content to your device...','102',1),
 ('lbl.emailaddress','E-mail address','102',1),
 ('lbl.exiteureka','Do you want to exit?','102',1),
 ('lbl.feedback','Feedback','102',1),
 ('lbl.feedbackerror','Your feedback could not be sent.','102',1),
 ('lbl.feedbackinfo','Thank you for your feedback.','102',1),
 ('lbl.images','Images','102',1),
 ('lbl.invalidemail','Please enter a valid e-mail address.','102',1),
 ('lbl.keyterm','Key Terms','102',1),
 ('lbl.link','Links','102',1),
 ('lbl.name','Name','102',1),
 ('lbl.netcon','No network connection.','102',1),
 ('lbl.no','No','102',1),
 ('lbl.occupation','Occupation','102',1),
 ('lbl.ok','OK','102',1),
 ('lbl.quiz','Quiz','102',1),
 ('lbl.Rate','Rate','102',1),
 ('lbl.reset','Reset','102',1),
 ('lbl.result','Result','102',1),
 ('lbl.selecturoption','How do you want to open the content?','102',1),
 ('lbl.selectyourtheme','Select your theme','102',1),
 ('lbl.streming','Streaming','102',1),
 ('lbl.submit','Submit','102',1),
 ('lbl.text','Text','102',1),
 ('lbl.time','Time','102',1),
 ('lbl.video','Video','102',1),
 ('lbl.wait','Please wait...','102',1),
 ('lbl.yes','Yes','102',1);

CREATE TABLE content_ip_add (cnt_path TEXT);
INSERT INTO content_ip_add VALUES ('EurekaContent');

CREATE TABLE server (server_url TEXT, final INTEGER, url_type TEXT);
INSERT INTO server VALUES
 ('http://127.0.0.1:8089/appcontent.txt',1,'content'),
 ('http://127.0.0.1:8089/',1,'service');

CREATE TABLE ContentOption (option TEXT, final INTEGER);
INSERT INTO ContentOption VALUES ('both',1);

CREATE TABLE commingsoon (app_name TEXT, final INTEGER);

CREATE TABLE tbl_image (_id INTEGER PRIMARY KEY, image_data BLOB);
INSERT INTO tbl_image VALUES (1,X'89504E470D0A1A0A0000000D49484452000000100000000C0802000000E485AAD6000000154944415478DA63304E3B43126218D530AA013B020020090BD0633074A60000000049454E44AE426082');

CREATE TABLE syllabusmaster (sly_id INTEGER, sly_lang_id TEXT, sly_subject_id INTEGER, sly_user_id INTEGER,
 sly_final INTEGER, sly_name TEXT, sly_coursepack_name TEXT);
INSERT INTO syllabusmaster VALUES (1,'102',1,1,1,'Health','hdd_aids');

CREATE TABLE topicattributevalue (tav_topic_id INTEGER, tav_lang_id TEXT, tav_node_seq INTEGER,
 tav_attribute_1 INTEGER, tav_att_index_1 INTEGER, tav_att_seq_1 INTEGER,
 tav_attribute_2 INTEGER, tav_att_index_2 INTEGER, tav_att_seq_2 INTEGER,
 tav_attribute_3 INTEGER, tav_att_index_3 INTEGER, tav_att_seq_3 INTEGER,
 tav_sly_id INTEGER, tav_final INTEGER, tav_topic_index INTEGER, tav_coursepack_name TEXT);
INSERT INTO topicattributevalue VALUES (1001286,'102',1,1,1,1,0,0,0,0,0,0,1,1,1,'hdd_aids');

CREATE TABLE topicmaster (tm_id INTEGER, tm_lang_id TEXT, tm_name TEXT, tm_detail TEXT, tm_search_tag TEXT,
 tm_version TEXT, tm_final INTEGER, tm_player_type TEXT, tm_duration TEXT, tm_coursepack_name TEXT);
INSERT INTO topicmaster VALUES (1001286,'102','HIV and AIDS','How HIV affects the body and how to prevent it.',
 'hiv,aids','1',1,'video','00:05:00','hdd_aids');

CREATE TABLE contenttypemaster (ctm_id TEXT, ctm_lang_id TEXT, ctm_name TEXT, ctm_index INTEGER, ctm_final INTEGER);
INSERT INTO contenttypemaster VALUES
 ('021','102','Text',1,1),
 ('011','102','Video',2,1),
 ('041','102','Quiz',3,1),
 ('031','102','Links',4,1),
 ('061','102','Images',5,1),
 ('091','102','Key Terms',6,1);

CREATE TABLE topicdetail (td_tm_id INTEGER, td_ctm_id TEXT, td_index INTEGER, td_lang_id TEXT,
 td_filepath TEXT, td_final INTEGER, td_coursepack_name TEXT);
INSERT INTO topicdetail VALUES
 (1001286,'062',1,'102','hdd_aids/1001286/1001286_thumb.png',1,'hdd_aids'),
 (1001286,'021',1,'102','hdd_aids/1001286/1001286_text.html',1,'hdd_aids'),
 (1001286,'011',1,'102','hdd_aids/1001286/1001286_video240.mp4',1,'hdd_aids'),
 (1001286,'031',1,'102','hdd_aids/1001286/1001286_links.html',1,'hdd_aids'),
 (1001286,'061',1,'102','hdd_aids/1001286/1001286_image1.png',1,'hdd_aids'),
 (1001286,'061',2,'102','hdd_aids/1001286/1001286_image2.png',1,'hdd_aids');

CREATE TABLE topicdetailchild (td_tm_id INTEGER, td_ctm_id TEXT, td_index INTEGER, td_lang_id TEXT,
 td_filepath TEXT, td_video_resolution TEXT, td_final INTEGER);
INSERT INTO topicdetailchild VALUES
 (1001286,'011',1,'102','hdd_aids/1001286/1001286_video240.mp4','240p',1),
 (1001286,'011',2,'102','hdd_aids/1001286/1001286_video360.mp4','360p',1);

CREATE TABLE topicquiz (tq_lang_id TEXT, tq_qst_text TEXT, tq_ans1 TEXT, tq_ans2 TEXT, tq_ans3 TEXT,
 tq_ans4 TEXT, tq_reason TEXT, tq_correct_ans INTEGER, tq_index INTEGER, tq_tm_id INTEGER,
 tq_qst_id INTEGER, tq_final INTEGER, tq_coursepack_name TEXT);
INSERT INTO topicquiz VALUES
 ('102','Which cells does HIV attack?','Red blood cells','CD4 immune cells','Bone cells','Skin cells',
  'HIV infects the CD4 cells of the immune system.',2,1,1001286,1,1,'hdd_aids'),
 ('102','Which of these lowers the risk of HIV? <img src = \''quiz_ribbon.png\''>','Sharing needles','Using condoms','Unscreened blood','None of these',
  'Condoms stop the virus from passing between partners.',2,2,1001286,2,1,'hdd_aids'),
 ('102','HIV spreads by shaking hands.','True','False','','','0',2,3,1001286,3,1,'hdd_aids');

CREATE TABLE topicprerequisites (tpre_topic_id INTEGER, tpre_ref_topic_id INTEGER, tpre_lang_id TEXT,
 tpre_index INTEGER, tpre_final INTEGER);

CREATE TABLE wordmaster (wm_word_id TEXT, wm_lang_id TEXT, wm_word_text TEXT, wm_final INTEGER, wm_coursepack_name TEXT);
INSERT INTO wordmaster VALUES
 ('k1','102','Antibody',1,'hdd_aids'),
 ('k2','102','Virus',1,'hdd_aids');

CREATE TABLE worddefinitionmaster (wdm_word_id TEXT, wdm_lang_id TEXT, wdm_word_definition_id TEXT,
 wdm_word_definition_tex TEXT, wdm_ishypertex INTEGER, wdm_final INTEGER, wdm_coursepack_name TEXT);
INSERT INTO worddefinitionmaster VALUES
 ('k1','102','d1','A protein the body makes to fight germs.',0,1,'hdd_aids'),
 ('k2','102','d2','A tiny germ that grows inside living cells.',0,1,'hdd_aids');

CREATE TABLE worddefinitioncontent (wc_word_id TEXT, wc_lang_id TEXT, wc_word_definition_id TEXT,
 wc_content_type_id TEXT, wc_content_ser_no INTEGER, wc_content_url TEXT, wc_final INTEGER, wc_coursepack_name TEXT);
INSERT INTO worddefinitioncontent VALUES
 ('k1','102','d1','061',1,'hdd_aids/1001286/1001286_kt1.png',1,'hdd_aids'),
 ('k2','102','d2','061',1,'hdd_aids/1001286/1001286_kt2.png',1,'hdd_aids');

CREATE TABLE worddefinationtopicmaster (wdtm_word_id TEXT, wdtm_lang_id TEXT, wdtm_word_definition_id TEXT,
 wdtm_topic_id INTEGER, wdtm_starttime INTEGER, wdtm_endtime INTEGER, wdtm_final INTEGER, wdtm_coursepack_name TEXT);
INSERT INTO worddefinationtopicmaster VALUES
 ('k1','102','d1',1001286,0,0,1,'hdd_aids'),
 ('k2','102','d2',1001286,0,0,1,'hdd_aids');

CREATE TABLE feedback (device_id TEXT, date_time TEXT, os_version TEXT, topic_id TEXT, name TEXT,
 e_mail TEXT, country TEXT, occupation TEXT, comment TEXT);

CREATE TABLE quiz_assessment (student_id INTEGER, topic_id INTEGER, last_attempt_date_time TEXT,
 time_taken TEXT, total_questions INTEGER, total_marks INTEGER, marks_got INTEGER, no_of_attempts INTEGER,
 worst_score INTEGER, best_score INTEGER, subject_id INTEGER, chapter_id INTEGER, lang_id TEXT, percentage INTEGER);

COMMIT;
