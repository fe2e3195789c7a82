-- Tables of CssDao. pessmion is 1 where the number is remembered.
create table hn_user_pessmion (
	msisdn varchar(20),
	servicetype varchar(10),
	usernum varchar(100),
	pessmion integer
);

-- Phone number segments (first seven digits); city is a CityCode name.
create table wbsc_msisdn_seg (
	seg_code varchar(7),
	city varchar(20),
	province varchar(20),
	card_type varchar(20)
);

insert into wbsc_msisdn_seg(seg_code, city, province, card_type) values ('1380000', '洛阳', '河南', 'GSM');
